package me.zalriria.android.view;

import java.util.List;

import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.data.entity.response.model.Challenge;

/**
 * Interface that represents a View in the challenges screen (MVP).
 */
public interface YourChallengesView {

    //System
    void showProgress();
    void hideProgress();
    UserModelComponent getUserModelComponentFromApplication();

    /**
     * Receives the complete list of challenges to show; a failed load ends in loadDataError.
     */
    void showChallenges(List<Challenge> challenges);
    void loadDataError(String error);
}
