/*
 * Wraps comment text in a MessageBody and posts it to a thread of a challenge, then maps the
 * Retrofit result onto a ThreadCommentCallback. addComment stores the callback and builds the
 * service from the base URL last given to setBaseUrl. It then enqueues the call with this object
 * as Retrofit's callback.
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
 * Posts the given text as a thread comment and reports the outcome through onCommentAdded or
 * onCommentError.
 */
public class ThreadCommentSender implements Callback<Void>, ThreadCommentApi {

    private String baseUrl;
    private ApiService service;

    /**
     * Replaced on each addComment call; while it is null, all results are dropped.
     */
    private ThreadCommentCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void addComment(String authToken,
                               String body,
                               int threadId,
                               int challengeId,
                               ThreadCommentCallback callback) {

        this.callback = callback;

        MessageBody messageBody = new MessageBody();
        messageBody.setBody(body);

        service = ApiClient2.getService(baseUrl).create(ApiService.class);
        // The service takes challengeId before threadId, the reverse of this method's order.
        service.createThreadComment(authToken, challengeId, threadId, messageBody).enqueue(this);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        if(callback != null) {
            // Transport failures lose their throwable and arrive as the text "Error".
            callback.onCommentError("Error");
        }
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if(callback != null) {
            if(response.isSuccessful()) {
                callback.onCommentAdded();
            } else {
                if(response.errorBody() != null) {
                    // Server error text is forwarded when parsing yields an Error. A missing body
                    // or a null parse result triggers neither onCommentAdded nor onCommentError.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if(error != null) {
                        callback.onCommentError(error.getErrors());
                    }
                }
            }
        }
    }
}
