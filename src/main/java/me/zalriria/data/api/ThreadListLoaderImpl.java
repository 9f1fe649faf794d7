package me.zalriria.data.api;

import me.zalriria.data.entity.response.ThreadsResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class ThreadListLoaderImpl implements e.d_2<ThreadsResponse>, ThreadListLoader {

    private ApiService service;
    private String token;

    private ThreadListCallback callback;

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void loadUnreadThreads(String token, int challengeId, ThreadListCallback threadCallback) {
        this.callback = threadCallback;
        service = ApiClient2.getService(this.token).a(ApiService.class);
        e.b_2<ThreadsResponse> call = service.getUnreadThreads(token, challengeId);
        call.a(this);
    }

    @Override
    public void onFailure(e.b_2<ThreadsResponse> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onError("Error");
        }
    }

    @Override
    public void onResponse(e.b_2<ThreadsResponse> call, e.l<ThreadsResponse> response) {
        if (this.callback != null) {
            if (response.a()) {
                ThreadsResponse threads = response.b();
                if (threads != null) {
                    this.callback.onSuccess(threads.getThreads());
                }
            } else {
                if (response.c() != null) {
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if (error != null) {
                        this.callback.onError(error.getErrors());
                    }
                }
            }
        }
    }
}
