/*
 * Shows the details of one challenge activity by placing a ContentDetailsFragment in the layout
 * and titling the toolbar with that activity's challenge day. onCreate reads three intent extras
 * first, because every later step depends on them. The transitionType extra picks the opening
 * animation, the closing animation and the toolbar's home icon, so the screen either slides in
 * from the right with a back arrow or rises from the bottom with a close icon. The toolbar home
 * button and the back key both leave through onBackPressed, so the matching exit animation runs.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.view.fragment.ContentDetailsFragment;
import me.zalriria.data.entity.response.model.ChallengeActivity;

public class ContentDetailsActivity extends BaseActivity
{
    /**
     * Set once in onCreate from the "transitionType" extra. A value that matches neither
     * transition constant keeps the system's default animations and shows no home button.
     */
    private int transitionType;
    private ChallengeActivity challengeActivity;
    private boolean isFromPreviousChallenge = false;
    private Toolbar toolbar;
    private TextView toolbarTitle;

    public static Intent getCallingIntent(Context context)
    {
        return new Intent(context, ContentDetailsActivity.class);
    }

    /**
     * Reverses the opening animation: a screen that slid in from the right slides back out to the
     * right, and one that rose from the bottom drops out of the bottom while the screen beneath
     * stays still.
     */
    private void overrideCloseTransition()
    {
        switch (transitionType)
        {
            case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_RIGHT:
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;

            case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM:
                overridePendingTransition(R.anim.no_transition, R.anim.exit_from_bottom);
                break;

            default:
                break;
        }
    }

    private void overrideOpenTransition()
    {
        switch (transitionType)
        {
            case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_RIGHT:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM:
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_transition);
                break;

            default:
                break;
        }
    }

    /**
     * Needs challengeActivity and toolbarTitle to be set beforehand, because getEntity() is called
     * without a null check. The challenge day is placed into the title string resource, and the
     * fragment receives the same object and flag that came in the intent.
     */
    private void setLayout()
    {
        int challengeDay = challengeActivity.getEntity().getChallengeDay();
        toolbarTitle.setText(getString(R.string.content_details_title, challengeDay));
        addFragment(R.id.fragmentContainer, ContentDetailsFragment.newInstance(
                challengeActivity, isFromPreviousChallenge), true, false);
    }

    /**
     * For the bottom transition the up arrow is replaced with a close icon, which fits a screen
     * that rose from the bottom. Both styles hide the built-in title, since toolbarTitle shows the
     * text.
     */
    private void showToolBarActionButton()
    {
        if(getSupportActionBar() != null)
        {
            switch (transitionType)
            {
                case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_RIGHT:
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    break;

                case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM:
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The override comes after super.onBackPressed(), which finishes the activity, so the
     * animation applies to that exit.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overrideCloseTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_details);

        // If an extra is missing, the defaults are 0, null and false. A null challengeActivity
        // fails later in setLayout.
        transitionType = getIntent().getIntExtra("transitionType", 0);
        challengeActivity = (ChallengeActivity) getIntent().getSerializableExtra("challengeActivity");
        isFromPreviousChallenge = getIntent().getBooleanExtra("isFromPreviousChallenge", false);

        overrideOpenTransition();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        showToolBarActionButton();

        // Must be bound before setLayout, which writes the title into it.
        toolbarTitle = (TextView) findViewById(R.id.content_detail_title);

        setLayout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar home button goes through onBackPressed so that the close animation also
        // runs. The item is still passed on to super afterwards.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
