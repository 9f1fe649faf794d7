/*
 * Sends one Retrofit request for a patient's activities in a challenge and passes the reply to a
 * ListCallback. loadList stores the callback, builds the service from the stored base URL and
 * enqueues the call with this object as its Retrofit callback. onResponse or onFailure then
 * chooses onItems, onErrorMessage or onError.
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

public class ChallengeActivityLoaderImpl implements Callback<ChallengeActivitiesResponse>, ChallengeActivityLoader {

    /**
     * Each loadList call replaces this, so a reply to an earlier request that is still pending
     * also reaches the newest callback.
     */
    private ListCallback callback;
    private ApiService api;
    private String baseUrl;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void loadList(String authToken, int patientId, int challengeId, ListCallback callback) {
        this.callback = callback;
        // The service is built per request with the base URL held now. setBaseUrl must be called first.
        api = ApiClient2.getService(baseUrl).create(ApiService.class);
        api.getPatientActivitiesForChallenge(authToken, patientId, challengeId).enqueue(this);
    }

    @Override
    public void onFailure(Call<ChallengeActivitiesResponse> call, Throwable t) {
        if (callback != null) {
            callback.onError(t);
        }
    }

    @Override
    public void onResponse(Call<ChallengeActivitiesResponse> call, Response<ChallengeActivitiesResponse> response) {
        if (callback != null) {
            if (response.isSuccessful()) {
                callback.onItems(response.body());
            } else {
                if (response.errorBody() != null) {
                    // Runs only for an unsuccessful reply that has an error body; if parseError
                    // returns null, no callback method is called for this reply.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if (error != null) {
                        callback.onErrorMessage(error.getErrors());
                    }
                }
            }
        }
    }
}
