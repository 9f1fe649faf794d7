package me.zalriria.android.chatClient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Part implements Serializable {
    @Expose
    @SerializedName("body")
    private Object body;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("mime_type")
    private String mimeType;

    public Part(){
        // Deliberately Left Blank
    }

    public Object getBody(){
        return body;
    }

    public String getId(){
        return id;
    }

    public String getMimeType(){
        return mimeType;
    }

    public void setBody(Object body){
        this.body = body;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setMimeType(String mimeType){
        this.mimeType = mimeType;
    }
}
