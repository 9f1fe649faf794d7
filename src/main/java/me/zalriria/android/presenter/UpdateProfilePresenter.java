package me.zalriria.android.presenter;

public interface UpdateProfilePresenter extends Presenter {
    /**
     * The implementation adds the auth token and the current patient id to these fields.
     */
    void updateProfile(String firstname, String lastName, String phone, String address,
                       int age, int weight, int height, String title, String description);

}
