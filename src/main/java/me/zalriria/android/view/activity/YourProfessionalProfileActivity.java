/*
 * Shows the profile of the professional the current patient works with, drawn edge to edge under
 * the status bar. After the views are bound, the activity receives its models by injection, and
 * setLayout fills the picture, name, working method and website button from professionalModel. A
 * website tap opens the URL in an external viewer. A message tap starts the private-message screen
 * for the patient's id. That screen's result code is passed back to this activity's own caller
 * through onActivityResult. Opening and closing use fixed slide animations.
 */
package me.zalriria.android.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Strings;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.model.PatientModel;

/**
 * professionalModel, imageLoader, navigator and coordinatorLayout are used here without being
 * declared here, so they come from BaseActivity.
 */
public class YourProfessionalProfileActivity extends BaseActivity implements View.OnClickListener
{
    // Variables that are to be injected with Dagger
    protected PatientModel patientModel;

    // Other activity variables
    private AppBarLayout appBarLayout;
    private LinearLayout mainLayout;
    private CircleImageView professionalPictureView;
    private TextView professionalNameView, professionalMottoView, gotoWebsiteButton;
    private FrameLayout sendPrivateMessageButton;
    private Toolbar toolbar;

    public static Intent getCallingIntent(Context context)
    {
        return new Intent(context, YourProfessionalProfileActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the private-message request is handled, and super is not called, so other request
        // codes are dropped; the result code is forwarded without any data intent.
        switch(requestCode)
        {
            case Constants.REQUEST_CODE_NEW_PRIVATE_MESSAGE:
                setResult(resultCode);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The close animation is set after super.onBackPressed, which has already started
        // finishing the activity, so it replaces the default exit transition.
        overrideCloseTransition();
    }

    @Override
    public void onClick(View view)
    {
        if(view == gotoWebsiteButton)
        {
            // The website button is hidden in setLayout under the same condition, so this check
            // guards only against the model changing between layout and tap.
            if(professionalModel.getProfessional() != null && !Strings.isNullOrEmpty(professionalModel.getProfessional().getWebsite()))
            {
                try
                {
                    // Only the scheme is compared and lowercased; paths and queries keep their case.
                    String websiteUrl = professionalModel.getProfessional().getWebsite();
                    if(!websiteUrl.toLowerCase().startsWith("http://") && !websiteUrl.toLowerCase().startsWith("https://"))
                        websiteUrl = "http://" + websiteUrl;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(websiteUrl).normalizeScheme());
                    startActivity(intent);
                }
                catch(ActivityNotFoundException e)
                {
                    // Thrown when no installed app handles ACTION_VIEW for the URI, which is
                    // reported in a highlighted snackbar instead of crashing.
                    showSnackbar(getString(R.string.goto_website_error_message), coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
                }
            }
        }
        else if(view == sendPrivateMessageButton)
        {
            // The request code sent here is the one onActivityResult matches, which is how the
            // message screen's result reaches this activity's caller.
            navigator.navigateToInputPrivateMessage(this, patientModel.getPatient().getId(), Constants.REQUEST_CODE_NEW_PRIVATE_MESSAGE, Constants.INTENT_EXTRA_TRANSITION_TYPE_ALPHA);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // These flags let the content draw under the status bar; setLayout adds top padding equal
        // to the status bar height so the views are not covered.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_professional_profile);

        // Attach activity members to layout members
        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coordinator_layout);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        mainLayout = (LinearLayout)findViewById(R.id.main_layout);
        appBarLayout = (AppBarLayout)findViewById(R.id.app_bar_layout);
        professionalPictureView = (CircleImageView)findViewById(R.id.professional_picture);
        professionalNameView = (TextView)findViewById(R.id.professional_name);
        professionalMottoView = (TextView)findViewById(R.id.professional_motto);
        gotoWebsiteButton = (TextView)findViewById(R.id.goto_website_button);
        sendPrivateMessageButton = (FrameLayout)findViewById(R.id.send_private_message_button);

        // Show the toolbar, populate it and activate the back button
        showToolBarActionButton();

        // Inject Dagger injectable variables
        getUserModelComponent().inject(this);

        // Deal with the layout transitions
        overrideOpenTransition();

        // Set up the layout for the activity
        setLayout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The home (up) arrow behaves like the back key and keeps its close animation, and the
            // result of super is still returned afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Track screen view
        trackScreen("proProfile", true);
    }

    private void overrideCloseTransition()
    {
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    private void overrideOpenTransition()
    {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void setLayout()
    {
        // Both the main layout and the app bar get the same top inset; when the height cannot be
        // found it is 0 and no padding is added.
        int statusBarHeight = getStatusBarHeight();
        mainLayout.setPadding(0, statusBarHeight, 0, 0);
        appBarLayout.setPadding(0, statusBarHeight, 0, 0);

        // The empty-picture drawable is shown when the professional, their user, the avatar or the
        // image loader is missing.
        if (professionalModel.getProfessional()!=null && professionalModel.getProfessional().getUser()!=null  && professionalModel.getProfessional().getUser().getAvatar() != null && imageLoader!=null)
        {
            imageLoader.displayImage(professionalModel.getProfessional().getUser().getAvatar().getTiles(), professionalPictureView);
        }
        else
        {
            professionalPictureView.setImageResource(R.drawable.ic_empty_picture_profile);
        }

        String fullName = "";
        // Without a professional user, the name view keeps its layout text, because the empty
        // fullName is never applied.
        if(professionalModel.getProfessional() != null && professionalModel.getProfessional().getUser() != null)
        {
            fullName = (professionalModel.getProfessional().getUser().getFirstName() + " " + professionalModel.getProfessional().getUser().getLastName()).trim();
            professionalNameView.setText(fullName);
        }

        // The motto view shows the working method and is removed from the layout with GONE when
        // the text is null or empty, so it takes no space.
        if (professionalModel.getProfessional() != null && !Strings.isNullOrEmpty(professionalModel.getProfessional().getWorkingMethod()))
        {
            professionalMottoView.setText(professionalModel.getProfessional().getWorkingMethod());
            professionalMottoView.setVisibility(View.VISIBLE);
        }
        else
        {
            professionalMottoView.setVisibility(View.GONE);
        }

        if (professionalModel.getProfessional() != null && !Strings.isNullOrEmpty(professionalModel.getProfessional().getWebsite()))
        {
            gotoWebsiteButton.setVisibility(View.VISIBLE);
        }
        else
        {
            gotoWebsiteButton.setVisibility(View.GONE);
        }

        // Listeners are attached even when the website button is hidden; onClick re-checks the
        // website before acting.
        gotoWebsiteButton.setOnClickListener(this);
        sendPrivateMessageButton.setOnClickListener(this);
    }

    private void showToolBarActionButton()
    {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The platform's "status_bar_height" dimension is looked up by name; getIdentifier returns 0
     * when it does not exist, which makes this method return 0.
     */
    public int getStatusBarHeight()
    {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if(resourceId > 0)
            result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }
}
