/*
 * Contract for telling the server a conversation has been read up to a given message, with the
 * outcome reported asynchronously to one listener as success, an error message or a thrown
 * failure.
 */
package me.zalriria.android.chatClient.data.repository;

public interface MarkConversationAsReadRepository {
    void setListener(OnRequestedListener listener);

    void markAsReadFrom(String authorization, String conversationId, String lastMessageId);

    interface OnRequestedListener {
        void onException(Throwable t);

        void onSucceed();

        void onError(String message);

    }
}
