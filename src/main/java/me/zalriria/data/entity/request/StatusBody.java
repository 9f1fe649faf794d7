/*
 * Wraps a ReadBody under "status", so the JSON is a status object holding a read flag.
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusBody {

    @SerializedName(value = "status")
    @Expose
    private ReadBody status;

    public void setStatus(ReadBody status) {
        this.status = status;
    }
}
