/*
 * Logs a user in by POSTing the credentials and locale as a LoginBody, then hands the result to
 * the caller's SessionCallback. The request carries no Authorization header, and the returned
 * LoginResponse is passed on as it is. This object is also the Retrofit callback and keeps a
 * single callback field, so a second login made before the first one answers sends both answers to
 * the newer listener.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.request.LoginBody;
import me.zalriria.data.entity.response.LoginResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class SessionLoaderImpl implements retrofit2.Callback<LoginResponse>, SessionLoader {


    ApiService service;

    SessionCallback callback;

    String baseUrl;
    String email;
    String password;
    String locale;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    @Override
    public void login(String email, String password, String locale, SessionCallback sessionCallback) {
        this.callback = sessionCallback;
        this.email = email;
        this.password = password;
        this.locale = locale;

        // The Gson converter registered in ApiClient2 serialises this body as the JSON of POST
        // /api/sessions.
        LoginBody loginBody = new LoginBody(this.email, this.password, this.locale);
        service = ApiClient2.getService(this.baseUrl).create(ApiService.class);
        retrofit2.Call<LoginResponse> call = service.createSession(loginBody);
        call.enqueue(this);
    }

    @Override
    public void onFailure(retrofit2.Call<LoginResponse> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
        if (this.callback != null) {
            // isSuccessful covers HTTP 200-299. Any other status goes to error parsing, and an
            // empty or unparsable error body produces no callback at all.
            if (response.isSuccessful()) {
                 LoginResponse res = response.body();
                 this.callback.onSuccess(res);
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
