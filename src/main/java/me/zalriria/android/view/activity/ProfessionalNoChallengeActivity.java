/*
 * Shows the avatar held in professionalModel and an email button that opens a mail composer.
 * onCreate asks for a layout that extends under the status bar, finds the views, sets up an
 * up-only toolbar and injects the user component. setLayout then pads the content and app bar by
 * the status bar height, loads the avatar or a placeholder, and attaches the click listener. The
 * email button starts a chooser for a mailto intent, and the up button finishes the activity.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;

public class ProfessionalNoChallengeActivity extends BaseActivity implements View.OnClickListener{

    private AppBarLayout appBarLayout;
    private LinearLayout mainLayout;
    private TextView emailButton;
    private CircleImageView professionalPictureView;
    private Toolbar toolbar;


    //Lifecycle events
    //**********************************************************************************************

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ProfessionalNoChallengeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags let the content draw under the status bar; setLayout later adds that bar's
        // height as top padding so views are not covered by it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_no_challenge);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        appBarLayout=(AppBarLayout) findViewById(R.id.app_bar_layout);

        professionalPictureView=(CircleImageView) findViewById(R.id.professional_picture);
        emailButton= (TextView) findViewById(R.id.professional_no_challenge_email_button);

        showToolBarActionButton();

        // Must run before setLayout, which reads professionalModel and imageLoader.
        getUserModelComponent().inject(this);

        setLayout();
    }

    /**
     * Results are ignored, including the one for the email chooser's REQUEST_CODE_SEND_EMAIL_CODE.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id== android.R.id.home) {
            // Up finishes the activity directly, without the custom exit animation the other
            // screens apply.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if(v==emailButton){
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the address comes
            // from the mail_to string resource, and the body is left blank.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts( "mailto",getString(R.string.mail_to), null));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.professional_no_challenge_mail_subject));
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.send_email)),Constants.REQUEST_CODE_SEND_EMAIL_CODE);
        }
    }

    private void setLayout(){
        int statusBarHeight=getStatusBarHeight();
        // Both views get the same top padding: a 24 px status bar gives 24 px of padding, and 0
        // when the dimension cannot be found.
        mainLayout.setPadding(0,statusBarHeight,0,0);
        appBarLayout.setPadding(0,statusBarHeight,0,0);

        // Every link down to the avatar, and the loader itself, must be non-null; otherwise the
        // placeholder profile picture is shown.
        if(professionalModel.getProfessional()!=null && professionalModel.getProfessional().getUser()!=null && professionalModel.getProfessional().getUser().getAvatar()!=null && imageLoader!=null){
            imageLoader.displayImage(professionalModel.getProfessional().getUser().getAvatar().getTiles() ,professionalPictureView);
        }else{
            professionalPictureView.setImageResource(R.drawable.ic_empty_picture_profile);
        }
        emailButton.setOnClickListener(this);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimen by name; getIdentifier returns 0 when it
        // is absent, so the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    //Toolbar method
    //**********************************************************************************************
    private void showToolBarActionButton() {
        // The toolbar has to be found before this runs; the bar then shows only the up button,
        // with no title.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }
}
