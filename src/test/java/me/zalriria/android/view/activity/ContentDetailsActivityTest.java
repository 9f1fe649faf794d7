package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import java.util.Arrays;

import me.zalriria.StandInTest;
import me.zalriria.android.R;

import org.junit.Test;

import stubserver.State;

/** C4: open a card, mark the task done, see its image full screen, play the advice's video. */
public class ContentDetailsActivityTest extends StandInTest {

    @Test
    public void openTaskMarkItDoneSeeItsImageAndPlayTheAdviceVideo() throws Exception {
        synchronized (state) { // client@'s task (day 2) is not done yet
            State.get(state.cards, 1).completed = false;
            state.subscription(1, 1).completed_days.clear();
        }
        ViewGroup feed = (ViewGroup) ((ViewGroup) login("client@app.example").findViewById(R.id.fragmentContainer)).getChildAt(0);
        waitFor(() -> feed.getChildCount() == 4);

        ContentDetailsActivity task = open(feed.getChildAt(2));
        assertEquals("Day 2", text(task, R.id.content_detail_title));
        waitFor(() -> task.findViewById(R.id.exercise_type) != null);
        assertEquals("Task", text(task, R.id.exercise_type));
        assertEquals("Drink a glass of water before every meal.", text(task, R.id.exercise_description));
        assertFalse(task.findViewById(R.id.play_video_layout).isShown());
        task.findViewById(R.id.exercise_confirmation_button).performClick();
        waitFor(() -> task.findViewById(R.id.exercise_type_confirmation_answer).isShown());
        assertFalse(task.findViewById(R.id.exercise_type_confirmation_question).isShown());
        synchronized (state) {
            assertTrue(State.get(state.cards, 1).completed);
            assertEquals(Arrays.asList(2), state.subscription(1, 1).completed_days);
        }

        task.findViewById(R.id.exercise_image).performClick();
        ImageCardDetailActivity image = next();
        assertEquals(server.origin() + "/files/7", image.getIntent().getStringExtra("imageUrl"));
        waitFor(() -> ((ImageView) image.findViewById(R.id.image_detail)).getDrawable() != null);

        ContentDetailsActivity advice = open(feed.getChildAt(0));
        waitFor(() -> advice.findViewById(R.id.play_video_layout) != null);
        advice.findViewById(R.id.play_video_layout).performClick();
        PlayVideoActivity video = next();
        EasyVideoPlayer player = video.findViewById(R.id.video_player);
        VideoView surface = (VideoView) player.getChildAt(0);
        assertEquals(server.origin() + "/files/8", shadowOf(surface).getVideoURIString());
        assertTrue(player.isShown());
        assertFalse(video.findViewById(R.id.error_message_loading).isShown());
        // The shadowed media player prepares only when told; then the player starts.
        shadowOf(surface).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(player.isPlaying());
        assertFalse(video.findViewById(R.id.error_message_loading).isShown());
    }

    /** Taps a feed card and opens the details screen the app starts. */
    private static ContentDetailsActivity open(View card) throws Exception {
        card.findViewById(R.id.card_root_view).performClick();
        return next();
    }

}
