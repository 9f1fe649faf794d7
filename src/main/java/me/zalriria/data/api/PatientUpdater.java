package me.zalriria.data.api;

public interface PatientUpdater extends TokenAware {

    void updatePatient(String requestToken, int patientId, String firstName, String lastName, String password, String passwordConfirm, String avatar, String gender, String height, String weight, PatientUpdateCallback updateCallback);


    interface PatientUpdateCallback {
        void onSuccess();
        void onFailure(Throwable throwable);
        void onError(String errors);
    }
}
