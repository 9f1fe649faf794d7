package me.zalriria.android.chatClient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {
    @Expose
    @SerializedName("read")
    private boolean read;

    @Expose
    @SerializedName("received")
    private boolean received;

    public boolean isRead(){
        return read;
    }

    public boolean isReceived(){
        return received;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }
}
