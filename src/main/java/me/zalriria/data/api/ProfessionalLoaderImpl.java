/*
 * Fetches a professional asynchronously through Retrofit and passes the outcome to the caller's
 * ProfessionalCallback. setBaseUrl must come before loadProfessional to have any effect, and it
 * only matters while ApiClient2 has not yet built its shared Retrofit instance. This object is
 * itself the Retrofit callback and keeps one callback field, so a response goes to whichever
 * listener was stored last when it arrives.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.ProfessionalResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class ProfessionalLoaderImpl implements retrofit2.Callback<ProfessionalResponse>, ProfessionalLoader {

    ApiService service;

    ProfessionalCallback callback;

    String baseUrl;
    String requestToken;
    int professionalId;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    @Override
    public void loadProfessional(String requestToken, int professionalId, ProfessionalCallback professionalCallback) {
        this.callback = professionalCallback;
        this.professionalId = professionalId;
        this.requestToken = requestToken;

        service = ApiClient2.getService(this.baseUrl).create(ApiService.class);
        // The token goes unchanged into the Authorization header, and getProfessional issues GET
        // /api/professionals/{id}.
        retrofit2.Call<ProfessionalResponse> call = service.getProfessional(this.requestToken, this.professionalId);
        call.enqueue(this);
    }

    @Override
    public void onFailure(retrofit2.Call<ProfessionalResponse> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<ProfessionalResponse> call, retrofit2.Response<ProfessionalResponse> response) {
        if (this.callback != null) {
            if (response.isSuccessful()) {
                // Retrofit gives a null body for a 204 or 205 reply, and that null is passed to
                // onSuccess unchecked.
                ProfessionalResponse res = response.body();
                this.callback.onSuccess(res);
            } else {
                // On a non-2xx reply with a body, the body is parsed into an Error and its text
                // goes to onError; if the body or the parsed Error is null, no callback method
                // runs.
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
