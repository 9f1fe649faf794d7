/*
 * Contract for fetching the unread threads of one challenge; they are delivered as a list of
 * Entity, or as error text.
 */
package me.zalriria.data.api;

import java.util.List;

import me.zalriria.data.entity.response.model.Entity;

public interface ThreadListLoader extends BaseUrlAware {

    void loadUnreadThreads(String token, int challengeId, ThreadListCallback threadCallback);


    interface ThreadListCallback {
        void onSuccess(List<Entity> threads);
        void onError(String errors);
    }
}
