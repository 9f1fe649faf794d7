/*
 * Contract for fetching one thread by challenge id and thread id; it returns an Entity or error
 * text.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.model.Entity;

public interface ThreadLoader extends BaseUrlAware {

    void loadThreads(String token, int challengeId, int threadId, ThreadCallback threadCallback);


    interface ThreadCallback {
        void onSuccess(Entity thread);
        void onError(String errors);
    }
}
