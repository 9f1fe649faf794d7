/*
 * Loads the current patient's challenges through ChallengePresenterImpl and passes only the
 * inactive ones to YourChallengesView. The constructor must run injection so that userModel and
 * patientModel are set before getChallengesList reads the auth token and patient id from them.
 * Results come back through the ChallengeListener callbacks, which hide the progress indicator and
 * then show either the filtered list or the error message. destroy clears the view reference so
 * that callbacks arriving afterwards do nothing.
 */
package me.zalriria.android.presenter;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.presenter.challenge.ChallengePresenter;
import me.zalriria.presenter.challenge.ChallengePresenterImpl;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.YourChallengesView;
import me.zalriria.data.entity.response.model.Challenge;

/**
 * Implementation for the challenges list presenter.
 */

public class ChallengesListPresenterImpl implements ChallengePresenter.ChallengeListener, ChallengesListPresenter {

    private YourChallengesView yourChallengesView;
    private ChallengePresenter challengesInteractor;

    protected UserModel userModel;
    protected PatientModel patientModel;

    private UserModelComponent userModelComponent;

    public ChallengesListPresenterImpl(YourChallengesView yourChallengesView) {
        this.yourChallengesView = yourChallengesView;
        this.challengesInteractor = new ChallengePresenterImpl();
        this.userModelComponent = yourChallengesView.getUserModelComponentFromApplication();
        this.userModelComponent.inject(this);
    }

    @Override
    public void destroy() {
        // Only the view reference is dropped; a request already in flight still calls back, and
        // the null checks in the callbacks then ignore it.
        this.yourChallengesView = null;
    }

    @Override
    public void getChallengesError(String errorMessage) {
        if (yourChallengesView != null) {
            yourChallengesView.hideProgress();
            yourChallengesView.loadDataError(errorMessage);
        }
    }

    @Override
    public void getChallengesList() {
        // Unlike the callbacks, this does not check for a destroyed view, so it must only be
        // called before destroy.
        yourChallengesView.showProgress();
        this.challengesInteractor.getChallenges(userModel.getAuthToken(), patientModel.getPatient().getId(), BuildTypeConfiguration.WEB_SERVICE_URL, this);
    }

    @Override
    public void getChallengesSuccess(List<Challenge> challenges) {
        // yourChallengesView is null after destroy(), so a late result is dropped.
        if (yourChallengesView == null) {
            return;
        }
        yourChallengesView.hideProgress();

        //Only the previous (inactive) challenges are shown
        List<Challenge> previousChallenges = new ArrayList<>();

        for (Challenge challenge :
                challenges) {
            // Example: given three challenges where only the second is active, the first and third
            // are shown, in their original order.
            if (!challenge.getActive())
                previousChallenges.add(challenge);
        }

        yourChallengesView.showChallenges(previousChallenges);
    }

    @Override
    public void pause() {
        //Nothing to do here
    }

    @Override
    public void resume() {
        //Nothing to do here
    }
}
