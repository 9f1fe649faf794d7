package me.zalriria.data.api;

import me.zalriria.data.entity.response.SubscribersResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class SubscriberLoaderImpl implements e.d_2<SubscribersResponse>, SubscriberLoader {

    private ApiService service;
    private String token;

    private SubscriberCallback callback;

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void loadSubscribers(String requestToken, int challengeId, SubscriberCallback subscriberCallback) {
        this.callback = subscriberCallback;
        service = ApiClient2.getService(this.token).a(ApiService.class);
        e.b_2<SubscribersResponse> call = service.getChallengeSubscribers(requestToken, challengeId);
        call.a(this);
    }

    @Override
    public void onFailure(e.b_2<SubscribersResponse> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(e.b_2<SubscribersResponse> call, e.l<SubscribersResponse> response) {
        if (this.callback != null) {
            if (response.a()) {
                SubscribersResponse res = response.b();
                this.callback.onSuccess(res);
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
