/*
 * Lets a professional write a new advice or task message card, or edit an existing one, with body
 * text and exactly one picture or video. onCreate binds the views, reads the extras, resolves
 * messageType, injects dependencies, creates the presenter, and then calls setLayout to fill the
 * form and attach click listeners. To choose media, a click stores the wanted picker in
 * contentType and calls checkPermissions, which opens the picker right away or after the user
 * grants access. onActivityResult saves the pick in resultUri, resultPath and isVideo and previews
 * it through showExerciseImage. saveChanges disables the inputs and passes the text, path, type
 * and isVideo to the presenter, which answers through professionalMessageActionSuccess or
 * professionalMessageActionError.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Strings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.presenter.EditProfessionalMessagePresenter;
import me.zalriria.android.presenter.EditProfessionalMessagePresenterImpl;
import me.zalriria.android.view.ProfessionalMessageView;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

public class EditProfessionalMessageActivity extends BaseActivity implements View.OnClickListener, ProfessionalMessageView {
	/**
	 * These codes are the picker request codes. They are also stored in contentType, so the right
	 * picker can open after a permission prompt returns.
	 */
	private final static int REQUEST_SEND_IMAGE     = 1000;
	private final static int REQUEST_SEND_VIDEO     = 2000;
	private final static int REQUEST_CODE_MEDIA     = 3000;
	/**
	 * When true, saving sends message.getId() to the edit call. Otherwise a new message is
	 * created.
	 */
	private              boolean editMessage       = false;
	private              ProfessionalMessage message;
	private              ImageView           exerciseImage, playVideoImage, removePictureButton;
	private              LinearLayout addPictureLayout, circularProgressViewLayout;
	private              View bottomSheetLayout;
	private              TextView     toolbarTitle, saveButton;
	private              AppCompatEditText                professionalMessageText;
	/**
	 * Never empty once onCreate has run. It comes from the extra, else the existing message's card
	 * type, else "task".
	 */
	private              String                           messageType;
	private              EditProfessionalMessagePresenter presenter;
	protected            ImageLoader imageLoader;
	private              File mFileTemp;
	/**
	 * Set from the picker's result. resultUri drives the preview, and resultPath is the file that
	 * gets uploaded and played. Both are cleared after a successful save.
	 */
	private Uri    resultUri;
	private String resultPath;
	/**
	 * Decides whether the preview shows a play button and gets a video frame, and it is sent to
	 * the presenter on save.
	 */
	private boolean                  isVideo               = false;
	private BottomSheetDialog bottomSheetDialog;
	private BottomSheetDialog sendPictureBottomSheetDialog;
	private int                      contentType;
	private View                     sendPictureBottomSheetLayout;

	private LinearLayout sendPictureLayout, sendVideoLayout, sendFromCameraLayout, sendFromGalleryLayout;

	/**
	 * If storage and camera access are both granted, the picker opens at once. Otherwise only the
	 * permissions still missing are requested, with request code 1, and the flow continues in
	 * onRequestPermissionsResult. The empty-list branch covers the case where the check for each
	 * single permission finds nothing missing after all.
	 */
	private void checkPermissions()
	{
		int readPermissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
		int cameraPermissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);

		if (readPermissionCheck == PackageManager.PERMISSION_GRANTED && cameraPermissionCheck == PackageManager.PERMISSION_GRANTED)
		{
			initChooseContent();
		}
		else
		{
			String[] permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
					android.Manifest.permission.CAMERA};
			List<String> pendingPermissionList = new ArrayList<>();
			for (String permission : permissions)
			{
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
				{
					pendingPermissionList.add(permission);
				}
			}
			if (pendingPermissionList.size() > 0)
			{
				ActivityCompat.requestPermissions(EditProfessionalMessageActivity.this,
						pendingPermissionList.toArray(new String[pendingPermissionList.size()]), 1);
			}
			else
			{
				initChooseContent();
			}
		}
	}

	/**
	 * Does nothing when no view holds focus.
	 */
	private void closeSoftKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(EditProfessionalMessageActivity.INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	}

	private void dismissBottomSheetDialog()
	{
		bottomSheetDialog.dismiss();
	}


	private void dismissSendPictureBottomSheetDialog()
	{
		sendPictureBottomSheetDialog.dismiss();
	}

	public static Intent getCallingIntent(Context context)
	{
		return new Intent(context, EditProfessionalMessageActivity.class);
	}

	/**
	 * Opens a picker that allows a single selection, chosen by contentType. The result arrives in
	 * onActivityResult under the same code. Any other contentType value opens nothing.
	 */
	private void initChooseContent()
	{
		switch (contentType)
		{

			case REQUEST_SEND_IMAGE:
				MediaOptions photoOptions = new MediaOptions.Builder()
						.selectPhoto()
						.canSelectMultiPhoto(false)
						.build();
				MediaPickerActivity.open(this, REQUEST_SEND_IMAGE, photoOptions);
				break;
			case REQUEST_SEND_VIDEO:
				MediaOptions videoOptions = new MediaOptions.Builder()
						.selectVideo()
						.canSelectMultiVideo(false)
						.build();

				MediaPickerActivity.open(this, REQUEST_SEND_VIDEO, videoOptions);

				break;
		}
	}

	private void overrideCloseTransition()
	{
		overridePendingTransition(R.anim.no_transition, R.anim.exit_from_bottom);
	}

	private void overrideOpenTransition()
	{
		overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_transition);
	}

	/**
	 * Clearing the drawable matters because saveChanges refuses to save while exerciseImage has no
	 * drawable. After removal, a new pick is needed before saving.
	 */
	private void removeExerciseImage()
	{
		exerciseImage.setImageDrawable(null);
		exerciseImage.setVisibility(View.GONE);
		removePictureButton.setVisibility(View.GONE);
		playVideoImage.setVisibility(View.GONE);
		addPictureLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Saving needs text that is not empty (whitespace alone passes) and a drawable in the preview.
	 * When an existing message is edited without picking new media, the preview comes from the
	 * asset and resultPath is still null, so null is passed as the path.
	 */
	private void saveChanges()
	{
		if (Strings.isNullOrEmpty(professionalMessageText.getText().toString()) || exerciseImage.getDrawable() == null)
		{
			String message = getString(R.string.edit_professional_message_error);
			showSnackbar(message, coordinatorLayout);
		}
		else
		{
			// The controls stay disabled until the presenter reports back. Both callbacks turn
			// them on again, which blocks a second submission while one is running.
			saveButton.setEnabled(false);
			playVideoImage.setEnabled(false);
			removePictureButton.setEnabled(false);
			professionalMessageText.setEnabled(false);

			String path = resultPath;

			closeSoftKeyboard();

			if (editMessage)
			{
				presenter.editProfessionalMessage(message.getId(), professionalMessageText.getText().toString(), path,
						messageType, isVideo);
			}
			else
			{
				presenter.newProfessionalMessage(professionalMessageText.getText().toString(), path, messageType, isVideo);
			}
		}
	}

	private void setLayout()
	{

		String cardType;

		// "advice" gets the advice label. "task" and any other value fall back to the task label,
		// which also feeds the lowercased hint.
		switch (messageType)
		{
			case "advice":
				cardType = getString(R.string.advice);
				break;
			case "task":
			default:
				cardType = getString(R.string.task);
				break;
		}

		toolbarTitle.setText(getString(R.string.edit_professional_message_title, cardType));
		professionalMessageText.setHint(getString(R.string.content_description, cardType.toLowerCase()));

		if (message != null)
		{
		// For an existing message, the preview comes from the asset via the injected imageLoader.
		// isVideo is true only for the exact content type "video/mp4". resultUri is still null at
		// this point, so showExerciseImage returns false here. That result is ignored, but the
		// visibility changes still take effect.
		if(message.getAsset() != null && !Strings.isNullOrEmpty(message.getAsset().getPreview()))
		{
			imageLoader.displayImage(message.getAsset().getPreview(), exerciseImage);
			isVideo = message.getAssetContentType() != null && message.getAssetContentType().equals("video/mp4");
			showExerciseImage();
		}
			if (!Strings.isNullOrEmpty(message.getBody()))
			{
				professionalMessageText.setText(message.getBody());
				professionalMessageText.requestFocus();
			}
		}

		// Both sheets reuse the views inflated in onCreate. The sheet rows get the same click
		// listener as the form controls.
		bottomSheetDialog = new BottomSheetDialog(this);
		bottomSheetDialog.setContentView(bottomSheetLayout);

		sendPictureBottomSheetDialog = new BottomSheetDialog(this);
		sendPictureBottomSheetDialog.setContentView(sendPictureBottomSheetLayout);


		saveButton.setOnClickListener(this);
		addPictureLayout.setOnClickListener(this);
		removePictureButton.setOnClickListener(this);
		playVideoImage.setOnClickListener(this);

		sendPictureLayout.setOnClickListener(this);
		sendVideoLayout.setOnClickListener(this);
		sendFromCameraLayout.setOnClickListener(this);
		sendFromGalleryLayout.setOnClickListener(this);
	}

	private void showBottomSheetDialog()
	{
		bottomSheetDialog.show();
	}

	/**
	 * Always shows the image and remove button and hides the add-picture prompt. It returns false
	 * when no preview could be made: a video or image with no resultUri, or frame extraction that
	 * threw. The caller then shows a "preview not available" snackbar.
	 */
	private boolean showExerciseImage()
	{
		boolean imageProcessedCorrectly = true;
		exerciseImage.setVisibility(View.VISIBLE);
		removePictureButton.setVisibility(View.VISIBLE);

		if (isVideo)
		{
			playVideoImage.setVisibility(View.VISIBLE);
			if (resultUri != null)
			{
				// This uses the static ImageLoader instance, not the injected field, and loads the
				// video URI as an image first.
				me.zalriria.android.help.ImageLoader.getInstance().displayImage(resultUri.toString(), exerciseImage);
				// fall back to a frame of the video when no thumbnail could be shown
				if (exerciseImage.getDrawable() == null)
				{
					MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
					try
					{
						mediaMetadataRetriever.setDataSource(this, resultUri);
						Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
						exerciseImage.setImageBitmap(bitmap);
					}
					catch (Exception e)
					{
						// On failure the placeholder image is shown, which still gives saveChanges
						// a drawable.
						exerciseImage.setImageResource(R.drawable.ic_empty_profile_pic);
						imageProcessedCorrectly = false;
					}
					finally
					{
						// Frees the retriever's native resources on success and on error.
						try
						{
							mediaMetadataRetriever.release();
						}
						catch (Exception e)
						{
						}
					}
				}
			}
			else
			{
				imageProcessedCorrectly = false;
			}
		}
		else
		{
			if (resultUri != null)
			{
				exerciseImage.setImageURI(resultUri);
			}
			else
			{
				imageProcessedCorrectly = false;
			}
			playVideoImage.setVisibility(View.GONE);
		}
		addPictureLayout.setVisibility(View.GONE);
		return imageProcessedCorrectly;
	}

	private void showSendPictureBottomSheetDialog()
	{
		sendPictureBottomSheetDialog.show();
	}

	private void showToolBarActionButton()
	{
		if (getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public UserModelComponent getUserModelComponentFromApplication()
	{
		return getUserModelComponent();
	}

	@Override
	public void hideProgress()
	{
		circularProgressViewLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Cancelled picks change nothing. The picker is opened for a single item, but if several
		// come back, each is previewed in turn and the last one's uri, path and type remain.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
				case REQUEST_SEND_IMAGE:
					List<MediaItem> pickerImages = MediaPickerActivity.getMediaItemSelected(intent);
					if (pickerImages != null)
					{
						for (MediaItem item : pickerImages)
						{
							isVideo = false;
							resultUri = item.getUriOrigin();
							resultPath = item.getPathOrigin(this);
							if (!showExerciseImage()){
								showSnackbar(getString(R.string.video_preview_not_available), coordinatorLayout);
							}
						}
					}
					break;
				case REQUEST_SEND_VIDEO:


					List<MediaItem> pickerVideos = MediaPickerActivity.getMediaItemSelected(intent);

					if (pickerVideos != null)
					{
						for (MediaItem item : pickerVideos)
						{
							isVideo = true;
							resultUri = item.getUriOrigin();
							resultPath = item.getPathOrigin(this);
							if (!showExerciseImage()){
								showSnackbar(getString(R.string.video_preview_not_available), coordinatorLayout);
							}
						}
					}

					break;
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overrideCloseTransition();
	}

	@Override
	public void onClick(View v)
	{
		if (v == saveButton)
		{
			saveChanges();
		}
		else if (v == addPictureLayout)
		{
			// The add-picture area goes straight to the image picker. The sheet rows below first
			// close their sheet.
			InputMethodManager imm = (InputMethodManager) getSystemService(EditProfessionalMessageActivity.INPUT_METHOD_SERVICE);
			if (getCurrentFocus() != null)
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

			contentType = REQUEST_SEND_IMAGE;
			checkPermissions();
		}
		else if (v == removePictureButton)
		{
			removeExerciseImage();
		}
		else if (v == playVideoImage)
		{
			// Plays the file picked in this session first. Otherwise it plays the existing asset's
			// mobile video, which dereferences message, so this branch relies on an existing
			// message whenever nothing was picked.
			String videoLocalPath = null;
			if (resultPath != null)
			{
				videoLocalPath = resultPath;
			}
			else
			{
				if(message.getAsset() != null && !Strings.isNullOrEmpty(message.getAsset().getMobileVideo()))
				{
					videoLocalPath = message.getAsset().getMobileVideo();
				}
			}
			if (!Strings.isNullOrEmpty(videoLocalPath))
			{
				getNavigator().navigateToPlayVideos(this, videoLocalPath);
			}
			else
			{
				showSnackbar(getString(R.string.send_card_error_message), coordinatorLayout);
			}
		}
		else if (v == sendPictureLayout)
		{
			dismissBottomSheetDialog();
			contentType = REQUEST_SEND_IMAGE;
			checkPermissions();
		}
		else if (v == sendVideoLayout)
		{
			dismissBottomSheetDialog();
			contentType = REQUEST_SEND_VIDEO;
			checkPermissions();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_professional_message);

		overrideOpenTransition();

		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
		circularProgressViewLayout = (LinearLayout) findViewById(R.id.progress_view_layout);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
		saveButton = (TextView) findViewById(R.id.toolbar_save_button);

		exerciseImage = (ImageView) findViewById(R.id.exercise_image);
		playVideoImage = (ImageView) findViewById(R.id.play_video_image);
		addPictureLayout = (LinearLayout) findViewById(R.id.add_picture_layout);
		removePictureButton = (ImageView) findViewById(R.id.remove_picture_button);
		professionalMessageText = (AppCompatEditText) findViewById(R.id.professional_message_text);

		// The sheet layouts are inflated without a parent because setLayout makes them the content
		// of the BottomSheetDialogs.
		bottomSheetLayout = getLayoutInflater().inflate(R.layout.group_chat_bottom_sheet, null);

		sendPictureLayout = (LinearLayout) bottomSheetLayout.findViewById(R.id.send_picture_layout);
		sendVideoLayout = (LinearLayout) bottomSheetLayout.findViewById(R.id.send_video_layout);

		sendPictureBottomSheetLayout = getLayoutInflater().inflate(R.layout.send_picture_bottom_sheet, null);

		sendFromCameraLayout = (LinearLayout) sendPictureBottomSheetLayout.findViewById(R.id.send_from_camera_layout);
		sendFromGalleryLayout = (LinearLayout) sendPictureBottomSheetLayout.findViewById(R.id.send_from_gallery_layout);

		editMessage = getIntent().getBooleanExtra("professionalMessageToEdit", false);
		message = (ProfessionalMessage) getIntent().getSerializableExtra("professionalMessage");
		messageType = getIntent().getStringExtra("professionalMessageType");

		if (Strings.isNullOrEmpty(messageType))
		{
			if (message != null && !Strings.isNullOrEmpty(message.getCardType()))
			{
				messageType = message.getCardType();
			}
			else
			{
				messageType = "task";
			}
		}

		setSupportActionBar(toolbar);
		showToolBarActionButton();


		// Injection must come before setLayout, which uses the injected imageLoader for an
		// existing message's preview.
		getUserModelComponent().inject(this);

		presenter = new EditProfessionalMessagePresenterImpl(this);

		setLayout();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (presenter != null)
		{
			presenter.destroy();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (presenter != null)
		{
			presenter.pause();
		}
	}

	/**
	 * requestCode is not checked. Empty arrays, which arrive when the request is interrupted, do
	 * nothing. A single denial shows the error. When every permission is granted, the picker
	 * chosen by contentType before the prompt is opened.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults)
	{

		if (permissions.length > 0 && grantResults.length > 0)
		{
			boolean allPermissionsGranted = true;
			for (int result : grantResults)
			{
				if (result == PackageManager.PERMISSION_DENIED)
				{
					allPermissionsGranted = false;
					break;
				}
			}
			if (allPermissionsGranted)
			{
				initChooseContent();
			}
			else
			{
				showSnackbar(getString(R.string.error_msg_permissions_not_granted), coordinatorLayout);
			}
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (presenter != null)
		{
			presenter.resume();
		}
        // Logs this screen under the name "privateMessage" each time it comes to the front.
        trackScreen("privateMessage", true);

	}

	/**
	 * Turns back on the controls that saveChanges disabled and keeps the form as it is, so the
	 * user can try again.
	 */
	@Override
	public void professionalMessageActionError(String message)
	{
		saveButton.setEnabled(true);
		playVideoImage.setEnabled(true);
		removePictureButton.setEnabled(true);
		professionalMessageText.setEnabled(true);

		hideProgress();
		showSnackbar(message, coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
	}

	@Override
	public void professionalMessageActionSuccess()
	{

		saveButton.setEnabled(true);
		playVideoImage.setEnabled(true);
		removePictureButton.setEnabled(true);
		professionalMessageText.setEnabled(true);

		hideProgress();
		// The picked media is forgotten, and the caller receives RESULT_FORCE_REFRESH so it can
		// reload before this screen closes.
		resultUri = null;
		resultPath = null;
		setResult(Constants.RESULT_FORCE_REFRESH);
		finish();
	}

	@Override
	public void showProgress()
	{
		circularProgressViewLayout.setVisibility(View.VISIBLE);
	}
}
