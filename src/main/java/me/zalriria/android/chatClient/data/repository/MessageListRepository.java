/*
 * Contract for fetching a conversation's messages created after a given date, delivering the full
 * collected list, a server error message or a thrown failure to one listener.
 */
package me.zalriria.android.chatClient.data.repository;

import java.util.List;

import me.zalriria.android.chatClient.model.Message;

public interface MessageListRepository {
    void setListener(OnRequestedListener listener);

    void messageList(String authorization, String conversationId, String lastMessageDate);

    interface OnRequestedListener {
        void onException(Throwable t);

        void onSucceed(List<Message> messageList);

        void onError(String message);
    }
}
