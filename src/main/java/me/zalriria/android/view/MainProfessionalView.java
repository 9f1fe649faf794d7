/*
 * View contract for the professional's main screen: the presenter reports a patient's details, the
 * critical message threads, a single private message thread, or a load error string.
 */
package me.zalriria.android.view;

import java.util.List;

import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.data.entity.response.model.Entity;
import me.zalriria.data.entity.response.model.Patient;

public interface MainProfessionalView {
    //System
    void showProgress();
    void hideProgress();
    UserModelComponent getUserModelComponentFromApplication();

    //Critical messages
    void patientDetailsLoaded(Patient patient);
    void loadDataCompleted(List<Entity> criticalMessagesThreads);
    void loadDataError(String error);

    void privateMessageLoaded(Entity clientResponsThreadEntity);
}
