/*
 * getCallingIntent builds an explicit intent that starts this activity, and newFragment returns a
 * new YourChallengesFragment on every call for the NoChallengeActivity base to place.
 */
package me.zalriria.android.view.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import me.zalriria.android.view.fragment.YourChallengesFragment;

/**
 * Hosts YourChallengesFragment, the client's past challenges, in NoChallengeActivity's frame.
 */
public class YourChallengesActivity extends NoChallengeActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, YourChallengesActivity.class);
    }

    @Override
    protected Fragment newFragment() {
        return YourChallengesFragment.newInstance();
    }
}
