/*
 * Holds a message id that Gson writes under "message_id"; there is no getter.
 */
package me.zalriria.android.chatClient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Receipt {
    @Expose
    @SerializedName("message_id")
    private String messageId;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
