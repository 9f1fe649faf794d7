/*
 * Plays one video, whose URL arrives in the videoUrl extra, in an EasyVideoPlayer under a toolbar
 * whose close button finishes the screen. When the URL is null or empty, or the player reports an
 * error, the player is hidden and an error message is shown instead. The other player callbacks do
 * nothing.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.google.common.base.Strings;

import me.zalriria.android.R;

public class PlayVideoActivity extends BaseActivity implements EasyVideoCallback {

	/**
	 * The extra key read in onCreate; callers put the video URL under it.
	 */
	public final static String INTENT_EXTRA_VIDEO_URL = "videoUrl";

	private Toolbar toolbar;
	private EasyVideoPlayer videoPlayer;
	private TextView errorMessageLoading;

	private String videoUrl;

	public static Intent getCallingIntent(Context context) {
		return new Intent(context, PlayVideoActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_video);
		// Read before setLayout, which uses it to decide whether to play the video or show the
		// error.
		videoUrl = getIntent().getStringExtra(INTENT_EXTRA_VIDEO_URL);
		toolbar = findViewById(R.id.toolbar);
		videoPlayer = findViewById(R.id.video_player);
		errorMessageLoading = findViewById(R.id.error_message_loading);
		// The toolbar must be the action bar before showToolBarActionButton runs, because that
		// method skips its settings when getSupportActionBar is null.
		setSupportActionBar(toolbar);
		showToolBarActionButton();
		setLayout();
	}

	@Override protected void onPause() {
		super.onPause();
		// Pausing only a video that is playing leaves a stopped or unprepared player untouched
		// when the activity leaves the foreground.
		if (videoPlayer.isPlaying()) {
			videoPlayer.pause();
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * EasyVideoPlayer Callback Methods
	 */

	@Override public void onStarted(EasyVideoPlayer easyVideoPlayer) {

	}

	@Override public void onPaused(EasyVideoPlayer easyVideoPlayer) {

	}

	@Override public void onPreparing(EasyVideoPlayer easyVideoPlayer) {

	}

	@Override public void onPrepared(EasyVideoPlayer easyVideoPlayer) {

	}

	@Override public void onBuffering(int i) {

	}

	@Override public void onError(EasyVideoPlayer easyVideoPlayer, Exception e) {
		// Show error loading video
		videoPlayer.setVisibility(View.GONE);
		// This is the same swap as the empty-URL branch in setLayout: the player is hidden and the
		// error text is shown.
		errorMessageLoading.setVisibility(View.VISIBLE);
	}

	@Override public void onCompletion(EasyVideoPlayer easyVideoPlayer) {

	}

	@Override public void onRetry(EasyVideoPlayer easyVideoPlayer, Uri uri) {

	}

	@Override public void onSubmit(EasyVideoPlayer easyVideoPlayer, Uri uri) {

	}

	private void setLayout() {

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		toolbar.setTitle("");
		toolbar.setSubtitle("");

		// The error text starts hidden and is shown only by the empty-URL branch below or by
		// onError.
		errorMessageLoading.setVisibility(View.GONE);

		// The callback is registered before setSource so that errors raised while the source loads
		// are delivered to onError.
		videoPlayer.setCallback(this);
		if (!Strings.isNullOrEmpty(videoUrl)) {
			videoPlayer.setSource(Uri.parse(videoUrl));
		} else {
			// Show error loading video
			errorMessageLoading.setVisibility(View.VISIBLE);
			videoPlayer.setVisibility(View.GONE);
		}

	}

	private void showToolBarActionButton() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
}
