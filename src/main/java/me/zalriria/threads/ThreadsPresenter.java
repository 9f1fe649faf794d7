/*
 * Loads one patient's threads through EntityListLoader and relays the result to a ThreadsListener.
 * fetchThreads starts the load with this presenter as its callback. A list result becomes a
 * success and a text result becomes an error, and neither reaches a null listener.
 */
package me.zalriria.threads;

import java.util.List;

import me.zalriria.data.api.EntityListApi;
import me.zalriria.data.api.EntityListLoader;
import me.zalriria.data.entity.response.model.Entity;

public class ThreadsPresenter implements ThreadsInteractor, EntityListApi.EntityListCallback {
    private EntityListApi model;
    private String baseUrl;
    private ThreadsListener listener;

    public ThreadsPresenter(String baseUrl, ThreadsListener listener) {
        // Threads load through EntityListLoader behind the EntityListApi interface.
        model = new EntityListLoader();
        this.baseUrl = baseUrl;
        this.listener = listener;
        model.setBaseUrl(baseUrl);
    }

    @Override
    public void fetchThreads(String authToken, int challengeId, int patientId) {
        model.fetchEntities(authToken, challengeId, patientId, this);
    }

    @Override
    public void onEntitiesResult(List<Entity> entities) {
        // A null list is dropped silently, while an empty list is still reported as a success.
        if (entities != null && listener != null) {
            listener.onGetThreadsSuccess(entities);
        }
    }

    @Override
    public void onTextResult(String error) {
        // The text is passed on to the listener unchanged as the error message.
        if(listener != null)
            listener.onGetThreadsError(error);
    }
}
