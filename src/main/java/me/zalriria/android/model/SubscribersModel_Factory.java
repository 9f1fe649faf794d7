/*
 * Dagger factory singleton: get builds a new SubscribersModel per call, and create returns
 * INSTANCE.
 */
package me.zalriria.android.model;

import dagger.internal.Factory;

public enum SubscribersModel_Factory implements Factory<SubscribersModel> {
	INSTANCE;

	@Override
	public SubscribersModel get() {
		return new SubscribersModel();
	}

	public static Factory<SubscribersModel> create() {
		return INSTANCE;
	}
}
