/*
 * Runs two chained server loads for a dashboard and hands the combined result to one
 * DashboardCallback. loadClientData fetches the professional, then that professional's patients,
 * then the activities of patientId, and delivers all three through onLoadDataForClientSuccess.
 * loadProfessionalMessages fetches the patients, then the messages of challengeId, and delivers
 * them through onLoadDataForProfessionalSuccess. Each step starts the next one from its success
 * callback and keeps its partial result in a field. Both chains share one patients callback, which
 * picks its next step from loadType, and load errors go to onLoadError.
 */
package me.zalriria.a.dashboard;

import java.util.List;

import me.zalriria.data.api.ActivityLoader;
import me.zalriria.data.api.PushDeviceApi;
import me.zalriria.data.api.PushDeviceRegistrar;
import me.zalriria.data.api.ActivityLoaderImpl;
import me.zalriria.data.api.ChallengeMessageLoader;
import me.zalriria.data.api.ChallengeMessageLoaderImpl;
import me.zalriria.data.api.ProfessionalLoader;
import me.zalriria.data.api.ProfessionalLoaderImpl;
import me.zalriria.data.api.PatientsLoader;
import me.zalriria.data.api.PatientsLoaderImpl;
import me.zalriria.data.entity.response.ChallengeActivitiesResponse;
import me.zalriria.data.entity.response.PatientsResponse;
import me.zalriria.data.entity.response.ProfessionalMessagesResponse;
import me.zalriria.data.entity.response.ProfessionalResponse;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Professional;

/**
 * Dashboard presenter.
 */
