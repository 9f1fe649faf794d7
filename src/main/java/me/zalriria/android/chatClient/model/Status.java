package me.zalriria.android.chatClient.model;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

public class Status {
    @a_2
    @c_2(a = "read")
    private boolean read;

    @a_2
    @c_2(a = "received")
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
