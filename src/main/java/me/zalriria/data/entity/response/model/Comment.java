/*
 * Holds one comment as Gson reads it: the text under the JSON key "body" and its author under
 * "user", exposed through getters only.
 */
package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {

    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("user")
    private User user;

    public String getBody() {
        return body;
    }

    public User getUser() {
        return user;
    }
}
