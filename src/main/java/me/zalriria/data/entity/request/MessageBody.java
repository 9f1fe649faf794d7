/*
 * Gson request body for sending a message: the text goes under "body" and the receiver id, as a
 * string, under "receiver_id".
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageBody {

    @SerializedName(value = "body")
    @Expose
    private String body;

    @SerializedName(value = "receiver_id")
    @Expose
    private String receiverId;

    public void setBody(String body) {
        this.body = body;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
