/*
 * Marks a thread as read by nesting a ReadBody with read set to true inside a StatusBody and
 * posting it for a challenge and thread. The result is reported to a ThreadReadCallback.
 * markThreadAsRead stores the callback and enqueues the call with this object on a service built
 * from the base URL last given to setBaseUrl. onResponse or onFailure then reports to the latest
 * callback.
 */
package me.zalriria.data.api;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.request.ReadBody;
import me.zalriria.data.entity.request.StatusBody;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a thread status for challengeId and threadId with read set to true, and reports the result.
 */
public class ThreadReadUpdater implements Callback<Void>, ThreadReadApi {

    private String baseUrl;
    private ApiService service;

    private ThreadReadCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void markThreadAsRead(String authToken,
                            int challengeId,
                            int threadId,
                            ThreadReadCallback callback) {
        this.callback = callback;

        ReadBody readBody = new ReadBody();
        // The flag is fixed at true, so this class cannot mark a thread unread.
        readBody.setRead(true);

        StatusBody statusBody = new StatusBody();
        statusBody.setStatus(readBody);

        service = ApiClient2.getService(baseUrl).create(ApiService.class);
        service.createThreadStatus(authToken, challengeId, threadId, statusBody).enqueue(this);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        if(callback != null) {
            // The throwable is not passed on, and onError gets the text "Error" instead.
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
                    // A parse that returns null, or a response without an error body, produces no
                    // callback.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if(error != null) {
                        callback.onError(error.getErrors());
                    }
                }
            }
        }
    }
}
