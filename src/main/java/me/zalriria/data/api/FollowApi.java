package me.zalriria.data.api;

public interface FollowApi extends TokenAware {

    void followUser(String file,
                    int id,
                    int uId,
                    FollowCallback callback);

    /**
     * FollowUpdater reports transport failures through onError as the literal "Error".
     */
    interface FollowCallback {

        void onSuccess();
        void onError(String error);
    }
}
