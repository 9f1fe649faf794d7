/*
 * Holds a named group of Tag items parsed from JSON by Gson, as found in Patient.tagGroups. The
 * accessors only read and replace the id, description and list.
 */
package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagGroup implements Serializable {

    @Expose
    @SerializedName("group_description")
    private String groupDescription;

    @Expose
    @SerializedName("group_id")
    private String groupId;

    /**
     * Empty rather than null when the tags key is absent, since the initializer runs before Gson
     * fills fields. getTags returns this list itself.
     */
    @Expose
    @SerializedName("tags")
    private List<Tag> tags = new ArrayList<>();

    public String getGroupDescription() {
        return groupDescription;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }
}
