/*
 * Marks a card completed by PATCHing a CardBody whose completed flag is true, then reports through
 * StatusUpdateCallback. The reply has no body, so success is judged by HTTP status alone.
 * Transport failures and parsed server errors both arrive at onError, which keeps the callback to
 * two methods.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.request.CardBody;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class StatusUpdaterImpl implements retrofit2.Callback<Void>, StatusUpdater {

    private ApiService service;
    private String baseUrl;

    private StatusUpdateCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void updateStatus(String requestToken, int challengeId, int cardId, StatusUpdateCallback updateCallback) {
        this.callback = updateCallback;
        CardBody card = new CardBody();
        // This is always true here, so this path can only complete a card and never reopen it.
        card.setCompleted(true);
        service = ApiClient2.getService(this.baseUrl).create(ApiService.class);
        retrofit2.Call<Void> call = service.updateCardStatus(requestToken, challengeId, cardId, card);
        call.enqueue(this);
    }

    @Override
    public void onFailure(retrofit2.Call<Void> call, Throwable e) {
        if (this.callback != null) {
            // The Throwable is not forwarded, and every transport failure yields the same fixed
            // text.
            this.callback.onError("Error");
        }
    }

    @Override
    public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
        if (this.callback != null) {
            // With Call<Void> no body is read, so any 2xx status counts as done.
            if (response.isSuccessful()) {
                this.callback.onSuccess();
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
