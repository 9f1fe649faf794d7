/*
 * Covers the content details screen opened from client feed cards. The main test resets the task
 * card to not done, marks it done, checks the server's card and subscription records, and then
 * opens the task's picture and the advice's video. The other tests tap the advice card's confirm
 * button while the server fails in a different way each time: shut down, answering 404 on the
 * reload, going away mid-reload, or answering after the screen is closed. closedWhileMarkingDone
 * holds the state lock across the tap and the destroy, so the answer arrives only once the screen
 * is gone.
 */
package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import java.util.Arrays;
import java.util.List;

import me.zalriria.StandInTest;
import me.zalriria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;

/** Open a card, mark the task done, see its image full screen, play the advice's video. */
public class ContentDetailsActivityTest extends StandInTest {

    @Test
    public void openTaskMarkItDoneSeeItsImageAndPlayTheAdviceVideo() throws Exception {
        synchronized (state) { // client@'s task (day 2) is not done yet
            // Both the card's completed flag and the subscription's completed_days are reset, so
            // the tap below can be seen to set each one.
            State.get(state.cards, 1).completed = false;
            state.subscription(1, 1).completed_days.clear();
        }
        ViewGroup feed = (ViewGroup) ((ViewGroup) login("client@app.example").findViewById(R.id.fragmentContainer)).getChildAt(0);
        waitFor(() -> feed.getChildCount() == 4);

        // Index 2 is the task card; the feed is newest first, with the advice at index 0.
        ContentDetailsActivity task = open(feed.getChildAt(2));
        assertEquals("Day 2", text(task, R.id.content_detail_title));
        // The exercise views exist only after the card's content loads, so their lookup returns
        // null until then.
        waitFor(() -> task.findViewById(R.id.exercise_type) != null);
        assertEquals("Task", text(task, R.id.exercise_type));
        assertEquals("Drink a glass of water before every meal.", text(task, R.id.exercise_description));
        // A task has no video, so its play row is hidden.
        assertFalse(task.findViewById(R.id.play_video_layout).isShown());
        task.findViewById(R.id.exercise_confirmation_button).performClick();
        // After the tap, the answer view replaces the question view.
        waitFor(() -> task.findViewById(R.id.exercise_type_confirmation_answer).isShown());
        assertFalse(task.findViewById(R.id.exercise_type_confirmation_question).isShown());
        synchronized (state) {
            assertTrue(State.get(state.cards, 1).completed);
            // Day 2 is the task's day, and after the clear it is the only entry.
            assertEquals(Arrays.asList(2), state.subscription(1, 1).completed_days);
        }

        task.findViewById(R.id.exercise_image).performClick();
        ImageCardDetailActivity image = next();
        // The image screen gets the file's full URL under the imageUrl extra.
        assertEquals(server.origin() + "/files/7", image.getIntent().getStringExtra("imageUrl"));
        waitFor(() -> ((ImageView) image.findViewById(R.id.image_detail)).getDrawable() != null);

        ContentDetailsActivity advice = open(feed.getChildAt(0));
        waitFor(() -> advice.findViewById(R.id.play_video_layout) != null);
        advice.findViewById(R.id.play_video_layout).performClick();
        PlayVideoActivity video = next();
        EasyVideoPlayer player = video.findViewById(R.id.video_player);
        // The player's first child is its VideoView, whose shadow keeps the URI it was given.
        VideoView surface = (VideoView) player.getChildAt(0);
        assertEquals(server.origin() + "/files/8", shadowOf(surface).getVideoURIString());
        assertTrue(player.isShown());
        assertFalse(video.findViewById(R.id.error_message_loading).isShown());
        // The shadowed media player prepares only when told; then the player starts.
        shadowOf(surface).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(player.isPlaying());
        assertFalse(video.findViewById(R.id.error_message_loading).isShown());
    }

    @Test
    public void markingDoneWithoutTheServerShowsTheError() throws Exception {
        ContentDetailsActivity advice = openAdvice(login("client@app.example"));
        // The server stops after the card has loaded, so only the confirmation request fails; the
        // question stays visible for another try.
        server.shutdown();
        advice.findViewById(R.id.advise_confirmation_button).performClick();
        waitFor(() -> "Error".equals(snackbar(advice)));
        assertFalse(advice.findViewById(R.id.progress_view).isShown());
        assertTrue(advice.findViewById(R.id.advise_type_confirmation_question).isShown());
    }

