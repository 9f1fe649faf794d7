package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * For the "+image" and "+button" mime types the body is JSON text, parsed again by the card.
 */
public class Part implements Serializable {

    @Expose
    @SerializedName("mime_type")
    private String mimeType;
    @Expose
    @SerializedName("body")
    private String body;

    public String getMimeType() {
        return mimeType;
    }

    public String getBody() {
        return body;
    }
}
