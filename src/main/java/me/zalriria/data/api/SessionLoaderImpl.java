package me.zalriria.data.api;

import me.zalriria.data.entity.request.LoginBody;
import me.zalriria.data.entity.response.LoginResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class SessionLoaderImpl implements e.d_2<LoginResponse>, SessionLoader {


    ApiService service;

    SessionCallback callback;

    String token;
    String email;
    String password;
    String deviceToken;

    @Override
    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public void login(String email, String password, String deviceToken, SessionCallback sessionCallback) {
        this.callback = sessionCallback;
        this.email = email;
        this.password = password;
        this.deviceToken = deviceToken;

        LoginBody loginBody = new LoginBody(this.email, this.password, this.deviceToken);
        service = ApiClient2.getService(this.token).a(ApiService.class);
        e.b_2<LoginResponse> call = service.createSession(loginBody);
        call.a(this);
    }

    @Override
    public void onFailure(e.b_2<LoginResponse> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(e.b_2<LoginResponse> call, e.l<LoginResponse> response) {
        if (this.callback != null) {
            if (response.a()) {
                 LoginResponse res = response.b();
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
