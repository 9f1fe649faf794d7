/*
 * Gson maps the snake_case "tag_groups" key onto the camelCase list; an absent key leaves the
 * empty initial list.
 */
package me.zalriria.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.data.entity.response.model.TagGroup;

public class TagGroupsResponse {

    @SerializedName("tag_groups")
    @Expose
    private List<TagGroup> tagGroups = new ArrayList<>();

    public List<TagGroup> getTagGroups() {
        return tagGroups;
    }

}
