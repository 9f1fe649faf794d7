package me.zalriria.android.chatClient.listeners;

import java.util.List;

import me.zalriria.android.chatClient.model.Message;

public interface ZalririaEventListener {

    void onNewMessage(final Message message);

    void onAllMessagesRetrieved(final List<Message> messages);

    void onEventException(final Throwable exception);

    void onEventError(final String error);
}
