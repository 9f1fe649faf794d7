/*
 * View contract for a professional message action, which ends in professionalMessageActionSuccess
 * or in professionalMessageActionError with an error string.
 */
package me.zalriria.android.view;

import me.zalriria.android.internal.di.components.UserModelComponent;

public interface ProfessionalMessageView {
    //System
    void showProgress();
    void hideProgress();
    UserModelComponent getUserModelComponentFromApplication();

    void professionalMessageActionSuccess();
    void professionalMessageActionError(String error);
}
