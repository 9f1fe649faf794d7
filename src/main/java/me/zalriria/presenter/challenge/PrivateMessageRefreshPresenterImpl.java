package me.zalriria.presenter.challenge;

import me.zalriria.data.api.ThreadLoader;
import me.zalriria.data.api.ThreadLoaderImpl;
import me.zalriria.data.entity.response.model.Entity;

public class PrivateMessageRefreshPresenterImpl implements PrivateMessageRefreshPresenter, ThreadLoader.ThreadCallback{
    private PrivateMessageRefreshListener listener;
    private ThreadLoader model;
    private String key;
    private String userId;


    public PrivateMessageRefreshPresenterImpl(String userId, String key, PrivateMessageRefreshListener listener) {
        model = new ThreadLoaderImpl();
        this.userId = userId;
        this.key = key;
        this.listener = listener;
    }


    @Override
    public void refreshPrivateMessages(int challengeId, int threadId) {
        // The token is the user id and the key travels as a request argument. Both are fixed at
        // construction, so every refresh uses the same pair.
        model.setBaseUrl(userId);
        model.loadThreads(key, challengeId, threadId, this);
    }

    @Override
    public void onError(String error) {
        if(listener != null) {
            listener.refreshPrivateMessageError(error);
        }
    }

    @Override
    public void onSuccess(Entity result) {
        // The result is forwarded as received, with no null check.
        if(listener != null) {
            listener.refreshPrivateMessageSuccess(result);
        }
    }
}
