/*
 * Dagger factory singleton: each get returns a new UserModel, and create returns INSTANCE.
 */
package me.zalriria.android.model;

import dagger.internal.Factory;

public enum UserModel_Factory implements Factory<UserModel> {
	INSTANCE;

	@Override
	public UserModel get() {
		return new UserModel();
	}

	public static Factory<UserModel> create() {
		return INSTANCE;
	}
}
