package me.zalriria.android.chatClient.model;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.io.Serializable;

public class Part implements Serializable {
    @a_2
    @c_2(a = "body")
    private Object body;

    @a_2
    @c_2(a = "id")
    private String id;

    @a_2
    @c_2(a = "mime_type")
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
