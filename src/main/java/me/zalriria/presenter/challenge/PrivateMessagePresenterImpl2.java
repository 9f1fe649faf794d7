package me.zalriria.presenter.challenge;

import me.zalriria.data.api.ReportApi;
import me.zalriria.data.api.ReportSender;
import me.zalriria.data.api.VoteApi;
import me.zalriria.data.api.VoteSender;

/**
 * Two request paths share one listener: newPrivateMessage reports through onSuccess and onError,
 * and updatePrivateMessage through onSuccess2 and onError2.
 */
public class PrivateMessagePresenterImpl2 implements PrivateMessagePresenter2, ReportApi.ReportCallback, VoteApi.VoteCallback{
    private PrivateMessageListener listener;
    private ReportApi newModel;
    private VoteApi updateModel;
    private String key;
    private String userId;


    public PrivateMessagePresenterImpl2(String userId, String key, PrivateMessageListener listener) {
        updateModel = new VoteSender();
        newModel = new ReportSender();
        this.userId = userId;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void newPrivateMessage(String body, int value, int id) {
        // The stored userId, not key, is set as the token; key is sent as an argument of the
        // request itself.
        updateModel.setToken(userId);
        updateModel.voteContent(key, body, value, id, this);
    }

    @Override
    public void onSuccess2() {
       if(listener != null) {
            listener.updatePrivateMessageSuccess();
       }
    }

    @Override
    public void onError2(String error) {
        if(listener != null) {
            listener.updatePrivateMessageError(error);
        }
    }

    @Override
    public void updatePrivateMessage(String type, int value, int id) {
        // Same arrangement as newPrivateMessage: userId as token, key as a request argument.
        newModel.setToken(userId);
        newModel.reportContent(key, type, value, id, this);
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
