/*
 * Loads a professional's main screen in two steps: subscribers are fetched and stored in the
 * shared subscribers model, then unread threads are fetched and handed to the view. Single-thread
 * refreshes and patient detail loads run through their own collaborators, which receive the auth
 * token when this presenter is built. Every collaborator reports back to this object as listener,
 * and callbacks that touch the view check it first because destroy clears it.
 */
package me.zalriria.android.presenter;

import java.util.List;

import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.model.SubscribersModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.MainProfessionalView;
import me.zalriria.data.entity.response.model.Entity;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Subscriber;
import me.zalriria.presenter.challenge.PrivateMessageRefreshPresenter;
import me.zalriria.presenter.challenge.PrivateMessageRefreshPresenterImpl;
import me.zalriria.a.patient.PatientDetailsView;
import me.zalriria.a.patient.PatientDetailsPresenter;
import me.zalriria.subscribers.SubscribersInteractor;
import me.zalriria.subscribers.SubscribersPresenter;
import me.zalriria.threads.UnreadThreadsInteractor;
import me.zalriria.threads.UnreadThreadsPresenter;

public class MainProfessionalPresenterImpl implements PrivateMessageRefreshPresenter.PrivateMessageRefreshListener, PatientDetailsView.PatientDetailsCallback, SubscribersInteractor.SubscribersListener, UnreadThreadsInteractor.UnreadThreadsListener, MainProfessionalPresenter {
	private MainProfessionalView mainProfessionalView;
	private SubscribersInteractor subscribersListInteractor;
	private UnreadThreadsInteractor unreadThreadsListInteractor;
	private PatientDetailsView patientDetailsInteractor;
	private PrivateMessageRefreshPresenter refreshPrivateMessageInteractor;

	protected UserModel userModel;

	protected SubscribersModel subscribersModel;

	public MainProfessionalPresenterImpl(MainProfessionalView view) {
		this.mainProfessionalView = view;
		this.subscribersListInteractor = new SubscribersPresenter(BuildTypeConfiguration.WEB_SERVICE_URL, this);
		this.unreadThreadsListInteractor = new UnreadThreadsPresenter(BuildTypeConfiguration.WEB_SERVICE_URL, this);
		// Injection must come before the next two lines, which read the auth token from the
		// injected user model; those collaborators keep that token from then on.
		mainProfessionalView.getUserModelComponentFromApplication().inject(this);
		patientDetailsInteractor = new PatientDetailsPresenter(BuildTypeConfiguration.WEB_SERVICE_URL, userModel.getAuthToken(), this);
		refreshPrivateMessageInteractor = new PrivateMessageRefreshPresenterImpl(BuildTypeConfiguration.WEB_SERVICE_URL, userModel.getAuthToken(), this);
	}

	@Override
	public void resume() {
		// Each resume refetches the whole page, starting the subscribers-then-threads chain again.
		getMainPageData();
	}

	@Override
	public void destroy() {
		mainProfessionalView = null;
	}

	@Override
	public void pause() {

	}

	@Override
	public void getMainPageData() {
		// The request methods use the view without a null check, so they expect to be called only
		// while a view is attached.
		mainProfessionalView.showProgress();
		subscribersListInteractor.fetchSubscribers(userModel.getAuthToken(), userModel.getChallengeId());
	}

	@Override
	public void getPrivateMessage(int threadId) {
		mainProfessionalView.showProgress();
		refreshPrivateMessageInteractor.refreshPrivateMessages(userModel.getChallengeId(), threadId);
	}

	@Override
	public void getPatientDetails(int patientId) {
		mainProfessionalView.showProgress();
		patientDetailsInteractor.loadPatient(patientId);
	}

	@Override
	public void onGetSubscribersError(String message) {
		if (mainProfessionalView != null) {
			mainProfessionalView.hideProgress();
			mainProfessionalView.loadDataError(message);
		}
	}

	@Override
	public void onGetSubscribersSuccess(List<Subscriber> subscribers) {
		// The second request starts only after subscribers are stored, and it runs even when the
		// view is gone since this step never touches the view; progress stays shown until the
		// threads result or an error arrives.
		subscribersModel.setSubscribers(subscribers);
		unreadThreadsListInteractor.fetchUnreadThreads(userModel.getAuthToken(), userModel.getChallengeId());
	}

	@Override
	public void onPatientDetailsError(String message) {
		if (mainProfessionalView != null) {
			mainProfessionalView.hideProgress();
			mainProfessionalView.loadDataError(message);
		}
	}

	@Override
	public void onPatientDetailsSuccess(Patient patient) {
		if (mainProfessionalView != null) {
			mainProfessionalView.hideProgress();
			mainProfessionalView.patientDetailsLoaded(patient);
		}
	}

	@Override
	public void onGetUnreadThreadsError(String message) {
		if (mainProfessionalView != null) {
			mainProfessionalView.hideProgress();
			mainProfessionalView.loadDataError(message);
		}
	}

	@Override
	public void onGetUnreadThreadsSuccess(List<Entity> privateMessages) {
		if (mainProfessionalView != null) {
			// The list is delivered before progress is hidden, ending the chain started in
			// getMainPageData.
			mainProfessionalView.loadDataCompleted(privateMessages);
			mainProfessionalView.hideProgress();
		}
	}

	@Override
	public void refreshPrivateMessageError(String message) {
		if (mainProfessionalView != null) {
			mainProfessionalView.hideProgress();
			mainProfessionalView.loadDataError(message);
		}
	}

	@Override
	public void refreshPrivateMessageSuccess(Entity privateMessage) {
		if (mainProfessionalView != null) {
			mainProfessionalView.hideProgress();
			mainProfessionalView.privateMessageLoaded(privateMessage);
		}
	}
}
