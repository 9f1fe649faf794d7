/*
 * View contract for a media detail screen that shows an image from a URL or bitmap, plays video
 * from a file or URL, and reports load errors.
 */
package me.zalriria.android.view;

import android.graphics.Bitmap;

import java.io.File;

import me.zalriria.android.internal.di.components.UserModelComponent;

public interface ImageDetailView {
    //System
    void showProgress();
    void hideProgress();
    UserModelComponent getUserModelComponentFromApplication();

    void showImage(String imageUrl);

    void onLoadError();

    void showImage(Bitmap bitmap);

    void playVideo(File videoFile);

    void playVideo(String videoUrl);

}
