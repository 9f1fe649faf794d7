/*
 * Reloads a client's challenge activities using the auth token and patient id from the injected
 * user model. It stores the result in the shared list model and asks the owning activity to
 * redraw. Injection runs in the constructor, so both fields are set before
 * refreshChallengeActivities() can read them. Refresh errors change nothing and reach no one.
 */
package me.zalriria.android.presenter;

import java.util.List;

import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.presenter.challenge.ChallengeActivityRefreshPresenter;
import me.zalriria.presenter.challenge.ChallengeActivityRefreshPresenterImpl;
import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.activity.BaseActivity;
import me.zalriria.data.entity.response.model.ChallengeActivity;

public class RefreshChallengeActivitiesPresenterImpl implements
        ChallengeActivityRefreshPresenter.ChallengeActivityRefreshListener, RefreshChallengeActivitiesPresenter {

    private ChallengeActivityRefreshPresenter refreshChallengeActivitiesInteractor = new ChallengeActivityRefreshPresenterImpl();

    protected UserModel userModel;

    protected ChallengeActivitiesListModel challengeActivitiesListModel;

    private BaseActivity activity;

    public RefreshChallengeActivitiesPresenterImpl(BaseActivity activity) {
        this.activity = activity;

        // Uses the activity's own component; injection must finish here because
        // refreshChallengeActivities reads userModel directly.
        this.activity.getUserModelComponent().inject(this);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // After this, a refresh already in flight still updates the list model but no longer
        // notifies anything.
        activity = null;
    }

    @Override
    public void refreshChallengeActivities() {
        // Token and patient id are read at call time, so each refresh uses whatever the shared
        // user model currently holds; the result comes back to onRefreshSuccess or onRefreshError.
        refreshChallengeActivitiesInteractor.refreshChallengeActivities(userModel.getAuthToken(), userModel.getPatientId(), BuildTypeConfiguration.WEB_SERVICE_URL, this);
    }

    @Override
    public void onRefreshSuccess(List<ChallengeActivity> challengeActivities) {
        challengeActivitiesListModel.setChallengeActivities(challengeActivities);
        // activity is null after destroy(), so the refreshed list is only kept in the model.
        if (activity != null) {
            activity.notifyRefresh();
        }
    }

    @Override
    public void onRefreshError(String message) {

    }
}
