package me.zalriria.data.api;

public interface StatusUpdater extends TokenAware {

    void updateStatus(String requestToken, int challengeId, int cardId, StatusUpdateCallback updateCallback);


    interface StatusUpdateCallback {
        void onSuccess();
        void onError(String errors);
    }
}
