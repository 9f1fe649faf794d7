/*
 * Wraps one Message that Gson reads from the "message" key; null when the key is missing.
 */
package me.zalriria.android.chatClient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Body {
    @Expose
    @SerializedName("message")
    private Message message;

    public Message getMessage() {
        return message;
    }
}
