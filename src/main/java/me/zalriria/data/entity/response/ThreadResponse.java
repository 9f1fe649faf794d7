/*
 * Gson reads one Entity from the "thread" key; an absent key leaves the getter returning null.
 */
package me.zalriria.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import me.zalriria.data.entity.response.model.Entity;

public class ThreadResponse {

    @SerializedName("thread")
    @Expose
    Entity thread;

    public Entity getThread() {
        return thread;
    }
}
