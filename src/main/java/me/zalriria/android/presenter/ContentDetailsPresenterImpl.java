/*
 * Marks a challenge activity as done on the server through ActivityUpdatePresenter and relays the
 * result to ContentDetailsView. statusToDone sends the auth token, patient id, challenge id and
 * the activity's entity id. On success, the returned activity list replaces the shared
 * ChallengeActivitiesListModel before the view is told.
 */
package me.zalriria.android.presenter;

import java.util.List;

import javax.inject.Inject;

import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.ContentDetailsView;
import me.zalriria.data.entity.response.model.ChallengeActivity;
import me.zalriria.presenter.challengeactivity.ActivityUpdatePresenter;
import me.zalriria.presenter.challengeactivity.ActivityUpdatePresenterImpl;

public class ContentDetailsPresenterImpl implements ActivityUpdatePresenter.ActivityUpdateListener, ContentDetailsPresenter {

    @Inject
    protected ChallengeActivitiesListModel challengeActivitiesListModel;
    @Inject
    protected PatientModel patientModel;
    @Inject
    protected UserModel userModel;
    private ContentDetailsView contentDetailsView;

    private ActivityUpdatePresenter updateActivityStatusInteractor;

    public ContentDetailsPresenterImpl(ContentDetailsView view) {
        this.contentDetailsView = view;
        // Building the interactor before injection works because it takes only the URL and the
        // listener; userModel and patientModel are first read in statusToDone.
        updateActivityStatusInteractor = new ActivityUpdatePresenterImpl(BuildTypeConfiguration.WEB_SERVICE_URL, this);
        this.contentDetailsView.getUserModelComponentFromApplication().inject(this);
    }

    @Override
    public void destroy() {
        contentDetailsView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void statusToDone(ChallengeActivity activity) {
        updateActivityStatusInteractor.updateActivity(userModel.getAuthToken(), patientModel.getPatient().getId(),
                userModel.getChallengeId(), activity.getEntity().getId());
    }

    @Override
    public void updateError(String error) {
        if (contentDetailsView != null) {
            contentDetailsView.updateStatusToDoneError(error);
        }
    }

    @Override
    public void updateSuccess(List<ChallengeActivity> activityList) {
        // The model is updated even when destroy has cleared the view; only the view notification
        // is skipped.
        challengeActivitiesListModel.setChallengeActivities(activityList);
        if (contentDetailsView != null) {
            contentDetailsView.updateStatusToDoneSuccess();
        }
    }
}
