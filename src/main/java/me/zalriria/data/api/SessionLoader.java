/*
 * Contract for logging in with email, password and locale; the outcome reaches SessionCallback as
 * a LoginResponse, a transport Throwable, or server error text.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.LoginResponse;

public interface SessionLoader extends BaseUrlAware {

    void login(String email, String password, String locale, SessionCallback sessionCallback);


    interface SessionCallback {
        void onSuccess(LoginResponse loginResponse);

        void onFailure(Throwable throwable);

        void onError(String errors);
    }
}
