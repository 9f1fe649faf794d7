/*
 * Turns a professional's profile form into one update request and delivers the outcome to an
 * UpdateCallback. updateProfessional normalises each text field so that null and empty both become
 * null, and groups method, website and phone into ProfessionalAttributes. It then picks the
 * multipart path when an avatar path is present and the JSON path otherwise. Both paths build the
 * service from the base URL stored by setBaseUrl and enqueue with this object, so the response
 * comes back through onResponse or onFailure.
 */
package me.zalriria.data.api;

import java.io.File;

import com.google.common.base.Strings;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.request.ProfessionalAttributes;
import me.zalriria.data.entity.request.ProfessionalUser;
import me.zalriria.data.entity.request.ProfessionalUserBody;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a professional user's profile update and passes the single Retrofit result to the callback
 * given to updateProfessional. One instance holds one callback at a time.
 */
public class ProfessionalUpdaterImpl implements Callback<Void>, ProfessionalUpdater {

    /**
     * Read at each request; it stays null until setBaseUrl is called.
     */
    private String baseUrl;
    /**
     * Reassigned on every send and not reused between requests.
     */
    private ApiService service;

    /**
     * Replaced by each updateProfessional call, so a later call redirects the result of an earlier
     * pending request to the new callback.
     */
    private UpdateCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void updateProfessional(String authToken,
                              int id,
                              String avatar,
                              String firstName,
                              String lastName,
                              String method,
                              String website,
                              String phone,
                              String password,
                              String passwordConfirmation,
                              UpdateCallback callback) {

        this.callback = callback;

        ProfessionalUser professionalUser = new ProfessionalUser();
        // Each field is copied only when non-empty, so an empty string and null both reach the
        // request as null, while any non-empty value is kept as given.
        if(Strings.isNullOrEmpty(firstName)) {
            professionalUser.setFirstName(null);
        } else {
            professionalUser.setFirstName(firstName);
        }

        if(Strings.isNullOrEmpty(lastName)) {
            professionalUser.setLastName(null);
        } else {
            professionalUser.setLastName(lastName);
        }

        if(Strings.isNullOrEmpty(password)) {
            professionalUser.setPassword(null);
        } else {
            professionalUser.setPassword(password);
        }

        if(Strings.isNullOrEmpty(passwordConfirmation)) {
            professionalUser.setPasswordConfirmation(null);
        } else {
            professionalUser.setPasswordConfirmation(passwordConfirmation);
        }

        // The avatar is a local file path; a non-empty value later selects the multipart path and
        // is opened as a file.
        if(Strings.isNullOrEmpty(avatar)) {
            professionalUser.setAvatar(null);
        } else {
            professionalUser.setAvatar(avatar);
        }

        ProfessionalAttributes attributes = new ProfessionalAttributes();
        if(Strings.isNullOrEmpty(method)) {
            attributes.setWorkingMethod(null);
        } else {
            attributes.setWorkingMethod(method);
        }

        if(Strings.isNullOrEmpty(website)) {
            attributes.setWebsite(null);
        } else {
            attributes.setWebsite(website);
        }

        if(Strings.isNullOrEmpty(phone)) {
            attributes.setPhone(null);
        } else {
            attributes.setPhone(phone);
        }

        // Attributes are attached even when all three values are null. sendMultipartPost relies on
        // them being non-null, and sendJsonPost drops them when they are empty.
        professionalUser.setProfessionalAttributes(attributes);

        // An avatar file needs a multipart request; otherwise the update is sent as JSON
        if(!Strings.isNullOrEmpty(professionalUser.getAvatar())) {
            sendMultipartPost(authToken, id, professionalUser);
        } else {
            sendJsonPost(authToken, id, professionalUser);
        }
    }

