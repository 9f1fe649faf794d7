package me.zalriria.android.model;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.data.entity.response.model.Patient;

public class PatientsListModel {

	/**
	 * Starts empty and mutable, so PatientsListModelDataMapper can clear and refill it in place.
	 */
	private List<Patient> patients = new ArrayList<>();

	public List<Patient> getPatients() {
		return patients;
	}

	public void setPatients(List<Patient> patients) {
		this.patients = patients;
	}
}
