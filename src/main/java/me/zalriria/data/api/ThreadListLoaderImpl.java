/*
 * Loads the unread threads of a challenge with GET /api/challenges/{challenge_id}/threads/unread
 * and gives the caller only the thread list, not the wrapping ThreadsResponse. Transport failures
 * and server errors both end in onError, so the callback has no Throwable path. The callback field
 * is replaced on each load and read when the answer arrives.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.ThreadsResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class ThreadListLoaderImpl implements retrofit2.Callback<ThreadsResponse>, ThreadListLoader {

    private ApiService service;
    private String baseUrl;

    private ThreadListCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void loadUnreadThreads(String token, int challengeId, ThreadListCallback threadCallback) {
        this.callback = threadCallback;
        service = ApiClient2.getService(this.baseUrl).create(ApiService.class);
        retrofit2.Call<ThreadsResponse> call = service.getUnreadThreads(token, challengeId);
        call.enqueue(this);
    }

    @Override
    public void onFailure(retrofit2.Call<ThreadsResponse> call, Throwable e) {
        if (this.callback != null) {
            // The Throwable is not forwarded, and every transport failure yields the same fixed
            // text.
            this.callback.onError("Error");
        }
    }

    @Override
    public void onResponse(retrofit2.Call<ThreadsResponse> call, retrofit2.Response<ThreadsResponse> response) {
        if (this.callback != null) {
            if (response.isSuccessful()) {
                ThreadsResponse threads = response.body();
                // A successful reply with no body calls nothing, so in that case the listener
                // receives no answer.
                if (threads != null) {
                    this.callback.onSuccess(threads.getThreads());
                }
            } else {
                if (response.errorBody() != null) {
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if (error != null) {
                        this.callback.onError(error.getErrors());
                    }
                }
            }
        }
    }
}
