/*
 * Sends one push device registration per call and turns the Retrofit result into one of the three
 * PushDeviceCallback outcomes. registerPushDevice stores the callback, builds the service and
 * enqueues the request with this object as the Retrofit callback. onResponse or onFailure later
 * report to whichever callback is stored at that time. The base URL is read when
 * registerPushDevice runs, so setBaseUrl must be called first.
 */
package me.zalriria.data.api;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.request.PushDeviceBody;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a push device. The base URL from setBaseUrl builds the service, and the token parameter
 * becomes the device token in the body.
 */
public class PushDeviceRegistrar implements Callback<Object>, PushDeviceApi {

    String baseUrl;
    ApiService service;

    PushDeviceCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void registerPushDevice(String authToken,
                            String token,
                            String platform,
                            String version,
                            String model,
                            PushDeviceCallback callback) {
        // Replacing the callback means a still-pending earlier request reports to this newest one.
        this.callback = callback;
        service = ApiClient2.getService(this.baseUrl).create(ApiService.class);
        PushDeviceBody pushDeviceBody = new PushDeviceBody();
        pushDeviceBody.setToken(token);
        pushDeviceBody.setPlatform(platform);
        pushDeviceBody.setOsVersion(version);
        pushDeviceBody.setDeviceModel(model);
        service.registerPushDevice(authToken, pushDeviceBody).enqueue(this);
    }

    /**
     * Failures without a response pass the Throwable to onException, while server errors arrive as
     * text through onErrorMessage.
     */
    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        if(callback != null) {
            callback.onException(t);
        }
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if(callback != null) {
            if(response.isSuccessful()) {
                callback.onSuccess();
            } else {
                // A failed response with no error body, or one that parses to null, reaches no
                // callback at all.
                if(response.errorBody() != null) {
                    // Any exception while parsing the error body becomes the message "Error" and
                    // does not escape the callback.
                    try {
                        Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                        if(error != null) {
                            callback.onErrorMessage(error.getErrors());
                        }
                    } catch(Exception e) {
                        callback.onErrorMessage("Error");
                    }
                }
            }
        }
    }
}
