/*
 * Checks the professional's home screen and the screen that a professional without a challenge
 * lands on. The first test seeds an unread chat message and logs in as the professional. It reads
 * the challenge header, the client rows with their day tracks, the pending private thread and the
 * unread badge, which must rise when another message arrives. The second test follows the
 * no-challenge screen's button to the chooser intent it starts and checks the mail intent wrapped
 * inside. The helpers read drawables through Robolectric shadows, so checks compare resource ids
 * rather than pixels.
 */
package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import me.zalriria.StandInTest;
import me.zalriria.android.R;
import me.zalriria.android.chatClient.model.MessageSent;

import org.junit.Test;

import stubserver.State;

/** The professional's home, and the screen of a professional without a challenge. */
public class ProfessionalHomeActivityTest extends StandInTest {

    /** The drawable resource an image view shows. */
    static int shown(View image) {
        // Robolectric records the resource id each drawable was created from; returning it lets
        // tests compare against R.drawable constants.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The drawable a day of a client's track shows (TrackSmall: done, missed, next), or 0 for today. */
    static int day(View track, int day) {
        // Track cells are tagged from zero, so day 2 is found under tag "1".
        View normal = track.findViewWithTag(String.valueOf(day - 1)).findViewById(R.id.track_normal);
        // A hidden normal image marks today's cell, which is reported as 0 rather than as a
        // drawable id.
        return normal.getVisibility() != View.VISIBLE ? 0 : shown(normal);
    }

    @Test
    public void homeShowsChallengeClientsTracksPendingMessagesAndUnreadChat() throws Exception {
        synchronized (state) { // a chat message from Clara the professional has not read
            // Added under the lock because the server works on the same list; sender 1 is Clara,
            // per the comment above.
            state.chat_messages.add(new Gson().fromJson("{id:'m-new',conversation_id:'conv-habits-1',created_at:'2099-01-01T00:00:00.000Z',"
                    + "sender_id:1,parts:[{id:'p-new',mime_type:'text/plain',body:'Hi!'}]}", State.ChatMessage.class));
        }
        Activity home = login("pro@app.example");
        assertTrue(home instanceof ProfessionalHomeActivity);
        ViewGroup rows = home.findViewById(R.id.subscribers_list_layout);
        ViewGroup pending = home.findViewById(R.id.pending_private_messages_list);
        // Both lists fill after the screen opens, so the test waits for two client rows and one
        // pending thread before reading either.
        waitFor(() -> rows.getChildCount() == 2 && pending.getChildCount() == 1);

        View screen = home.getWindow().getDecorView();
        assertEquals("Healthy Habits", text(screen, R.id.course_name));
        assertEquals("Day 4 of 14", text(screen, R.id.day_x_out_of_y_layout));
        assertEquals("2 clients", text(screen, R.id.number_of_clients));
        View clara = rows.getChildAt(0), erik = rows.getChildAt(1);
        assertEquals("Clara Client", text(clara, R.id.client_name));
        assertEquals("Erik Expired", text(erik, R.id.client_name));
        // Messages on days 2 and 3; Clara completed day 2, Erik none; today (4) has no message.
        assertEquals(R.drawable.track_small_done, day(clara, 2));
        assertEquals(R.drawable.track_small_missed, day(clara, 3));
        assertEquals(R.drawable.track_small_next, day(clara, 4));
        assertEquals(R.drawable.track_small_missed, day(erik, 2));
        // Thread 1, unread for the professional, shows its first comment.
        assertTrue(home.findViewById(R.id.pending_private_messages_header).isShown());
        assertEquals("How did the first days go?", text(pending.getChildAt(0), R.id.message_body));

        TextView unread = home.findViewById(R.id.unread_messages);
        waitFor(() -> unread.getVisibility() == View.VISIBLE);
        // The count of 1 is the message seeded at the start of the test.
        assertEquals("1", unread.getText().toString());
        // While the home is open, another client's message raises the count.
        GroupChatActivityTest.sendAs(state, "expired@app.example", new Gson().toJsonTree(MessageSent.generateTextMessageSent("Day 4 done")));
        waitFor(() -> "2".equals(unread.getText().toString()));
    }

    @Test
    public void professionalWithoutChallengeLandsOnNoChallengeScreenWhoseButtonHandsAnEmailToTheSystem() throws Exception {
        Activity screen = login("idle@app.example");
        assertTrue(screen instanceof ProfessionalNoChallengeActivity);
        screen.findViewById(R.id.professional_no_challenge_email_button).performClick();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent in EXTRA_INTENT, the extra that
        // Intent.createChooser fills.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For a mailto URI, the scheme-specific part is the address itself.
        assertEquals(screen.getString(R.string.mail_to), mail.getData().getSchemeSpecificPart());
        assertEquals(screen.getString(R.string.professional_no_challenge_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
