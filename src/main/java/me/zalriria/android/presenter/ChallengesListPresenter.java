package me.zalriria.android.presenter;

/**
 * Defines the methods to be used within the challenges list presenter.
 */

public interface ChallengesListPresenter extends Presenter {
    /**
     * Starts loading the challenges list for the view this presenter serves.
     */
    void getChallengesList();
}
