package me.zalriria.android.chatClient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class MessageReceived {
    public static final String MESSAGE_TYPE_MESSAGE = "message";

    @Expose
    @SerializedName("body")
    private Body body;

    @Expose
    @SerializedName("type")
    private String type;

    public MessageReceived() {
        // Deliberately Left Blank
    }

    public static MessageReceived generateMessage(JsonElement json) {
        Gson gson = new Gson();
        MessageReceived messageReceived = gson.fromJson(json, MessageReceived.class);

        if(MESSAGE_TYPE_MESSAGE.equals(messageReceived.getType())) {
            for (Part part : messageReceived.getBody().getMessage().getParts()) {
                switch (part.getMimeType()) {
                    case "image/png":
                    case "image/jpg":
                    case "image/jpeg":
                    case "image/gif":
                    case "video/mp4":
                        // Re-parse the generic body of media parts into a typed MediaBodyPart
                        MediaBodyPart mediaBodyPart = gson.fromJson(gson.toJsonTree(part.getBody()).getAsJsonObject(), MediaBodyPart.class);
                        part.setBody(mediaBodyPart);
                }
            }

            if(messageReceived.getBody().getMessage().getStatus() == null){
                messageReceived.getBody().getMessage().setStatus(new Status());
            }
        }

        return messageReceived;
    }

    public Body getBody(){
        return body;
    }

    public String getType(){
        return type;
    }

    public void setBody(Body body){
        this.body = body;
    }

    public void setType(String type){
        this.type = type;
    }
}
