/*
 * Dagger factory singleton: get builds a new ChallengeActivitiesListModel on every call, and
 * create returns the single INSTANCE.
 */
package me.zalriria.android.model;

import dagger.internal.Factory;

public enum ChallengeActivitiesListModel_Factory implements Factory<ChallengeActivitiesListModel> {
	INSTANCE;

	@Override
	public ChallengeActivitiesListModel get() {
		return new ChallengeActivitiesListModel();
	}

	public static Factory<ChallengeActivitiesListModel> create() {
		return INSTANCE;
	}
}
