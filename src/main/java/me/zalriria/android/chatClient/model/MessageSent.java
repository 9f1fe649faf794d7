package me.zalriria.android.chatClient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MessageSent {
    public static final String SEND_MESSAGE_MIME_TYPE_TEXT = "text/plain";

    @Expose
    @SerializedName("parts")
    List<Part> parts;

    @Expose
    @SerializedName("request_id")
    private String requestId;

    public MessageSent(){
        // Deliberately Left Blank
    }

    public static MessageSent generateMediaMessageSent(MediaBodyPart mediaBodyPart, int width, int height){
        MessageSent messageSent = new MessageSent();

        if(mediaBodyPart.getSize() == null){
            mediaBodyPart.setSize(new Size());
        }

        if(mediaBodyPart.getSize().getOriginal() == null){
            mediaBodyPart.getSize().setOriginal(new Original());
        }

        mediaBodyPart.getSize().getOriginal().setWidth(width);
        mediaBodyPart.getSize().getOriginal().setHeight(height);

        UUID requestId = UUID.randomUUID();
        UUID partId = UUID.randomUUID();

        Part part = new Part();
        part.setId(partId.toString());
        part.setBody(mediaBodyPart);
        part.setMimeType(mediaBodyPart.getFileContentType());

        List<Part> parts = new ArrayList<>();
        parts.add(part);

        messageSent.setRequestId(requestId.toString());
        messageSent.setParts(parts);

        return messageSent;
    }

    public static MessageSent generateTextMessageSent(String body){
        MessageSent messageSent = new MessageSent();
        UUID requestId = UUID.randomUUID();
        UUID partId = UUID.randomUUID();

        Part part = new Part();
        part.setId(partId.toString());
        part.setBody(body);
        part.setMimeType(SEND_MESSAGE_MIME_TYPE_TEXT);

        List<Part> parts = new ArrayList<>();
        parts.add(part);

        messageSent.setRequestId(requestId.toString());
        messageSent.setParts(parts);

        return messageSent;
    }

    public List<Part> getParts(){
        return parts;
    }

    public String getRequestId(){
        return requestId;
    }

    public void setParts(List<Part> parts){
        this.parts = parts;
    }

    public void setRequestId(String requestId){
        this.requestId = requestId;
    }
}
