/*
 * Decides where a freshly started app goes once the signed-in user's data is known. On create it
 * builds the presenter, receives its models through the user-model component, fills a small header
 * with the current challenge's title, name and picture, and sends device push-token details to the
 * presenter. Each resume asks the presenter to load the user, which answers through the SplashView
 * callbacks. A professional goes to the professional home. A client goes to the out-of-freemium
 * screen or the client home, depending on the trial flag. Either way the splash finishes itself
 * one second after navigating.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import me.zalriria.android.AndroidApplication;
import me.zalriria.android.R;
import me.zalriria.android.chat.ZalririaChatModule;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.presenter.SplashPresenter;
import me.zalriria.android.presenter.SplashPresenterImpl;
import me.zalriria.android.view.SplashView;

public class SplashActivity extends BaseActivity implements SplashView
{
    /**
     * These four fields shadow same-named fields in BaseActivity; both sets are filled during
     * injection, and the code here reads only its own copies.
     */
    protected UserModel userModel;
    protected PatientModel patientModel;
    protected ProfessionalModel professionalModel;
    protected ImageLoader imageLoader;

    /**
     * Created in onCreate and never replaced, so the null checks in the lifecycle methods only
     * matter if a callback arrives before onCreate finishes.
     */
    private SplashPresenter presenter;

    private ImageView professionalPicture;
    private TextView professionalName, courseTitle;

    public static Intent getCallingIntent(Context context)
    {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication()
    {
        // The cast requires the manifest's application class to be AndroidApplication; any other
        // class throws ClassCastException here.
        return ((AndroidApplication) getApplication()).getUserModelComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        professionalPicture = (ImageView) findViewById(R.id.professional_picture);
        professionalName = (TextView) findViewById(R.id.professional_name);
        courseTitle = (TextView) findViewById(R.id.course_title);
        // The presenter is created before injection so that updateFCMInfo, which runs last, has a
        // presenter to report to.
        presenter =new SplashPresenterImpl(this);
        // Injection must happen before setLayout, which dereferences userModel; reversing the two
        // lines would throw a NullPointerException on the switch.
        this.getUserModelComponent().inject(this);
        setLayout();
        updateFCMInfo();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(presenter!=null)
        {
            presenter.destroy();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        if(presenter!=null)
        {
            presenter.pause();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if(presenter!=null)
        {
            presenter.resume();
            // Loading runs on every resume, not only the first, so returning to this screen
            // triggers the routing decision again.
            presenter.loadUserInformation();
        }
    }

    @Override
    public void userDataForClientLoaded()
    {
       // Client routing depends on the trial flag in patientModel, so it is handled in a separate
       // method rather than navigating directly as the professional path does.
       checkIfClientOutOfFreemium();
    }



    @Override
    public void userDataForProfessionalLoaded()
    {
        // The chat client is loaded before leaving, the same as on both client-home paths.
        loadChatClient();
        // The header picture view and the launch intent's extras are handed to the navigator, so
        // any extras this activity was started with are carried on to the home screen.
        navigator.navigateToProfessionalHome(this, professionalPicture, getIntent().getExtras());
        // new Handler() binds to the calling thread's Looper, so finish() runs on that thread one
        // second later rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);

    }

    @Override
    public void userDataLoadError(String message)
    {
        // The message is shown on the window's root content view, because this layout keeps no
        // coordinator reference of its own.
        showSnackbar(message, findViewById(android.R.id.content));
    }

    //Private Region methods

    private void setLayout()
    {
        // Any type other than 0 or 1 falls through to the empty default and leaves the header
        // views as the layout defines them.
        switch(userModel.getUserType())
        {
            // professional
            case 1:
                if(professionalModel!=null && professionalModel.getProfessional().getCurrentChallenge()!=null)
                {
                    courseTitle.setText(professionalModel.getProfessional().getCurrentChallenge().getName());
                    if(professionalModel.getProfessional().getUser()!=null)
                    {
                        // Joining then trimming removes the stray space when one part is empty, so
                        // "Ann" plus "" gives "Ann" rather than "Ann ".
                        professionalName.setText((professionalModel.getProfessional().getUser().getFirstName() + " " + professionalModel.getProfessional().getUser().getLastName()).trim());
                    }
                    // The placeholder is used when the user, the avatar or the image loader is
                    // missing, so the picture view always gets some image in this branch.
                    if (professionalModel.getProfessional().getUser() != null && professionalModel.getProfessional().getUser().getAvatar() != null && imageLoader != null)
                    {
                        imageLoader.displayImage(professionalModel.getProfessional().getUser().getAvatar().getTiles(), professionalPicture);
                    }
                    else {
                        professionalPicture.setImageResource(R.drawable.ic_empty_profile_pic);
                    }
                }
                break;
            // client
            case 0:
                // For a client, the name and picture come from the user attached to the current
                // challenge, not from the patient, and are still shown in the views named for the
                // professional.
                if(patientModel!=null && patientModel.getPatient().getCurrentChallenge()!=null)
                {
                    courseTitle.setText(patientModel.getPatient().getCurrentChallenge().getName());
                    // When the challenge has no user, the name and picture are both left
                    // untouched; there is no placeholder fallback here, unlike the professional
                    // branch.
                    if(patientModel.getPatient().getCurrentChallenge().getUser()!=null)
                    {
                        String fullName = (patientModel.getPatient().getCurrentChallenge().getUser().getFirstName() + " " + patientModel.getPatient().getCurrentChallenge().getUser().getLastName()).trim();
                        professionalName.setText(fullName);

                        if (patientModel.getPatient().getCurrentChallenge().getUser().getAvatar() != null && imageLoader != null)
                        {
                            imageLoader.displayImage(patientModel.getPatient().getCurrentChallenge().getUser().getAvatar().getTiles(), professionalPicture);
                        }
                        else {
                            professionalPicture.setImageResource(R.drawable.ic_empty_profile_pic);
                        }
                    }
                }
                break;
            default:
        }


    }

    private void checkIfClientOutOfFreemium()
    {
        // The trial flag is a nullable Boolean; null is treated the same as false and leads to the
        // client home, and only an explicit true leads to the out-of-freemium screen.
        if(patientModel.getPatient().getTrialExpired()!=null)
        {
            if (patientModel.getPatient().getTrialExpired())
            {
                // The chat client is not loaded on this path; only the two client-home paths load
                // it.
                navigator.navigateToOutOfFreemium(this);
            }
            else
            {
                loadChatClient();
                navigator.navigateToClientHome(this, professionalPicture, getIntent().getExtras());
            }
        }
        else
        {
            loadChatClient();
            navigator.navigateToClientHome(this, professionalPicture, getIntent().getExtras());
        }

        // This finish is scheduled on all three paths, including out-of-freemium.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
    private void loadChatClient()
    {
        ZalririaChatModule.getInstance().loadClient();
    }

    private void updateFCMInfo()
    {
        // The token is read synchronously at create time, so its value depends on whether the
        // Firebase instance ID is already available at that moment.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        String version = Utils.getOSVersionName();
        String model = Utils.getDeviceName();

        if(presenter != null)
            presenter.updateFCMInfo(fcmToken, "android", version, model);
    }
}
