/*
 * Runs a group chat screen: it shows the conversation in a bottom-anchored list, sends typed text,
 * and lets the user pick one photo or video to send once storage and camera permissions are held.
 * User actions go to a ChatPresenterV2. The activity implements ChatViewV2, so results come back
 * through drawConversation(List), messageReceived, messageSent and mediaSendError. While resumed
 * it registers itself with the ZalririaChatModule singleton as the chat view, and the back, home
 * and media-open paths clear that registration. The contentType field carries the chosen media
 * kind from a click, through the permission check, into the picker, whose result arrives in
 * onActivityResult.
 */
package me.zalriria.android.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.android.R;
import me.zalriria.android.chat.ZalririaChatModule;
import me.zalriria.android.chatClient.model.Message;
import me.zalriria.android.help.ConnectionManagerUtils;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.GroupChatMessageV2;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.presenter.ChatPresenterImplV2;
import me.zalriria.android.presenter.ChatPresenterV2;
import me.zalriria.android.view.ChatViewV2;
import me.zalriria.android.view.adapter.GroupChatAdapterV2;
import me.zalriria.android.view.component.SwipeRefreshLayoutBottom;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * Group chat activity.
 *
 */
public class GroupChatActivity extends BaseActivity implements
        View.OnClickListener,
        ChatViewV2,
        GroupChatAdapterV2.OnChallengeActivityListener,
        SwipeRefreshLayoutBottom.OnRefreshListener {

    /**
     * These request codes are also the contentType values. So initChooseContent can pass
     * contentType straight to the picker as its request code, and onActivityResult tells the two
     * picks apart by requestCode.
     */
    private static final int REQUEST_SEND_IMAGE = 1000;
    private static final int REQUEST_SEND_VIDEO = 2000;

    private LinearLayout sendPictureLayout;
    private LinearLayout sendVideoLayout;

    private ImageView takePictureButton;
    private ImageView sendButton;
    private TextView groupName;
    private EditText inputText;

    private View bottomSheetLayout;

    private SwipeRefreshLayoutBottom swipeRefreshLayout;
    private RecyclerView conversationRecyclerView;
    private GroupChatAdapterV2 adapter;
    /**
     * The adapter is built over this list in setLayout. drawConversation(List) clears and refills
     * this same instance rather than assigning a new list.
     */
    private List<GroupChatMessageV2> messageList = new ArrayList<>();

    private ChatPresenterV2 presenter;
    private ConnectionManagerUtils connectionManagerUtils;

    private BottomSheetDialog bottomSheetDialog;

    /**
     * Holds REQUEST_SEND_IMAGE or REQUEST_SEND_VIDEO, set by onClick just before checkPermissions.
     * It starts at 0, which initChooseContent ignores. It must be set before any path reaches
     * initChooseContent, including the later permission result.
     */
    private int contentType;

    // Progress View
    private LinearLayout circularProgressViewLayout;

    /**
     * Set by GroupChatActivity_MembersInjector during the inject call in onCreate.
     */
    protected PatientModel patientModel;

    /**
     * Declared here as well as on BaseActivity, so the injector sets both fields. setLayout passes
     * this one to the adapter.
     */
    protected ImageLoader imageLoader;

    /**
     * Opens the picker at once when both READ_EXTERNAL_STORAGE and CAMERA are held. Otherwise it
     * asks only for the missing ones, with request code 1, and leaves opening the picker to
     * onRequestPermissionsResult. For example, with storage granted and camera denied, only CAMERA
     * is requested.
     */
    private void checkPermissions() {
        final int readPermissionCheck = ContextCompat.checkSelfPermission(
                GroupChatActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        final int cameraPermissionCheck = ContextCompat.checkSelfPermission(
                GroupChatActivity.this,
                Manifest.permission.CAMERA);

        if ((readPermissionCheck != PackageManager.PERMISSION_GRANTED)
                || (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED)) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

            List<String> permissionsList = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(GroupChatActivity.this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(permission);
                }
            }

            // The list is empty if every permission became granted between the first checks and
            // this loop; the picker then opens directly.
            if (permissionsList.size() > 0) {
                android.support.v4.app.ActivityCompat.requestPermissions(
                        GroupChatActivity.this,
                        permissionsList.toArray(new String[permissionsList.size()]),
                        1);
            } else {
                initChooseContent();
            }
        } else {
            initChooseContent();
        }
    }

    private void dismissBottomSheetDialog() {
        bottomSheetDialog.dismiss();
    }

    /**
     * Draws only once the chat client is no longer syncing. While it syncs, the progress view is
     * shown and a one-shot listener calls presenter.drawConversation on completion, then
     * unregisters itself. The sync start and sync error callbacks do nothing.
     */
    private void drawConversation() {
        if (ZalririaChatModule.getInstance().isClientSynching()) {
            showProgress();
            ZalririaChatModule.getInstance().setOnClientSyncListener(
                    new ZalririaChatModule.OnClientSyncListener() {
                        @Override
                        public void onClientSyncStarted() {
                        }

                        @Override
                        public void onClientSyncCompleted() {
                            presenter.drawConversation();
                            ZalririaChatModule.getInstance().setOnClientSyncListener(null);
                        }

                        @Override
                        public void onClientSyncError() {
                        }
                    });
        } else {
            presenter.drawConversation();
        }
    }

    /**
     * Builds an explicit intent with no extras; this activity reads nothing from its intent.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, GroupChatActivity.class);
    }

    /**
     * Opens the media picker for a single photo or a single video, depending on contentType, and
     * uses that value as the request code. Any other value, such as the initial 0, does nothing.
     */
    private void initChooseContent() {
        switch (contentType) {
            case REQUEST_SEND_IMAGE:
                MediaPickerActivity.open(this, REQUEST_SEND_IMAGE, new MediaOptions.Builder()
                        .selectPhoto()
                        .canSelectMultiPhoto(false)
                        .build());
                break;
            case REQUEST_SEND_VIDEO:
                MediaPickerActivity.open(this, REQUEST_SEND_VIDEO, new MediaOptions.Builder()
                        .selectVideo()
                        .canSelectMultiVideo(false)
                        .build());
                break;
            default:
                break;
        }
    }

    /**
     * Adds a preview image item to the conversation.
     */
    private void insertPreviewImage() {
        // The scroll check and the adapter update touch the RecyclerView, so they are posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // canScrollVertically(1) is true while content remains below the visible area. So
                // smoothScrollToPosition runs only when the list already sits at its bottom and
                // previewImageItem() returned true.
                boolean didConversationScrollDown = conversationRecyclerView.canScrollVertically(1);

                if (adapter.previewImageItem() && !didConversationScrollDown) {
                    conversationRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
    }

    /**
     * Needs the injected professionalModel and imageLoader, so it must run after injection in
     * onCreate. It wires the click and refresh listeners, builds the adapter over messageList and
     * prepares the bottom sheet dialog.
     */
    private void setLayout() {
        sendPictureLayout.setOnClickListener(this);
        sendVideoLayout.setOnClickListener(this);
        takePictureButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);

        // The group name is set only when Strings.isNullOrEmpty returns false for the first name.
        // Otherwise the layout's own text stays.
        if (!com.google.common.base.Strings.isNullOrEmpty(professionalModel.getProfessional().getUser().getFirstName())) {
            groupName.setText(getString(R.string.group_name, professionalModel.getProfessional().getUser().getFirstName()));
        }

        conversationRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // create and set adapter
        adapter = new GroupChatAdapterV2(this, messageList, imageLoader);
        adapter.setOnChallengeActivityListener(this);
        conversationRecyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end fills the list from its bottom edge, so a short conversation sits
        // at the bottom of the view instead of the top.
        linearLayoutManager.setStackFromEnd(true);
        conversationRecyclerView.setLayoutManager(linearLayoutManager);

        // The dialog reuses the bottomSheetLayout inflated in onCreate. Its picture and video rows
        // already received click listeners at the top of this method.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(bottomSheetLayout);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.groupChatNavigationBarColor));
    }

    private void showBottomSheetDialog() {
        bottomSheetDialog.show();
    }

    /**
     * Replaces the whole conversation: the presenter converts the messages, the list is refilled,
     * and both the progress view and the pull-to-refresh spinner are cleared. A refresh started in
     * onRefresh therefore ends here.
     */
    @Override
    public void drawConversation(List<Message> messages) {
        messageList.clear();
        List<GroupChatMessageV2> groupChatMessageV2List = presenter.getGroupChatMessages(messages);
        messageList.addAll(groupChatMessageV2List);
        adapter.notifyAdapterDataSetChanged();
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        return getUserModelComponent();
    }

    @Override
    public void hideProgress() {
        // Visibility changes only while the layout is visible, so repeated calls, such as one per
        // received message, have no further effect.
        if (circularProgressViewLayout.getVisibility() == View.VISIBLE) {
            circularProgressViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The message is marked as read only when the adapter accepted it, and smoothScrollToPosition
     * runs only if the list was at its bottom. Progress is hidden for every received message,
     * including the one shown after sending media.
     */
    @Override
    public void messageReceived(final Message message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read before the item is added, because the new item adds content below and would
                // make this true even when the user was already at the bottom.
                boolean didConversationScrollDown = conversationRecyclerView.canScrollVertically(1);

                if (adapter.addItem(presenter.getGroupChatMessage(message))) {
                    ZalririaChatModule.getInstance().markMessageAsRead(message);

                    if (!didConversationScrollDown) {
                        conversationRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                }

                hideProgress();
            }
        });
    }

    /**
     * Clears the progress shown in onActivityResult and reports the error text in a snackbar on
     * coordinatorLayout.
     */
    @Override
    public void mediaSendError(String message) {
        hideProgress();
        showSnackbar(message, coordinatorLayout);
    }

    @Override
    public void messageSent() {
        // onClick already cleared the input when sending; this clears it again once the presenter
        // reports the send.
        inputText.setText("");
    }

    @Override
    public void onConnectedToNotificationsChannel() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        // Clears the chat view that onResume registered with the chat module.
        ZalririaChatModule.getInstance().setChatView(null);
    }

    @Override
    public void onChallengeActivityClicked(GroupChatMessageV2 groupChatMessage) {
        // Only media cards react to clicks. An image or video logs an analytics event, with a null
        // or empty challenge name logged as "noChallenge". Navigation to the detail screen happens
        // for any rich content type of a media card.
        if (groupChatMessage.getCardType() == Constants.GROUP_CHAT_CARD_TYPE_MEDIA) {
            switch (groupChatMessage.getRichContentType()) {
                case Constants.CHAT_MESSAGE_RICH_CONTENT_TYPE_IMAGE:
                    Bundle openChatPhotoBundle = new Bundle();
                    openChatPhotoBundle.putString("challengeName", !com.google.common.base.Strings.isNullOrEmpty(userModel.getChallengeName()) ? userModel.getChallengeName() : "noChallenge");
                    mFirebaseAnalytics.logEvent("chatImg_open", openChatPhotoBundle);
                    break;
                case Constants.CHAT_MESSAGE_RICH_CONTENT_TYPE_VIDEO:
                    Bundle openChatVideoBundle = new Bundle();
                    openChatVideoBundle.putString("challengeName", !com.google.common.base.Strings.isNullOrEmpty(userModel.getChallengeName()) ? userModel.getChallengeName() : "noChallenge");
                    mFirebaseAnalytics.logEvent("chatVid_open", openChatVideoBundle);
                    break;
                default:
                    break;
            }

            navigator.navigateToImageDetail(GroupChatActivity.this,
                    groupChatMessage.getOriginalRichContentUri(),
                    groupChatMessage.getRichContentType());

            // Cleared when leaving for the detail screen; onResume registers this activity again
            // on return.
            ZalririaChatModule.getInstance().setChatView(null);
        }
    }

    /**
     * Dispatches by view identity. The camera button and the sheet's picture row both request a
     * photo, and the sheet rows close the dialog first.
     */
    @Override
    public void onClick(View view) {
        if (view == takePictureButton) {
            contentType = REQUEST_SEND_IMAGE;
            checkPermissions();
        } else if (view == sendButton) {
            // The network check comes first, so with no connection the toast appears even when the
            // input is empty.
            if (connectionManagerUtils.isNetworkAvailable(GroupChatActivity.this)) {
                // if the message is not empty
                if ((presenter != null) && !com.google.common.base.Strings.isNullOrEmpty(inputText.getText().toString().trim())) {
                    // The text is trimmed for both the emptiness check and sending. So "  hi  " is
                    // sent as "hi", and input made only of whitespace sends nothing and logs no
                    // event.
                    String message = inputText.getText().toString().trim();
                    presenter.sendMessage(message);
                    inputText.setText("");

                    Bundle sendTextBundle = new Bundle();
                    // "noChallenge" is logged whenever Strings.isNullOrEmpty returns true for the
                    // challenge name.
                    sendTextBundle.putString("challengeName", !com.google.common.base.Strings.isNullOrEmpty(userModel.getChallengeName()) ? userModel.getChallengeName() : "noChallenge");
                    sendTextBundle.putString("chat", "text");
                    mFirebaseAnalytics.logEvent("chat_send", sendTextBundle);

                    // The same send is also reported through trackEvent, using the same
                    // challengeName fallback.
                    trackEvent("chatSend", "sendText",
                            !com.google.common.base.Strings.isNullOrEmpty(userModel.getChallengeName()) ? userModel.getChallengeName() : "noChallenge", true);
                }
            } else {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
            }
        } else if (view == sendPictureLayout) {
            dismissBottomSheetDialog();
            contentType = REQUEST_SEND_IMAGE;
            checkPermissions();
        } else if (view == sendVideoLayout) {
            dismissBottomSheetDialog();
            contentType = REQUEST_SEND_VIDEO;
            checkPermissions();
        }
    }

    /**
     * The order matters. Views are found and the bottom sheet inflated first, then the presenter
     * and connection helper are created. Injection then fills userModel, professionalModel,
     * navigator and imageLoader, and only after that does setLayout use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);

        circularProgressViewLayout = (LinearLayout) findViewById(R.id.progress_view_layout);

        //Instantiate views
        swipeRefreshLayout = (SwipeRefreshLayoutBottom) findViewById(R.id.swipeRefreshLayout);
        conversationRecyclerView = (RecyclerView) findViewById(R.id.conversation_recycler_view);
        groupName = (TextView) findViewById(R.id.group_name);

        takePictureButton = (ImageView) findViewById(R.id.take_picture_button);

        inputText = (EditText) findViewById(R.id.input_text);
        sendButton = (ImageView) findViewById(R.id.send_button);

        //Instantiate bottom sheet layout
        bottomSheetLayout = getLayoutInflater().inflate(R.layout.group_chat_bottom_sheet, null);
        // The sheet rows are looked up in the inflated sheet view, not the activity layout,
        // because the sheet is only handed to the dialog later, in setLayout.
        sendPictureLayout = (LinearLayout) bottomSheetLayout.findViewById(R.id.send_picture_layout);
        sendVideoLayout = (LinearLayout) bottomSheetLayout.findViewById(R.id.send_video_layout);

        // Configure Tool Bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The title is hidden and the up arrow shown; onOptionsItemSelected handles that arrow as
        // android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        presenter = new ChatPresenterImplV2(this);
        connectionManagerUtils = new ConnectionManagerUtils();

        // Must run before setLayout, which reads professionalModel and passes imageLoader to the
        // adapter.
        getUserModelComponentFromApplication().inject(this);
        setLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes the activity with the same exit animation and chat-view clearing as
        // onBackPressed. The item is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            ZalririaChatModule.getInstance().setChatView(null);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the presenter is paused here. The chat view registered in onResume is cleared only on
     * the back, home and media-open paths.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        // The spinner started by the swipe stays on until drawConversation(List) calls
        // setRefreshing(false).
        ZalririaChatModule.getInstance().retrieveAllMessages();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty result arrays, which Android delivers when a request is interrupted, leave
        // everything unchanged. The request code is not checked. A single denial among the results
        // shows the error snackbar instead of opening the picker.
        if (permissions.length > 0 && grantResults.length > 0) {
            boolean allPermissionsGranted = true;

            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            if (allPermissionsGranted) {
                initChooseContent();
            } else {
                showSnackbar(getString(R.string.error_msg_permissions_not_granted), coordinatorLayout);
            }
        }
    }

    /**
     * Registers this activity with the chat module and resumes the presenter before
     * drawConversation runs. The conversation is redrawn and the screen tracked on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ZalririaChatModule.getInstance().setChatView(this);
        if (presenter != null) {
            presenter.resume();

            drawConversation();
        }

        trackScreen("chat", true);
    }

    @Override
    public void setUnreadMessagesCount(int unreadMessagesCount) {
    }

    @Override
    public void showProgress() {
        // Display progress view
        circularProgressViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick leaves the screen unchanged. For
     * each selected item, the real path goes to the presenter, analytics are logged and progress
     * is shown; messageReceived or mediaSendError later hides it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SEND_IMAGE:
                    List<MediaItem> mSelected = MediaPickerActivity.getMediaItemSelected(data);
                    if (mSelected != null) {
                        // Multi-select is off in initChooseContent, but the loop still sends every
                        // returned item and shows progress once per item.
                        for (MediaItem item : mSelected) {
                            final String realPath = item.getPathOrigin(this);
                            if (presenter != null) {
                                // Only images get a preview item in the list before sending; the
                                // video branch below inserts none.
                                insertPreviewImage();
                                presenter.sendImage(realPath);

                                Bundle sendImageBundle = new Bundle();
                                sendImageBundle.putString("challengeName", !com.google.common.base.Strings.isNullOrEmpty(userModel.getChallengeName()) ? userModel.getChallengeName() : "noChallenge");
                                sendImageBundle.putString("chat", "photo");
                                mFirebaseAnalytics.logEvent("chat_send", sendImageBundle);

                                trackEvent("chatSend", "sendPhoto",
                                        !com.google.common.base.Strings.isNullOrEmpty(userModel.getChallengeName()) ? userModel.getChallengeName() : "noChallenge", true);

                                showProgress();
                            }
                        }
                    }
                    break;
                case REQUEST_SEND_VIDEO:
                    List<MediaItem> mVideoSelected = MediaPickerActivity.getMediaItemSelected(data);
                    if (mVideoSelected != null) {
                        for (MediaItem item : mVideoSelected) {
                            final String realPath = item.getPathOrigin(this);
                            if (presenter != null) {
                                presenter.sendVideo(realPath);

                                Bundle sendVideoBundle = new Bundle();
                                sendVideoBundle.putString("challengeName", !com.google.common.base.Strings.isNullOrEmpty(userModel.getChallengeName()) ? userModel.getChallengeName() : "noChallenge");
                                sendVideoBundle.putString("chat", "video");
                                mFirebaseAnalytics.logEvent("chat_send", sendVideoBundle);

                                trackEvent("chatSend", "sendVideo",
                                        !com.google.common.base.Strings.isNullOrEmpty(userModel.getChallengeName()) ? userModel.getChallengeName() : "noChallenge", true);

                                showProgress();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
