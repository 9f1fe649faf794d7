/*
 * Marks a card view that reports taps through one shared listener type, whose callbacks pass the
 * activity together with the tapped image views, a client id or a URL, depending on the action.
 */
package me.zalriria.android.view.component;

import android.widget.ImageView;

import me.zalriria.data.entity.response.model.ChallengeActivity;

public interface ChallengeComponentCard {

    public interface OnChallengeComponentClickListener
    {
        public void onChallengeComponentClicked(ChallengeActivity challengeActivity, ImageView imageView, ImageView checkStatus);
        public void onPrivateMessageClicked(ChallengeActivity challengeActivity, int clientId);
        public void onOpenProfileClicked(ChallengeActivity challengeActivity);
        public void onOpenUrlClicked(ChallengeActivity challengeActivity, String url);
    }
}
