/*
 * Dagger factory singleton: get builds a new TagGroupsModel per call, and create returns INSTANCE.
 */
package me.zalriria.android.model;

import dagger.internal.Factory;

public enum TagGroupsModel_Factory implements Factory<TagGroupsModel> {
	INSTANCE;

	@Override
	public TagGroupsModel get() {
		return new TagGroupsModel();
	}

	public static Factory<TagGroupsModel> create() {
		return INSTANCE;
	}
}
