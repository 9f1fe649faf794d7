/*
 * Loads the challenge list through a list loader and passes it on to a listener. getChallenges
 * stores the listener and the base URL before calling fetchList with itself as callback.
 * onListResult delivers the challenges, while onTextResult and onError both become
 * getChallengesError.
 */
package me.zalriria.presenter.challenge;

import me.zalriria.data.api.ListLoadApi;
import me.zalriria.data.api.ListLoader;
import me.zalriria.data.entity.response.ChallengesResponse;

public class ChallengePresenterImpl implements ChallengePresenter, ListLoadApi.ListLoadCallback {
    private ChallengeListener listener;
    private ListLoadApi model;

    public ChallengePresenterImpl() {
        model = new ListLoader();
    }

    @Override
    public void onTextResult(String error) {
        if(listener != null) {
            listener.getChallengesError(error);
        }
    }

    @Override
    public void getChallenges(String authToken, int id, String baseUrl, ChallengeListener listener) {
        this.listener = listener;
        model.setBaseUrl(baseUrl);
        model.fetchList(authToken, id, this);
    }

    @Override
    public void onError(Throwable t) {
        if(listener != null) {
            // The throwable's details are not passed on, only a fixed text.
            listener.getChallengesError("Error");
        }
    }

    @Override
    public void onListResult(ChallengesResponse result) {
        if(listener != null) {
            listener.getChallengesSuccess(result.getChallenges());
        }
    }
}
