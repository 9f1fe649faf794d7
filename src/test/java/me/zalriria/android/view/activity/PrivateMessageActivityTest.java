/*
 * Writes a private message to the professional, opens its thread from the home feed and replies to
 * it, then checks the threads stored on the server. Home is driven through an ActivityController
 * so that it can be paused while away and resumed afterwards, which is when its feed is rebuilt.
 * The `write` helper types, sends and waits for the input screen to finish with RESULT_OK.
 */
package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import me.zalriria.StandInTest;
import me.zalriria.android.R;
import me.zalriria.android.view.component.ChallengePrivateMessageCard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.State;

/** A new private message to the professional, its thread opened from the feed, a reply. */
public class PrivateMessageActivityTest extends StandInTest {

    /** Types the text and taps send; waits until the screen closes with RESULT_OK. */
    private static void write(InputPrivateMessageActivity input, String text) throws Exception {
        ((EditText) input.findViewById(R.id.private_message_text)).setText(text);
        // The text field is focused before the send tap, as in the other form submissions here.
        focus(input, R.id.private_message_text);
        input.findViewById(R.id.toolbar_send_button).performClick();
        waitFor(input::isFinishing);
        // The input screen must close with RESULT_OK, which callers rely on to return to their
        // caller.
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
    }

    @Test
    public void newMessageThenReplyOnItsThreadFromTheFeed() throws Exception {
        // Storage permissions are granted before the login starts.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        submit(start(), "client@app.example", PASSWORD, true);
        // This discards the Splash activity; home is taken from its start intent below.
        next(); // Splash
        // Home is kept in hand to pause it and resume it on return, as the system does: its feed is rebuilt then.
        Intent[] started = new Intent[1];
        // Polls until Splash starts home; the array lets the lambda keep the intent.
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        // Home is built from that intent, so its lifecycle stays under the test's control.
        ActivityController<ClientHomeActivity> home = Robolectric.buildActivity(ClientHomeActivity.class, started[0]).setup();
        home.get().findViewById(R.id.professional_picture).performClick();
        YourProfessionalProfileActivity profile = next();
        // Paused and stopped once the profile screen is on top.
        home.pause().stop();
        profile.findViewById(R.id.send_private_message_button).performClick();
        write(next(), "Can I swap the snack?");
        // Resuming home rebuilds its feed, which then includes the new thread.
        home.restart().start().resume();
        ViewGroup feed = (ViewGroup) ((ViewGroup) home.get().findViewById(R.id.fragmentContainer)).getChildAt(0);
        View card = null;
        // The loop runs from the last child to the first, so `card` ends as the lowest-index
        // private message card; with none, the next line throws NullPointerException.
        for (int i = feed.getChildCount() - 1; i >= 0; i--) if (feed.getChildAt(i) instanceof ChallengePrivateMessageCard) card = feed.getChildAt(i);
        // the newest thread's card comes first
        card.findViewById(R.id.card_root_view).performClick();
        PrivateMessageActivity thread = next();
        ViewGroup comments = thread.findViewById(R.id.messages_list);
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("Can I swap the snack?", ((TextView) comments.getChildAt(0).findViewById(R.id.body)).getText().toString());
        thread.findViewById(R.id.respond_private_message_button).performClick();
        // The reply screen is started for a result, launched by hand, and its RESULT_OK is passed
        // back to the thread so that the thread reloads.
        ShadowActivity.IntentForResult respond = shadowOf(thread).getNextStartedActivityForResult();
        write(launch(respond.intent), "Or skip it?");
        shadowOf(thread).receiveResult(respond.intent, Activity.RESULT_OK, null);
        waitFor(() -> comments.getChildCount() == 2);
        synchronized (state) {
            // The newest stored thread goes to the professional and holds the message and its
            // reply.
            State.Thread t = state.threads.get(state.threads.size() - 1);
            assertEquals(state.user("pro@app.example").id, t.receiver_id);
            assertEquals(2, t.comments.size());
            assertEquals("Or skip it?", t.comments.get(1).body);
            // The first stored thread also holds two comments.
            assertEquals(2, state.threads.get(0).comments.size());
        }
    }
}
