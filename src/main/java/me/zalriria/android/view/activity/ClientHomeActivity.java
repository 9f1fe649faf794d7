/*
 * onCreate finds the views, injects the models, then setLayout loads the professional's avatar,
 * wires the three click targets and adds the feed fragment; manageNotification runs last. Clicks
 * are told apart by view identity and sent to the navigator. While resumed, the activity is
 * BaseActivity's refresh listener, and both kinds of refresh rebuild the same feed.
 */
package me.zalriria.android.view.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.common.base.Strings;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import me.zalriria.android.AndroidApplication;
import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.view.fragment.ContentListFragment;

/**
 * Home screen for the client: the professional's picture, the group chat and "your challenges"
 * entries, and the card feed of the current challenge (ContentListFragment). The feed is rebuilt
 * when BaseActivity reports refreshed challenge activities, and push intents are routed once in
 * onCreate.
 */
public class ClientHomeActivity extends BaseActivity implements View.OnClickListener,
        BaseActivity.OnRefreshListener {

    @Inject protected PatientModel patientModel;
    @Inject protected ChallengeActivitiesListModel challengeActivitiesListModel;

    private ContentListFragment contentListFragment;

    private Toolbar toolbar;
    private CircleImageView professionalPicture;
    private FrameLayout toolbarGroupChatButton;
    private TextView yourChallengesButton;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ClientHomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_home);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // coordinatorLayout is not declared in this class, so this fills a field inherited from
        // BaseActivity.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        professionalPicture = (CircleImageView) findViewById(R.id.professional_picture);
        toolbarGroupChatButton = (FrameLayout) findViewById(R.id.toolbar_group_chat_button);
        yourChallengesButton = (TextView) findViewById(R.id.your_challenges_button);

        // Injection must come before setLayout, which reads professionalModel and imageLoader.
        getUserModelComponent().inject(this);

        setLayout();

        // Runs after setLayout, so the feed fragment is already added when a push sends the user
        // to another screen.
        manageNotification();
    }

    /**
     * Matches by identity against the three views that setLayout registered; any other view does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == professionalPicture) {
            navigator.navigateToYourProfessionalProfile(this, professionalPicture);
        } else if (v == toolbarGroupChatButton) {
            navigator.navigateToGroupChat(this);
        } else if (v == yourChallengesButton) {
            navigator.navigateToYourChallenges(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving the home screen marks the app as having no UI for the push service.
        ((AndroidApplication) getApplication()).appStatus = Constants.APP_STATUS_KILLED;

        // finish() replaces super.onBackPressed(), and runs after the status is set.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh listener is set only while resumed, as BaseActivity's receivers are.
        setOnRefreshListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared to pair with onResume, so refresh calls are not forwarded to this screen while
        // it is paused.
        setOnRefreshListener(null);
    }

    /**
     * contentListFragment is set in onCreate, before onResume registers this listener, so it is
     * non-null here.
     */
    @Override
    public void refreshChallengeActivities() {
        contentListFragment.refreshLayout();
    }

    @Override
    public void refreshPrivateMessages() {
        contentListFragment.refreshLayout();
    }

    private void setLayout() {
        // Any null along professional, user or avatar falls back to the placeholder picture.
        if (professionalModel.getProfessional() != null && professionalModel.getProfessional().getUser() != null && professionalModel.getProfessional().getUser().getAvatar() != null && imageLoader != null) {
            imageLoader.displayImage(professionalModel.getProfessional().getUser().getAvatar().getTiles(), professionalPicture);
        } else {
            professionalPicture.setImageResource(R.drawable.ic_empty_picture_profile);
        }

        professionalPicture.setOnClickListener(this);
        toolbarGroupChatButton.setOnClickListener(this);
        yourChallengesButton.setOnClickListener(this);

        contentListFragment = ContentListFragment.newInstance();
        addFragment(R.id.fragmentContainer, contentListFragment, true, false);
    }

    /**
     * cancelAll removes every notification this app has posted, not just the one that opened the
     * screen.
     */
    private void clearNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Example: a private-message push with client_user_id "12" and thread_id "345" opens the
     * thread for 12 and 345. With "abc", parsing throws and nothing navigates. A missing id, or an
     * unknown action, also just clears.
     */
    private void manageNotification() {

        // Set only by a push notification, forwarded through Login and Splash.
        String actionName = getIntent().getStringExtra("push_action");

        if (!Strings.isNullOrEmpty(actionName)) {

            switch (actionName) {
                case "push_action_to_group_chat":

                    navigator.navigateToGroupChat(this);
                    break;

                case "push_action_to_new_private_message":

                    String clientUserId = getIntent().getStringExtra("client_user_id");
                    String messageId = getIntent().getStringExtra("thread_id");

                    if (!Strings.isNullOrEmpty(clientUserId) && !Strings.isNullOrEmpty(messageId)) {
                        try {
                            int clientUserIdInt = Integer.parseInt(clientUserId);
                            int messageIdInt = Integer.parseInt(messageId);

                            navigator.navigateToPrivateMessage(this, clientUserIdInt, Constants.REQUEST_CODE_RESPOND_MESSAGE, Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_RIGHT, messageIdInt);
                        } catch (NumberFormatException e) {
                            clearNotifications();
                        }
                    }

                    break;

                case "push_action_to_new_card":
                    // The new cards are shown by the feed on this screen.
                    break;
            }
        }

        // Always reached, so the app's notifications are cleared whatever the action was,
        // including none.
        clearNotifications();
    }
}
