package me.zalriria.data.api;

import me.zalriria.data.entity.response.ProfessionalResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class ProfessionalLoaderImpl implements e.d_2<ProfessionalResponse>, ProfessionalLoader {

    ApiService service;

    ProfessionalCallback callback;

    String token;
    String requestToken;
    int professionalId;

    @Override
    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public void loadProfessional(String requestToken, int professionalId, ProfessionalCallback professionalCallback) {
        this.callback = professionalCallback;
        this.professionalId = professionalId;
        this.requestToken = requestToken;

        service = ApiClient2.getService(this.token).a(ApiService.class);
        e.b_2<ProfessionalResponse> call = service.getProfessional(this.requestToken, this.professionalId);
        call.a(this);
    }

    @Override
    public void onFailure(e.b_2<ProfessionalResponse> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(e.b_2<ProfessionalResponse> call, e.l<ProfessionalResponse> response) {
        if (this.callback != null) {
            if (response.a()) {
                ProfessionalResponse res = response.b();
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
