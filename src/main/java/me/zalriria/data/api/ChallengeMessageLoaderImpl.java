/*
 * Fetches the messages of one challenge through Retrofit and passes the outcome to a
 * ChallengeMessageCallback. loadMessages stores the callback and enqueues the request with this
 * object as its Retrofit callback. onResponse or onFailure later chooses onSuccess,
 * onMessagesError or onError.
 */
package me.zalriria.data.api;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.response.ProfessionalMessagesResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeMessageLoaderImpl implements Callback<ProfessionalMessagesResponse>, ChallengeMessageLoader {

    /**
     * Each loadMessages call replaces this, so a reply to an earlier request that is still pending
     * is delivered to the newest callback.
     */
    private ChallengeMessageCallback callback;
    private ApiService api;
    private String baseUrl;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void loadMessages(String authToken, int challengeId, ChallengeMessageCallback callback) {
        this.callback = callback;
        // The service is rebuilt per call so that the current base URL is used. Call setBaseUrl before
        // loadMessages.
        api = ApiClient2.getService(baseUrl).create(ApiService.class);
        api.getChallengeMessages(authToken, challengeId).enqueue(this);
    }

    @Override
    public void onFailure(Call<ProfessionalMessagesResponse> call, Throwable t) {
        if (callback != null) {
            callback.onError(t);
        }
    }

    @Override
    public void onResponse(Call<ProfessionalMessagesResponse> call, Response<ProfessionalMessagesResponse> response) {
        if (callback != null) {
            if (response.isSuccessful()) {
                // The body is passed on unchecked, so onSuccess can receive null.
                callback.onSuccess(response.body());
            } else {
                if (response.errorBody() != null) {
                    // If there is no error body, or parseError returns null, the caller gets no
                    // call for this reply.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if (error != null) {
                        callback.onMessagesError(error.getErrors());
                    }
                }
            }
        }
    }
}
