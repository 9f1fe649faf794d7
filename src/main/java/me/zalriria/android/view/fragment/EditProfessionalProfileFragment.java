/*
 * Lets a professional user edit their profile: first and last name, working method, website,
 * phone, a new password and the avatar picture. The injected ProfessionalModel fills the fields in
 * setLayout. saveButtonClicked reads them back, checks the two password boxes against each other,
 * and passes everything with the cropped image path to the presenter. The presenter answers
 * through profileUpdated or profileUpdateError. A new avatar comes from a small floating-button
 * menu: take a picture or pick one from the gallery, each behind a runtime permission, then a
 * square crop whose URI stays in resultUri until the next save finishes. Injection in onCreateView
 * must come before setLayout, which reads professionalModel and imageLoader.
 */
package me.zalriria.android.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.common.base.Strings;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.presenter.UpdateProfessionalProfilePresenter;
import me.zalriria.android.presenter.UpdateProfessionalProfilePresenterImpl;
import me.zalriria.android.view.EditProfessionalProfileView;
import me.zalriria.android.view.activity.EditProfessionalProfileActivity;
import me.zalriria.data.entity.response.model.Professional;
import me.zalriria.data.entity.response.model.User;

public class EditProfessionalProfileFragment extends BaseFragment implements View.OnClickListener, EditProfessionalProfileView {

    /**
     * Name of the file the camera app writes the full-size photo into before it is cropped.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; they differ from the
     * crop library's own request code, which gets its own case there.
     */
    private static final int REQUEST_PICK_IMAGE = 1000;
    private static final int REQUEST_TAKE_PICTURE = 2000;

    /**
     * Set by the members injector during onCreateView and null before that; setLayout does nothing
     * while this, its professional or that professional's user is null.
     */
    protected ProfessionalModel professionalModel;
    protected ImageLoader imageLoader;

    private CircularProgressView circularProgressView;
    private ImageView pictureProfile;
    private AppCompatEditText firstNameEditText;
    private AppCompatEditText lastNameEditText;
    private AppCompatEditText workingMethodEditText;
    private AppCompatEditText webEditText;
    private ImageView webImage;
    private AppCompatEditText phoneEditText;
    private AppCompatEditText newPasswordEditText;
    private AppCompatEditText confirmPasswordEditText;

    /**
     * URI of the most recent successful crop; both update callbacks reset it to null, so a save
     * without a new crop sends a null image path.
     */
    private Uri resultUri;

    private UpdateProfessionalProfilePresenter presenter;

    /**
     * True while the take/choose buttons are shown; only animateFAB flips it, and closeFAB acts
     * only when it is true.
     */
    private boolean isFabOpen = false;
    private Animation fab_open, fab_close, fab_open_delayed, fab_close_delayed, rotate_forward, rotate_backward;
    private FloatingActionButton takePictureFab, choosePictureFab, changePictureFab;
    private TextView takePictureText, choosePictureText;

    /**
     * mFileTemp is chosen by initTempFile; mImageCaptureUri is kept in a field because the camera
     * result intent is not read for it, and onActivityResult starts the crop from this saved URI.
     */
    private File mFileTemp;
    private Uri mImageCaptureUri;

    /**
     * onFocusChange fires on both gaining and losing focus, so any focus move between the text
     * fields collapses the picture menu.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            closeFAB();
        }
    };


    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment EditProfessionalProfileFragment.
     */
    public static EditProfessionalProfileFragment newInstance() {
        // The arguments bundle is empty; the fragment needs no parameters.
        EditProfessionalProfileFragment fragment = new EditProfessionalProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public EditProfessionalProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_edit_professional_profile, container, false);

