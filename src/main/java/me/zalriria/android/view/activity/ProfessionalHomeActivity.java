/*
 * Drives the professional's home screen. onCreate binds the views, drawer and presenter, then
 * sends a push-notification extra on to another screen. onResume reattaches the chat listeners and
 * redraws the header from the model fields through setLayout. The body arrives from the presenter
 * in loadDataCompleted, which builds one ClientTrack row per loaded subscriber and one
 * PendingPrivateMessage row per entity with a comment. Taps on those rows, the toolbar and the
 * dialogs either ask the presenter for more data or hand off to the navigator, and each hand-off
 * clears the chat module's view; refresh, new-subscriber and challenge-start events rerun the
 * whole load.
 */
package me.zalriria.android.view.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zalriria.android.AndroidApplication;
import me.zalriria.android.R;
import me.zalriria.android.chat.ZalririaChatModule;
import me.zalriria.android.chatClient.model.Message;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.SubscribersModel;
import me.zalriria.android.presenter.MainProfessionalPresenter;
import me.zalriria.android.presenter.MainProfessionalPresenterImpl;
import me.zalriria.android.view.ChatViewV2;
import me.zalriria.android.view.MainProfessionalView;
import me.zalriria.android.view.component.ClientTrack;
import me.zalriria.android.view.component.PendingPrivateMessage;
import me.zalriria.android.view.dialog.ChooseContentTypeDialog;
import me.zalriria.android.view.dialog.TodayPrivateMessageExistsAlertDialog;
import me.zalriria.data.entity.response.model.Comment;
import me.zalriria.data.entity.response.model.Entity;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.ProfessionalMessage;
import me.zalriria.data.entity.response.model.Subscriber;

/**
 * Implements the presenter's view interface, the chat module's view and sync callbacks, the
 * BaseActivity refresh, subscriber and challenge events, and the listener interfaces of both row
 * components and both content dialogs, so every one of those callbacks lands on this one instance.
 */
