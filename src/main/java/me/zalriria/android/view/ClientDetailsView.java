/*
 * Callbacks a client details screen offers its presenter: progress display, the DI component, and
 * either a loaded thread list or an error string.
 */
package me.zalriria.android.view;

import java.util.List;

import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.data.entity.response.model.Entity;

public interface ClientDetailsView {
    //System
    void showProgress();
    void hideProgress();
    UserModelComponent getUserModelComponentFromApplication();

    //Chat
    void threadLoaded(List<Entity> entityList);
    void loadDataError(String error);

}
