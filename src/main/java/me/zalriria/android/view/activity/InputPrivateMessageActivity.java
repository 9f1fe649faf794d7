/*
 * Lets the user write a private message and send it as a new thread or as a reply, as set by the
 * "threadId", "patientUserId" and "transitionType" intent extras. onCreate reads the extras,
 * applies the opening animation, sets up the toolbar, injects fields, builds the presenter, and
 * then setLayout ties the send button to whether the text is empty. A tap on send picks the
 * recipient from the logged user's type and calls the presenter. The presenter answers through
 * privateMessageActionError, which enables sending again, or through privateMessageActionSuccess,
 * which returns RESULT_OK and closes. transitionType picks the open animation, the close animation
 * and the toolbar close icon.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.common.base.Strings;

import javax.inject.Inject;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.presenter.PrivateMessagePresenter;
import me.zalriria.android.presenter.PrivateMessagePresenterImpl;
import me.zalriria.android.view.PrivateMessageView;

public class InputPrivateMessageActivity extends BaseActivity implements View.OnClickListener, PrivateMessageView {

    private TextView sendButton;
    private EditText privateMessageText;

    private CircularProgressView circularProgressView;

    //Threads
    private PrivateMessagePresenter presenter;
    /**
     * Used as the recipient only when the logged user is a professional; 0 when the extra is
     * missing.
     */
    private int patientUserId;
    /**
     * 0, also the default when the extra is absent, means no thread exists yet, so a send creates
     * a new private message; any other value sends a reply into that thread.
     */
    private int threadId;

    //Transition attributes
    private int transitionType = 0;

    @Inject protected PatientModel patientModel;

    /**
     * Returns an intent with no extras; the caller adds "transitionType", "threadId" and
     * "patientUserId", or each defaults to 0.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, InputPrivateMessageActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input_private_message);

        transitionType = getIntent().getIntExtra("transitionType", 0);
        threadId = getIntent().getIntExtra("threadId", 0);
        patientUserId = getIntent().getIntExtra("patientUserId", 0);

        // A transitionType of 0, the default, matches no case, so the system's own opening
        // animation stays.
        overrideOpenTransition();

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);

        circularProgressView = (CircularProgressView) findViewById(R.id.progress_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        sendButton = (TextView) findViewById(R.id.toolbar_send_button);

        privateMessageText = (EditText) findViewById(R.id.private_message_text);

        setSupportActionBar(toolbar);

        showToolBarActionButton();

        // Injection comes before the presenter and setLayout; onClick later reads the injected
        // userModel and professionalModel.
        getUserModelComponent().inject(this);

        presenter = new PrivateMessagePresenterImpl(this);

        setLayout();
    }

    private void overrideOpenTransition() {

        // 2: slide from bottom, 3: fade
        switch (transitionType) {
            case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM:
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_transition);
                break;
            case Constants.INTENT_EXTRA_TRANSITION_TYPE_ALPHA:
                overridePendingTransition(R.anim.alpha_appear, R.anim.no_transition);
                break;
        }

    }

    /**
     * Runs from onBackPressed after super.onBackPressed has finished the activity, so the exit
     * animation set here replaces the default one.
     */
    private void overrideCloseTransition() {

        // 2: slide from bottom, 3: fade
        switch (transitionType) {
            case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM:
                overridePendingTransition(R.anim.no_transition, R.anim.exit_from_bottom);
                break;
            case Constants.INTENT_EXTRA_TRANSITION_TYPE_ALPHA:
                overridePendingTransition(R.anim.no_transition, R.anim.alpha_disappear);
                break;
        }

    }

    private void showToolBarActionButton() {

        if (getSupportActionBar() != null) {

            // Both known transition types give the same toolbar: no title and a close icon as the
            // up button. Any other value leaves the action bar as the theme set it.
            switch (transitionType) {
                case Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM:
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    break;
                case Constants.INTENT_EXTRA_TRANSITION_TYPE_ALPHA:
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    break;
            }

        }

    }

    private void setLayout() {

        // Stays disabled until the text watcher sees non-empty text.
        sendButton.setEnabled(false);

        sendButton.setOnClickListener(this);

        privateMessageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Reads the field's full text rather than the callback arguments; text made only
                // of spaces counts as non-empty and enables sending.
                if(Strings.isNullOrEmpty(privateMessageText.getText().toString())) {
                    sendButton.setEnabled(false);
                }
                else {
                    sendButton.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View view) {

        // The identity check ignores clicks coming from any other view.
        if(view == sendButton) {

            String sendText = privateMessageText.getText().toString();

            if(!Strings.isNullOrEmpty(sendText)) {

                // The keyboard is hidden only when some view has focus, because its window token
                // is needed for the call.
                if (getCurrentFocus() != null)
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                // Disabled before sending so a second tap cannot send the same text again. A later
                // text change or a failed send enables it again.
                sendButton.setEnabled(false);

                int challengeId = userModel.getChallengeId();
                String challengeName = userModel.getChallengeName();
                // Stays 0 when the user type is neither client nor professional, and that 0 is
                // then passed as the recipient of a new message.
                int patientOrProfessionalUserId = 0;

                // The recipient depends on the type of the logged user
                switch (userModel.getUserType()) {

                    case UserModel.USER_TYPE_CLIENT:
                        // A client writes to their professional, read from professionalModel; this
                        // chain expects the professional and its user to be loaded.
                        patientOrProfessionalUserId = professionalModel.getProfessional().getUser().getId();
                        break;
                    case UserModel.USER_TYPE_PROFESSIONAL:
                        patientOrProfessionalUserId = patientUserId;
                        break;

                }

                //Sending
                if(threadId == 0) {
                    presenter.newPrivateMessage(sendText, challengeId, patientOrProfessionalUserId);
                    trackEvent("SendPrivateMessage", "new", challengeName, true);
                }
                else {
                    presenter.newComment(sendText, threadId, challengeId);
                    trackEvent("SendPrivateMessage", "reply", challengeName, true);
                }

            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button is the close icon from showToolBarActionButton, so it takes the back
        // path and gets the close animation.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        overrideCloseTransition();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so each return to this screen counts as a view.
        trackScreen("privateMessage", true);
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        return getUserModelComponent();
    }

    @Override
    public void showProgress() {
        circularProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        circularProgressView.setVisibility(View.GONE);
    }

    @Override
    public void privateMessageActionError(String errorMessage) {
        hideProgress();
        // The text is still there, so sending may be tried again.
        sendButton.setEnabled(true);
        showSnackbar(errorMessage, coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
    }

    @Override
    public void privateMessageActionSuccess() {
        hideProgress();
        // RESULT_OK tells a caller that started this screen for a result that the message was
        // sent.
        setResult(RESULT_OK);
        finish();
    }

}