public class ProfessionalHomeActivity extends BaseActivity implements View.OnClickListener,
        ZalririaChatModule.OnClientSyncListener, ChatViewV2, MainProfessionalView,
        BaseActivity.OnChallengeBeginsListener, BaseActivity.OnNewSubscriberListener, BaseActivity.OnRefreshListener,
        ClientTrack.OnSubscriberClickListener, PendingPrivateMessage.OnPendingPrivateMessageClickListener,
        ChooseContentTypeDialog.OnChooseContentListener,
        TodayPrivateMessageExistsAlertDialog.OnTodayPrivateMessageExistsListener {

    private Toolbar toolbar;
    private DrawerLayout drawer;
    private NavigationView navigationView;

    /**
     * Request code for the email chooser opened from the drawer; onActivityResult has no case for
     * it, so that result passes through unhandled.
     */
    public static final int SEND_EMAIL_CODE = 30000;

    /**
     * Builds an explicit intent with no extras, so manageNotification finds no push action on such
     * a launch and only clears notifications.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ProfessionalHomeActivity.class);
    }

    /**
     * Created near the end of onCreate and destroyed in onDestroy; the lifecycle methods and
     * refreshProfessionalScreenData check it for null before use.
     */
    protected MainProfessionalPresenter presenter;

    protected ImageLoader imageLoader;
    /**
     * The three models below are read by setLayout, loadDataCompleted and the click handlers;
     * professionalModel is checked for null before its challenge is read in most places.
     */
    protected ProfessionalModel professionalModel;
    protected ProfessionalMessagesListModel professionalMessagesListModel;
    protected SubscribersModel subscribersModel;

    private AppBarLayout appBarLayout;
    private LinearLayout toolbarTitle;
    private RelativeLayout toolbarBottomLayout;
    private ImageView toolbarImageBg;
    private TextView toolbarCourseName, toolbarNumberOfClients;
    private TextView unreadMessagesText;
    private CircleImageView toolbarProfessionalPicture;
    private CircleImageView menuPictureProfile;
    private LinearLayout toolbarCourseNameWrapper;
    private FrameLayout toolbarGroupChatButton;
    private CircularProgressView chatCircularProgressView;
    private ImageView groupChatIcon;
    private LinearLayout progressViewLayout;
    private LinearLayout challengeNotStartedActionsLayout;
    private LinearLayout challengeStartedActionsLayout;
    private FrameLayout addTask;
    private TextView datXOutOfYLayout;
    private LinearLayout seeMoreCardsLayout;
    private LinearLayout pendingPrivateMessagesHeader;
    private LinearLayout pendingPrivateMessagesList;
    private LinearLayout subscribersListHeader;
    private LinearLayout subscribersListLayout;
    private LinearLayout challengeNoSubscribersLayout;
    private LinearLayout challengeSubscribersLayout;
    private CardView subscribersListCard;
    /**
     * Subscriber whose row was tapped last, kept so patientDetailsLoaded can pass it on together
     * with the patient the presenter fetched for it.
     */
    private Subscriber subscriberClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before the lookups below, because findViewById searches
        // only the current content view.
        setContentView(R.layout.activity_professional_home);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own title and subtitle are hidden and blanked; the course name and client
        // count are shown in the custom header views bound below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("");
        toolbar.setSubtitle("");

        // coordinatorLayout is inherited from BaseActivity; the error and sent-message snackbars
        // are anchored to it.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        toolbarBottomLayout = (RelativeLayout) findViewById(R.id.toolbar_bottom_layout);
        toolbarImageBg = (ImageView) findViewById(R.id.toolbar_image_bg);
        toolbarTitle = (LinearLayout) findViewById(R.id.toolbar_title_layout);
        toolbarProfessionalPicture = (CircleImageView) findViewById(R.id.professional_picture);
        toolbarCourseName = (TextView) findViewById(R.id.course_name);
        toolbarNumberOfClients = (TextView) findViewById(R.id.number_of_clients);
        toolbarCourseNameWrapper = (LinearLayout) findViewById(R.id.toolbar_course_title_wrapper);
        toolbarGroupChatButton = (FrameLayout) findViewById(R.id.toolbar_group_chat_button);
        chatCircularProgressView = (CircularProgressView) findViewById(R.id.chat_progress_view);
        groupChatIcon = (ImageView) findViewById(R.id.group_chat_icon);
        unreadMessagesText = (TextView) findViewById(R.id.unread_messages);
        menuPictureProfile = (CircleImageView) findViewById(R.id.menu_profile_picture);
        progressViewLayout = (LinearLayout) findViewById(R.id.progress_view_layout);
        challengeNotStartedActionsLayout = (LinearLayout) findViewById(R.id.challenge_not_started_actions);
        challengeStartedActionsLayout = (LinearLayout) findViewById(R.id.challenge_started_actions);
        addTask = (FrameLayout) findViewById(R.id.add_task_button);
        datXOutOfYLayout = (TextView) findViewById(R.id.day_x_out_of_y_layout);
        seeMoreCardsLayout = (LinearLayout) findViewById(R.id.see_more_card_layout);
        pendingPrivateMessagesHeader = (LinearLayout) findViewById(R.id.pending_private_messages_header);
        pendingPrivateMessagesList = (LinearLayout) findViewById(R.id.pending_private_messages_list);
        subscribersListHeader = (LinearLayout) findViewById(R.id.subscribers_list_header);
        subscribersListLayout = (LinearLayout) findViewById(R.id.subscribers_list_layout);
        challengeNoSubscribersLayout = (LinearLayout) findViewById(R.id.challenge_no_subscribers_layout);
        challengeSubscribersLayout = (LinearLayout) findViewById(R.id.challenge_subscribers_layout);
        subscribersListCard = (CardView) findViewById(R.id.subscribers_list_card);

        // Registered after the header views are bound, because the listener writes to
        // toolbarImageBg, toolbarProfessionalPicture and toolbarCourseNameWrapper.
        setAppBarLayoutListener();

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation icon to the drawer; syncState then sets the
        // icon to match whether the drawer is open or closed.
        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        setNavigationItemListeners();

        // Injection runs after every view is bound and before the presenter is created and the
        // push extra is handled.
        getUserModelComponent().inject(this);

        presenter = new MainProfessionalPresenterImpl(this);

        // Runs last, so a launch from a notification moves on to its target screen only after this
        // screen is fully set up.
        manageNotification();

    }

    /**
     * cancelAll removes every notification this app has posted, not only the one that opened the
     * screen.
     */
    private void clearNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Reads the "push_action" extra and opens the matching screen. Group chat opens at once. A new
     * private message needs both "client_user_id" and "thread_id" as integer strings: "42" and "7"
     * give navigateToPrivateMessage(this, 42, ..., 7). A new-subscriber action, an unknown action
     * or no extra opens nothing. Notifications are cleared on every path, and twice when parsing
     * fails.
     */
    private void manageNotification() {

        String actionName = getIntent().getStringExtra("push_action");

        if (!com.google.common.base.Strings.isNullOrEmpty(actionName)) {

            switch (actionName) {
                case "push_action_to_group_chat":

                    navigator.navigateToGroupChat(this);
                    // Detaching the chat view stops this screen, which is being left, from
                    // receiving chat callbacks; onResume attaches it again on return.
                    ZalririaChatModule.getInstance().setChatView(null);
                    break;

                case "push_action_to_new_private_message":

                    String clientUserId = getIntent().getStringExtra("client_user_id");
                    String messageId = getIntent().getStringExtra("thread_id");

                    if (!com.google.common.base.Strings.isNullOrEmpty(clientUserId) && !com.google.common.base.Strings.isNullOrEmpty(messageId)) {
                        try {
                            // If either string fails to parse, for example "abc", navigation is
                            // skipped and the catch clears notifications.
                            int clientUserIdInt = Integer.parseInt(clientUserId);
                            int messageIdInt = Integer.parseInt(messageId);

                            navigator.navigateToPrivateMessage(this, clientUserIdInt, Constants.REQUEST_CODE_RESPOND_MESSAGE, Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM, messageIdInt);
                            ZalririaChatModule.getInstance().setChatView(null);
                        } catch (NumberFormatException e) {
                            clearNotifications();
                        }
                    }

                    break;

                // Handled like no action at all: nothing opens, and notifications are cleared
                // after the switch.
                case "push_action_new_subscriber":

                    break;
            }
        }

        clearNotifications();
    }

    /**
     * Shows the progress view, empties both dynamic lists and hides their headers, then asks the
     * presenter to reload; loadDataCompleted rebuilds the lists and hides the progress view.
     * Before the presenter exists this does nothing.
     */
    private void refreshProfessionalScreenData() {

        if (presenter != null) {

            showProgress();

            subscribersListHeader.setVisibility(View.GONE);
            subscribersListLayout.removeAllViews();
            pendingPrivateMessagesHeader.setVisibility(View.GONE);
            pendingPrivateMessagesList.removeAllViews();

            presenter.getMainPageData();
        }
    }

    private void setAppBarLayoutListener() {

        // Fades and shrinks the header picture while the app bar collapses
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                float alpha;
                // maxScroll is the full collapse distance in pixels, and verticalOffset runs from
                // 0 when expanded to -maxScroll when collapsed, so alpha falls from 1 to 0. With
                // maxScroll 400 and offset -100, alpha is 300 / 400 = 0.75.
                float maxScroll = appBarLayout.getTotalScrollRange();
                alpha = (maxScroll - Math.abs(verticalOffset)) / maxScroll;
                toolbarImageBg.setAlpha(alpha);
                toolbarProfessionalPicture.setAlpha(alpha);
                toolbarProfessionalPicture.setScaleX(alpha);
                toolbarProfessionalPicture.setScaleY(alpha);
                // Pivoting at the bottom centre makes the picture shrink toward its base instead
                // of toward its middle.
                toolbarProfessionalPicture.setPivotY(toolbarProfessionalPicture.getHeight());
                toolbarProfessionalPicture.setPivotX(toolbarProfessionalPicture.getWidth()/2);

                // The bottom padding scales by the same alpha: a 16px dimen at alpha 0.75 gives
                // 12px, and it reaches 0 when fully collapsed.
                int bottomPadding = (int) getResources().getDimension(R.dimen.toolbar_title_padding_bottom);
                float currentPadding = bottomPadding * alpha;
                toolbarCourseNameWrapper.setPadding(0, 0, 0, (int) currentPadding);
            }
        });

    }

    /** Whether the professional is loaded with a current challenge. */
    private boolean hasCurrentChallenge() {
        return professionalModel != null && professionalModel.getProfessional() != null
                && professionalModel.getProfessional().getCurrentChallenge() != null;
    }

    /**
     * Redraws the header and action areas from professionalModel on every resume: course name,
     * which action row shows, both avatars, client count, status-bar padding and click listeners.
     * It builds no subscriber or message rows; only loadDataCompleted does that.
     */
    private void setLayout() {

        if (professionalModel != null && professionalModel.getProfessional() != null) {

            if (professionalModel.getProfessional().getCurrentChallenge() != null) {
                // The name shown comes from the inherited userModel field, although the check
                // above is made on professionalModel.
                toolbarCourseName.setText(userModel.getChallengeName());

                // Utils.isChallengeStarted decides from the start time which action row shows, and
                // exactly one of the two is visible after this branch.
                if (Utils.isChallengeStarted(professionalModel.getProfessional().getCurrentChallenge().getStartsAt())) {

                    challengeNotStartedActionsLayout.setVisibility(View.GONE);
                    challengeStartedActionsLayout.setVisibility(View.VISIBLE);
                } else {
                    challengeNotStartedActionsLayout.setVisibility(View.VISIBLE);
                    challengeStartedActionsLayout.setVisibility(View.GONE);
                }
            }

            // Both pictures fall back to the empty-profile drawable unless the user, the avatar
            // and imageLoader are all present; the toolbar loads the tiles image and the drawer
            // the menu image.
            if (professionalModel.getProfessional().getUser() != null
                    && professionalModel.getProfessional().getUser().getAvatar() != null
                    && imageLoader != null) {

                imageLoader.displayImage(professionalModel.getProfessional().getUser().getAvatar().getTiles(), toolbarProfessionalPicture);
                imageLoader.displayImage(professionalModel.getProfessional().getUser().getAvatar().getMenu(), menuPictureProfile);
            } else {
                toolbarProfessionalPicture.setImageResource(R.drawable.ic_empty_picture_profile);
                menuPictureProfile.setImageResource(R.drawable.ic_empty_picture_profile);
            }
        }

        int numberOfSubscribers = 0;
        // Without a loaded professional or a current challenge the count stays 0.
        if (!hasCurrentChallenge()) {
            numberOfSubscribers = 0;
        } else if (professionalModel.getProfessional().getCurrentChallenge().getSubscribersCount() != null) {
            // The challenge's own count wins even when the loaded list has another size; the list
            // size is used only when that count is null, so a null count with 3 loaded subscribers
            // shows 3.
            numberOfSubscribers = professionalModel.getProfessional().getCurrentChallenge().getSubscribersCount();
        } else if (subscribersModel != null && subscribersModel.getSubscribers() != null && subscribersModel.getSubscribers().size() > 0) {
            numberOfSubscribers = subscribersModel.getSubscribers().size();
        }

        // The plurals resource picks the form for the count and also formats the same number into
        // the text.
        toolbarNumberOfClients.setText(getResources().getQuantityString(R.plurals.number_of_clients, numberOfSubscribers, numberOfSubscribers));

        // Set again on every resume; a new listener simply replaces the old one.
        toolbarGroupChatButton.setOnClickListener(this);

        if(ZalririaChatModule.getInstance().isClientSynching()) {
            chatCircularProgressView.setVisibility(View.VISIBLE);
            toolbarGroupChatButton.setVisibility(View.INVISIBLE);
        } else {
            chatCircularProgressView.setVisibility(View.GONE);
            toolbarGroupChatButton.setVisibility(View.VISIBLE);
        }

        chatCircularProgressView.setVisibility(View.GONE);
        toolbarGroupChatButton.setVisibility(View.VISIBLE);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar height in pixels becomes the bottom padding; it is 0 if the dimen is
            // missing.
            int statusBarHeight = getStatusBarHeight();
            toolbarBottomLayout.setPadding(0, 0, 0, statusBarHeight);
        }

        addTask.setOnClickListener(this);

        // Without a current challenge the day text is left as it is.
        if (hasCurrentChallenge()) {
            // Utils derives the current day from the start time, and it is shown against the fixed
            // total Constants.NUMBER_CHALLENGE_ACTIVITIES_BIWEEEKLY.
            int currentDay = Utils.getChallengeActivityDayFromStartedAt(professionalModel.getProfessional().getCurrentChallenge().getStartsAt());

            datXOutOfYLayout.setText(getResources().getString(R.string.day_x_of_y, currentDay, Constants.NUMBER_CHALLENGE_ACTIVITIES_BIWEEEKLY));
        }
        seeMoreCardsLayout.setOnClickListener(this);
    }

    /**
     * Wires the two drawer rows by id inside the navigation view; each click closes the drawer
     * first so it is not open when the user returns.
     */
    private void setNavigationItemListeners() {

        navigationView.findViewById(R.id.your_profile_menu_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                drawer.closeDrawer(GravityCompat.START);

                // The header picture is passed to the navigator only while at least partly
                // visible; once the app bar has fully collapsed its alpha is 0 and null is passed
                // instead.
                if (toolbarProfessionalPicture.getAlpha() > 0) {
                    navigator.navigateToEditProfessionalProfile(ProfessionalHomeActivity.this, toolbarProfessionalPicture);
                } else {
                    navigator.navigateToEditProfessionalProfile(ProfessionalHomeActivity.this, null);
                }

                ZalririaChatModule.getInstance().setChatView(null);
            }
        });

        navigationView.findViewById(R.id.any_problem_menu_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                drawer.closeDrawer(GravityCompat.START);

                // A SENDTO intent with a mailto URI; the address and subject come from string
                // resources and the body is empty, and the chooser lets the user pick the mail
                // app.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.mail_to), null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_subject));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivityForResult(Intent.createChooser(emailIntent, getString(R.string.send_email)), SEND_EMAIL_CODE);
            }
        });
    }

    /**
     * Only REQUEST_CODE_NEW_PRIVATE_MESSAGE with RESULT_OK has an effect, a success snackbar;
     * every other request code and result falls through the switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case Constants.REQUEST_CODE_NEW_PRIVATE_MESSAGE:

                if (resultCode == RESULT_OK) {

                    // new Handler() binds to the looper of the thread that calls onActivityResult,
                    // the main thread, so the snackbar is posted there 300 ms later.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            showSnackbar(getString(R.string.private_message_successfully_sent), coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
                        }

                    }, 300L);
                }

                break;

        }
    }

    /**
     * Back closes an open drawer first, then pops the fragment back stack if it has entries;
     * otherwise it sets the application status to killed and finishes the activity instead of
     * calling super.
     */
    @Override
    public void onBackPressed() {

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {

            ((AndroidApplication) getApplication()).appStatus = Constants.APP_STATUS_KILLED;

            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // The presenter is told to destroy itself once the activity is torn down.
            presenter.destroy();
        }
    }

    @Override
    protected void onResume() {
        // setLayout reruns on every resume. The chat view and sync listener are reattached here
        // because navigating away cleared them; the chat view before super.onResume() connects the
        // socket, so the notifications channel's connection (and so the unread count) reaches it.
        ZalririaChatModule.getInstance().setChatView(this);
        super.onResume();

        if (presenter != null) {
            presenter.resume();
        }

        setLayout();
        // All four listeners are set again on every resume, but onPause clears only the refresh
        // listener; the other three stay set.
        setOnRefreshListener(this);
        setNewSubscriberListener(this);
        setChallengeBeginsListener(this);
        ZalririaChatModule.getInstance().setOnClientSyncListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.pause();
        }
        // Cleared so refresh events stop reaching this screen while it is paused; onResume sets it
        // again.
        setOnRefreshListener(null);
    }

    /**
     * The spinner replaces the group-chat button; INVISIBLE rather than GONE keeps the button's
     * space in the layout.
     */
    @Override
    public void onClientSyncStarted() {
        chatCircularProgressView.setVisibility(View.VISIBLE);
        toolbarGroupChatButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClientSyncCompleted() {
        chatCircularProgressView.setVisibility(View.GONE);
        toolbarGroupChatButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClientSyncError() {
        // A sync error restores the button exactly as completion does.
        chatCircularProgressView.setVisibility(View.GONE);
        toolbarGroupChatButton.setVisibility(View.VISIBLE);
    }

    /**
     * Views are changed inside runOnUiThread because Android views may only be touched on the main
     * thread. A positive count such as 5 hides the icon and shows "5"; 0 or a negative count shows
     * the icon and hides the text.
     */
    @Override
    public void setUnreadMessagesCount(final int unreadMessagesCount) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if(unreadMessagesCount > 0) {
                    groupChatIcon.setVisibility(View.INVISIBLE);
                    unreadMessagesText.setVisibility(View.VISIBLE);
                    unreadMessagesText.setText(String.valueOf(unreadMessagesCount));
                } else {
                    groupChatIcon.setVisibility(View.VISIBLE);
                    unreadMessagesText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The conversation and message callbacks of the chat view do nothing here; this screen reacts
     * only to the unread count and the channel connection.
     */
    @Override
    public void drawConversation(List<Message> cachedConversation) {

    }

    @Override
    public void messageSent() {

    }

    @Override
    public void mediaSendError(String message) {

    }

    @Override
    public void messageReceived(Message message) {

    }

    /**
     * Opens group chat and detaches the chat view, the same steps as the group-chat push action in
     * manageNotification.
     */
    public void clickGroupChatButton() {

        navigator.navigateToGroupChat(this);
        ZalririaChatModule.getInstance().setChatView(null);
    }

    /**
     * Builds the body from loaded data. It picks the action row when the challenge has a start
     * time, updates the client count and rebuilds the subscriber rows. It then builds one
     * pending-message row for each entity with at least one comment and finally hides the progress
     * view.
     */
    @Override
    public void loadDataCompleted(List<Entity> professionalMessages) {

        // Unlike setLayout, this also requires a non-empty start time before picking the action
        // row.
        if (professionalModel != null && professionalModel.getProfessional() != null
                && professionalModel.getProfessional().getCurrentChallenge() != null
                && !com.google.common.base.Strings.isNullOrEmpty(professionalModel.getProfessional().getCurrentChallenge().getStartsAt())) {

            if (Utils.isChallengeStarted(professionalModel.getProfessional().getCurrentChallenge().getStartsAt())) {

                challengeNotStartedActionsLayout.setVisibility(View.GONE);
                challengeStartedActionsLayout.setVisibility(View.VISIBLE);
            } else {
                challengeNotStartedActionsLayout.setVisibility(View.VISIBLE);
                challengeStartedActionsLayout.setVisibility(View.GONE);
            }
        }

        int numberOfSubscribers = 0;
        // The subscriber count prefers the challenge's own count and falls back to the loaded list
        // size. The loop below adds one row per loaded subscriber, so the rows can number fewer
        // than the count shown. Without a current challenge, whose dates the rows need, the count
        // stays 0 and no row is added.
        if (!hasCurrentChallenge()) {
            numberOfSubscribers = 0;
        } else if (professionalModel.getProfessional().getCurrentChallenge().getSubscribersCount() != null) {
            numberOfSubscribers = professionalModel.getProfessional().getCurrentChallenge().getSubscribersCount();
        } else if (subscribersModel.getSubscribers().size() > 0) {
            numberOfSubscribers = subscribersModel.getSubscribers().size();
        }

        toolbarNumberOfClients.setText(getResources().getQuantityString(R.plurals.number_of_clients, numberOfSubscribers, numberOfSubscribers));

        if (numberOfSubscribers > 0) {

            // Old rows are removed first, so a repeated load replaces the rows instead of adding a
            // second set.
            subscribersListLayout.removeAllViews();

            subscribersListHeader.setVisibility(View.VISIBLE);
            subscribersListLayout.setVisibility(View.VISIBLE);
            subscribersListCard.setVisibility(View.VISIBLE);

            challengeNoSubscribersLayout.setVisibility(View.GONE);
            challengeSubscribersLayout.setVisibility(View.VISIBLE);

            boolean isLastItem;

            for (int i = 0; i < subscribersModel.getSubscribers().size(); i++) {

                Subscriber subscriber = subscribersModel.getSubscribers().get(i);
                // Only the final row is flagged: with 3 subscribers, indices 0 and 1 are false and
                // index 2 is true.
                isLastItem = i == subscribersModel.getSubscribers().size() - 1;

                ClientTrack clientTrack = new ClientTrack(this);
                // Each row is told from the challenge's start and end dates whether it is a
                // one-week workshop, and it is given the message-day list, the image loader and
                // the start time for its data.
                clientTrack.setOneWeekWorkshop(Utils.isOneWeekWorkshop(professionalModel.getProfessional().getCurrentChallenge().getStartsAt(), professionalModel.getProfessional().getCurrentChallenge().getEndsAt()));
                clientTrack.setMessageDayList(professionalMessagesListModel.getMessageDayList());
                clientTrack.setImageLoader(imageLoader);
                clientTrack.setData(subscriber, professionalModel.getProfessional().getCurrentChallenge().getStartsAt(), isLastItem);
                // Taps on the row come back to onSubscriberClicked.
                clientTrack.setOnSubscriberClickListener(this);

                subscribersListLayout.addView(clientTrack);
            }

        } else {
            subscribersListHeader.setVisibility(View.GONE);
            subscribersListLayout.setVisibility(View.GONE);
            subscribersListCard.setVisibility(View.GONE);
            challengeNoSubscribersLayout.setVisibility(View.VISIBLE);
            challengeSubscribersLayout.setVisibility(View.GONE);
        }

        if (professionalMessages.size() > 0) {

            // Cleared before adding, for the same reason as the subscriber rows.
            pendingPrivateMessagesList.removeAllViews();

            pendingPrivateMessagesHeader.setVisibility(View.VISIBLE);
            pendingPrivateMessagesList.setVisibility(View.VISIBLE);

            for (Entity entity : professionalMessages) {

                // Entities without comments get no row, so the header can be visible with fewer
                // rows than entities.
                if (entity.getComments().size() > 0) {

                    // Only the first comment supplies the avatar, author name and body shown in
                    // the row.
                    Comment comment = entity.getComments().get(0);

                    PendingPrivateMessage pendingPrivateMessage = new PendingPrivateMessage(this);
                    pendingPrivateMessage.setImageLoader(imageLoader);

                    String avatarUrl = "";

                    if (comment.getUser() != null && comment.getUser().getAvatar() != null
                            && !com.google.common.base.Strings.isNullOrEmpty(comment.getUser().getAvatar().getList())) {
                        avatarUrl = comment.getUser().getAvatar().getList();
                    }

                    // First and last name are trimmed and joined by one space: " Ann " and "Lee"
                    // give "Ann Lee".
                    // Stays empty when the comment has no author.
                    String entityAuthorFullName = comment.getUser() == null ? "" : comment.getUser().getFirstName().trim() + " " + comment.getUser().getLastName().trim();
                    String entityBody = comment.getBody();

                    // The entity id is handed to the row as its message id.
                    pendingPrivateMessage.setData(entity.getId(), avatarUrl, entityAuthorFullName, entityBody);
                    pendingPrivateMessage.setOnPendingPrivateMessageClickListener(this);

                    pendingPrivateMessagesList.addView(pendingPrivateMessage);
                }
            }
        } else {

            pendingPrivateMessagesHeader.setVisibility(View.GONE);
            pendingPrivateMessagesList.setVisibility(View.GONE);
            subscribersListHeader.setVisibility(View.GONE);
        }

        // The progress view is hidden only after both lists have been rebuilt.
        hideProgress();
    }

    @Override
    public void loadDataError(String errorMessage) {
        // The presenter's error text is shown in a snackbar in the highlighted button colour.
        showErrorMessage(errorMessage);
    }

    @Override
    public void showProgress() {
        progressViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void privateMessageLoaded(Entity privateMessage) {

        // The client is the author of the first comment on the private message; 0 when it has no
        // author, as a missing "patientUserId" extra reads.
        int clientId = privateMessage.getComments().get(0).getUser() == null ? 0 : privateMessage.getComments().get(0).getUser().getId();

        // Opens the thread by the message's own id, using the same request code and bottom
        // transition as a notification-opened message.
        navigator.navigateToPrivateMessage(this, clientId, Constants.REQUEST_CODE_RESPOND_MESSAGE, Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM, privateMessage.getId());
        ZalririaChatModule.getInstance().setChatView(null);
    }

    @Override
    public void patientDetailsLoaded(Patient patient) {

        // subscriberClicked was stored in onSubscriberClicked before the patient was requested, so
        // both reach the client-details screen together.
        navigator.navigateToClientDetails(this, Constants.REQUEST_CODE_SEE_CLIENT_DETAILS, patient, subscriberClicked);
        ZalririaChatModule.getInstance().setChatView(null);
    }

    /**
     * Challenge-activity refreshes do nothing on this screen.
     */
    @Override
    public void refreshChallengeActivities() {

    }

    /**
     * Private-message, challenge-start and new-subscriber events all reload the whole screen
     * through refreshProfessionalScreenData.
     */
    @Override
    public void refreshPrivateMessages() {
        refreshProfessionalScreenData();
    }

    @Override
    public void onChallengeBegins() {
        refreshProfessionalScreenData();
    }

    @Override
    public void onNewSubscriber() {
        refreshProfessionalScreenData();
    }

    public void showErrorMessage(String errorMessage) {
        showSnackbar(errorMessage, coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
    }

    /**
     * Dispatches by comparing the clicked view with the three views given this listener in
     * setLayout.
     */
    @Override
    public void onClick(View v) {

        if (v == toolbarGroupChatButton) {
            clickGroupChatButton();
        } else if (v == addTask) {

            // If a message for today already exists, the alert dialog is shown and its edit choice
            // leads to onEditMessageClicked; otherwise the content-type dialog leads to
            // onAdviceChosen or onTaskChosen. Without a current challenge the check is skipped and
            // the type dialog opens.
            if (hasCurrentChallenge()
                    && Utils.isThereProfessionalMessageForToday(professionalModel.getProfessional().getCurrentChallenge().getStartsAt(), professionalMessagesListModel.getMessages())) {
                TodayPrivateMessageExistsAlertDialog todayPrivateMessageExistsAlertDialog = new TodayPrivateMessageExistsAlertDialog(ProfessionalHomeActivity.this);
                todayPrivateMessageExistsAlertDialog.setOnTodayPrivateMessageExistsListener(ProfessionalHomeActivity.this);
                todayPrivateMessageExistsAlertDialog.show();
            } else {
                ChooseContentTypeDialog chooseContentTypeDialog = new ChooseContentTypeDialog(ProfessionalHomeActivity.this);
                chooseContentTypeDialog.setOnChooseContentListener(ProfessionalHomeActivity.this);
                chooseContentTypeDialog.show();
            }

        } else if (v == seeMoreCardsLayout) {

            navigator.navigateToProfessionalContentList(this);
            ZalririaChatModule.getInstance().setChatView(null);
        }
    }

    @Override
    public void onSubscriberClicked(Subscriber subscriber) {

        // Stored for patientDetailsLoaded; the presenter is then asked for the patient by the
        // subscriber's patient id.
        subscriberClicked = subscriber;

        presenter.getPatientDetails(subscriberClicked.getPatient().getId());
    }

    @Override
    public void onConnectedToNotificationsChannel() {
        // Once the notifications channel connects, the unread count is requested from the chat
        // module.
        ZalririaChatModule.getInstance().getUnreadMessagesNumber();
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        // Exposes the same component that injected this activity in onCreate.
        return getUserModelComponent();
    }

    @Override
    public void onAdviceChosen() {

        // Advice and task open the same editor with the same request code and differ only in the
        // type string passed.
        navigator.navigateToEditProfessionalMessage(this, Constants.REQUEST_CODE_EDIT_PROFESSIONAL_MESSAGE, "advice");
        ZalririaChatModule.getInstance().setChatView(null);
    }

    @Override
    public void onTaskChosen() {

        navigator.navigateToEditProfessionalMessage(this, Constants.REQUEST_CODE_EDIT_PROFESSIONAL_MESSAGE, "task");
        ZalririaChatModule.getInstance().setChatView(null);
    }

    @Override
    public void onPendingPrivateMessageClicked(int messageId) {
        presenter.getPrivateMessage(messageId);
    }

    @Override
    public void onEditMessageClicked() {

        // Today's message is looked up again from the start time and the loaded messages; if none
        // is found, nothing opens.
        ProfessionalMessage professionalMessage = Utils.getProfessionalMessageForToday(professionalModel.getProfessional().getCurrentChallenge().getStartsAt(), professionalMessagesListModel.getMessages());

        if (professionalMessage != null) {
            navigator.navigateToEditProfessionalMessage(this, Constants.REQUEST_CODE_EDIT_PROFESSIONAL_MESSAGE, professionalMessage);
            ZalririaChatModule.getInstance().setChatView(null);
        }
    }

    /**
     * Reads the platform's status_bar_height dimen by name; getIdentifier returns 0 when no such
     * resource exists, so the result then stays 0.
     */
    public int getStatusBarHeight() {

        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
