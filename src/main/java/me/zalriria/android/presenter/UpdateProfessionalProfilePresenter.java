package me.zalriria.android.presenter;

/**
 * Sends edits to the signed-in professional's profile.
 */
public interface UpdateProfessionalProfilePresenter extends Presenter {

    void updateProfile(String bio, String firstName, String lastName, String phoneMobile, String phoneLandline, String streetNumber, String street, String postal);
}
