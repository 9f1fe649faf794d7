package me.zalriria.android.chatClient.data.entity.response.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Matches an error body like {"errors": "text"}.
 */
public class Error {

    @Expose
    @SerializedName("errors")
    private String errors;

    public String getErrors() {
        return errors;
    }
}
