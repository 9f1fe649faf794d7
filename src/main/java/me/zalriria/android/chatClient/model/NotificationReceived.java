package me.zalriria.android.chatClient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class NotificationReceived {
    public static final String NOTIFICATION_TYPE_UNREAD_MESSAGES = "unread_messages";

    @Expose
    @SerializedName("content")
    private Object content;

    @Expose
    @SerializedName("type")
    private String type;

    public NotificationReceived() {
        // Deliberately Left Blank
    }

    public static NotificationReceived generateNotification(JsonElement json) {
        Gson gson = new Gson();
        NotificationReceived notificationReceived = gson.fromJson(json, NotificationReceived.class);

        switch(notificationReceived.getType()){
            case NOTIFICATION_TYPE_UNREAD_MESSAGES:
                notificationReceived.setContent(gson.fromJson(notificationReceived.getContent().toString(), Integer.class));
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
