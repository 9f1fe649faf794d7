/*
 * Declares a refresh of one message thread within a challenge that delivers the entity or an error
 * text to the listener.
 */
package me.zalriria.presenter.challenge;

import me.zalriria.data.entity.response.model.Entity;

public interface PrivateMessageRefreshPresenter {
    void refreshPrivateMessages(int challengeId, int threadId);

    interface PrivateMessageRefreshListener {
        void refreshPrivateMessageSuccess(Entity body);

        void refreshPrivateMessageError(String error);
    }
}
