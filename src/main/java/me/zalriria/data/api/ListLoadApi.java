/*
 * Declares an asynchronous challenge-list fetch whose callback receives a text message, a
 * throwable or the ChallengesResponse.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.ChallengesResponse;

public interface ListLoadApi extends BaseUrlAware {

    void fetchList(String authToken,
                   int id,
                   ListLoadCallback callback);

    interface ListLoadCallback {

        void onTextResult(String message);
        void onError(Throwable throwable);
        void onListResult(ChallengesResponse response);
    }
}
