package me.zalriria.data.entity.response.model;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.io.Serializable;

/**
 * Carries two identifiers: a numeric id and a String tagId. Nothing here ties them together, so
 * lookups must use whichever one their source provides.
 */
public class Tag implements Serializable {

    @a_2
    @c_2(a = "id")
    private Integer id;

    @a_2
    @c_2(a = "tag_description")
    private String tagDescription;

    @a_2
    @c_2(a = "tag_id")
    private String tagId;

    @a_2
    @c_2(a = "view_type")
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
