/*
 * View contract for content details: progress, DI component, showing details, and marking content
 * done with a success or error callback.
 */
package me.zalriria.android.view;

import me.zalriria.android.internal.di.components.UserModelComponent;

public interface ContentDetailsView {

    //System
    void showProgress();

    void hideProgress();

    UserModelComponent getUserModelComponentFromApplication();

    void showDetails();
    void updateStatusToDone();
    void updateStatusToDoneSuccess();
    void updateStatusToDoneError(String error);
}