    @Test
    public void aFailedReloadAfterMarkingDoneShowsTheServersError() throws Exception {
        ContentDetailsActivity advice = openAdvice(login("client@app.example"));
        synchronized (state) { // the card list the update reloads now answers 404
            state.notification_cards.clear();
        }
        advice.findViewById(R.id.advise_confirmation_button).performClick();
        // The snackbar shows the server's own 404 message rather than the plain Error of a network
        // failure.
        waitFor(() -> "Not found".equals(snackbar(advice)));
        assertFalse(advice.findViewById(R.id.progress_view).isShown());
    }

    @Test
    public void aNetworkFailureOfTheReloadAfterMarkingDoneShowsTheError() throws Exception {
        ContentDetailsActivity advice = openAdvice(login("client@app.example"));
        advice.findViewById(R.id.advise_confirmation_button).performClick();
        // The update's answer waits on the main looper while the server goes away, so the reload
        // that follows the answer fails.
        stopServerOnceAnswered();
        waitFor(() -> "Error".equals(snackbar(advice)));
        // Even when the reload fails, the spinner is stopped.
        assertFalse(advice.findViewById(R.id.progress_view).isShown());
    }

    @Test
    public void anUpdateAnsweredAfterTheCardClosedIsKeptWithoutTheScreen() throws Exception {
        ClientHomeActivity home = (ClientHomeActivity) login("client@app.example");
        // The list object is kept so that its replacement can be detected by identity once the
        // reload answers.
        List<?> before = home.challengeActivitiesListModel.getChallengeActivities();
        ActivityController<ContentDetailsActivity> advice = closedWhileMarkingDone(home);
        // The home's list is replaced although the details screen is gone, so the late answer is
        // still applied.
        waitFor(() -> home.challengeActivitiesListModel.getChallengeActivities() != before);
        assertTrue(advice.get().isDestroyed());
    }

    @Test
    public void anUpdateErrorAfterTheCardClosedIsDropped() throws Exception {
        synchronized (state) { // the advice card is moved to another client, so its update answers 404
            State.get(state.cards, 2).patient_id = 2;
        }
        ActivityController<ContentDetailsActivity> advice = closedWhileMarkingDone(login("client@app.example"));
        // There is nothing visible to wait for, so waitFor just lets two seconds of looper time
        // pass while the 404 arrives and is dropped.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(advice.get().isDestroyed());
    }

    /** Opens the advice card, taps its button and closes the screen before the server answers. */
    private ActivityController<ContentDetailsActivity> closedWhileMarkingDone(Activity home) throws Exception {
        ViewGroup feed = feed(home);
        waitFor(() -> feed.getChildCount() == 4);
        feed.getChildAt(0).findViewById(R.id.card_root_view).performClick();
        // A controller, rather than next(), lets the test drive this screen through pause, stop
        // and destroy.
        ActivityController<ContentDetailsActivity> advice = Robolectric.buildActivity(ContentDetailsActivity.class, started()).setup();
        waitFor(() -> advice.get().findViewById(R.id.advise_confirmation_button) != null);
        // The lock is released only after destroy, so the update's answer reaches a screen that is
        // already destroyed.
        synchronized (state) { // the server answers only after the screen is gone
            advice.get().findViewById(R.id.advise_confirmation_button).performClick();
            advice.pause().stop().destroy();
        }
        return advice;
    }

    private static ViewGroup feed(Activity home) {
        return (ViewGroup) ((ViewGroup) home.findViewById(R.id.fragmentContainer)).getChildAt(0);
    }

    /** The advice card (not done yet) of client@'s feed, opened. */
    private static ContentDetailsActivity openAdvice(Activity home) throws Exception {
        ViewGroup feed = feed(home);
        waitFor(() -> feed.getChildCount() == 4);
        ContentDetailsActivity advice = open(feed.getChildAt(0));
        // Waiting for the button covers the content load, and isShown confirms the advice is not
        // done yet.
        waitFor(() -> advice.findViewById(R.id.advise_confirmation_button) != null);
        assertTrue(advice.findViewById(R.id.advise_confirmation_button).isShown());
        return advice;
    }

    /** Taps a feed card and opens the details screen the app starts. */
    private static ContentDetailsActivity open(View card) throws Exception {
        card.findViewById(R.id.card_root_view).performClick();
        return next();
    }

}
