/*
 * Dagger factory singleton: get creates a new PatientsListModel on each call, and create returns
 * INSTANCE.
 */
package me.zalriria.android.model;

import dagger.internal.Factory;

public enum PatientsListModel_Factory implements Factory<PatientsListModel> {
	INSTANCE;

	@Override
	public PatientsListModel get() {
		return new PatientsListModel();
	}

	public static Factory<PatientsListModel> create() {
		return INSTANCE;
	}
}
