/*
 * Declares the chat presenter operations: converting chat Messages into GroupChatMessageV2 items,
 * refreshing patients, retrieving the conversation, and sending text, images and video.
 */
package me.zalriria.android.presenter;

import java.util.List;

import me.zalriria.android.chatClient.model.Message;
import me.zalriria.android.model.GroupChatMessageV2;

public interface ChatPresenterV2 extends Presenter {

    void drawConversation();

    GroupChatMessageV2 getGroupChatMessage(Message chatMessage);

    List<GroupChatMessageV2> getGroupChatMessages(List<Message> chatMessages);

    void refreshPatientsList();

    void sendImage(String url);

    void sendMessage(String messageBody);

    void sendVideo(String url);
}
