/*
 * View contract for a private message action: progress, DI component, and a success or error
 * callback.
 */
package me.zalriria.android.view;

import me.zalriria.android.internal.di.components.UserModelComponent;

public interface PrivateMessageView {

    //System
    void showProgress();
    void hideProgress();
    UserModelComponent getUserModelComponentFromApplication();

    void privateMessageActionSuccess();
    void privateMessageActionError(String error);
}
