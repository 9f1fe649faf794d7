/*
 * Requests a professional's patient list with Retrofit and passes the reply to a PatientsCallback.
 * loadPatients records its arguments, builds the service from the stored base URL and enqueues the
 * call with this object as its Retrofit callback. Transport failures and server error texts both
 * arrive through the one onError method.
 */
package me.zalriria.data.api;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.response.PatientsResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for its own request. Only the callback from the latest loadPatients call
 * receives the reply.
 */
public class PatientsLoaderImpl implements Callback<PatientsResponse>, PatientsLoader {

    PatientsLoader.PatientsCallback callback;

    ApiService api;

    String baseUrl;

    /**
     * Set by loadPatients; the request itself is built from the method parameters, not from these
     * fields.
     */
    int professionalId;

    String authToken;

    public PatientsLoaderImpl() {

    }

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void loadPatients(String authToken, int professionalId, PatientsCallback patientsCallback) {
        this.callback = patientsCallback;
        this.professionalId = professionalId;
        this.authToken = authToken;

        // The service is rebuilt per call so that a base URL set after construction is used. Call
        // setBaseUrl first.
        api = ApiClient2.getService(baseUrl).create(ApiService.class);
        api.getProfessionalPatients(authToken, professionalId).enqueue(this);

    }

    @Override
    public void onFailure(Call<PatientsResponse> call, Throwable t) {
        if (callback != null) {
            // The Throwable is not passed on; the fixed text "Error" reaches onError, the same
            // method that receives server error texts.
            callback.onError("Error");
        }
    }

    @Override
    public void onResponse(Call<PatientsResponse> call, Response<PatientsResponse> response) {

        if (callback != null) {
            if (response.isSuccessful()) {
                // The body is passed on unchecked, so onSuccess may receive null.
                callback.onSuccess(response.body());
            } else {
                if (response.errorBody() != null) {
                    // Runs only when the unsuccessful reply has an error body; if parseError
                    // returns null, onError is not called.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if (error != null) {
                        callback.onError(error.getErrors());
                    }
                }
            }
        }

    }
}
