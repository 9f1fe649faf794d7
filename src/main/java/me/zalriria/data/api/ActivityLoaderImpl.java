/*
 * Sends a patient-activities request and routes the asynchronous result to an ActivityCallback.
 * loadActivities stores the callback, builds the service from the base URL last given to
 * setBaseUrl, and enqueues the call with this object as the Retrofit callback. Retrofit later
 * calls onResponse or onFailure, and these report to whichever callback was stored most recently.
 */
package me.zalriria.data.api;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.response.ChallengeActivitiesResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a patient's activities and reports them to the callback given to loadActivities.
 */
public class ActivityLoaderImpl implements Callback<ChallengeActivitiesResponse>, ActivityLoader {

    private String baseUrl;
    private ApiService service;

    /**
     * Replaced on each loadActivities call; while it is null, every result is silently dropped.
     */
    private ActivityCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void loadActivities(String authToken,
                       int patientId,
                       ActivityCallback callback) {

        this.callback = callback;

        service = ApiClient2.getService(baseUrl).create(ApiService.class);
        service.getPatientActivities(authToken, patientId).enqueue(this);

    }

    @Override
    public void onFailure(Call<ChallengeActivitiesResponse> call, Throwable t) {
        if(callback != null) {
            // Network and conversion failures pass the throwable through unchanged.
            callback.onFailure(t);
        }
    }

    @Override
    public void onResponse(Call<ChallengeActivitiesResponse> call, Response<ChallengeActivitiesResponse> response) {
        if(callback != null) {
            if(response.isSuccessful()) {
                callback.onSuccess(response.body());
            } else {
                // Server errors reach onActivitiesError only when an error body exists and parses
                // to non-null. Otherwise no callback runs.
                if(response.errorBody() != null) {
                    // Error bodies are parsed with the default service rather than the one built
                    // from baseUrl.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if(error != null) {
                        callback.onActivitiesError(error.getErrors());
                    }
                }
            }
        }
    }

}
