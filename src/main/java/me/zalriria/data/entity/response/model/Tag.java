/*
 * Holds one tag parsed from JSON by Gson, with a numeric id, a string tagId, a description and a
 * view type. TagGroup keeps a list of these.
 */
package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tag implements Serializable {

    /**
     * An Integer, while tagId is a String. They come from different keys, and nothing here ties
     * one to the other.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("tag_description")
    private String tagDescription;

    @Expose
    @SerializedName("tag_id")
    private String tagId;

    @Expose
    @SerializedName("view_type")
    private String viewType;

    public Integer getId() {
        return id;
    }

    public String getTagDescription() {
        return tagDescription;
    }

    public String getTagId() {
        return tagId;
    }

    public String getViewType() {
        return viewType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTagDescription(String tagDescription) {
        this.tagDescription = tagDescription;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
