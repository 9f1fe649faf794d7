package me.zalriria.data.api;

public interface NewThreadApi extends BaseUrlAware {

    void createThread(String authToken,
                      String body,
                      int challengeId,
                      int receiverId,
                      NewThreadCallback callback);

    /**
     * NewThreadSender reports transport failures through onError as the literal "Error".
     */
    interface NewThreadCallback {

        void onSuccess();
        void onError(String message);
    }
}
