/*
 * Converts patient data held in a PatientsListModel: getHashMap indexes the patients by user id,
 * and transform refills the model's own list in place.
 */
package me.zalriria.android.mapper;

import java.util.HashMap;
import java.util.List;

import me.zalriria.android.model.PatientsListModel;
import me.zalriria.data.entity.response.model.Patient;

public class PatientsListModelDataMapper {

	/**
	 * If two patients share a user id, the later one overwrites the earlier. A null model gives an
	 * empty map.
	 */
	public HashMap<Integer, Patient> getHashMap(PatientsListModel patientsList) {
		HashMap<Integer, Patient> result = new HashMap<>();

		if(patientsList != null) {
			for(Patient patient : patientsList.getPatients()) {
				result.put(patient.getUser().getId(), patient);
			}
		}
		return result;
	}

	public void transform(PatientsListModel patientsList, List<Patient> patientList) {
		// Delete old list
		patientsList.getPatients().clear();

		// Map new list
		for(Patient patient : patientList) {
			patientsList.getPatients().add(patient);
		}
	}
}
