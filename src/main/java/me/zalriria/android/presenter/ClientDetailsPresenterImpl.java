/*
 * Loads a patient's threads for the current challenge through ThreadsPresenter and reports the
 * outcome to ClientDetailsView. getThreadsList shows progress and starts the fetch with the
 * injected user's auth token and challenge id. The listener callbacks hide progress and pass the
 * entities or the error to the view, and skip the view once destroy has cleared it.
 */
package me.zalriria.android.presenter;

import java.util.List;

import javax.inject.Inject;

import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.ClientDetailsView;
import me.zalriria.data.entity.response.model.Entity;
import me.zalriria.threads.ThreadsInteractor;
import me.zalriria.threads.ThreadsPresenter;

public class ClientDetailsPresenterImpl implements ThreadsInteractor.ThreadsListener,
        ClientDetailsPresenter {

    @Inject
    protected UserModel userModel;

    private ClientDetailsView clientDetailsView;

    private ThreadsInteractor threadsListInteractor;

    public ClientDetailsPresenterImpl(ClientDetailsView view) {
        this.clientDetailsView = view;
        // Injection here comes before getThreadsList can read userModel; the interactor itself
        // needs only the URL and this listener.
        this.clientDetailsView.getUserModelComponentFromApplication().inject(this);
        threadsListInteractor = new ThreadsPresenter(BuildTypeConfiguration.WEB_SERVICE_URL, this);
    }

    @Override
    public void destroy() {
        clientDetailsView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void getThreadsList(int patientId) {
        if (clientDetailsView != null) {
            clientDetailsView.showProgress();
        }

        threadsListInteractor.fetchThreads(userModel.getAuthToken(), userModel.getChallengeId(),
                patientId);
    }

    @Override
    public void onGetThreadsError(String error) {
        // The null check covers replies that arrive after destroy.
        if (clientDetailsView != null) {
            clientDetailsView.hideProgress();
            clientDetailsView.loadDataError(error);
        }
    }

    @Override
    public void onGetThreadsSuccess(List<Entity> entities) {
        if (clientDetailsView != null) {
            clientDetailsView.hideProgress();
            clientDetailsView.threadLoaded(entities);
        }
    }
}