    /**
     * Requires professionalUser to carry non-null attributes. The service is built per request
     * from the base URL of the latest setBaseUrl call.
     */
    public void sendJsonPost(String authToken,
                             int id,
                             ProfessionalUser professionalUser) {

        // When method, website and phone are all null or empty, the attributes object is removed,
        // so the JSON body carries only user fields. For example, method null, website "" and
        // phone "" remove it, while any one non-empty value keeps all three.
        if(Strings.isNullOrEmpty(professionalUser.getProfessionalAttributes().getWorkingMethod()) &&
                Strings.isNullOrEmpty(professionalUser.getProfessionalAttributes().getWebsite()) &&
                    Strings.isNullOrEmpty(professionalUser.getProfessionalAttributes().getPhone())) {
            professionalUser.setProfessionalAttributes(null);
        }

        // The ProfessionalUserBody wraps the user object, so attributes removed above are null
        // inside it.
        ProfessionalUserBody body = new ProfessionalUserBody();
        body.setUser(professionalUser);

        // Building the service on every request picks up the current base URL. A base URL set after
        // enqueue does not affect this call.
        service = ApiClient2.getService(baseUrl).create(ApiService.class);
        service.updateProfessionalSettings(authToken, id, body).enqueue(this);
    }

    public void sendMultipartPost(String authToken,
                                  int id,
                                  ProfessionalUser professionalUser) {

        // updateProfessional calls this only with a non-empty avatar path, which the File
        // constructor needs to be non-null.
        File f = new File(professionalUser.getAvatar());
        // The avatar file is always labelled image/jpg, whatever its real format.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), f);

        // Each optional part is built only for a non-empty value; empty values leave the part
        // null, and it is passed to the service as null.
        RequestBody firstNamePart = null;
        if(!Strings.isNullOrEmpty(professionalUser.getFirstName())) {
            firstNamePart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(professionalUser.getFirstName()));
        }

        RequestBody lastNamePart = null;
        if(!Strings.isNullOrEmpty(professionalUser.getLastName())) {
            lastNamePart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(professionalUser.getLastName()));
        }

        RequestBody passwordPart = null;
        if(!Strings.isNullOrEmpty(professionalUser.getPassword())) {
            passwordPart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(professionalUser.getPassword()));
        }

        RequestBody passwordConfirmationPart = null;
        if(!Strings.isNullOrEmpty(professionalUser.getPasswordConfirmation())) {
            passwordConfirmationPart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(professionalUser.getPasswordConfirmation()));
        }

        RequestBody workingMethodPart = null;
        // Attribute getters are called without a null check, so professionalUser must carry
        // attributes, as updateProfessional ensures.
        if(!Strings.isNullOrEmpty(professionalUser.getProfessionalAttributes().getWorkingMethod())) {
            workingMethodPart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(professionalUser.getProfessionalAttributes().getWorkingMethod()));
        }

        RequestBody websitePart = null;
        if(!Strings.isNullOrEmpty(professionalUser.getProfessionalAttributes().getWebsite())) {
            websitePart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(professionalUser.getProfessionalAttributes().getWebsite()));
        }

        RequestBody phonePart = null;
        if(!Strings.isNullOrEmpty(professionalUser.getProfessionalAttributes().getPhone())) {
            phonePart =
                    RequestBody.create(
                            MediaType.parse("text/plain"), new String(professionalUser.getProfessionalAttributes().getPhone()));
        }

        // The image part is always present here, while the other seven parts may be null.
        service = ApiClient2.getService(baseUrl).create(ApiService.class);
        service.updateProfessionalProfile(authToken, id, firstNamePart, lastNamePart, passwordPart, passwordConfirmationPart, requestFile, workingMethodPart, websitePart, phonePart).enqueue(this);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        if(callback != null) {
            // The throwable is passed on unchanged.
            callback.onFailure(t);
        }
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if(callback != null) {
            if(response.isSuccessful()) {
                callback.onSuccess();
            } else {
                if(response.errorBody() != null) {
                    // Parsed server errors reach onError. An error response whose body is missing
                    // or parses to null reports nothing.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if(error != null) {
                        callback.onError(error.getErrors());
                    }
                }
            }
        }
    }
}
