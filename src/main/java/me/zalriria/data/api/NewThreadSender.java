/*
 * Creates a message thread and maps the result onto a NewThreadCallback. The body text and
 * receiver id are put into a MessageBody and posted for a challenge. createThread stores the
 * callback and builds the service from the base URL last given to setBaseUrl. It then enqueues the
 * call with this object as the Retrofit callback.
 */
package me.zalriria.data.api;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.request.MessageBody;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a thread in challengeId with body text addressed to receiverId, then reports the result.
 */
public class NewThreadSender implements Callback<Void>, NewThreadApi {

    private String baseUrl;
    private ApiService service;

    /**
     * Set on each createThread call and read when the response arrives.
     */
    private NewThreadCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void createThread(String authToken,
                            String body,
                            int challengeId,
                            int receiverId,
                            NewThreadCallback callback) {

        this.callback = callback;

        MessageBody messageBody = new MessageBody();
        messageBody.setBody(body);
        // The receiver id is sent as text. For example, receiverId 42 becomes "42".
        messageBody.setReceiverId(String.valueOf(receiverId));

        service = ApiClient2.getService(baseUrl).create(ApiService.class);
        service.createThread(authToken, challengeId, messageBody).enqueue(this);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        if(callback != null) {
            // The throwable is dropped, and the callback gets the fixed text "Error" instead.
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
                    // A non-success response without a body, or one whose body parses to null,
                    // produces no callback.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if(error != null) {
                        callback.onError(error.getErrors());
                    }
                }
            }
        }
    }
}
