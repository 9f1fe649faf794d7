package me.zalriria.android.chatClient.model;

import com.google.b.a.a_2;
import com.google.b.a.c_2;
import com.google.b.f;
import com.google.b.l;

public class NotificationReceived {
    public static final String NOTIFICATION_TYPE_UNREAD_MESSAGES = "unread_messages";

    @a_2
    @c_2(a = "content")
    private Object content;

    @a_2
    @c_2(a = "type")
    private String type;

    public NotificationReceived() {
        // Deliberately Left Blank
    }

    public static NotificationReceived generateNotification(l json) {
        f gson = new f();
        NotificationReceived notificationReceived = gson.a(json, NotificationReceived.class);

        switch(notificationReceived.getType()){
            case NOTIFICATION_TYPE_UNREAD_MESSAGES:
                notificationReceived.setContent(gson.a(notificationReceived.getContent().toString(), Integer.class));
                break;
        }

        return notificationReceived;
    }

    public Object getContent(){
        return content;
    }

    public String getType(){
        return type;
    }

    public void setContent(int content){
        this.content = content;
    }

    public void setType(String type){
        this.type = type;
    }
}
