package me.zalriria.android.view;

import me.zalriria.android.internal.di.components.UserModelComponent;

/**
 * Interface that represents a View in the Login screen (MVP).
 */
public interface LoginView{

//System
    void showProgress();
    void hideProgress();
    UserModelComponent getUserModelComponentFromApplication();

//Specific
    void loginSuccess();
    void showLoginError(String error);
    void setUsernameError();
    void setPasswordError();

    void showLoginLayout();
    void hideLoginLayout();

    /**
     * After login the view goes to one of two screens, the plain or the professional variant.
     */
    void goToNoChallengeScreen();
    void goToProfessionalNoChallengeScreen();
}
