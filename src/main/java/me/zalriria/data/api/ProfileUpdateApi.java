/*
 * Declares an asynchronous patient profile update, implemented by ProfileUpdater, whose callback
 * receives either success or an error message string.
 */
package me.zalriria.data.api;

public interface ProfileUpdateApi extends BaseUrlAware {

    /**
     * Height, weight and age are plain ints, and ProfileUpdater treats 0 as not set.
     */
    void updateProfile(String authToken,
                       int id,
                       String avatar,
                       String firstName,
                       String lastName,
                       String gender,
                       int height,
                       int weight,
                       int age,
                       String password,
                       String passwordConfirmation,
                       ProfileUpdateCallback callback);

    interface ProfileUpdateCallback {

        void onSuccess();

        void onError(String error);
    }
}
