/*
 * Presenter contract with one call that reloads the challenge activity list.
 */
package me.zalriria.android.presenter;

public interface RefreshChallengeActivitiesPresenter extends Presenter {

    void refreshChallengeActivities();
}
