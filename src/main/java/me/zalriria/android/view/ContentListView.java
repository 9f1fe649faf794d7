/*
 * View contract for a list of challenge activities: the presenter delivers the list or an error
 * string, and showContentDetails receives the chosen activity with two image views.
 */
package me.zalriria.android.view;

import android.widget.ImageView;

import java.util.List;

import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.data.entity.response.model.ChallengeActivity;

public interface ContentListView {

    //System
    void showProgress();
    void hideProgress();
    UserModelComponent getUserModelComponentFromApplication();

    void showActivityList(List<ChallengeActivity> dailyChallengeList);
    void loadDataError(String error);

    void showContentDetails(ChallengeActivity activity, ImageView sharedImageView, ImageView headerImageView);
}
