package me.zalriria.android.view;

import java.util.List;

import me.zalriria.android.chatClient.model.Message;
import me.zalriria.android.internal.di.components.UserModelComponent;

/**
 * Interface that represents the chat View (MVP).
 */
public interface ChatViewV2 {

    //System
    void showProgress();
    void hideProgress();
    /**
     * Presenters inject their models through this component, so it must be ready before a
     * presenter is built.
     */
    UserModelComponent getUserModelComponentFromApplication();

    //Chat
    void onConnectedToNotificationsChannel();
    void drawConversation(List<Message> messages);
    void messageSent();
    /**
     * A picture or video could not be sent: ends the progress that sending showed and tells the
     * user; a null message stands for a failure without text.
     */
    void mediaSendError(String message);
    void setUnreadMessagesCount(int unreadMessagesCount);
    void messageReceived(Message receivedMessage);
}
