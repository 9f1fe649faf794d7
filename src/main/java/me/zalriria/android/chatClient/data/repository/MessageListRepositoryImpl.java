/*
 * Downloads every message of a conversation newer than a given timestamp, paging through the API
 * 100 at a time. messageList resets the per-fetch fields and requests the first page. Each
 * successful page is appended to the shared list, a full page triggers another request bounded by
 * the last message's created_at, and the first short page ends the chain and hands the whole list
 * to the listener. A second call before the first chain finishes resets the fields that the
 * pending pages still append to.
 */
package me.zalriria.android.chatClient.data.repository;

import com.google.common.base.Strings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zalriria.android.chatClient.data.entity.response.MessageListResponse;
import me.zalriria.android.chatClient.data.entity.response.utils.Error;
import me.zalriria.android.chatClient.data.entity.response.utils.ErrorConverter;
import me.zalriria.android.chatClient.data.net.ApiClient;
import me.zalriria.android.chatClient.data.net.ApiInterface;
import me.zalriria.android.chatClient.model.Message;

public class MessageListRepositoryImpl implements Callback<MessageListResponse>, MessageListRepository {

    private OnRequestedListener listener;
    private ApiInterface apiService =
            ApiClient.getClient().create(ApiInterface.class);
    /**
     * These fields persist across page requests, so every follow-up call reuses the same token,
     * conversation, lower bound and accumulator.
     */
    private String authToken;
    private String conversationId;
    private String fromCreatedAt;
    private List<Message> messageList;

    @Override
    public void messageList(String authorization, String conversationId, String lastMessageDate) {
        authToken = authorization;
        this.conversationId = conversationId;
        fromCreatedAt = lastMessageDate;
        messageList = new ArrayList<>();
        getMessages();
    }

    private void getMessages() {
        Map<String, String> options = new HashMap<>();
        // A null or empty date leaves out "after", so paging starts with no lower bound.
        if (!Strings.isNullOrEmpty(fromCreatedAt)) {
            options.put("after", fromCreatedAt);
        }
        options.put("limit", "100");

        getMessageFromServer(options);
    }

    private void getMessagesBefore(String before) {
        Map<String, String> options = new HashMap<>();
        // "before" moves the window back page by page, while "after" is resent each time so paging
        // never goes below the original lower bound.
        if (!Strings.isNullOrEmpty(before)) {
            options.put("before", before);
        }
        if (!Strings.isNullOrEmpty(fromCreatedAt)) {
            options.put("after", fromCreatedAt);
        }
        options.put("limit", "100");
        getMessageFromServer(options);

    }

    private void getMessageFromServer(Map<String, String> options) {
        Call<MessageListResponse> call = apiService.getChatMessages(authToken, conversationId, options);
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call<MessageListResponse> call, Throwable t) {
        if (listener != null) {
            listener.onException(t);
        }
    }

    @Override
    public void onResponse(Call<MessageListResponse> call, Response<MessageListResponse> response) {
        // With no listener set, the response is ignored and no further page is requested.
        if (listener != null) {
            if (response.isSuccessful()) {
                messageList.addAll(response.body().getMessages());
                // a full page means older messages may remain; request the next page
                if (response.body().getMessages().size() == 100) {
                    // For example, a first page of 100 whose last message has created_at T leads
                    // to a request with before=T, the same after and limit 100. If that page holds
                    // 37 messages, the listener receives all 137.
                    getMessagesBefore(response.body().getMessages().get(response.body().getMessages().size()-1).getCreatedAt());
                } else {
                    listener.onSucceed(messageList);
                }
            } else {
                // An error on any page drops the pages already collected and reports only the
                // error, and only when an error body exists.
                if (response.errorBody() != null) {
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
