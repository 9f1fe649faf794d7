/*
 * Gson reads the "threads" array into Entity objects; with no initial list, a missing key makes
 * the getter return null.
 */
package me.zalriria.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.zalriria.data.entity.response.model.Entity;

public class ThreadsResponse {

    @SerializedName("threads")
    @Expose
    private List<Entity> threads;

    public List<Entity> getThreads() {
        return threads;
    }
}
