package me.zalriria.data.api;

public interface ThreadCommentApi extends BaseUrlAware {

    void addComment(String authToken,
                       String message,
                       int threadId,
                       int challengeId,
                       ThreadCommentCallback callback);

    /**
     * ThreadCommentSender sends transport failures to onCommentError as the literal "Error".
     */
    interface ThreadCommentCallback {
        void onCommentAdded();
        void onCommentError(String message);
    }
}
