/*
 * View contract for a private message screen that gets a refreshed thread entity, a mark-as-read
 * success, or an error string.
 */
package me.zalriria.android.view;

import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.data.entity.response.model.Entity;

public interface RefreshPrivateMessageView {

    //System
    void showProgress();
    void hideProgress();
    UserModelComponent getUserModelComponentFromApplication();

    void refreshView(Entity entity);
    void markAsReadSuccess();
    void showMessageError(String error);
}
