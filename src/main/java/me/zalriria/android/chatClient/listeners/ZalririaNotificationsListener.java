package me.zalriria.android.chatClient.listeners;

public interface ZalririaNotificationsListener {

    void onNotificationsChannelConnected();

    void onUnreadMessagesCount(int unreadMessagesCount);
}
