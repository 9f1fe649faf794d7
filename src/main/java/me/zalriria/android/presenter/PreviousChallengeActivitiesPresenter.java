package me.zalriria.android.presenter;

public interface PreviousChallengeActivitiesPresenter extends Presenter {
	/**
	 * page is passed unchanged to the challenge activity request.
	 */
	void getChallengeActivities(int page);
}
