/*
 * Contract for fetching tag groups using only a request token; results arrive through
 * TagGroupCallback's success, failure or error methods.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.TagGroupsResponse;

public interface TagGroupLoader extends BaseUrlAware {

    void loadTagGroups(String requestToken, TagGroupCallback tcallback);


    interface TagGroupCallback {
        void onSuccess(TagGroupsResponse activities);

        void onFailure(Throwable throwable);

        void onError(String errors);
    }
}
