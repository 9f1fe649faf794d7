package me.zalriria.android.view;

import me.zalriria.android.internal.di.components.UserModelComponent;

/**
 * Interface that represents a View in the professional profile screen (MVP).
 */
public interface YourProfessionalProfileView {

    /**
     * Only exposes the injection component; this view has no callbacks of its own.
     */
    UserModelComponent getUserModelComponentFromApplication();

}
