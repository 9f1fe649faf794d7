/*
 * Two strings that Gson reads from the "original" and "preview" keys; each stays null when its key
 * is absent.
 */
package me.zalriria.android.chatClient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class File {
    @Expose
    @SerializedName("original")
    private String original;

    @Expose
    @SerializedName("preview")
    private String preview;

    public String getOriginal() {
        return original;
    }

    public String getPreview() {
        return preview;
    }
}
