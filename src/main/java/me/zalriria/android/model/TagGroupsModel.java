/*
 * Holds a TagGroup list that stays null until setTagGroups stores the given list.
 */
package me.zalriria.android.model;

import java.util.List;

import me.zalriria.data.entity.response.model.TagGroup;

public class TagGroupsModel {

	private List<TagGroup> tagGroups;

	public List<TagGroup> getTagGroups() {
		return tagGroups;
	}

	public void setTagGroups(List<TagGroup> tagGroups) {
		this.tagGroups = tagGroups;
	}
}