public class DashboardPresenter implements
        DashboardView,
        ActivityLoader.ActivityCallback,
        ProfessionalLoader.ProfessionalCallback,
        PushDeviceApi.PushDeviceCallback,
        PatientsLoader.PatientsCallback,
        ChallengeMessageLoader.ChallengeMessageCallback {
    private ProfessionalLoader professionalLoader = new ProfessionalLoaderImpl();
    private ActivityLoader activityLoader = new ActivityLoaderImpl();
    private PatientsLoader patientsLoader = new PatientsLoaderImpl();
    private PushDeviceApi pushDeviceApi = new PushDeviceRegistrar();
    private ChallengeMessageLoader messageLoader = new ChallengeMessageLoaderImpl();
    /**
     * Replaced by each loadClientData or loadProfessionalMessages call and read only when an
     * answer arrives, so the results of a request still running go to the newest caller.
     */
    private DashboardCallback callback;
    /**
     * Filled by the professional and patients steps during a chain and read by the final step; the
     * old values stay until a later chain overwrites them.
     */
    private Professional professional;
    private List<Patient> patients;
    private String baseUrl;
    private String authToken;
    // 1 = loading client data, 2 = loading professional messages
    private int loadType;
    /**
     * patientId feeds the activities load of the client chain, and challengeId feeds the messages
     * load of the professional chain.
     */
    private int patientId;
    private int professionalId;
    private int challengeId;

    /**
     * Four of the loaders get baseUrl here, once; authToken is kept and passed along on every load
     * call.
     */
    public DashboardPresenter(
            String baseUrl,
            String authToken
    ) {
        this.baseUrl = baseUrl;
        this.authToken = authToken;
        professionalLoader.setBaseUrl(
                baseUrl
        );
        activityLoader.setBaseUrl(
                baseUrl
        );
        patientsLoader.setBaseUrl(
                baseUrl
        );
        messageLoader.setBaseUrl(
                baseUrl
        );
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Starts the client chain: professional, then patients, then activities. The fields must be
     * written before the load starts, because the later steps read callback, patientId and
     * loadType only when their answers come in.
     */
    @Override
    public void loadClientData(
            int patientId,
            int professionalId,
            DashboardCallback callback
    ) {
        this.callback = callback;
        this.patientId = patientId;
        this.professionalId = professionalId;
        loadType = 1;
        professionalLoader.loadProfessional(
                authToken,
                professionalId,
                this
        );
    }

    @Override
    public void registerPushDevice(
            String deviceToken,
            String platform,
            String osVersion,
            String deviceModel
    ) {
        // pushDeviceApi is the only loader not given the base URL in the constructor, so it
        // is set before each post.
        pushDeviceApi.setBaseUrl(
                baseUrl
        );
        pushDeviceApi.registerPushDevice(
                authToken,
                deviceToken,
                platform,
                osVersion,
                deviceModel,
                this
        );
    }

    /**
     * A throwable failure gives the view only the fixed text "Error", not the throwable's own
     * message.
     */
    @Override
    public void onFailure(Throwable throwable) {
        if ( callback != null ) {
            callback.onLoadError(
                    "Error"
            );
        }
    }

    /**
     * Last step of the client chain; professional and patients are the values stored by the
     * earlier steps. A null response ends the chain with no callback at all.
     */
    @Override
    public void onSuccess(ChallengeActivitiesResponse response) {
        if ( response != null ) {
            if ( callback != null ) {
                callback.onLoadDataForClientSuccess(
                        professional,
                        patients,
                        response.getActivities()
                );
            }
        }
    }

    /**
     * Text errors pass their own message to the view unchanged.
     */
    @Override
    public void onActivitiesError(String result) {
        if ( callback != null ) {
            callback.onLoadError(
                    result
            );
        }
    }

    /**
     * Shared middle step of both chains. The patient list is stored before branching so that
     * either final step can pass it on. loadType is read now, not when the chain began, so a load
     * started in between decides the branch, and a value other than 1 or 2 stops the chain
     * silently. Example: loadClientData sets 1, so the patients are followed by loadActivities for
     * the stored patientId.
     */
    @Override
    public void onSuccess(PatientsResponse response) {
        if ( response != null ) {
            patients = response.getPatients();
            switch ( loadType ) {
                case 1:
                    activityLoader.loadActivities(
                            authToken,
                            patientId,
                            this
                    );
                    break;
                case 2:
                    messageLoader.loadMessages(
                            authToken,
                            challengeId,
                            this
                    );
                    break;
            }
        }
    }

    /**
     * First step of the client chain. The patients are loaded for the id inside the response, not
     * for the professionalId passed to loadClientData.
     */
    @Override
    public void onSuccess(ProfessionalResponse response) {
        if ( response != null ) {
            professional = response.getProfessional();
            patientsLoader.loadPatients(
                    authToken,
                    professional.getId(),
                    this
            );
        }
    }

    /**
     * Last step of the professional chain; patients is the list stored by
     * onSuccess(PatientsResponse).
     */
    @Override
    public void onSuccess(ProfessionalMessagesResponse response) {
        if ( callback != null ) {
            callback.onLoadDataForProfessionalSuccess(
                    patients,
                    response.getMessages()
            );
        }
    }

    /**
     * Starts the professional chain without a professional load: patients for professionalId, then
     * messages for challengeId. loadType 2 makes the patients step go on to the messages.
     */
    @Override
    public void loadProfessionalMessages(
            int professionalId,
            int challengeId,
            DashboardCallback callback
    ) {
        this.callback = callback;
        this.professionalId = professionalId;
        this.challengeId = challengeId;
        loadType = 2;
        patientsLoader.loadPatients(
                authToken,
                professionalId,
                this
        );
    }

    @Override
    public void onException(Throwable throwable) {

    }

    @Override
    public void onError(Throwable throwable) {
        if ( callback != null ) {
            callback.onLoadError(
                    "Error"
            );
        }
    }

    @Override
    public void onMessagesError(String message) {
        if ( callback != null ) {
            callback.onLoadError(
                    message
            );
        }
    }

    @Override
    public void onError(String result) {
        // Every load step's errors reach the view; only the push device registration
        // (onException, onErrorMessage) reports nothing.
        if ( callback != null ) {
            callback.onLoadError(
                    result
            );
        }
    }
    @Override
    public void onErrorMessage(String result) {

    }
}
