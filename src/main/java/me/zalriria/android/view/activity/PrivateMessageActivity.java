/*
 * Shows one private message thread as a vertical list of comment views and lets the user open a
 * reply screen. onCreate reads threadId, transitionType and patientUserId from the intent, injects
 * the user model and builds a RefreshPrivateMessagePresenterImpl bound to this view. When threadId
 * is positive, onCreate asks the presenter for the thread. The presenter answers through the
 * RefreshPrivateMessageView callbacks: refreshView stores the Entity, rebuilds the list, scrolls
 * to the bottom and hides the progress layout, while markAsReadSuccess sets the activity result.
 * Rebuilding the list also marks the thread read for professional users, and a sent reply reloads
 * the thread.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.presenter.RefreshPrivateMessagePresenter;
import me.zalriria.android.presenter.RefreshPrivateMessagePresenterImpl;
import me.zalriria.android.view.RefreshPrivateMessageView;
import me.zalriria.android.view.component.PrivateMessageCommentExpanded;
import me.zalriria.data.entity.response.model.Comment;
import me.zalriria.data.entity.response.model.Entity;

public class PrivateMessageActivity extends BaseActivity implements View.OnClickListener,
        RefreshPrivateMessageView, BaseActivity.OnRefreshListener{

    /**
     * Id from the threadId extra, 0 when absent; onCreate only loads when it is positive, and
     * markAsRead only runs for a positive value too.
     */
    private int threadId;
    /**
     * From the transitionType extra; FROM_BOTTOM gets a close icon and vertical animations,
     * FROM_RIGHT gets an up arrow, and any other value, including the default 0, leaves the action
     * bar untouched but still slides sideways.
     */
    private int transitionType;
    /**
     * From the patientUserId extra, 0 when absent, and used only as the recipient passed to the
     * reply screen in onClick.
     */
    private int patientUserId;
    /**
     * Set by the members injector, which also fills BaseActivity's field of the same name; this
     * field hides that one and is the loader handed to each comment view.
     */
    protected ImageLoader imageLoader;
    /**
     * Created in onCreate with this activity as its view; every fetch and mark-as-read request
     * goes through it.
     */
    private RefreshPrivateMessagePresenter presenter;

    /**
     * Last thread delivered to refreshView; null until then, and setLayout skips building the list
     * while it is null.
     */
    private Entity thread;

    //Layout
    private ScrollView scrollView;
    /**
     * Cleared and refilled on every refreshView, with one comment view per comment.
     */
    private LinearLayout messageList;
    /**
     * Made visible when a request starts in getPrivateMessage and hidden at the end of
     * refreshView.
     */
    private LinearLayout progressViewLayout;
    private TextView respondButton;

    //Lifecycle events
    //**********************************************************************************************

    public static Intent getCallingIntent(Context context) {
        // Carries no extras; the caller adds threadId, transitionType and patientUserId, each of
        // which reads as 0 if missing.
        return new Intent(context, PrivateMessageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_message);

        // Kept in the inherited field so showMessageError can anchor its snackbar to it.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);

        // find references to UI elements
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        messageList = (LinearLayout) findViewById(R.id.messages_list);
        respondButton= (TextView) findViewById(R.id.respond_private_message_button);
        progressViewLayout= (LinearLayout) findViewById(R.id.progress_view_layout);

        //get private message info
        threadId = getIntent().getIntExtra("threadId",0);
        transitionType=getIntent().getIntExtra("transitionType",0);
        patientUserId=getIntent().getIntExtra("patientUserId",0);

        // The toolbar has to be the support action bar before showToolBarActionButton runs,
        // because that method does nothing while getSupportActionBar returns null.
        setSupportActionBar(toolbar);
        showToolBarActionButton();
        overrideOpenTransition();

        // Injection has to come before getPrivateMessage, which reads userModel for the challenge
        // id; it also fills navigator and imageLoader.
        getUserModelComponent().inject(this);

        //set presenter
        presenter=new RefreshPrivateMessagePresenterImpl(this);

        // A missing or zero threadId skips the first load, so setLayout does not run and the
        // respond button has no click listener yet.
        if (threadId>0)
            getPrivateMessage();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered here and cleared in onPause, so a refresh from BaseActivity
        // only reaches this screen between those two calls.
        this.setOnRefreshListener(this);
        trackScreen("privateThread",true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.setOnRefreshListener(null);
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        return getUserModelComponent();
    }

    @Override
    public void refreshChallengeActivities() {
        getPrivateMessage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button goes through onBackPressed so the matching close animation plays.
        if (id== android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // This must follow super.onBackPressed, which finishes the activity, so the chosen exit
        // animation replaces the default one.
        overrideCloseTransition();
    }

    @Override
    public void refreshView(Entity thread) {
        this.thread=thread;
        setLayout();
        // The scroll is posted because the views just added by setLayout are not laid out yet; on
        // the next pass fullScroll can reach the newest comment at the bottom.
        scrollView.post(new Runnable() {
            @Override public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        hideProgress();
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
    public void showMessageError(String message) {

        // The snackbar is anchored to the coordinator layout found in onCreate and uses a
        // highlight colour resource.
        showSnackbar(message, coordinatorLayout, R.color.buttonBackgroundColorHighlighted);

    }

    @Override
    public void markAsReadSuccess() {
        // Result 100 reports the thread as read. A later sent reply (RESULT_OK) in onActivityResult
        // overwrites it.
        setResult(Constants.RESULT_FORCE_REFRESH);
    }

    @Override
    public void refreshPrivateMessages() {
        // Presenter callback that refetches using the same challenge and thread ids.
        getPrivateMessage();
    }

    @Override
    public void onClick(View v) {
        if(v==respondButton){
            // Opens the reply screen from the bottom with REQUEST_CODE_RESPOND_MESSAGE so its
            // result returns to onActivityResult; the id sent is the loaded thread's, not the
            // threadId extra.
            navigator.navigateToInputPrivateMessage(this,patientUserId,Constants.REQUEST_CODE_RESPOND_MESSAGE,Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM,thread.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the reply request code is handled; any other code falls through without action.
        switch (requestCode) {
            case Constants.REQUEST_CODE_RESPOND_MESSAGE:
                // Passes a sent reply (RESULT_OK) on to this activity's caller and reloads the
                // thread. A cancelled reply keeps the result set before, such as 100.
                if(resultCode==RESULT_OK) {
                    setResult(resultCode);
                    getPrivateMessage();
                }
                break;
        }
    }

    //Private methods
    //**********************************************************************************************
    private void getPrivateMessage(){
        // Shows the progress layout, then asks the presenter for this thread within the user's
        // current challenge; the answer comes back through refreshView or showMessageError.
        showProgress();
        int challengeId =userModel.getChallengeId();
        presenter.getPrivateMessage(challengeId,threadId);
    }

    private void setLayout(){
        if(thread!=null){
            // Clearing first keeps a reload from duplicating comments already shown.
            messageList.removeAllViews();
            for (int i = 0; i< thread.getComments().size(); i++){
                Comment comment =thread.getComments().get(i);
                PrivateMessageCommentExpanded privateMessageCommentExpanded= new PrivateMessageCommentExpanded(PrivateMessageActivity.this);
                privateMessageCommentExpanded.setImageLoader(imageLoader);
                // Stays empty when the comment has no user or no avatar, or when the avatar's list
                // image is null or empty (checked with Guava's Strings.isNullOrEmpty).
                String avatarUrl="";
                if(comment.getUser()!=null && comment.getUser().getAvatar()!=null && !com.google.common.base.Strings.isNullOrEmpty(comment.getUser().getAvatar().getList()))
                    avatarUrl=comment.getUser().getAvatar().getList();
                int direction=0;
                // Direction is 1 or 2, and user type 1 inverts the mapping. For example, your own
                // comment gives 2 for type 1 and 1 for any other type. A comment without a user is
                // not your own.
                switch(userModel.getUserType()){
                    case UserModel.USER_TYPE_PROFESSIONAL:
                        direction =comment.getUser()!=null && comment.getUser().getId()==userModel.getId()? 2:1;
                        break;
                    default:
                        direction =comment.getUser()!=null && comment.getUser().getId()==userModel.getId()? 1:2;
                        break;
                }
                // Only the final comment is flagged: with 3 comments, index 2 gets true and
                // indexes 0 and 1 get false.
                boolean lastComment=i==thread.getComments().size()-1;
                privateMessageCommentExpanded.setData(avatarUrl,comment.getBody(),direction,lastComment);
                messageList.addView(privateMessageCommentExpanded);
            }
            // Runs after every rebuild with a thread, so each reload sends another mark-as-read
            // request for professionals.
            markAsRead();
        }
        // Attached here rather than in onCreate, so clicks are only handled once setLayout has
        // run.
        respondButton.setOnClickListener(this);
    }

    private void markAsRead(){
        // Only professional users mark threads read, and only for a positive threadId; success
        // arrives through markAsReadSuccess.
        if(userModel.getUserType()==UserModel.USER_TYPE_PROFESSIONAL)
            if(threadId>0){
                presenter.markAsRead(userModel.getChallengeId(),threadId);
            }

    }


    //Toolbar method
    //**********************************************************************************************
    private void showToolBarActionButton() {
        if (getSupportActionBar() != null) {
            switch (transitionType) {
                case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_RIGHT:
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    break;
                case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM:
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    // The bottom entry swaps the up arrow for a close icon, to match the
                    // slide-down exit.
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    break;
            }
        }
    }

    private void overrideOpenTransition() {

        // FROM_BOTTOM slides in from below while the old screen stays still; every other type
        // slides in from the right.
        switch (transitionType) {

            case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM:
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_transition);
                break;
            default:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

        }
    }

    private void overrideCloseTransition() {
        // Mirrors overrideOpenTransition so the screen leaves in the same direction it came from.
        switch (transitionType) {

            case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM:
                overridePendingTransition(R.anim.no_transition, R.anim.exit_from_bottom);
                break;
            default:
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
        }
    }


}
