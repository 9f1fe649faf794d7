/*
 * Wraps an Original under the "original" key; getOriginal is null when the key is absent.
 */
package me.zalriria.android.chatClient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Size {
    @Expose
    @SerializedName("original")
    private Original original;

    public Original getOriginal() {
        return original;
    }

    public void setOriginal(Original original) {
        this.original = original;
    }
}
