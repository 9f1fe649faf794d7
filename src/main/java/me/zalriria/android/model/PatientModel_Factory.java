/*
 * Dagger factory singleton: each get call returns a new PatientModel, and create returns INSTANCE.
 */
package me.zalriria.android.model;

import dagger.internal.Factory;

public enum PatientModel_Factory implements Factory<PatientModel> {
	INSTANCE;

	@Override
	public PatientModel get() {
		return new PatientModel();
	}

	public static Factory<PatientModel> create() {
		return INSTANCE;
	}
}
