/*
 * Sends private messages and thread comments through a messaging interactor and reports the
 * outcome to a view. When the signed-in user is a client, it first reloads the shared
 * challenge-activity list before reporting. The constructor injects the user and activity-list
 * models through the view's component, then builds the interactor with the auth token. Both
 * success callbacks branch on user type. A client triggers a refresh whose success and failure
 * both end in the view's success call, while a professional is told at once. Every view call is
 * skipped once destroy() has cleared the view.
 */
package me.zalriria.android.presenter;

import android.util.Log;

import java.util.List;

import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.presenter.challenge.ChallengeActivityRefreshPresenter;
import me.zalriria.presenter.challenge.ChallengeActivityRefreshPresenterImpl;
import me.zalriria.presenter.challenge.PrivateMessageInteractor;
import me.zalriria.presenter.challenge.PrivateMessageInteractorImpl;
import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.PrivateMessageView;
import me.zalriria.data.entity.response.model.ChallengeActivity;

public class PrivateMessagePresenterImpl implements PrivateMessageInteractor.PrivateMessageListener, ChallengeActivityRefreshPresenter.ChallengeActivityRefreshListener,
        PrivateMessagePresenter {

    private PrivateMessageInteractor privateMessageInteractor;
    /**
     * Built eagerly and reused for every refresh; this presenter is passed as the listener on each
     * call rather than at construction.
     */
    private ChallengeActivityRefreshPresenter refreshChallengeActivitiesInteractor = new ChallengeActivityRefreshPresenterImpl();

    protected UserModel userModel;
    protected ChallengeActivitiesListModel challengeActivitiesListModel;

    private PrivateMessageView privateMessageView;

    public PrivateMessagePresenterImpl(PrivateMessageView privateMessageView) {
        this.privateMessageView = privateMessageView;
        // Injection must run before the next statement, which reads the auth token from userModel;
        // until then userModel is still null.
        privateMessageView.getUserModelComponentFromApplication().inject(this);

        // The token is captured here as a string, so the interactor keeps using the
        // constructor-time value even if userModel later holds a different one.
        privateMessageInteractor = new PrivateMessageInteractorImpl(BuildTypeConfiguration.WEB_SERVICE_URL, userModel.getAuthToken(), this);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Clearing the view silences later callbacks, but requests already sent still complete,
        // and onRefreshSuccess still writes the list into the shared model.
        privateMessageView = null;
    }

    @Override
    public void newComment(String comment, int threadId, int challengeId) {
        // A comment on an existing thread goes through the update call, so its outcome arrives in
        // updatePrivateMessageSuccess or updatePrivateMessageError, not in the new-message
        // callbacks.
        privateMessageInteractor.updatePrivateMessage(comment, threadId, challengeId);
    }

    @Override
    public void newPrivateMessage(String body, int challengeId, int receiverId) {
        privateMessageInteractor.newPrivateMessage(body, challengeId, receiverId);
    }

    @Override
    public void updatePrivateMessageSuccess() {
        // A user type matching neither constant starts no refresh and makes no view call, so the
        // view is never told the action finished.
        switch (userModel.getUserType()) {
            // patient: reload the challenge activities first
            case UserModel.USER_TYPE_CLIENT:
                // The view hears nothing yet; privateMessageActionSuccess is called later from
                // onRefreshSuccess or onRefreshError once the reload ends.
                refreshChallengeActivitiesInteractor.refreshChallengeActivities(userModel.getAuthToken(), userModel.getPatientId(), BuildTypeConfiguration.WEB_SERVICE_URL, this);
                break;

            // professional
            case UserModel.USER_TYPE_PROFESSIONAL:
                if (privateMessageView != null) {
                    privateMessageView.privateMessageActionSuccess();
                }
                break;
        }
    }

    @Override
    public void newPrivateMessageSuccess() {
        switch (userModel.getUserType()) {
            // patient: reload the challenge activities first
            case UserModel.USER_TYPE_CLIENT:
                refreshChallengeActivitiesInteractor.refreshChallengeActivities(userModel.getAuthToken(), userModel.getPatientId(), BuildTypeConfiguration.WEB_SERVICE_URL, this);
                break;

            // professional
            case UserModel.USER_TYPE_PROFESSIONAL:
                if (privateMessageView != null) {
                    privateMessageView.privateMessageActionSuccess();
                }
                break;
        }
    }

    @Override
    public void newPrivateMessageError(String message) {
        if (privateMessageView != null) {
            privateMessageView.privateMessageActionError(message);
        }
    }

    @Override
    public void updatePrivateMessageError(String message) {
        if (privateMessageView != null) {
            privateMessageView.privateMessageActionError(message);
        }
    }

    @Override
    public void onRefreshSuccess(List<ChallengeActivity> challengeActivities) {
        // Stored before the null check, so the refreshed list reaches the shared model even after
        // the view has been destroyed.
        challengeActivitiesListModel.setChallengeActivities(challengeActivities);
        if (privateMessageView != null) {
            privateMessageView.privateMessageActionSuccess();
        }
    }

    @Override
    public void onRefreshError(String message) {
        // The text is only written to the debug log; the user sees a plain success, not this
        // message.
        Log.d("ZalriRia", "errorMessage[" + message + "]");
        // The message itself was sent; only the feed refresh after it failed.
        if (privateMessageView != null) {
            privateMessageView.privateMessageActionSuccess();
        }
    }
}
