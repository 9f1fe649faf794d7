package me.zalriria.data.entity.response.model;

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
