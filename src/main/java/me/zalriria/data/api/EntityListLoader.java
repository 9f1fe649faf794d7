package me.zalriria.data.api;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.response.ThreadsResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the threads of one patient in a challenge. It is also its own Retrofit callback, so
 * results go to whichever callback the latest fetchEntities call stored.
 */
public class EntityListLoader implements Callback<ThreadsResponse>, EntityListApi {

    private EntityListCallback callback;
    private ApiService api;
    private String baseUrl;

    public EntityListLoader() {
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void fetchEntities(String authToken, int challengeId, int patientId, EntityListCallback callback) {
        // This is overwritten on every fetch, so a reply to an earlier request reaches the newest
        // callback.
        this.callback = callback;
        // The service is built per request with the base URL held at this moment, so setBaseUrl must
        // come before fetchEntities.
        api = ApiClient2.getService(baseUrl).create(ApiService.class);
        api.getThreads(authToken, challengeId, patientId).enqueue(this);
    }


    @Override
    public void onFailure(Call<ThreadsResponse> call, Throwable t) {
        if (callback != null) {
            // Network or conversion failures report only this fixed text. The throwable is not
            // passed on.
            callback.onTextResult("Error");
        }
    }

    @Override
    public void onResponse(Call<ThreadsResponse> call, Response<ThreadsResponse> response) {

        if (callback != null) {
            if (response.isSuccessful()) {
                ThreadsResponse threadsResponse = response.body();
                // A successful reply with no body produces no callback at all.
                if (threadsResponse != null) {
                    callback.onEntitiesResult(threadsResponse.getThreads());
                }
            } else {
                if (response.errorBody() != null) {
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    // An error reply whose body cannot be parsed into an Error also ends without
                    // any callback.
                    if (error != null) {
                        callback.onTextResult(error.getErrors());
                    }
                }
            }
        }
    }
}
