/*
 * Gson reads a body's "messages" array into this list, which stays null when the key is absent.
 */
package me.zalriria.android.chatClient.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.zalriria.android.chatClient.model.Message;

public class MessageListResponse {

    @SerializedName("messages")
    @Expose
    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }
}
