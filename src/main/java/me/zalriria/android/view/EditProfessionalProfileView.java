package me.zalriria.android.view;

import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.data.entity.response.model.Professional;

/**
 * Interface that represents a View in the edit professional profile screen (MVP).
 */
public interface EditProfessionalProfileView {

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
    void profileUpdated(Professional professional);
    /**
     * profileUpdated carries the saved Professional; profileUpdateError takes no argument, so no
     * error text reaches the screen.
     */
    void profileUpdateError();
    //Feature: End update profile

}
