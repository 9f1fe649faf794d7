/*
 * Loads one patient with Retrofit and reports the result to a PatientCallback. loadPatient records
 * the token, id and callback in fields, builds the service from the stored base URL and enqueues
 * the request with this object as its Retrofit callback. onResponse and onFailure then send the
 * reply to onPatient, onErrorMessage or onError.
 */
package me.zalriria.data.api;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.response.PatientResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientLoaderImpl implements Callback<PatientResponse>, PatientLoader {

    /**
     * Each loadPatient call overwrites this, so every pending reply reaches the latest callback.
     */
    PatientCallback callback;

    ApiService api;

    String baseUrl;

    /**
     * patientId and authToken hold the latest loadPatient arguments; here they are only read to
     * build that call's request.
     */
    int patientId;

    String authToken;

    public PatientLoaderImpl() {

    }

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void loadPatient(String authToken, int patientId, PatientCallback callback) {
        this.callback = callback;
        this.patientId = patientId;
        this.authToken = authToken;

        // The service is rebuilt per call so that the current base URL is used. Call setBaseUrl before
        // loadPatient.
        api = ApiClient2.getService(baseUrl).create(ApiService.class);
        api.getPatient(this.authToken, this.patientId).enqueue(this);
    }

    @Override
    public void onFailure(Call<PatientResponse> call, Throwable t) {
        if (callback != null) {
            callback.onError(t);
        }
    }

    @Override
    public void onResponse(Call<PatientResponse> call, Response<PatientResponse> response) {

        if (callback != null) {
            if (response.isSuccessful()) {
                // The body is passed as is, so onPatient may receive null.
                callback.onPatient(response.body());
            } else {
                if (response.errorBody() != null) {
                    // Reached only for an unsuccessful reply with an error body; if parseError
                    // returns null, no callback method is called.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if (error != null) {
                        callback.onErrorMessage(error.getErrors());
                    }
                }
            }
        }

    }
}
