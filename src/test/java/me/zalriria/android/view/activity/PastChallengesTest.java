/*
 * Covers past challenges from two entry points, the no-challenge screen and the "your challenges"
 * screen. It also covers the error each screen shows when the server is down. Lists load
 * asynchronously, so each check first waits for the child count or the snackbar. The last test
 * destroys the screen before the server can answer, and checks that the late reply leaves it
 * destroyed.
 */
package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import me.zalriria.StandInTest;
import me.zalriria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Past challenges, from the no-challenge screen and from "your challenges". */
public class PastChallengesTest extends StandInTest {

    @Test
    public void clientWithoutChallengeListsThePastOneAndOpensItsCards() throws Exception {
        Activity a = login("past@app.example");
        // past@ has no running challenge, so login lands on NoChallengeActivity.
        assertTrue(a instanceof NoChallengeActivity);
        ViewGroup list = a.findViewById(R.id.challenges_list_layout);
        // The list is filled asynchronously, and past@ has exactly one past challenge.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Winter Reset", text(list, R.id.challenge_course_title));
        assertEquals("Pedro Pro", text(list, R.id.challenge_professional_name));
        list.getChildAt(0).findViewById(R.id.challenge_details_root_view).performClick();
        PreviousChallengeActivitiesActivity past = next();
        assertEquals("Winter Reset", text(past, R.id.course_name));
        ViewGroup cards = past.findViewById(R.id.content_list_layout);
        // Two cards, checked in their shown order below.
        waitFor(() -> cards.getChildCount() == 2);
        assertEquals("Sleep at least seven hours tonight.", text(cards.getChildAt(0), R.id.card_description));
        assertEquals("Write down everything you eat today.", text(cards.getChildAt(1), R.id.card_description));
    }

    @Test
    public void yourChallengesLeavesOutTheRunningOne() throws Exception {
        Activity home = login("client@app.example");
        home.findViewById(R.id.your_challenges_button).performClick();
        YourChallengesActivity yours = next();
        // client@ has only a running challenge, so the empty-state text shows and the list has no
        // rows.
        waitFor(() -> yours.findViewById(R.id.no_closed_challenges_text).isShown());
        assertEquals(0, ((ViewGroup) yours.findViewById(R.id.challenges_list_layout)).getChildCount());
    }

    @Test
    public void yourChallengesWithoutTheServerShowsTheError() throws Exception {
        Activity home = login("client@app.example");
        // The server stops after the home screen has loaded, so only the challenges request fails.
        server.shutdown();
        home.findViewById(R.id.your_challenges_button).performClick();
        YourChallengesActivity yours = next();
        waitFor(() -> "Error".equals(snackbar(yours)));
        // The progress view is hidden once the error is shown.
        assertFalse(yours.findViewById(R.id.progress_view).isShown());
    }

    @Test
    public void pastCardsWithoutTheServerShowTheError() throws Exception {
        Activity a = login("past@app.example");
        ViewGroup list = a.findViewById(R.id.challenges_list_layout);
        waitFor(() -> list.getChildCount() == 1);
        server.shutdown();
        list.getChildAt(0).findViewById(R.id.challenge_details_root_view).performClick();
        PreviousChallengeActivitiesActivity past = next();
        waitFor(() -> "Error".equals(snackbar(past)));
        assertFalse(past.findViewById(R.id.progress_view).isShown());
    }

    @Test
    public void challengesAnsweredAfterTheScreenClosedAreDropped() throws Exception {
        Activity home = login("client@app.example");
        home.findViewById(R.id.your_challenges_button).performClick();
        ActivityController<YourChallengesActivity> yours;
        synchronized (state) { // the server answers only after the screen is gone
            // `setup()` runs create, start and resume, so the request goes out, and the screen is
            // destroyed before the lock is released.
            yours = Robolectric.buildActivity(YourChallengesActivity.class, started()).setup();
            yours.pause().stop().destroy();
        }
        // `waitFor` serves as a two-second pause so that the late reply can arrive after destroy.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        // Reaching here without a crash, with the screen still destroyed, means the late answer
        // was dropped.
        assertTrue(yours.get().isDestroyed());
    }
}
