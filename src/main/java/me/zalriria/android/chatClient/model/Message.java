package me.zalriria.android.chatClient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.data.entity.response.model.Sender;

public class Message {
    @Expose
    @SerializedName("conversation_id")
    private String conversationId;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("sender")
    private Sender sender;

    @Expose
    @SerializedName("sender_type")
    private String senderType;

    @Expose
    @SerializedName("status")
    private Status status;

    @Expose
    @SerializedName("parts")
    private List<Part> parts = new ArrayList<>();

    public Message(){
        // Deliberately Left Blank
    }

    @Override
    public boolean equals(Object o) {
        boolean areEqual;

        if(this == o){
            areEqual = true;
        } else if(o == null || getClass() != o.getClass()) {
            areEqual = false;
        } else {
            Message message = (Message) o;

            areEqual = id.equals(message.id);
        }

        return areEqual;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public List<Part> getParts() {
        return parts;
    }

    public Sender getSender() {
        return sender;
    }

    public String getSenderType() {
        return senderType;
    }

    public Status getStatus(){
        return status;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParts(List<Part> parts) {
        this.parts = parts;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setStatus(Status status){
        this.status = status;
    }
}
