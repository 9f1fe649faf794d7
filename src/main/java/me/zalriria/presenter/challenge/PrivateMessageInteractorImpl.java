/*
 * Sends private messages for a challenge: newPrivateMessage calls createThread on a
 * NewThreadSender, and updatePrivateMessage adds a comment to an existing thread through a
 * ThreadCommentSender. The base URL and auth token given to the constructor are reused for every
 * request. This object is passed as the callback each time and turns every sender outcome into the
 * matching listener method.
 */
package me.zalriria.presenter.challenge;

import me.zalriria.data.api.ThreadCommentApi;
import me.zalriria.data.api.ThreadCommentSender;
import me.zalriria.data.api.NewThreadApi;
import me.zalriria.data.api.NewThreadSender;

/**
 * Two request paths share one listener: newPrivateMessage reports through onSuccess and onError,
 * and updatePrivateMessage through onCommentAdded and onCommentError.
 */
public class PrivateMessageInteractorImpl implements PrivateMessageInteractor, ThreadCommentApi.ThreadCommentCallback, NewThreadApi.NewThreadCallback{
    private PrivateMessageListener listener;
    private ThreadCommentApi commentModel;
    private NewThreadApi threadModel;
    private String authToken;
    private String baseUrl;


    public PrivateMessageInteractorImpl(String baseUrl, String authToken, PrivateMessageListener listener) {
        threadModel = new NewThreadSender();
        commentModel = new ThreadCommentSender();
        this.baseUrl = baseUrl;
        this.authToken = authToken;
        this.listener = listener;
    }

    @Override
    public void newPrivateMessage(String body, int challengeId, int receiverId) {
        // The base URL is set again before each request because the sender builds its service from
        // it at call time.
        threadModel.setBaseUrl(baseUrl);
        threadModel.createThread(authToken, body, challengeId, receiverId, this);
    }

    @Override
    public void onCommentAdded() {
       if(listener != null) {
            listener.updatePrivateMessageSuccess();
       }
    }

    @Override
    public void onCommentError(String error) {
        if(listener != null) {
            listener.updatePrivateMessageError(error);
        }
    }

    @Override
    public void updatePrivateMessage(String body, int threadId, int challengeId) {
        commentModel.setBaseUrl(baseUrl);
        // threadId and challengeId go in this order; the sender itself swaps them for the service.
        commentModel.addComment(authToken, body, threadId, challengeId, this);
    }

    @Override
    public void onSuccess() {
        if(listener != null) {
            listener.newPrivateMessageSuccess();
        }
    }

    @Override
    public void onError(String error) {
        if(listener != null) {
            listener.newPrivateMessageError(error);
        }
    }
}
