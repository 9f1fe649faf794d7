/*
 * Shows one piece of chat media full screen, either an image or a video, chosen by the "mediaUri"
 * and "richContentType" intent extras read in onCreate. After the views are bound and the
 * component injects imageLoader, setLayout calls showImage or playVideo. Each of those, and
 * onLoadError, makes exactly one of the image view, video player or error text visible and hides
 * the progress spinner. Playback errors reported through the player callback go to onLoadError,
 * onPause pauses the player, and the other player callbacks are empty.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.common.base.Strings;

import java.io.File;

import javax.inject.Inject;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.view.ImageDetailView;

public class ImageDetailActivity extends BaseActivity implements EasyVideoCallback, ImageDetailView {

    private ImageView imageDetail;
    private EasyVideoPlayer videoPlayer;
    private TextView errorMessageLoading;

    private CircularProgressView circularProgressView;

    /**
     * Source for both content types; null when the extra is missing, and then the String overloads
     * of showImage and playVideo change nothing.
     */
    private String mediaUri;
    /**
     * Defaults to 0 when the extra is absent, which matches no case in setLayout, so nothing is
     * loaded.
     */
    private int richContentType = 0;

    @Inject protected ImageLoader imageLoader;

    /**
     * Returns an intent with no extras; the caller must add "mediaUri" and "richContentType", or
     * onCreate reads null and 0.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_detail);

        mediaUri = getIntent().getStringExtra("mediaUri");
        richContentType = getIntent().getIntExtra("richContentType", 0);

        circularProgressView = (CircularProgressView) findViewById(R.id.progress_view);

        imageDetail = (ImageView) findViewById(R.id.image_detail);

        videoPlayer = (EasyVideoPlayer) findViewById(R.id.video_player);

        errorMessageLoading = (TextView) findViewById(R.id.error_message_loading);

        // Injection runs before setLayout because showImage uses the injected imageLoader.
        getUserModelComponent().inject(this);

        setLayout();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(videoPlayer != null) {
            // Stops video playback when the activity leaves the foreground.
            videoPlayer.pause();
        }
    }

    private void setLayout() {

        // Video and error views start hidden, so only the branch taken below makes a media view
        // visible.
        errorMessageLoading.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.GONE);

        // Registered before any source is set, so errors from a video started below reach onError.
        videoPlayer.setCallback(this);

        // 1: image, 2: video; other content types are not shown here
        switch (richContentType) {
            case Constants.CHAT_MESSAGE_RICH_CONTENT_TYPE_IMAGE:
                showImage(mediaUri);
                break;
            case Constants.CHAT_MESSAGE_RICH_CONTENT_TYPE_VIDEO:
                playVideo(mediaUri);
                break;
        }

    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        // Any playback error swaps the player for the error message.
        onLoadError();
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void showProgress() {
        circularProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        circularProgressView.setVisibility(View.GONE);
    }

    @Override
    public void playVideo(File videoFile) {

        // The file path is parsed as a Uri string; unlike the String overload there is no null or
        // empty check here.
        videoPlayer.setSource(Uri.parse(videoFile.getPath()));
        imageDetail.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.VISIBLE);
        errorMessageLoading.setVisibility(View.GONE);
        hideProgress();

    }

    @Override
    public void playVideo(String videoUri) {

        // A null or empty URI leaves every view, including the spinner, as it was.
        if(!Strings.isNullOrEmpty(videoUri)) {

            videoPlayer.setSource(Uri.parse(videoUri));
            imageDetail.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            errorMessageLoading.setVisibility(View.GONE);
            hideProgress();

        }

    }

    @Override
    public void showImage(String imageUrl) {

        // A null or empty URL leaves every view, including the spinner, as it was.
        if(!Strings.isNullOrEmpty(imageUrl)) {

            imageLoader.displayImage(imageUrl, imageDetail);
            imageDetail.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            errorMessageLoading.setVisibility(View.GONE);
            hideProgress();

        }

    }

    @Override
    public void showImage(Bitmap imageBitmap) {

        // A null bitmap leaves every view, including the spinner, as it was.
        if(imageBitmap != null) {

            imageDetail.setImageBitmap(imageBitmap);
            imageDetail.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            errorMessageLoading.setVisibility(View.GONE);
            hideProgress();

        }

    }

    @Override
    public void onLoadError() {
        // Both media views are hidden so the error text is the only content shown.
        imageDetail.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.GONE);
        errorMessageLoading.setVisibility(View.VISIBLE);
        hideProgress();
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        return getUserModelComponent();
    }

}
