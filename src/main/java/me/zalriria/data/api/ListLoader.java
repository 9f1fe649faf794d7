/*
 * Loads the challenges for the given id and reports the ChallengesResponse, a text error or a
 * throwable to a ListLoadCallback. fetchList stores the callback and builds the service from the
 * base URL last given to setBaseUrl. It then enqueues the call with this object as Retrofit's
 * callback.
 */
package me.zalriria.data.api;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.response.ChallengesResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListLoader implements Callback<ChallengesResponse>, ListLoadApi {

    String baseUrl;
    ApiService service;

    /**
     * Package-private and replaced by each fetchList call, so the latest callback receives every
     * later result.
     */
    ListLoadCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void fetchList(String authToken,
                          int id,
                          ListLoadCallback callback) {
        this.callback = callback;

        service = ApiClient2.getService(baseUrl).create(ApiService.class);
        service.getPatientChallenges(authToken, id).enqueue(this);
    }

    @Override
    public void onFailure(Call<ChallengesResponse> call, Throwable t) {
        if(callback != null) {
            callback.onError(t);
        }
    }

    @Override
    public void onResponse(Call<ChallengesResponse> call, Response<ChallengesResponse> response) {
        if(callback != null) {
            if(response.isSuccessful()) {
                callback.onListResult(response.body());
            } else {
                if(response.errorBody() != null) {
                    // Parsed error text goes to onTextResult, while transport failures go to
                    // onError with the throwable.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if(error != null) {
                        callback.onTextResult(error.getErrors());
                    }

                }
            }
        }
    }
}
