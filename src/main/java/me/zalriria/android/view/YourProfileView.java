package me.zalriria.android.view;

import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.data.entity.response.model.Patient;

/**
 * Interface that represents a View in the profile screen (MVP).
 */
public interface YourProfileView {

    //Events
    void saveButtonClicked();
    //End events

    //System
    void showProgress();
    void hideProgress();
    UserModelComponent getUserModelComponentFromApplication();

    //Notifications
    void showUserNotification(String notificationText);

    //Feature: Update profile
    void profileUpdated(Patient patient);
    /**
     * Failures arrive without detail because the presenter drops the error text; on success the
     * patient is already stored in the model.
     */
    void profileUpdateError();
    //Feature: End update profile

}
