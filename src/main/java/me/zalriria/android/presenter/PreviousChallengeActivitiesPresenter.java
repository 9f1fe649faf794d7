package me.zalriria.android.presenter;

public interface PreviousChallengeActivitiesPresenter extends Presenter {
	/**
	 * Requests the current patient's activities in the given challenge.
	 */
	void getChallengeActivities(int challengeId);
}
