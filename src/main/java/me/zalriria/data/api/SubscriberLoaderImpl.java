/*
 * Requests GET /api/challenges/{challenge_id}/subscribers with the token as the Authorization
 * header and passes the outcome to SubscriberCallback. A transport failure passes its Throwable to
 * onFailure, and a non-2xx reply reaches onError only when an Error can be parsed from it.
 * setBaseUrl should be called before loadSubscribers, and because there is a single callback
 * field, the listener stored last receives the next response.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.SubscribersResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class SubscriberLoaderImpl implements retrofit2.Callback<SubscribersResponse>, SubscriberLoader {

    private ApiService service;
    private String baseUrl;

    private SubscriberCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void loadSubscribers(String requestToken, int challengeId, SubscriberCallback subscriberCallback) {
        this.callback = subscriberCallback;
        service = ApiClient2.getService(this.baseUrl).create(ApiService.class);
        retrofit2.Call<SubscribersResponse> call = service.getChallengeSubscribers(requestToken, challengeId);
        call.enqueue(this);
    }

    @Override
    public void onFailure(retrofit2.Call<SubscribersResponse> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<SubscribersResponse> call, retrofit2.Response<SubscribersResponse> response) {
        if (this.callback != null) {
            if (response.isSuccessful()) {
                // Retrofit gives a null body for a 204 or 205 reply, and that null is handed to
                // onSuccess unchecked.
                SubscribersResponse res = response.body();
                this.callback.onSuccess(res);
            } else {
                if (response.errorBody() != null) {
                    // parseError gets the same Retrofit instance that sent the request, because
                    // getDefaultService returns the instance that already exists.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if (error != null) {
                        this.callback.onError(error.getErrors());
                    }
                }
            }
        }
    }
}
