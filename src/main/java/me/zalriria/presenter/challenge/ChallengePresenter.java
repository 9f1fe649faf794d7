/*
 * Declares an asynchronous fetch of a patient's challenges that reports the list or an error text
 * to the nested listener.
 */
package me.zalriria.presenter.challenge;

import java.util.List;

import me.zalriria.data.entity.response.model.Challenge;

public interface ChallengePresenter {
    void getChallenges(String authToken, int patientId, String baseUrl, ChallengeListener listener);
    interface ChallengeListener {
        void getChallengesSuccess(List<Challenge> body);
        void getChallengesError(String error);
    }
}
