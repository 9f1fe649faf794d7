/*
 * Loads a single private message entity and marks message threads read, relaying each result to a
 * refresh view. Two helpers are built after injection. The refresh helper receives the URL, auth
 * token and this listener up front. The mark-as-read helper receives only the URL and listener, so
 * the token travels with each markAsRead call. Every callback checks the view for null because
 * destroy() clears it, and mark-as-read errors are dropped entirely.
 */
package me.zalriria.android.presenter;

import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.presenter.challenge.PrivateMessageRefreshPresenter;
import me.zalriria.presenter.challenge.PrivateMessageRefreshPresenterImpl;
import me.zalriria.threads.MarkAsReadInteractor;
import me.zalriria.threads.MarkAsReadPresenter;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.RefreshPrivateMessageView;
import me.zalriria.data.entity.response.model.Entity;

public class RefreshPrivateMessagePresenterImpl implements PrivateMessageRefreshPresenter.PrivateMessageRefreshListener, MarkAsReadInteractor.MarkAsReadListener, RefreshPrivateMessagePresenter {

    private PrivateMessageRefreshPresenter refreshPrivateMessageInteractor;
    private MarkAsReadInteractor markAsReadThreadInteractor;

    private RefreshPrivateMessageView refreshPrivateMessageView;

    protected UserModel userModel;

    public RefreshPrivateMessagePresenterImpl(RefreshPrivateMessageView refreshPrivateMessage) {
        refreshPrivateMessageView = refreshPrivateMessage;
        // Injection has to complete before the next statement reads userModel's auth token.
        refreshPrivateMessageView.getUserModelComponentFromApplication().inject(this);

        // The token string is fixed here; later changes to userModel's token are not seen by this
        // helper, unlike markAsRead below.
        refreshPrivateMessageInteractor = new PrivateMessageRefreshPresenterImpl(BuildTypeConfiguration.WEB_SERVICE_URL, userModel.getAuthToken(), this);
        markAsReadThreadInteractor = new MarkAsReadPresenter(BuildTypeConfiguration.WEB_SERVICE_URL, this);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        refreshPrivateMessageView = null;
    }

    @Override
    public void getPrivateMessage(int challengeId, int privateMessageId) {
        refreshPrivateMessageInteractor.refreshPrivateMessages(challengeId, privateMessageId);
    }

    /**
     * This parameter is the interface's threadId; it is forwarded unchanged as the third argument.
     */
    @Override
    public void markAsRead(int challengeId, int privateMessageId) {
        // The token is read from userModel on every call, so this request always uses the model's
        // current value.
        markAsReadThreadInteractor.markAsRead(userModel.getAuthToken(), challengeId, privateMessageId);
    }

    @Override
    public void refreshPrivateMessageSuccess(Entity entity) {
        if (refreshPrivateMessageView != null) {
            // The entity is passed to the view as-is; nothing is stored in a model here.
            refreshPrivateMessageView.refreshView(entity);
        }
    }

    @Override
    public void refreshPrivateMessageError(String message) {
        if (refreshPrivateMessageView != null) {
            refreshPrivateMessageView.showMessageError(message);
        }
    }

    @Override
    public void markAsReadSuccess() {
        if (refreshPrivateMessageView != null) {
            refreshPrivateMessageView.markAsReadSuccess();
        }
    }

    /**
     * Failures produce no view call, so the view cannot distinguish a failed mark-as-read from one
     * still pending.
     */
    @Override
    public void markAsReadError(String message) {

    }
}
