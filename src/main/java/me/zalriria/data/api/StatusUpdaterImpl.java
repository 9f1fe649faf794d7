package me.zalriria.data.api;

import me.zalriria.data.entity.request.CardBody;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class StatusUpdaterImpl implements e.d_2<Void>, StatusUpdater {

    private ApiService service;
    private String token;

    private StatusUpdateCallback callback;

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void updateStatus(String requestToken, int challengeId, int cardId, StatusUpdateCallback updateCallback) {
        this.callback = updateCallback;
        CardBody card = new CardBody();
        card.setCompleted(true);
        service = ApiClient2.getService(this.token).a(ApiService.class);
        e.b_2<Void> call = service.updateCardStatus(requestToken, challengeId, cardId, card);
        call.a(this);
    }

    @Override
    public void onFailure(e.b_2<Void> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onError("Error");
        }
    }

    @Override
    public void onResponse(e.b_2<Void> call, e.l<Void> response) {
        if (this.callback != null) {
            if (response.a()) {
                this.callback.onSuccess();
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
