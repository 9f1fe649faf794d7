/*
 * Drives the login screen. A credential login goes through the login interactor, and a saved
 * session restores the user model and goes through the auto-login presenter; both report back to
 * this object as their listener. Successful logins fill the shared user, patient or professional,
 * and tag group models, save the user model through MemoryServices, and send the view to the main
 * screen or to a no-challenge screen depending on whether the account has a current challenge.
 * Failures hide progress and show the error. Callbacks that touch the view check it first, because
 * destroy clears it and results can arrive later.
 */
package me.zalriria.android.presenter;

import java.util.List;

import com.google.common.base.Strings;

import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.help.MemoryServices;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.TagGroupsModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.LoginView;
import me.zalriria.data.entity.response.LoginResponse;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Professional;
import me.zalriria.data.entity.response.model.TagGroup;
import me.zalriria.presenter.login.AutoLoginPresenter;
import me.zalriria.presenter.login.AutoLoginPresenterImpl;
import me.zalriria.presenter.login.LoginInteractor;
import me.zalriria.presenter.login.LoginInteractorImpl;

public class LoginPresenterImpl implements AutoLoginPresenter.AutoLoginListener, LoginInteractor.LoginListener, LoginPresenter {
	private LoginView loginView;
	private LoginInteractor loginInteractor;
	private AutoLoginPresenter autoLoginInteractor;
	/**
	 * Taken from the view in the constructor; its context is used to read and write the saved user
	 * model.
	 */
	private UserModelComponent userModelComponent;

	/**
	 * This and the other model fields stay null until the component's inject call at the end of
	 * the constructor.
	 */
	protected UserModel userModel;

	protected PatientModel patientModel;

	protected ProfessionalModel professionalModel;


	protected TagGroupsModel tagGroupsModel;

	public LoginPresenterImpl(LoginView loginView) {
		this.loginView = loginView;
		// Both collaborators get this object as listener, so their results arrive in the callback
		// methods below.
		this.loginInteractor = new LoginInteractorImpl(BuildTypeConfiguration.WEB_SERVICE_URL, this);
		this.autoLoginInteractor = new AutoLoginPresenterImpl(BuildTypeConfiguration.WEB_SERVICE_URL, this);
		userModelComponent = this.loginView.getUserModelComponentFromApplication();
		// Injection comes last, so nothing earlier in the constructor may touch the model fields.
		userModelComponent.inject(this);
	}

	@Override
	public void validateCredentials(String username, String password, String locale) {
		// Progress is shown only when a view is attached, but the login request is sent either
		// way.
		if (loginView != null) {
			loginView.showProgress();
		}
		this.loginInteractor.login(username, password, locale);

	}

	@Override
	public void checkUserLogged() {
		if (loginView != null) {
			loginView.showProgress();
			// A stored user model means an earlier login succeeded; its values are copied into the
			// injected model so other code sharing that model sees them.
			UserModel savedUserModel = MemoryServices.getUserModel(userModelComponent.context());
			if (savedUserModel != null) {
				userModel.setUserModel(savedUserModel);
				// The login form is hidden while the saved token is checked; onAutoLoginFailure
				// shows it again.
				loginView.hideLoginLayout();
				// The user type picks the id sent with the saved token: a client sends its patient
				// id, a professional its professional id, and any other type sends no auto-login
				// request.
				switch (userModel.getUserType()) {
					case UserModel.USER_TYPE_CLIENT:
						autoLoginInteractor.autoLoginPatient(userModel.getAuthToken(), userModel.getPatientId());
						break;
					case UserModel.USER_TYPE_PROFESSIONAL:
						autoLoginInteractor.autoLoginProfessional(userModel.getAuthToken(), userModel.getProfessionalId());
						break;
				}
			} else {
				// Without a saved session the form is shown and progress hidden, leaving the user
				// to enter credentials.
				loginView.showLoginLayout();
				loginView.hideProgress();
			}
		}
	}



	@Override
	public void resume() {

	}

	@Override
	public void destroy() {
		// Dropping the view here is why every callback checks for null before using it.
		loginView = null;
	}

	@Override
	public void pause() {

	}

