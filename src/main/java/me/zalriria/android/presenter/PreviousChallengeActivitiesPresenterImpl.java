/*
 * Requests one challenge's activities for the current patient and shows the result or the error in
 * a list view. The service URL and this listener travel with each request rather than going to the
 * interactor's constructor, and destroy clears the view so late results are dropped.
 */
package me.zalriria.android.presenter;

import java.util.List;

import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.ContentListView;
import me.zalriria.data.entity.response.model.ChallengeActivity;
import me.zalriria.presenter.challenge.ChallengeActivityPresenter;
import me.zalriria.presenter.challenge.ChallengeActivityPresenterImpl;

/**
 * Lists the current patient's activities in one past challenge.
 */
public class PreviousChallengeActivitiesPresenterImpl implements ChallengeActivityPresenter.ChallengeActivityListener, PreviousChallengeActivitiesPresenter {
	private ContentListView contentListView;
	private ChallengeActivityPresenter previousChallengesInteractor;

	protected UserModel userModel;

	protected PatientModel patientModel;

	public PreviousChallengeActivitiesPresenterImpl(ContentListView contentListView) {
		this.contentListView = contentListView;
		this.previousChallengesInteractor = new ChallengeActivityPresenterImpl();
		// Fills userModel and patientModel, which getChallengeActivities reads for the token and
		// patient id.
		contentListView.getUserModelComponentFromApplication().inject(this);
	}

	@Override
	public void getChallengeActivities(int challengeId) {
		contentListView.showProgress();
		// Needs patientModel to hold a patient already, since its id is read here; the view must
		// also be attached, because progress is shown without a null check.
		previousChallengesInteractor.getChallengeActivities(userModel.getAuthToken(), patientModel.getPatient().getId(), challengeId, BuildTypeConfiguration.WEB_SERVICE_URL, this);
	}

	@Override
	public void resume() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void destroy() {
		contentListView = null;
	}

	@Override
	public void onGetActivitiesSuccess(List<ChallengeActivity> challengeActivities) {
		// After destroy the result is ignored.
		if (contentListView != null) {
			contentListView.hideProgress();
			contentListView.showActivityList(challengeActivities);
		}
	}

	@Override
	public void onGetActivitiesError(String errorMessage) {
		if (contentListView != null) {
			contentListView.hideProgress();
			contentListView.loadDataError(errorMessage);
		}
	}

}
