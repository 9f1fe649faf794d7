package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import me.zalriria.StandInTest;
import me.zalriria.android.R;

import org.junit.Test;

/** C5: past challenges, from the no-challenge screen and from "your challenges". */
public class PastChallengesTest extends StandInTest {

    @Test
    public void clientWithoutChallengeListsThePastOneAndOpensItsCards() throws Exception {
        Activity a = login("past@app.example");
        assertTrue(a instanceof NoChallengeActivity);
        ViewGroup list = a.findViewById(R.id.challenges_list_layout);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Winter Reset", text(list, R.id.challenge_course_title));
        assertEquals("Pedro Pro", text(list, R.id.challenge_professional_name));
        list.getChildAt(0).findViewById(R.id.challenge_details_root_view).performClick();
        PreviousChallengeActivitiesActivity past = next();
        assertEquals("Winter Reset", text(past, R.id.course_name));
        ViewGroup cards = past.findViewById(R.id.content_list_layout);
        waitFor(() -> cards.getChildCount() == 2);
        assertEquals("Sleep at least seven hours tonight.", text(cards.getChildAt(0), R.id.card_description));
        assertEquals("Write down everything you eat today.", text(cards.getChildAt(1), R.id.card_description));
    }

    @Test
    public void yourChallengesLeavesOutTheRunningOne() throws Exception {
        Activity home = login("client@app.example");
        home.findViewById(R.id.your_challenges_button).performClick();
        YourChallengesActivity yours = next();
        waitFor(() -> yours.findViewById(R.id.no_closed_challenges_text).isShown());
        assertEquals(0, ((ViewGroup) yours.findViewById(R.id.challenges_list_layout)).getChildCount());
    }
}
