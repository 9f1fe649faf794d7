/*
 * Dagger factory singleton: get creates a fresh ProfessionalMessagesListModel on every call, and
 * create returns the one INSTANCE.
 */
package me.zalriria.android.model;

import dagger.internal.Factory;

public enum ProfessionalMessagesListModel_Factory implements Factory<ProfessionalMessagesListModel> {
	INSTANCE;

	@Override
	public ProfessionalMessagesListModel get() {
		return new ProfessionalMessagesListModel();
	}

	public static Factory<ProfessionalMessagesListModel> create() {
		return INSTANCE;
	}
}
