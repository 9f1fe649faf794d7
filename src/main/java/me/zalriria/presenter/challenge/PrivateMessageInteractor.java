package me.zalriria.presenter.challenge;

/**
 * Outcomes go to a listener given to the implementation's constructor, not to each call.
 */
public interface PrivateMessageInteractor {
    void newPrivateMessage(String body, int id, int otherId);

    void updatePrivateMessage(String body, int id, int otherId);

    interface PrivateMessageListener {
        void newPrivateMessageSuccess();

        void newPrivateMessageError(String error);

        void updatePrivateMessageSuccess();

        void updatePrivateMessageError(String error);
    }
}
