package me.zalriria.data.api;

import me.zalriria.data.entity.response.ThreadResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class ThreadLoaderImpl implements e.d_2<ThreadResponse>, ThreadLoader {

    private ApiService service;
    private String token;

    private ThreadCallback callback;

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void loadThreads(String token, int challengeId, int threadId, ThreadCallback threadCallback) {
        this.callback = threadCallback;
        service = ApiClient2.getService(this.token).a(ApiService.class);
        e.b_2<ThreadResponse> call = service.getThread(token, challengeId, threadId);
        call.a(this);
    }

    @Override
    public void onFailure(e.b_2<ThreadResponse> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onError("Error");
        }
    }

    @Override
    public void onResponse(e.b_2<ThreadResponse> call, e.l<ThreadResponse> response) {
        if (this.callback != null) {
            if (response.a()) {
                ThreadResponse threads = response.b();
                if (threads != null) {
                    this.callback.onSuccess(threads.getThread());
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
