/*
 * Declares the presenter that marks a challenge activity as done.
 */
package me.zalriria.android.presenter;

import me.zalriria.data.entity.response.model.ChallengeActivity;

public interface ContentDetailsPresenter extends Presenter {
    void statusToDone(final ChallengeActivity activity);
}
