/*
 * Declares the patient list load for a professional and the callback that receives the list.
 */
package me.zalriria.a.patient;

import java.util.List;

import me.zalriria.data.entity.response.model.Patient;

/**
 * Interface for viewing patient list.
 */
public interface PatientListView {
    void loadPatientList(
            int professionalId
    );

    interface PatientListCallback {
        void onRefreshSuccess(
                List<Patient> response
        );
    }
}
