package me.zalriria.android.view;

import me.zalriria.android.internal.di.components.UserModelComponent;

/**
 * Interface that represents a View in the Splash screen (MVP).
 */
public interface SplashView {

    UserModelComponent getUserModelComponentFromApplication();

    /**
     * Splash ends in one of two callbacks, client data loaded or professional data loaded, or in
     * userDataLoadError when a load fails.
     */
    void userDataForClientLoaded();

    void userDataForProfessionalLoaded();

    void userDataLoadError(String message);
}
