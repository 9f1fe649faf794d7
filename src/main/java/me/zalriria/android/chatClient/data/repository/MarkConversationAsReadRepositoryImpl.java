/*
 * Implements the mark-as-read contract with Retrofit. markAsReadFrom enqueues the call with this
 * object as its callback, and the callback methods turn the outcome into listener calls. The
 * listener is read when the result arrives, not when the request is sent, and with no listener set
 * the result is dropped. A failed response with an error body is parsed through ErrorConverter; a
 * failed response without one produces no callback.
 */
package me.zalriria.android.chatClient.data.repository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import me.zalriria.android.chatClient.data.entity.response.MarkConversationAsReadResponse;
import me.zalriria.android.chatClient.data.entity.response.utils.Error;
import me.zalriria.android.chatClient.data.entity.response.utils.ErrorConverter;
import me.zalriria.android.chatClient.data.net.ApiClient;
import me.zalriria.android.chatClient.data.net.ApiInterface;

public class MarkConversationAsReadRepositoryImpl implements Callback<MarkConversationAsReadResponse>, MarkConversationAsReadRepository {

    private OnRequestedListener listener;
    private ApiInterface apiService =
            ApiClient.getClient().create(ApiInterface.class);

    @Override
    public void markAsReadFrom(String authorization, String conversationId, String lastMessageId) {

        Call<MarkConversationAsReadResponse> call = apiService.markConversationAsRead(authorization, conversationId, lastMessageId);
        call.enqueue(this);

    }

    @Override
    public void onFailure(Call<MarkConversationAsReadResponse> call, Throwable t) {
        if (listener != null) {
            listener.onException(t);
        }
    }

    @Override
    public void onResponse(Call<MarkConversationAsReadResponse> call, Response<MarkConversationAsReadResponse> response) {
        if (listener != null) {
            if (response.isSuccessful()) {
                listener.onSucceed();
            } else {
                if (response.errorBody() != null) {
                    // Uses the shared client so the error JSON is read with the same Gson
                    // converter as successful responses.
                    Error error = ErrorConverter.parseError(ApiClient.getClient(), response);
                    if (error != null) {
                        listener.onError(error.getErrors());
                    }
                }
            }
        }
    }

    @Override
    public void setListener(OnRequestedListener listener) {
        this.listener = listener;
    }
}
