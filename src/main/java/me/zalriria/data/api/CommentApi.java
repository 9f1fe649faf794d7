package me.zalriria.data.api;

public interface CommentApi extends TokenAware {

    void postComment(String file,
                     String token,
                     String platform,
                     String version,
                     String model,
                     CommentCallback callback);

    /**
     * In CommentPoster, an error body that throws while parsing reaches onErrorMessage as "Error".
     */
    interface CommentCallback {

        void onSuccess();
        void onErrorMessage(String message);
        void onException(Throwable t);
    }
}
