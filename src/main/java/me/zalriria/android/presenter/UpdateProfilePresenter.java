/*
 * Presenter contract that sends all editable profile fields, the password and its confirmation in
 * one updateProfile call.
 */
package me.zalriria.android.presenter;

public interface UpdateProfilePresenter extends Presenter {
    void updateProfile(String avatarPath, String firstName, String lastName, String gender,
                       int height, int weight, int age, String password, String passwordConfirmation);

}
