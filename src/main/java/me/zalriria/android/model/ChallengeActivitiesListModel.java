/*
 * Mutable holder for a list of ChallengeActivity that starts as an empty ArrayList.
 * setChallengeActivities stores the caller's list reference, not a copy.
 */
package me.zalriria.android.model;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.data.entity.response.model.ChallengeActivity;

public class ChallengeActivitiesListModel {

	private List<ChallengeActivity> challengeActivities = new ArrayList<>();

	public List<ChallengeActivity> getChallengeActivities() {
		return challengeActivities;
	}

	public void setChallengeActivities(List<ChallengeActivity> challengeActivities) {
		this.challengeActivities = challengeActivities;
	}
}
