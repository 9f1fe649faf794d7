/*
 * Mutable holder for a single Professional. It is null until setProfessional stores a reference.
 */
package me.zalriria.android.model;

import me.zalriria.data.entity.response.model.Professional;

public class ProfessionalModel {

	private Professional professional;

	public Professional getProfessional() {
		return professional;
	}

	public void setProfessional(Professional professional) {
		this.professional = professional;
	}
}
