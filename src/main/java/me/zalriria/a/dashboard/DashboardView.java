package me.zalriria.a.dashboard;

import java.util.List;

import me.zalriria.data.entity.response.model.ChallengeActivity;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Professional;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

/**
 * Dashboard related interface class.
 */
public interface DashboardView {
    /**
     * Loads the professional, then the patient list, then the activities for patientId. All three
     * arrive together in onLoadDataForClientSuccess.
     */
    void loadClientData(
            int patientId,
            int professionalId,
            DashboardCallback callback
    );

    /**
     * Registers this device's push token with the server; no outcome is reported back.
     */
    void registerPushDevice(
            String deviceToken,
            String platform,
            String osVersion,
            String deviceModel
    );

    /**
     * Loads the patient list for professionalId, then the messages. Both arrive in
     * onLoadDataForProfessionalSuccess.
     */
    void loadProfessionalMessages(
            int professionalId,
            int challengeId,
            DashboardCallback callback
    );

    interface DashboardCallback {
        void onLoadError(
                String message
        );

        void onLoadDataForClientSuccess(
                Professional professional,
                List<Patient> patients,
                List<ChallengeActivity> activities
        );

        void onLoadDataForProfessionalSuccess(
                List<Patient> patients,
                List<ProfessionalMessage> activities
        );
    }
}
