/*
 * Refreshes a message thread through a thread loader, using a base URL, auth token and listener
 * fixed at construction. refreshPrivateMessages needs only the challenge and thread ids. The
 * loader calls back onSuccess or onError, which forward the entity or the error text to the
 * listener.
 */
package me.zalriria.presenter.challenge;

import me.zalriria.data.api.ThreadLoader;
import me.zalriria.data.api.ThreadLoaderImpl;
import me.zalriria.data.entity.response.model.Entity;

public class PrivateMessageRefreshPresenterImpl implements PrivateMessageRefreshPresenter, ThreadLoader.ThreadCallback{
    /**
     * Both callbacks check it for null, so with a null listener refreshes still run but report
     * nothing.
     */
    private PrivateMessageRefreshListener listener;
    private ThreadLoader model;
    private String authToken;
    private String baseUrl;


    public PrivateMessageRefreshPresenterImpl(String baseUrl, String authToken, PrivateMessageRefreshListener listener) {
        model = new ThreadLoaderImpl();
        this.baseUrl = baseUrl;
        this.authToken = authToken;
        this.listener = listener;
    }


    @Override
    public void refreshPrivateMessages(int challengeId, int threadId) {
        // The base URL and the auth token are both fixed at
        // construction, so every refresh uses the same pair.
        model.setBaseUrl(baseUrl);
        model.loadThreads(authToken, challengeId, threadId, this);
    }

    @Override
    public void onError(String error) {
        if(listener != null) {
            listener.refreshPrivateMessageError(error);
        }
    }

    @Override
    public void onSuccess(Entity result) {
        if(listener != null) {
            listener.refreshPrivateMessageSuccess(result);
        }
    }
}
