package me.zalriria.android.chatClient.model;

import com.google.b.a.a_2;
import com.google.b.a.c_2;
import com.google.b.f;
import com.google.b.l;

public class MessageReceived {
    public static final String MESSAGE_TYPE_MESSAGE = "message";

    @a_2
    @c_2(a = "body")
    private Body body;

    @a_2
    @c_2(a = "type")
    private String type;

    public MessageReceived() {
        // Deliberately Left Blank
    }

    public static MessageReceived generateMessage(l json) {
        f gson = new f();
        MessageReceived messageReceived = gson.a(json, MessageReceived.class);

        if(MESSAGE_TYPE_MESSAGE.equals(messageReceived.getType())) {
            for (Part part : messageReceived.getBody().getMessage().getParts()) {
                switch (part.getMimeType()) {
                    case "image/png":
                    case "image/jpg":
                    case "image/jpeg":
                    case "image/gif":
                    case "video/mp4":
                        // Re-parse the generic body of media parts into a typed MediaBodyPart
                        MediaBodyPart mediaBodyPart = gson.a(gson.a(part.getBody()).k(), MediaBodyPart.class);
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
