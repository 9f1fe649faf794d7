/*
 * Shows and edits a patient's profile form. onCreateView binds the views, loads the animations,
 * injects patientModel and imageLoader, builds the presenter and calls setLayout to fill the form
 * from patientModel. A floating button reveals two picture options; each one checks a runtime
 * permission and starts the camera or the gallery, and onActivityResult passes the image through a
 * square crop whose Uri is kept in resultUri. saveButtonClicked reads and checks the form, shows
 * progress and hands the values to the presenter, which reports back through profileUpdated or
 * profileUpdateError. isFabOpen is shared state: animateFAB flips it, and closeFAB, field focus
 * changes and saving read it.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.common.base.Strings;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.presenter.UpdateProfilePresenter;
import me.zalriria.android.presenter.UpdateProfilePresenterImpl;
import me.zalriria.android.view.YourProfileView;
import me.zalriria.android.view.activity.YourProfileActivity;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.User;

public class YourProfileFragment extends BaseFragment implements View.OnClickListener, YourProfileView {

    /**
     * Created in onCreateView and destroyed in onDestroy; the null checks make saving a no-op
     * before the view exists.
     */
    private UpdateProfilePresenter presenter;

    /**
     * Filled by the member injector during inject(this) in onCreateView; setLayout,
     * setGenderSpinner and saveButtonClicked all read the patient from it.
     */
    PatientModel patientModel;

    ImageLoader imageLoader;

    //Animations variables
    private Animation fab_open;
    private Animation fab_open_delayed;
    private Animation fab_close;
    private Animation fab_close_delayed;
    private Animation rotate_forward;
    private Animation rotate_backward;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * True while the take and choose picture options are shown; only animateFAB changes it.
     */
    private boolean isFabOpen = false;
    /**
     * Request codes that onActivityResult matches to send gallery and camera results into the crop
     * step.
     */
    private final static int REQUEST_PICK_IMAGE = 1000;
    private final static int REQUEST_TAKE_PICTURE = 2000;
    /**
     * Where the camera is told to write its photo; the REQUEST_TAKE_PICTURE branch crops this Uri
     * instead of reading the returned intent.
     */
    private Uri mImageCaptureUri;
    private File mFileTemp;
    /**
     * Cropped picture waiting to be saved; its path goes to the presenter, and both presenter
     * outcomes clear it so a later save sends no picture unless a new one is cropped.
     */
    private Uri resultUri;
    /**
     * Shared by every form field, so focusing any field collapses the picture options.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            closeFAB();
        }
    };


    //User data views
    private ImageView pictureProfile;
    private FloatingActionButton takePictureFab;
    private TextView takePictureText;
    private FloatingActionButton choosePictureFab;
    private TextView choosePictureText;
    private FloatingActionButton changePictureFab;
    private AppCompatEditText firstNameEditText;
    private AppCompatEditText lastNameEditText;
    private Spinner genderSpinner;
    private TextView genderHint;
    private AppCompatEditText heightEditText;
    private AppCompatEditText weightEditText;
    private AppCompatEditText ageEditText;
    private AppCompatEditText newPasswordEditText;
    private AppCompatEditText confirmPasswordEditText;
    private CircularProgressView circularProgressView;

    public YourProfileFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment YourProfileFragment.
     */
    public static YourProfileFragment newInstance() {
        // The arguments bundle is empty but set, so getArguments() returns non-null in onCreate.
        YourProfileFragment fragment = new YourProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored in every branch, so a cancelled crop leaves the
        // current preview and resultUri unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE : {
                    final Uri imageUri = CropImage.getPickImageResultUri(getActivity(), data);
                    startCropImageActivity(imageUri);
                    break;
                }
                case REQUEST_TAKE_PICTURE: {
                    // The camera result is read from the Uri passed as EXTRA_OUTPUT, not from
                    // data.
                    startCropImageActivity(mImageCaptureUri);
                    break;
                }
                // The crop is only previewed here; it is uploaded when saveButtonClicked sends
                // resultUri's path.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    resultUri = result.getUri();
                    pictureProfile.setImageURI(resultUri);
                    pictureProfile.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each option's button and its label share a case, so tapping either starts the same flow
        // after the options are closed.
        switch (v.getId()) {
            case R.id.change_picture_fab: {
                animateFAB();
                break;
            }
            case R.id.take_picture_fab:
            case R.id.take_picture_text: {
                closeFAB();
                initTakePictureFlow();
                break;
            }
            case R.id.choose_picture_fab:
            case R.id.choose_picture_text: {
                closeFAB();
                initPickImageFlow();
                break;
            }
        }
    }

    @Override
    public void saveButtonClicked() {
        // Collapses the picture options before reading the form.
        if(isFabOpen){
            animateFAB();
        }
        if (presenter != null) {
            String profilePicturePath = null;
            if(resultUri != null){
                profilePicturePath = resultUri.getPath();
            }
            String firstname = firstNameEditText.getText().toString();
            String lastName = lastNameEditText.getText().toString();
            String gender = "";

            // Positions 0 and 1 map to "M" and "F", in the order setGenderSpinner adds them. Any
            // other position is the hint item, which keeps the stored gender or "" when none is
            // stored; for example, the hint selected with a stored "F" sends "F".
            switch (Long.valueOf(genderSpinner.getSelectedItemId()).intValue()){
                case 0:
                    gender = "M";
                    break;
                case 1:
                    gender = "F";
                    break;
                default:
                    if(!Strings.isNullOrEmpty(patientModel.getPatient().getGender())){
                        gender = patientModel.getPatient().getGender();
                    }
                    break;
            }

            String heightTemp = heightEditText.getText().toString();
            // An empty field sends 0. Text that isn't a whole number, such as "1.8", makes
            // Integer.valueOf throw NumberFormatException. The same holds for weight and age
            // below.
            int height = 0;
            if(!Strings.isNullOrEmpty(heightTemp)){
                height = Integer.valueOf(heightTemp);
            }

            int weight = 0;
            if(!Strings.isNullOrEmpty(weightEditText.getText().toString())){
                weight = Integer.valueOf(weightEditText.getText().toString());
            }

            int age = 0;
            if(!Strings.isNullOrEmpty(ageEditText.getText().toString())){
                age = Integer.valueOf(ageEditText.getText().toString());
            }

            String newPassword = newPasswordEditText.getText().toString();
            String confirmPassword = confirmPasswordEditText.getText().toString();

            // Two empty password fields mean no password change. Exactly one filled field, or two
            // that differ, shows the error and returns before progress is shown. For example,
            // "abc" with "" is rejected, while "" with "" passes and sends both empty.
            if(!Strings.isNullOrEmpty(newPassword) && Strings.isNullOrEmpty(confirmPassword)){
                showUserNotification(getString(R.string.error_msg_password));
                return;
            }else if( Strings.isNullOrEmpty(newPassword) && !Strings.isNullOrEmpty(confirmPassword)){
                showUserNotification(getString(R.string.error_msg_password));
                return;
            }else if(!Strings.isNullOrEmpty(newPassword) && !Strings.isNullOrEmpty(confirmPassword)){
                if(!newPassword.equals(confirmPassword)){
                    showUserNotification(getString(R.string.error_msg_password));
                    return;
                }
            }

            // Progress stays visible until profileUpdated or profileUpdateError hides it.
            showProgress();
            presenter.updateProfile(profilePicturePath, firstname, lastName, gender, height, weight, age, newPassword, confirmPassword);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 2011 and 201 match the codes passed in initTakePictureFlow and initPickImageFlow. Only
        // the first result is checked because each request asks for a single permission.
        if(requestCode == 2011){
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchTakePictureActivity();
            } else {
                showUserNotification(getString(R.string.error_msg_permissions_not_granted));
            }
        } else if (requestCode == 201) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchPickImageActivity();
            } else {
                showUserNotification(getString(R.string.error_msg_permissions_not_granted));
            }
        }
    }

    /**
     * Launches the gallery at once if READ_EXTERNAL_STORAGE is held; otherwise it requests the
     * permission and onRequestPermissionsResult launches on grant.
     */
    private void initPickImageFlow(){
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            // Permission has already been granted
            launchPickImageActivity();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    201 );
        }
    }

    /**
     * Same pattern for the camera, using the CAMERA permission and code 2011.
     */
    private void initTakePictureFlow(){
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            // Permission has already been granted
            launchTakePictureActivity();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                    2011 );
        }
    }

    /**
     * Points mFileTemp at temp_photo.jpg in an images folder on external storage, so each capture
     * reuses the same file name. If storage is not mounted or the folder can't be created,
     * mFileTemp keeps its previous value. The getFilesDir fallback applies only if the storage
     * state changes between the two reads.
     */
    private void initTempFile(){
        boolean bMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if(bMounted)
        {
            File dir = new File(Environment.getExternalStorageDirectory().toString()+"/Android/data/me.zalriria.android/images");
            boolean bCreateSuccess = true;
            if(!dir.exists()){
                bCreateSuccess = dir.mkdirs();
            }

            if(bCreateSuccess) {
                String storageState = Environment.getExternalStorageState();
                if (storageState.equals(android.os.Environment.MEDIA_MOUNTED)) {
                    mFileTemp = new File(dir, TEMP_PHOTO_FILE_NAME);
                } else {
                    mFileTemp = new File(getActivity().getFilesDir(), TEMP_PHOTO_FILE_NAME);
                }
            }
        }
    }

    private void launchPickImageActivity(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Initiate take picture intent.
     */
    private void launchTakePictureActivity() {
        // Must run first so mFileTemp is set before Uri.fromFile uses it.
        initTempFile();
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            // A file Uri is used when external storage is mounted; otherwise Constants.CONTENT_URI
            // is used.
            if ( state.equals(android.os.Environment.MEDIA_MOUNTED) )
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            else
                mImageCaptureUri = Constants.CONTENT_URI;

            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri );
            intent.putExtra( "return-data", true );

            // If no app handles image capture, ActivityNotFoundException is swallowed and the tap
            // has no visible effect.
            startActivityForResult(intent, REQUEST_TAKE_PICTURE);

        } catch (ActivityNotFoundException e) {
            // Do nothing

        }
    }

    private void startCropImageActivity(Uri imageUri) {
        // Crops to a fixed 1:1 ratio with guidelines; the crop is started from the host activity.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1,1)
                .start(getActivity());
    }

    private void setLayout(){
        // Does nothing, including listener registration, unless the patient and its user are
        // present. It runs in onCreateView and again after a successful update, which refreshes
        // the fields and empties both password fields.
        if(patientModel != null && patientModel.getPatient() != null && patientModel.getPatient().getUser() != null){
            Patient patient = patientModel.getPatient();
            User user = patient.getUser();

            // Loads the avatar's tiles URL through imageLoader; with no avatar or an empty URL,
            // the placeholder drawable is shown.
            if(user.getAvatar() != null && !Strings.isNullOrEmpty(user.getAvatar().getTiles())){
                imageLoader.displayImage(user.getAvatar().getTiles(), pictureProfile);
            }else {
                pictureProfile.setImageResource(R.drawable.ic_empty_profile_pic);
            }
            takePictureFab.setOnClickListener(this);
            takePictureText.setOnClickListener(this);
            choosePictureFab.setOnClickListener(this);
            choosePictureText.setOnClickListener(this);
            changePictureFab.setOnClickListener(this);

            firstNameEditText.setOnFocusChangeListener(onFocusChangeListener);
            if(!Strings.isNullOrEmpty(user.getFirstName())){
                firstNameEditText.setText(user.getFirstName());
            }else {
                firstNameEditText.setText("");
            }

            lastNameEditText.setOnFocusChangeListener(onFocusChangeListener);
            if(!Strings.isNullOrEmpty(user.getLastName())){
                lastNameEditText.setText(user.getLastName());
            }else {
                lastNameEditText.setText("");
            }
            //Gender spinner
            setGenderSpinner();

            heightEditText.setOnFocusChangeListener(onFocusChangeListener);
            // A missing or zero height shows an empty field rather than "0", mirroring
            // saveButtonClicked, which sends 0 for empty.
            if(patient.getHeight() != null && patient.getHeight().intValue() > 0){
                heightEditText.setText(String.valueOf(patient.getHeight()));
            }else {
                heightEditText.setText("");
            }
            weightEditText.setOnFocusChangeListener(onFocusChangeListener);
            if(patient.getWeight() != null && patient.getWeight().intValue() > 0){
                weightEditText.setText(String.valueOf(patient.getWeight()));
            }else {
                weightEditText.setText("");
            }
            ageEditText.setOnFocusChangeListener(onFocusChangeListener);
            if(patient.getAge() != null && patient.getAge().intValue() > 0){
                ageEditText.setText(String.valueOf(patient.getAge()));
            }else {
                ageEditText.setText("");
            }

            newPasswordEditText.setOnFocusChangeListener(onFocusChangeListener);
            newPasswordEditText.setText("");

            confirmPasswordEditText.setOnFocusChangeListener(onFocusChangeListener);
            confirmPasswordEditText.setText("");
            // The confirm field starts red. The watcher turns it highlighted when it equals the
            // new password and red otherwise, and it only fires on edits to the confirm field.
            confirmPasswordEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            confirmPasswordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(newPasswordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())){
                        confirmPasswordEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.buttonBackgroundColorHighlighted));
                    }else {
                        confirmPasswordEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    private void setGenderSpinner(){
        // The last item serves as a hint: getCount reports one less than was added, so of the
        // three items only Male and Female appear in the dropdown, and position 2 (== getCount())
        // is the hidden hint.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item){
            @Override
            public int getCount() {
                return super.getCount()-1; // you dont display last item. It is used as hint.
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                // At the hint position the text is cleared and the hint string is set as the
                // TextView hint, so it looks like a placeholder.
                if (position == getCount()) {
                    ((TextView)v.findViewById(android.R.id.text1)).setText("");
                    ((TextView)v.findViewById(android.R.id.text1)).setHint(getItem(getCount())); // Hint to be displayed
                }

                ((TextView)v.findViewById(android.R.id.text1)).setTextSize((float) Utils.dpToPx(
                        getActivity(), getActivity().getResources().getInteger(R.integer.gender_spinner_text_size)));

                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.add(getString(R.string.gender_male));
        adapter.add(getString(R.string.gender_female));
        // Must be added last for the getCount trick above to hide it.
        adapter.add(getString(R.string.gender));

        genderSpinner.setAdapter(adapter);
        // "M" selects 0 and "F" selects 1. Any other value, or none, selects adapter.getCount(),
        // which is 2, the hint.
        if(!Strings.isNullOrEmpty(patientModel.getPatient().getGender())){
            switch (patientModel.getPatient().getGender()){
                case "M":
                    genderSpinner.setSelection(0);
                    break;
                case "F":
                    genderSpinner.setSelection(1);
                    break;
                default:
                    genderSpinner.setSelection(adapter.getCount());
                    break;
            }
        }else {
            genderSpinner.setSelection(adapter.getCount());
        }

        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The gender label is shown for a real choice (0 or 1) and hidden while the hint
                // item is selected.
                if(position > 1){
                    genderHint.setVisibility(View.INVISIBLE);
                }else {
                    genderHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_your_profile, container, false);

        circularProgressView = (CircularProgressView)view.findViewById(R.id.progress_view);
        pictureProfile = (ImageView)view.findViewById(R.id.profile_picture);
        takePictureFab = (FloatingActionButton)view.findViewById(R.id.take_picture_fab);
        takePictureText = (TextView)view.findViewById(R.id.take_picture_text);
        choosePictureFab = (FloatingActionButton)view.findViewById(R.id.choose_picture_fab);
        choosePictureText = (TextView)view.findViewById(R.id.choose_picture_text);
        changePictureFab = (FloatingActionButton)view.findViewById(R.id.change_picture_fab);
        firstNameEditText = (AppCompatEditText)view.findViewById(R.id.first_name);
        lastNameEditText = (AppCompatEditText)view.findViewById(R.id.last_name);
        genderSpinner = (Spinner)view.findViewById(R.id.gender_spinner);
        genderHint = (TextView)view.findViewById(R.id.gender_hint);
        heightEditText = (AppCompatEditText)view.findViewById(R.id.height);
        weightEditText = (AppCompatEditText)view.findViewById(R.id.weight);
        ageEditText = (AppCompatEditText)view.findViewById(R.id.age);
        newPasswordEditText = (AppCompatEditText)view.findViewById(R.id.new_password);
        confirmPasswordEditText = (AppCompatEditText)view.findViewById(R.id.confirm_password);

        // Loaded once per view and reused by each animateFAB call.
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_open_delayed = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open_delayed);
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_close_delayed = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close_delayed);
        rotate_forward = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_backward);

        //Inject dependencies
        getUserModelComponentFromApplication().inject(this);
        // Injection on the line above must come before setLayout, which reads patientModel and
        // imageLoader.
        presenter = new UpdateProfilePresenterImpl(this);
        setLayout();

        return view;
    }

    /**
     * Magic FAB animation.
     */
    public void animateFAB(){
        // Opening swaps the main icon to the clear icon, rotates it, and animates "choose" in
        // before the delayed "take"; closing reverses the order. Hidden options are made
        // non-clickable so they can't be tapped while invisible.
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
     * Close Fab if it is already open
     */
    public void closeFAB(){
        // Lets focus changes and menu taps collapse the options without accidentally opening them.
        if(isFabOpen){
            animateFAB();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        // Delegates to the inherited getUserModelComponent.
        return getUserModelComponent();
    }

    @Override
    public void showProgress() {
        circularProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserNotification(String message) {
        ((YourProfileActivity)getActivity()).showUserNotification(message);
    }

    @Override
    public void hideProgress() {
        circularProgressView.setVisibility(View.GONE);
    }

    @Override
    public void profileUpdated(Patient patient) {
        // Redraws the form from patientModel, which also clears both password fields, before
        // notifying the host activity.
        setLayout();
        hideProgress();
        resultUri = null;
        ((YourProfileActivity)getActivity()).profileUpdated();
    }

    @Override
    public void profileUpdateError() {
        hideProgress();
        // The preview stays on screen, but the next save sends no picture path unless a new image
        // is cropped.
        resultUri = null;
        showUserNotification(getString(R.string.error_msg_profile_updated));
        ((YourProfileActivity)getActivity()).profileUpdateError();
    }
}
