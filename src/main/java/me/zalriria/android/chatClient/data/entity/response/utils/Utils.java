/*
 * Reads an image file's pixel size without decoding its pixels, because inJustDecodeBounds makes
 * BitmapFactory fill in only the bounds. Returns {width, height}, with both set to -1 when the
 * file cannot be decoded.
 */
package me.zalriria.android.chatClient.data.entity.response.utils;

import android.graphics.BitmapFactory;

import java.io.File;

public class Utils {
    public static int[] getImageSize(String filePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(filePath).getAbsolutePath(), options);
        int[] size = new int[2];
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }
}
