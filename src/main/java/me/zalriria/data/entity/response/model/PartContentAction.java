package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartContentAction {

    /**
     * Primitive ints: a missing or null content_id or user_id leaves 0, which looks the same as a
     * real 0.
     */
    @Expose
    @SerializedName("content_id")
    private int contentId;
    /**
     * date is kept as a raw string; nothing here parses it.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("user_id")
    private int userId;

    /**
     * @return The contentId
     */
    public int getContentId() {
        return contentId;
    }

    /**
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return The userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     * @param contentId The contentId
     */
    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    /**
     * @param date The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }
}
