/*
 * Fetches one thread with GET /api/challenges/{challenge_id}/threads/{thread_id} and unwraps the
 * ThreadResponse so the callback receives only its Entity. Transport failures and server failures
 * share onError, with transport errors reduced to fixed text. The field is overwritten on each
 * call, so the last callback passed to loadThreads is the one notified.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.ThreadResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class ThreadLoaderImpl implements retrofit2.Callback<ThreadResponse>, ThreadLoader {

    private ApiService service;
    private String baseUrl;

    private ThreadCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void loadThreads(String token, int challengeId, int threadId, ThreadCallback threadCallback) {
        this.callback = threadCallback;
        service = ApiClient2.getService(this.baseUrl).create(ApiService.class);
        // Both ids fill path segments, and the token is sent unchanged as the Authorization
        // header.
        retrofit2.Call<ThreadResponse> call = service.getThread(token, challengeId, threadId);
        call.enqueue(this);
    }

    @Override
    public void onFailure(retrofit2.Call<ThreadResponse> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onError("Error");
        }
    }

    @Override
    public void onResponse(retrofit2.Call<ThreadResponse> call, retrofit2.Response<ThreadResponse> response) {
        if (this.callback != null) {
            if (response.isSuccessful()) {
                ThreadResponse threads = response.body();
                // A null body on a 2xx reply, which Retrofit gives for 204 or 205, triggers no
                // callback.
                if (threads != null) {
                    this.callback.onSuccess(threads.getThread());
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
