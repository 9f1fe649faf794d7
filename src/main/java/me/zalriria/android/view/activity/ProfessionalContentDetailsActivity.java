/*
 * Shows the details of one ProfessionalMessage by hosting a ProfessionalContentDetailsFragment
 * under a toolbar titled with the message's challenge day. onCreate reads the professionalMessage
 * and isFromPreviousChallenge extras and sets up the toolbar with an up button. setLayout then
 * sets the title, builds the fragment and adds it to the container. Activity results go straight
 * to that fragment, and leaving by back or up plays a slide back to the right.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import me.zalriria.android.R;
import me.zalriria.android.view.fragment.ProfessionalContentDetailsFragment;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

public class ProfessionalContentDetailsActivity extends BaseActivity{

    /**
     * Created in setLayout during onCreate; onActivityResult forwards every result to it.
     */
    private ProfessionalContentDetailsFragment professionalContentDetailsFragment;

    //Extras
    private ProfessionalMessage professionalMessage;
    /**
     * False when the extra is absent; it is passed to the fragment unchanged.
     */
    private boolean isFromPreviousChallenge=false;

    //Layout
    private Toolbar toolbar;
    private TextView toolbarTitle;


    //Lifecycle events
    //**********************************************************************************************
    public static Intent getCallingIntent(Context context) {
        // Carries no extras; the caller adds professionalMessage as a Serializable and may add
        // isFromPreviousChallenge.
        return new Intent(context, ProfessionalContentDetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_details);

        //Get activity extras
        professionalMessage= (ProfessionalMessage) getIntent().getSerializableExtra("professionalMessage");
        isFromPreviousChallenge= getIntent().getBooleanExtra("isFromPreviousChallenge",false);
        overrideOpenTransition();
        // find references to UI elements
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        showToolBarActionButton();

        toolbarTitle = (TextView) findViewById(R.id.content_detail_title);
        setLayout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button goes through onBackPressed so the close animation is applied.
        if (id== android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed to the fragment without calling super, so the fragment sees every
        // request code this activity receives.
        professionalContentDetailsFragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overrideCloseTransition();
    }

    //Private methods
    //**********************************************************************************************
    private void setLayout(){
        int challengeDay=professionalMessage.getChallengeDay();
        // The title is a string resource formatted with challengeDay as its argument.
        toolbarTitle.setText(getString(R.string.content_details_title,challengeDay));
        professionalContentDetailsFragment = ProfessionalContentDetailsFragment.newInstance(professionalMessage,isFromPreviousChallenge);
        addFragment(R.id.fragmentContainer, professionalContentDetailsFragment, true, false);
    }


    //Toolbar method
    //**********************************************************************************************
    private void showToolBarActionButton(){
        // Relies on setSupportActionBar having run in onCreate just before this call.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void overrideOpenTransition(){
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void overrideCloseTransition(){
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
