package me.zalriria.android.chatClient.data.entity.response.utils;

import android.graphics.BitmapFactory;

import java.io.File;

public class Utils {
    public static int[] getImageSize(String filePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, only the image header is read and no bitmap is allocated. The
        // result is {width, height}.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(filePath).getAbsolutePath(), options);
        int[] size = new int[2];
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        size[0] = imageWidth;
        size[1] = imageHeight;
        return size;
    }
}