        circularProgressView = (CircularProgressView)rootView.findViewById(R.id.progress_view);
        pictureProfile = (ImageView)rootView.findViewById(R.id.profile_picture);
        takePictureFab = (FloatingActionButton)rootView.findViewById(R.id.take_picture_fab);
        takePictureText = (TextView)rootView.findViewById(R.id.take_picture_text);
        choosePictureFab = (FloatingActionButton)rootView.findViewById(R.id.choose_picture_fab);
        choosePictureText = (TextView)rootView.findViewById(R.id.choose_picture_text);
        changePictureFab = (FloatingActionButton)rootView.findViewById(R.id.change_picture_fab);
        firstNameEditText = (AppCompatEditText)rootView.findViewById(R.id.first_name);
        lastNameEditText = (AppCompatEditText)rootView.findViewById(R.id.last_name);
        workingMethodEditText = (AppCompatEditText)rootView.findViewById(R.id.working_method_edit_text);
        webEditText = (AppCompatEditText)rootView.findViewById(R.id.web_edit_text);
        webImage = (ImageView)rootView.findViewById(R.id.web_image);
        phoneEditText = (AppCompatEditText)rootView.findViewById(R.id.phone_edit_text);
        newPasswordEditText = (AppCompatEditText)rootView.findViewById(R.id.new_password);
        confirmPasswordEditText = (AppCompatEditText)rootView.findViewById(R.id.confirm_password);

        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_open_delayed = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open_delayed);
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_close_delayed = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close_delayed);
        rotate_forward = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_backward);

        // Must run before setLayout, which reads the injected professionalModel and imageLoader.
        getUserModelComponentFromApplication().inject(this);
        // The presenter keeps this fragment as its view and reports back through showProgress,
        // profileUpdated, profileUpdateError and showUserNotification.
        presenter = new UpdateProfessionalProfilePresenterImpl(this);

        setLayout();

        return rootView;
    }


    private void initPickImageFlow() {
        // With permission already granted the gallery opens at once; otherwise request code 201
        // brings the answer to onRequestPermissionsResult, which opens the gallery on a grant.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchPickImageActivity();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
        }
    }

    private void initTakePictureFlow() {
        // Same pattern as the gallery flow, but for the camera permission and request code 2011.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchTakePictureActivity();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 2011);
        }
    }

    /**
     * Chooses where the camera photo goes: a fixed images folder under external storage, created
     * if it is missing. If storage is not mounted or mkdirs fails, mFileTemp keeps whatever value
     * it had before.
     */
    private void initTempFile() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/me.zalriria.android/images");
            boolean success = true;
            if (!dir.exists()) {
                success = dir.mkdirs();
            }
            if (success) {
                // Storage state is read a second time; if it changed to unmounted since the first
                // check, the photo goes into the app's internal files directory instead.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    mFileTemp = new File(dir, TEMP_PHOTO_FILE_NAME);
                } else {
                    mFileTemp = new File(getActivity().getFilesDir(), TEMP_PHOTO_FILE_NAME);
                }
            }
        }
    }

    private void launchPickImageActivity() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void launchTakePictureActivity() {
        // Runs every time so mFileTemp is set before its URI is handed to the camera app.
        initTempFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // place where to store camera taken picture
            mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            // A file URI to the temp file when storage is mounted, otherwise the fixed content URI
            // from Constants; the crop starts later from whichever was chosen.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = Constants.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Runs from onCreateView and again after a successful update. Null or empty values become
     * empty strings, and both password fields always start blank.
     */
    private void setLayout() {
        if(professionalModel != null) {
            if(professionalModel.getProfessional() != null) {
                if(professionalModel.getProfessional().getUser() != null) {
                    final Professional professional = professionalModel.getProfessional();
                    final User user = professional.getUser();

                    // Loads the avatar's tiles URL when present; otherwise shows the empty-profile
                    // placeholder.
                    if(user.getAvatar() != null && !Strings.isNullOrEmpty(user.getAvatar().getTiles())) {
                        imageLoader.displayImage(user.getAvatar().getTiles(), pictureProfile);
                    } else {
                        pictureProfile.setImageResource(R.drawable.ic_empty_profile_pic);
                    }

                    // All five menu targets share onClick, which tells them apart by view id.
                    takePictureFab.setOnClickListener(this);
                    takePictureText.setOnClickListener(this);
                    choosePictureFab.setOnClickListener(this);
                    choosePictureText.setOnClickListener(this);
                    changePictureFab.setOnClickListener(this);

                    firstNameEditText.setOnFocusChangeListener(onFocusChangeListener);
                    if(!Strings.isNullOrEmpty(user.getFirstName())) {
                        firstNameEditText.setText(user.getFirstName());
                    } else {
                        firstNameEditText.setText("");
                    }
                    lastNameEditText.setOnFocusChangeListener(onFocusChangeListener);
                    if(!Strings.isNullOrEmpty(user.getLastName())) {
                        lastNameEditText.setText(user.getLastName());
                    } else {
                        lastNameEditText.setText("");
                    }
                    workingMethodEditText.setOnFocusChangeListener(onFocusChangeListener);
                    if(!Strings.isNullOrEmpty(professional.getWorkingMethod())) {
                        workingMethodEditText.setText(professional.getWorkingMethod());
                    } else {
                        workingMethodEditText.setText("");
                    }
                    webEditText.setOnFocusChangeListener(onFocusChangeListener);
                    if(!Strings.isNullOrEmpty(professional.getWebsite())) {
                        webEditText.setText(professional.getWebsite());
                        // The icon is set only when a website is stored; otherwise webImage keeps
                        // its layout default until the user types.
                        setWebImage();
                    } else {
                        webEditText.setText("");
                    }
                    webEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Refreshes the icon as the user types; clearing the field skips the
                            // call, so the last icon stays.
                            if(!Strings.isNullOrEmpty(webEditText.getText().toString())) {
                                setWebImage();
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                    phoneEditText.setOnFocusChangeListener(onFocusChangeListener);
                    if(!Strings.isNullOrEmpty(professional.getPhone())) {
                        phoneEditText.setText(professional.getPhone());
                    } else {
                        phoneEditText.setText("");
                    }
                    newPasswordEditText.setOnFocusChangeListener(onFocusChangeListener);
                    newPasswordEditText.setText("");

                    confirmPasswordEditText.setOnFocusChangeListener(onFocusChangeListener);
                    confirmPasswordEditText.setText("");
                    // Red means the confirmation does not match yet. The color is rechecked only
                    // when the confirmation field changes. Example: new password "abc" with
                    // confirmation "ab" stays red; typing "c" turns it to the highlight color.
                    confirmPasswordEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                    confirmPasswordEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if(newPasswordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())) {
                                confirmPasswordEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.buttonBackgroundColorHighlighted));
                            } else {
                                confirmPasswordEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                }
            }
        }
    }

    private void setWebImage() {
        if(webEditText.getText().toString().contains("twitter.")) {
            webImage.setImageResource(R.drawable.ic_twitter_professional);
        } else if(webEditText.getText().toString().contains("facebook.")) {
            webImage.setImageResource(R.drawable.ic_facebook_professional);
        } else if(webEditText.getText().toString().contains("instagram.")) {
            webImage.setImageResource(R.drawable.ic_instagram_professional);
        }  else if(webEditText.getText().toString().contains("snapchat.")) {
            webImage.setImageResource(R.drawable.ic_snapchat_professional);
        } else {
            webImage.setImageResource(R.drawable.ic_public_black);
        }
    }

    /**
     * Opens the crop screen with guidelines shown and the aspect ratio locked to 1:1, so the
     * avatar is always square. It is launched from the host activity rather than from this
     * fragment.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(getActivity());
    }

    /**
     * Toggles the menu. Opening rotates the main button to a clear icon, shows "choose" first and
     * "take" after a delay, and makes both clickable. Closing reverses this, with "take" hiding
     * first, and sets them unclickable so hidden views cannot be tapped.
     */
    public void animateFAB(){
        if(isFabOpen){
            changePictureFab.setImageResource(R.drawable.ic_take_picture_white);
            changePictureFab.startAnimation(rotate_backward);
            choosePictureFab.startAnimation(fab_close_delayed);
            choosePictureText.startAnimation(fab_close_delayed);
            takePictureFab.startAnimation(fab_close);
            takePictureText.startAnimation(fab_close);
            choosePictureFab.setClickable(false);
            choosePictureText.setClickable(false);
            takePictureFab.setClickable(false);
            takePictureText.setClickable(false);
            isFabOpen = false;
        } else {
            changePictureFab.setImageResource(R.drawable.ic_clear_white);
            changePictureFab.startAnimation(rotate_forward);
            choosePictureFab.startAnimation(fab_open);
            choosePictureText.startAnimation(fab_open);
            takePictureFab.startAnimation(fab_open_delayed);
            takePictureText.startAnimation(fab_open_delayed);
            choosePictureFab.setClickable(true);
            choosePictureText.setClickable(true);
            takePictureFab.setClickable(true);
            takePictureText.setClickable(true);
            isFabOpen = true;
        }
    }

    /**
     * Safe to call at any time; it acts only when the menu is open.
     */
    public void closeFAB() {
        if(isFabOpen){
            animateFAB();
        }
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        // Delegates to the component accessor inherited from BaseFragment.
        return getUserModelComponent();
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
    public void showUserNotification(String errorMSG) {
        ((EditProfessionalProfileActivity)getActivity()).showUserNotification(errorMSG);
    }

    @Override
    public void saveButtonClicked() {
        // Collapses the picture menu before validating, so it never stays open behind the progress
        // view.
        if(isFabOpen) {
            animateFAB();
        }
        if(presenter != null) {
            String imagePath = null;
            if(resultUri != null) {
                imagePath = resultUri.getPath();
            }
            String firstName = firstNameEditText.getText().toString();
            String lastName = lastNameEditText.getText().toString();
            String workingMethod = workingMethodEditText.getText().toString();
            String website = webEditText.getText().toString();
            String phone = phoneEditText.getText().toString();
            String newPassword = newPasswordEditText.getText().toString();
            String confirmPassword = confirmPasswordEditText.getText().toString();
            // The password may stay unchanged (both empty) or change to a value typed twice the
            // same way. Example: "a" and "" fails, "" and "a" fails, "a" and "b" fails, while ""
            // and "" or "a" and "a" go on to the presenter.
            if(!Strings.isNullOrEmpty(newPassword) && Strings.isNullOrEmpty(confirmPassword)) {
                showUserNotification(getString(R.string.error_msg_password));
            } else if(Strings.isNullOrEmpty(newPassword) && !Strings.isNullOrEmpty(confirmPassword)) {
                showUserNotification(getString(R.string.error_msg_password));
            } else if(!Strings.isNullOrEmpty(newPassword) && !Strings.isNullOrEmpty(confirmPassword) && !newPassword.equals(confirmPassword)) {
                showUserNotification(getString(R.string.error_msg_password));
            } else {
                // The progress view shows before the presenter call and is hidden in whichever
                // callback comes back.
                showProgress();
                presenter.updateProfile(imagePath, firstName, lastName, workingMethod, website, phone, newPassword, confirmPassword);
            }
        }
    }

    @Override
    public void profileUpdateError() {
        hideProgress();
        // The crop is dropped even on failure, so a retry sends no image unless the user crops
        // again.
        resultUri = null;
        showUserNotification(getString(R.string.error_msg_profile_updated));
        ((EditProfessionalProfileActivity)getActivity()).profileUpdateError();
    }

    @Override
    public void profileUpdated(Professional professional) {
        // Refills the fields from the injected professionalModel, which clears both password
        // boxes.
        setLayout();
        hideProgress();
        resultUri = null;
        ((EditProfessionalProfileActivity)getActivity()).profileUpdated();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == 2011) {
            // An empty grantResults array, for example when the request is interrupted, counts as
            // a denial.
            if((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                launchTakePictureActivity();
            } else {
                showUserNotification(getString(R.string.error_msg_permissions_not_granted));
            }
        } else if(requestCode == 201) {
            if((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                launchPickImageActivity();
            } else {
                showUserNotification(getString(R.string.error_msg_permissions_not_granted));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A button and its text label trigger the same action; picking either flow closes the menu
        // first.
        switch (view.getId()) {
            case R.id.take_picture_fab:
            case R.id.take_picture_text:
                closeFAB();
                initTakePictureFlow();
                break;
            case R.id.choose_picture_fab:
            case R.id.choose_picture_text:
                closeFAB();
                initPickImageFlow();
                break;
            case R.id.change_picture_fab:
                animateFAB();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if(resultCode == Activity.RESULT_OK) {
                    // The library helper turns the picker's result intent into a URI for the crop
                    // screen.
                    Uri tempImageUri = CropImage.getPickImageResultUri(getActivity(), data);
                    startCropImageActivity(tempImageUri);
                }
                break;
            case REQUEST_TAKE_PICTURE:
                if(resultCode == Activity.RESULT_OK) {
                    // The camera wrote to the saved output URI, so the crop starts from
                    // mImageCaptureUri rather than from anything in data.
                    startCropImageActivity(mImageCaptureUri);
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Keeps the crop URI for the next save and shows it at once as a preview.
                    // Canceled results in all three cases leave the state unchanged.
                    resultUri = CropImage.getActivityResult(data).getUri();
                    pictureProfile.setImageURI(resultUri);
                    pictureProfile.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