	@Override
	public void onSuccess(LoginResponse loginResponse, Patient patient, List<TagGroup> tagGroups) {
		userModel.setId(loginResponse.getId());
		userModel.setEmail(patient.getUser().getEmail());
		userModel.setAuthToken(loginResponse.getAuthToken());
		userModel.setPatientId(patient.getId());
		userModel.setUserType(UserModel.USER_TYPE_CLIENT);
		// Challenge fields are stored only when the current challenge has a non-empty image; for
		// example a challenge with an empty image leaves them unset, yet the user still reaches
		// loginSuccess below, because that choice tests only that a challenge exists.
		if (patient.getCurrentChallenge() != null && !Strings.isNullOrEmpty(patient.getCurrentChallenge().getImage())) {
			userModel.setChallengeId(patient.getCurrentChallenge().getId());
			userModel.setChallengeName(patient.getCurrentChallenge().getName());
			userModel.setChallengeImage(patient.getCurrentChallenge().getImage());
		}
		// The user model is saved before the view is told, so a later checkUserLogged finds it.
		MemoryServices.setUserModel(userModelComponent.context(), userModel);
		patientModel.setPatient(patient);
		tagGroupsModel.setTagGroups(tagGroups);
		if (loginView != null) {
			if (patientModel.getPatient().getCurrentChallenge() != null) {
				loginView.loginSuccess();
			} else {
				loginView.goToNoChallengeScreen();
			}
		}

	}

	@Override
	public void onProfessionalSuccess(LoginResponse loginResponse, Professional professional) {
		userModel.setId(loginResponse.getId());
		userModel.setEmail(professional.getUser().getEmail());
		userModel.setAuthToken(loginResponse.getAuthToken());
		// The professional id is read from the login response's professional, not from the
		// professional argument.
		userModel.setProfessionalId(loginResponse.getProfessional().getId());
		userModel.setUserType(UserModel.USER_TYPE_PROFESSIONAL);
		// Unlike the patient path, challenge id, name and group conversation id are stored
		// whenever a challenge exists; only the image depends on being non-empty.
		if (professional.getCurrentChallenge() != null) {
			userModel.setChallengeId(professional.getCurrentChallenge().getId());
			userModel.setChallengeName(professional.getCurrentChallenge().getName());
			userModel.setGroupConversationId(professional.getCurrentChallenge().getConversationId());
			if (!Strings.isNullOrEmpty(professional.getCurrentChallenge().getImage())) {
				userModel.setChallengeImage(professional.getCurrentChallenge().getImage());
			}
		}

		MemoryServices.setUserModel(userModelComponent.context(), userModel);
		professionalModel.setProfessional(professional);
		if (loginView != null) {
			if (professionalModel.getProfessional().getCurrentChallenge() != null) {
				loginView.loginSuccess();
			} else {
				loginView.goToProfessionalNoChallengeScreen();
			}
		}

	}

	@Override
	public void onLoginFailure(String errorMessage) {
		if (loginView != null) {
			loginView.hideProgress();
			loginView.showLoginError(errorMessage);
		}
	}

	@Override
	public void onUsernameError() {
		if (loginView != null) {
			loginView.setUsernameError();
			loginView.hideProgress();
		}
	}

	@Override
	public void onPasswordError() {
		if (loginView != null) {
			loginView.setPasswordError();
			loginView.hideProgress();
		}
	}

	@Override
	public void onAutoLoginSuccess(Patient patient, List<TagGroup> tagGroups) {
		// The user model was already restored in checkUserLogged, so only the patient and tag
		// groups are stored here.
		patientModel.setPatient(patient);
		tagGroupsModel.setTagGroups(tagGroups);
		if (loginView != null) {
			if (patientModel.getPatient().getCurrentChallenge() != null) {
				loginView.loginSuccess();
			} else {
				loginView.goToNoChallengeScreen();
			}
		}
	}

	@Override
	public void onAutoLoginFailure(String errorMessage) {
		if (loginView != null) {
			loginView.hideProgress();
			loginView.showLoginError(errorMessage);
			// The form was hidden during the auto-login attempt, so it is shown again to allow a
			// manual login.
			loginView.showLoginLayout();
		}
	}

	@Override
	public void onProfessionalAutoLoginSuccess(Professional professional) {
		professionalModel.setProfessional(professional);
		if (loginView != null) {
			if (professionalModel.getProfessional().getCurrentChallenge() != null) {
				loginView.loginSuccess();
			} else {
				loginView.goToProfessionalNoChallengeScreen();
			}
		}
	}
}
