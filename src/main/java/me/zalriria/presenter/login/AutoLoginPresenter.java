/*
 * Declares automatic sign-in for a patient or a professional from an auth token and id; patients
 * succeed together with tag groups, professionals on their own.
 */
package me.zalriria.presenter.login;

import java.util.List;

import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Professional;
import me.zalriria.data.entity.response.model.TagGroup;

public interface AutoLoginPresenter {
    void autoLoginPatient(String authToken, int id);

    void autoLoginProfessional(String authToken, int id);

    interface AutoLoginListener {
        void onAutoLoginSuccess(Patient patient, List<TagGroup> tagGroups);
        void onProfessionalAutoLoginSuccess(Professional professional);

        void onAutoLoginFailure(String error);
    }
}
