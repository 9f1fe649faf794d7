/*
 * Gson request body carrying one boolean under "read"; it is false until setRead is called.
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReadBody {
    @SerializedName(value = "read")
    @Expose
    private boolean read;

    public void setRead(boolean read) {
        this.read = read;
    }
}
