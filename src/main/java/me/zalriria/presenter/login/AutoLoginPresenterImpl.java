/*
 * Signs a patient or a professional back in with an existing auth token and reports the loaded
 * data to one listener. The patient path chains loadPatient into loadTagGroups and keeps the token
 * and the loaded patient in fields between the two callbacks. The professional path is a single
 * loadProfessional request. All four error callbacks end in onAutoLoginFailure, with throwables
 * reduced to a fixed text.
 */
package me.zalriria.presenter.login;

import me.zalriria.data.api.PatientLoader;
import me.zalriria.data.api.PatientLoaderImpl;
import me.zalriria.data.api.ProfessionalLoader;
import me.zalriria.data.api.ProfessionalLoaderImpl;
import me.zalriria.data.api.TagGroupLoader;
import me.zalriria.data.api.TagGroupLoaderImpl;
import me.zalriria.data.entity.response.PatientResponse;
import me.zalriria.data.entity.response.ProfessionalResponse;
import me.zalriria.data.entity.response.TagGroupsResponse;
import me.zalriria.data.entity.response.model.Patient;

/**
 * Patient auto-login runs two requests in sequence, patient data then tag groups with the same
 * auth token. Success is reported only after both arrive.
 */
public class AutoLoginPresenterImpl implements AutoLoginPresenter, ProfessionalLoader.ProfessionalCallback, TagGroupLoader.TagGroupCallback, PatientLoader.PatientCallback {
    private AutoLoginListener listener;
    private TagGroupLoader patientInfoModel;
    private PatientLoader patientModel;
    private ProfessionalLoader professionalModel;
    private String authToken;
    /**
     * Set in onPatient and read in the tag group callback, so it holds the patient from the most
     * recent patient response.
     */
    private Patient patient;

    public AutoLoginPresenterImpl(String baseUrl, AutoLoginListener listener) {
        patientModel = new PatientLoaderImpl();
        patientInfoModel = new TagGroupLoaderImpl();
        professionalModel = new ProfessionalLoaderImpl();
        this.listener = listener;
        patientModel.setBaseUrl(baseUrl);
        patientInfoModel.setBaseUrl(baseUrl);
        professionalModel.setBaseUrl(baseUrl);
    }

    @Override
    public void onErrorMessage(String error) {
        if (listener != null) {
            listener.onAutoLoginFailure(error);
        }
    }

    @Override
    public void autoLoginPatient(String authToken, int id) {
        // The auth token is stored so the tag group request that follows can reuse it.
        this.authToken = authToken;
        // When the response arrives, onPatient continues the chain, and nothing is reported to the
        // listener at this point.
        patientModel.loadPatient(authToken, id, this);
    }

    @Override
    public void onError(Throwable t) {
        if (listener != null) {
            listener.onAutoLoginFailure("Error");
        }
    }

    @Override
    public void onPatient(PatientResponse result) {
        // A null response ends the chain silently, with no tag group request and no listener
        // callback.
        if (result != null) {
            patient = result.getPatient();
            patientInfoModel.loadTagGroups(this.authToken, this);
        }
    }

    @Override
    public void onSuccess(ProfessionalResponse result) {
        if (listener != null) {
            listener.onProfessionalAutoLoginSuccess(result.getProfessional());
        }
    }

    @Override
    public void onSuccess(TagGroupsResponse result) {
        if (result != null) {
            // With a null tag group response the listener hears nothing, even though the patient
            // was already loaded.
            if (listener != null) {
                listener.onAutoLoginSuccess(patient, result.getTagGroups());
            }
        }
    }

    @Override
    public void autoLoginProfessional(String authToken, int id) {
        this.authToken = authToken;
        professionalModel.loadProfessional(authToken, id, this);
    }

    @Override
    public void onError(String error) {
        if (listener != null) {
            listener.onAutoLoginFailure(error);
        }
    }

    /**
     * Maps a throwable from a loader to the same fixed failure text as onError(Throwable).
     */
    @Override
    public void onFailure(Throwable t) {
        if (listener != null) {
            listener.onAutoLoginFailure("Error");
        }
    }

}
