/*
 * Declares the single-patient load request and its two outcomes, a Patient or an error text.
 */
package me.zalriria.a.patient;

import me.zalriria.data.entity.response.model.Patient;

/**
 * Interface for viewing single patient details.
 */
public interface PatientDetailsView {
    void loadPatient(
            int patientId
    );

    interface PatientDetailsCallback {
        void onPatientDetailsSuccess(
                Patient patient
        );

        void onPatientDetailsError(
                String message
        );
    }
}
