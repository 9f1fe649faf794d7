/*
 * Declares sending a new private message and updating one in a thread, with a separate success and
 * error callback for each in the listener.
 */
package me.zalriria.presenter.challenge;

public interface PrivateMessageInteractor {
    void newPrivateMessage(String body, int challengeId, int receiverId);

    void updatePrivateMessage(String body, int threadId, int challengeId);

    interface PrivateMessageListener {
        void newPrivateMessageSuccess();

        void newPrivateMessageError(String error);

        void updatePrivateMessageSuccess();

        void updatePrivateMessageError(String error);
    }
}
