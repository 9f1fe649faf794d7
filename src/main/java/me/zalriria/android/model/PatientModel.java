package me.zalriria.android.model;

import me.zalriria.data.entity.response.model.Patient;

/**
 * Holds one Patient, null until setPatient is called.
 */
public class PatientModel {

	private Patient patient;

	public Patient getPatient() {
		return patient;
	}

	public void setPatient(Patient patient) {
		this.patient = patient;
	}
}
