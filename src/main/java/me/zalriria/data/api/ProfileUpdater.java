/*
 * Turns a patient's profile form into one update request and reports the outcome to a
 * ProfileUpdateCallback. updateProfile maps empty text fields and zero numbers to null, and
 * gathers gender, height, weight and age into PatientAttributes. It then sends a multipart request
 * when an avatar path is present and a JSON request otherwise. Each send builds the service from
 * the stored base URL and enqueues with this object, so onResponse or onFailure delivers the
 * result to the most recently stored callback.
 */
package me.zalriria.data.api;

import java.io.File;

import com.google.common.base.Strings;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.request.PatientAttributes;
import me.zalriria.data.entity.request.PatientUser;
import me.zalriria.data.entity.request.PatientUserBody;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdater implements Callback<Void>, ProfileUpdateApi {

    /**
     * Package-private fields; baseUrl takes whatever value setBaseUrl last stored.
     */
    String baseUrl;
    ApiService service;

    /**
     * Overwritten by each updateProfile call and read when Retrofit answers.
     */
    ProfileUpdateCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void updateProfile(String authToken,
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
                              ProfileUpdateCallback callback) {

        this.callback = callback;

        PatientUser patientUser = new PatientUser();
        // Text fields follow one rule: null or empty becomes null, and anything else is kept as
        // given.
        if(Strings.isNullOrEmpty(firstName)) {
            patientUser.setFirstName(null);
        } else {
            patientUser.setFirstName(firstName);
        }

        if(Strings.isNullOrEmpty(lastName)) {
            patientUser.setLastName(null);
        } else {
            patientUser.setLastName(lastName);
        }

        if(Strings.isNullOrEmpty(password)) {
            patientUser.setPassword(null);
        } else {
            patientUser.setPassword(password);
        }

        if(Strings.isNullOrEmpty(passwordConfirmation)) {
            patientUser.setPasswordConfirmation(null);
        } else {
            patientUser.setPasswordConfirmation(passwordConfirmation);
        }

        // A non-empty avatar is treated as a local file path and selects the multipart request
        // below.
        if(Strings.isNullOrEmpty(avatar)) {
            patientUser.setAvatar(null);
        } else {
            patientUser.setAvatar(avatar);
        }

        PatientAttributes attributes = new PatientAttributes();
        if(Strings.isNullOrEmpty(gender)) {
            attributes.setGender(null);
        } else {
            attributes.setGender(gender);
        }

        // A value of 0 means the field was not filled in
        if(height == 0) {
            attributes.setHeight(null);
        } else {
            // Only exactly 0 is mapped to null, so negative values are kept and sent. For example,
            // height 180 is stored as 180, and height 0 as null.
            attributes.setHeight(height);
        }

        if(weight == 0) {
            attributes.setWeight(null);
        } else {
            attributes.setWeight(weight);
        }

        if(age == 0) {
            attributes.setAge(null);
        } else {
            attributes.setAge(age);
        }

        // Attributes are always attached here, and sendMultipartUpdate depends on that.
        patientUser.setPatientAttributes(attributes);


        // An avatar file needs a multipart request; otherwise the update is sent as JSON
        if(!Strings.isNullOrEmpty(patientUser.getAvatar())) {
            sendMultipartUpdate(authToken, id, patientUser);
        } else {
            sendJsonUpdate(authToken, id, patientUser);
        }
    }

    /**
     * Requires non-null patient attributes. The service is rebuilt from the current base URL on each
     * call.
     */
    public void sendJsonUpdate(String authToken,
                             int id,
                             PatientUser patientUser) {

        // The attributes are kept when any one of the four fields is set and removed only when all
        // are absent. For example, gender null, height null, weight 70 and age null keep them with
        // only weight set.
        if(!Strings.isNullOrEmpty(patientUser.getPatientAttributes().getGender()) ||
                (patientUser.getPatientAttributes().getHeight() != null) ||
                (patientUser.getPatientAttributes().getWeight() != null) ||
                (patientUser.getPatientAttributes().getAge() != null)) {
        } else {
            patientUser.setPatientAttributes(null);
        }

        // The body wraps the user, so attributes removed above are null inside it.
        PatientUserBody body = new PatientUserBody();
        body.setUser(patientUser);

        // A new service is built per call, so the base URL current at send time is used.
        service = ApiClient2.getService(baseUrl).create(ApiService.class);
        service.updatePatientSettings(authToken, id, body).enqueue(this);
    }

    public void sendMultipartUpdate(String authToken,
                                  int id,
                                  PatientUser patientUser) {

        // updateProfile calls this only with a non-empty avatar path, which the File constructor
        // needs to be non-null.
        File f = new File(patientUser.getAvatar());
        // The avatar is always labelled image/jpg.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), f);

        // Text parts are built only for non-empty values and are otherwise passed to the service
        // as null.
        RequestBody firstNamePart = null;
        if(!Strings.isNullOrEmpty(patientUser.getFirstName())) {
            firstNamePart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(patientUser.getFirstName()));
        }

        RequestBody lastNamePart = null;
        if(!Strings.isNullOrEmpty(patientUser.getLastName())) {
            lastNamePart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(patientUser.getLastName()));
        }

        RequestBody passwordPart = null;
        if(!Strings.isNullOrEmpty(patientUser.getPassword())) {
            passwordPart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(patientUser.getPassword()));
        }

        RequestBody passwordConfirmationPart = null;
        if(!Strings.isNullOrEmpty(patientUser.getPasswordConfirmation())) {
            passwordConfirmationPart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(patientUser.getPasswordConfirmation()));
        }

        RequestBody genderPart = null;
        if(!Strings.isNullOrEmpty(patientUser.getPatientAttributes().getGender())) {
            genderPart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(patientUser.getPatientAttributes().getGender()));
        }

        RequestBody heightPart = null;
        // Numbers become text parts through String.valueOf. For example, weight 70 becomes the
        // part "70", while null leaves the part null.
        if(patientUser.getPatientAttributes().getHeight() != null) {
            heightPart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), String.valueOf(patientUser.getPatientAttributes().getHeight()));
        }

        RequestBody weightPart = null;
        if(patientUser.getPatientAttributes().getWeight() != null) {
            weightPart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), String.valueOf(patientUser.getPatientAttributes().getWeight()));
        }

        RequestBody agePart = null;
        if(patientUser.getPatientAttributes().getAge() != null) {
            agePart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), String.valueOf(patientUser.getPatientAttributes().getAge()));
        }

        service = ApiClient2.getService(baseUrl).create(ApiService.class);
        // The image part comes after the four user text parts and before the four attribute parts.
        service.updatePatientProfile(authToken, id, firstNamePart, lastNamePart, passwordPart, passwordConfirmationPart, requestFile, genderPart, heightPart, weightPart, agePart).enqueue(this);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        if(callback != null) {
            // The throwable is dropped, and the callback receives the fixed text "Error".
            callback.onError("Error");
        }
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if(callback != null) {
            if(response.isSuccessful()) {
                callback.onSuccess();
            } else {
                if(response.errorBody() != null) {
                    // Error text is forwarded only when an error body is present and parsing
                    // returns an Error.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if(error != null) {
                        callback.onError(error.getErrors());
                    }
                }
            }
        }
    }
}
