/*
 * Logs a user in with username and password, then loads the account's details and reports them to
 * one listener. login checks the inputs and starts a session request, and the response decides the
 * next step: a patient lookup followed by tag groups, or a professional lookup. The login response
 * and the loaded patient are kept in fields because later callbacks read them, so the chain must
 * start from login. Every error callback maps to onLoginFailure, with throwables reported as a
 * fixed text.
 */
package me.zalriria.presenter.login;

import me.zalriria.data.api.PatientLoader;
import me.zalriria.data.api.PatientLoaderImpl;
import me.zalriria.data.api.ProfessionalLoader;
import me.zalriria.data.api.ProfessionalLoaderImpl;
import me.zalriria.data.api.SessionLoader;
import me.zalriria.data.api.SessionLoaderImpl;
import me.zalriria.data.api.TagGroupLoader;
import me.zalriria.data.api.TagGroupLoaderImpl;
import me.zalriria.data.entity.response.LoginResponse;
import me.zalriria.data.entity.response.PatientResponse;
import me.zalriria.data.entity.response.ProfessionalResponse;
import me.zalriria.data.entity.response.TagGroupsResponse;
import me.zalriria.data.entity.response.model.Patient;

public class LoginInteractorImpl implements LoginInteractor, ProfessionalLoader.ProfessionalCallback,
        SessionLoader.SessionCallback, TagGroupLoader.TagGroupCallback, PatientLoader.PatientCallback {
    private LoginListener listener;
    private TagGroupLoader patientInfoModel ;
    private SessionLoader loginModel ;
    private PatientLoader patientModel;
    private ProfessionalLoader professionalModel;
    private String baseUrl;
    private LoginResponse user;
    private Patient patient;

    public LoginInteractorImpl(String baseUrl, LoginListener listener) {
        loginModel = new SessionLoaderImpl();
        patientModel = new PatientLoaderImpl();
        patientInfoModel = new TagGroupLoaderImpl();
        professionalModel = new ProfessionalLoaderImpl();
        this.listener = listener;
        this.baseUrl = baseUrl;
        // Every loader keeps the base URL; later requests pass the login's
        // auth token as an argument.
        loginModel.setBaseUrl(this.baseUrl);
        patientModel.setBaseUrl(this.baseUrl);
        patientInfoModel.setBaseUrl(this.baseUrl);
        professionalModel.setBaseUrl(this.baseUrl);

    }

    @Override
    public void onErrorMessage(String error) {
        if(listener != null) {
            listener.onLoginFailure(error);
        }
    }

    @Override
    public void login(String username, String password, String locale) {
        // The username is checked first, so with both missing, for example username "" and
        // password null, only onUsernameError fires and no request is sent.
        if(com.google.common.base.Strings.isNullOrEmpty(username)) {
            listener.onUsernameError();
            return;
        } else if(com.google.common.base.Strings.isNullOrEmpty(password)) {
            listener.onPasswordError();
            return;
        }
        loginModel.login(username, password, locale, this);
    }

    @Override
    public void onError(Throwable t) {
        if (listener != null) {
            listener.onLoginFailure("Error");
        }
    }

    @Override
    public void onPatient(PatientResponse result) {
        // A null patient response stops the chain without telling the listener.
        if(result != null) {
            patient = result.getPatient();
            // Tag groups are loaded with the auth token from the login response.
            patientInfoModel.loadTagGroups(user.getAuthToken(), this);
        }
    }

    @Override
    public void onSuccess(ProfessionalResponse result) {
        // Success needs both a response and a professional, and otherwise no callback fires.
        if(result != null && result.getProfessional() != null) {
            if(listener != null) {
                listener.onProfessionalSuccess(user, result.getProfessional());
            }
        }
    }

    @Override
    public void onSuccess(LoginResponse result) {
        if(result != null) {
            // Stored so the later requests can use its auth token and the final callbacks can pass
            // it to the listener.
            user = result;
            // A response that carries both a patient and a professional takes only the patient
            // path, and one with neither makes no further request.
            if (user.getPatient() != null) {
                patientModel.loadPatient(user.getAuthToken(), user.getPatient().getId(), this);
            } else if (result.getProfessional() != null) {
                professionalModel.loadProfessional(user.getAuthToken(), result.getProfessional().getId(), this);
            }
        }
    }

    @Override
    public void onSuccess(TagGroupsResponse result) {
        if (result != null) {
            if (listener != null) {
                // Combines the stored login response and patient with the tag groups, so this
                // fires only after the whole patient chain.
                listener.onSuccess(user, patient, result.getTagGroups());
            }
        }
    }

    @Override
    public void onError(String error) {
        if (listener != null) {
            listener.onLoginFailure(error);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (listener != null) {
            listener.onLoginFailure("Error");
        }
    }
}
