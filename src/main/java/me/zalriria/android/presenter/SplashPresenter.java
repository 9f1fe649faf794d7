/*
 * Contract for loading user data at splash time and registering push device details.
 */
package me.zalriria.android.presenter;

public interface SplashPresenter extends Presenter {

    void loadUserInformation();

    void updateFCMInfo(String fcmToken, String platform, String osVersion, String deviceName);
}
