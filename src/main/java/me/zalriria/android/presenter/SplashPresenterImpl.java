/*
 * Loads the signed-in user's startup data by user type, then fills the shared models, caches
 * avatars, starts the chat client and tells the splash view which kind of user was loaded. A
 * client's load needs the patient id plus that patient's professional id. A professional's load
 * needs their id plus their current challenge id. So patientModel or professionalModel must
 * already hold data before loadUserInformation(). Each success callback writes the list models
 * first, then copies current-challenge details into userModel, which cacheImages and the chat
 * module read afterwards. Push registration goes through the same dashboard helper but passes no
 * callback.
 */
package me.zalriria.android.presenter;

import com.google.common.base.Strings;

import java.util.List;

import me.zalriria.a.dashboard.DashboardView;
import me.zalriria.a.dashboard.DashboardPresenter;
import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.chat.ZalririaChatModule;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.PatientsListModel;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.SplashView;
import me.zalriria.data.entity.response.model.ChallengeActivity;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Professional;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

public class SplashPresenterImpl implements DashboardView.DashboardCallback, SplashPresenter {

    /**
     * Built once with the auth token read at construction; it does not see later token changes in
     * userModel.
     */
    private DashboardView splashInteractor;
    private SplashView splashView;

    protected UserModel userModel;
    protected PatientModel patientModel;
    protected ProfessionalModel professionalModel;
    protected PatientsListModel patientsListModel;
    protected ChallengeActivitiesListModel challengeActivitiesListModel;
    protected ProfessionalMessagesListModel professionalMessagesListModel;
    protected ImageLoader imageLoader;

    public SplashPresenterImpl(SplashView splashView) {
        this.splashView = splashView;
        // userModel must be injected here, since the next statement reads its token.
        this.splashView.getUserModelComponentFromApplication().inject(this);

        splashInteractor = new DashboardPresenter(BuildTypeConfiguration.WEB_SERVICE_URL, userModel.getAuthToken());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        splashView = null;
    }

    @Override
    public void loadUserInformation() {
        // A user type matching neither constant sends no request, so the splash view never gets a
        // loaded or error call.
        switch (userModel.getUserType()) {
            // patient
            case UserModel.USER_TYPE_CLIENT:
                // The professional id comes from the cached patient, so patientModel must already
                // hold a patient with a professional or this throws.
                splashInteractor.loadClientData(userModel.getPatientId(), patientModel.getPatient().getProfessional().getId(), this);
                break;

            // professional
            case UserModel.USER_TYPE_PROFESSIONAL:
                splashInteractor.loadProfessionalMessages(userModel.getProfessionalId(), professionalModel.getProfessional().getCurrentChallenge().getId(), this);
                break;
        }
    }

    @Override
    public void updateFCMInfo(String fcmToken, String platform, String osVersion, String deviceName) {
        splashInteractor.registerPushDevice(fcmToken, platform, osVersion, deviceName);
    }

    @Override
    public void onLoadDataForClientSuccess(Professional professional, List<Patient> patients, List<ChallengeActivity> challengeActivities) {
        // Order matters: professionalModel and patientsListModel are set before cacheImages reads
        // them, and the challenge fields are copied into userModel before the chat module reads
        // the conversation id.
        professionalModel.setProfessional(professional);
        patientsListModel.setPatients(patients);
        challengeActivitiesListModel.setChallengeActivities(challengeActivities);
        // Only the client path sets the group conversation id; the professional path passes
        // whatever value userModel already holds.
        userModel.setGroupConversationId(patientModel.getPatient().getCurrentChallenge().getConversationId());
        userModel.setChallengeId(patientModel.getPatient().getCurrentChallenge().getId());
        userModel.setChallengeName(patientModel.getPatient().getCurrentChallenge().getName());

        cacheImages();
        ZalririaChatModule.getInstance().newZalririaClientInstance(userModel.getAuthToken(), userModel.getGroupConversationId());
        if (splashView != null) {
            splashView.userDataForClientLoaded();
        }
    }

    @Override
    public void onLoadDataForProfessionalSuccess(List<Patient> patients, List<ProfessionalMessage> professionalMessages) {
        patientsListModel.setPatients(patients);
        professionalMessagesListModel.setMessages(professionalMessages);
        // The challenge id and name come from the professional already in professionalModel, not
        // from this response.
        userModel.setChallengeId(professionalModel.getProfessional().getCurrentChallenge().getId());
        userModel.setChallengeName(professionalModel.getProfessional().getCurrentChallenge().getName());

        cacheImages();
        ZalririaChatModule.getInstance().newZalririaClientInstance(userModel.getAuthToken(), userModel.getGroupConversationId());
        if (splashView != null) {
            splashView.userDataForProfessionalLoaded();
        }
    }

    /**
     * A load error is passed on to the splash view.
     */
    @Override
    public void onLoadError(String message) {
        if (splashView != null) {
            splashView.userDataLoadError(message);
        }
    }

    /**
     * No view call is made here, so the splash view gets nothing on this path.
     */
    public void onNetworkError() {
    }

    /**
     * Caches avatar tiles for the client's own patient (clients only), for the professional, and
     * for every patient in the list, skipping null avatars and null or empty tile strings.
     * Example: a client with a professional and three listed patients, all with tiles, makes five
     * cacheImage calls.
     */
    private void cacheImages() {
        if (userModel.getUserType() == UserModel.USER_TYPE_CLIENT &&
                patientModel.getPatient().getUser().getAvatar() != null) {
            String avatar = patientModel.getPatient().getUser().getAvatar().getTiles();
            if (!Strings.isNullOrEmpty(avatar)) {
                imageLoader.cacheImage(avatar);
            }
        }

        // Runs for both user types, so professionalModel must hold a professional with a user
        // here.
        if (professionalModel.getProfessional().getUser().getAvatar() != null) {
            String avatar = professionalModel.getProfessional().getUser().getAvatar().getTiles();
            if (!Strings.isNullOrEmpty(avatar)) {
                imageLoader.cacheImage(avatar);
            }
        }

        // An empty patient list adds no calls; a patient with a null user would throw at
        // getAvatar().
        for (Patient patient: patientsListModel.getPatients()) {
            if (patient.getUser().getAvatar() != null) {
                String avatar = patient.getUser().getAvatar().getTiles();
                if (!Strings.isNullOrEmpty(avatar)) {
                    imageLoader.cacheImage(avatar);
                }
            }
        }
    }
}
