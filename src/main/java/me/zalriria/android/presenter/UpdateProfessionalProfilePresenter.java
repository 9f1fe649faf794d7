/*
 * Contract for submitting a professional's edited profile fields, avatar path, password and its
 * confirmation.
 */
package me.zalriria.android.presenter;

public interface UpdateProfessionalProfilePresenter extends Presenter {

    void updateProfile(String avatarPath, String firstName, String lastName, String workingMethod, String website, String phone, String password, String passwordConfirmation);
}
