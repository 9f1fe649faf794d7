package me.zalriria.data.api;

public interface ThreadReadApi extends BaseUrlAware {

    void markThreadAsRead(String authToken,
                    int challengeId,
                    int threadId,
                    ThreadReadCallback callback);

    /**
     * ThreadReadUpdater reports transport failures through onError as the literal "Error".
     */
    interface ThreadReadCallback {

        void onSuccess();
        void onError(String error);
    }
}
