/*
 * Declares the login entry point and its listener. In LoginInteractorImpl, an empty username or
 * password fails at once through onUsernameError or onPasswordError, and success arrives as
 * onProfessionalSuccess or onSuccess with tag groups.
 */
package me.zalriria.presenter.login;

import java.util.List;

import me.zalriria.data.entity.response.LoginResponse;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Professional;
import me.zalriria.data.entity.response.model.TagGroup;

public interface LoginInteractor {
    void login(String username, String password, String locale);

    interface LoginListener {
        void onProfessionalSuccess(LoginResponse user, Professional result);

        void onSuccess(LoginResponse user, Patient patient, List<TagGroup> result);

        void onUsernameError();

        void onPasswordError();

        void onLoginFailure(String error);
    }
}
