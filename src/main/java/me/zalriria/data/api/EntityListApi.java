/*
 * Declares an asynchronous fetch of a challenge's entities for a patient, whose callback receives
 * either a text message or the entity list.
 */
package me.zalriria.data.api;

import java.util.List;

import me.zalriria.data.entity.response.model.Entity;

public interface EntityListApi extends BaseUrlAware {

    void fetchEntities(String authToken,
                       int challengeId,
                       int patientId,
                       EntityListCallback callback);

    interface EntityListCallback {

        void onTextResult(String message);
        void onEntitiesResult(List<Entity> entityList);
    }
}
