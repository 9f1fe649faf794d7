/*
 * Dagger factory singleton: get builds a new ProfessionalModel per call, and create returns
 * INSTANCE.
 */
package me.zalriria.android.model;

import dagger.internal.Factory;

public enum ProfessionalModel_Factory implements Factory<ProfessionalModel> {
	INSTANCE;

	@Override
	public ProfessionalModel get() {
		return new ProfessionalModel();
	}

	public static Factory<ProfessionalModel> create() {
		return INSTANCE;
	}
}
