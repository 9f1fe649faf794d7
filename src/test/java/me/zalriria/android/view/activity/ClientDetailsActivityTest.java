/*
 * Follows the professional from the home's client list into one client's details. It checks the
 * profile figures and checklist marks, then opens the client's only thread, reads it and answers
 * it, and then starts a new thread from the avatar. The server's shared state is read only inside
 * synchronized blocks, because the server thread changes it while the test runs. waitFor polls
 * until each asynchronous load or request has landed. The reply comes first because the thread
 * list grows from one row to two only after the new thread is written.
 */
package me.zalriria.android.view.activity;

import static me.zalriria.android.view.activity.ProfessionalHomeActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import me.zalriria.StandInTest;
import me.zalriria.android.R;

import org.junit.Test;

import stubserver.State;

/** A client's details, a new private message to them, and a thread read and answered. */
public class ClientDetailsActivityTest extends StandInTest {

    /** Types the text and taps send on InputPrivateMessageActivity. */
    static void write(Activity input, String body) {
        ((EditText) input.findViewById(R.id.private_message_text)).setText(body);
        // The field gets focus before send is tapped, as it would while a user types; the tap then
        // sends the text already set.
        focus(input, R.id.private_message_text);
        input.findViewById(R.id.toolbar_send_button).performClick();
    }

    @Test
    public void detailsShowDataProgressAndThreadsLeadToANewMessageAndAThreadReadAndAnswered() throws Exception {
        Activity home = login("pro@app.example");
        ViewGroup rows = home.findViewById(R.id.subscribers_list_layout);
        // The professional has two subscribed clients, and the first row is the client whose
        // details are asserted below.
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.root_view).performClick();
        Activity details = next();
        View screen = details.getWindow().getDecorView();
        assertEquals("Clara Client", text(screen, R.id.subscriber_name));
        assertEquals("34", text(screen, R.id.age_value));
        assertEquals("64", text(screen, R.id.weight_value));
        assertEquals("168", text(screen, R.id.height_value));
        assertEquals(R.drawable.ic_check_lm_done, shown(details.findViewById(R.id.check_list_2)));
        assertEquals(R.drawable.ic_check_lm_miss, shown(details.findViewById(R.id.check_list_3)));
        ViewGroup threads = details.findViewById(R.id.private_message_list);
        // One thread exists with this client at the start; the count reaches 2 only after the new
        // thread at the end.
        waitFor(() -> threads.getChildCount() == 1);

        // The thread opens, is marked read for the professional on the server, and is answered.
        threads.getChildAt(0).findViewById(R.id.card_root_view).performClick();
        Activity thread = next();
        ViewGroup comments = thread.findViewById(R.id.messages_list);
        waitFor(() -> comments.getChildCount() == 2);
        int pro = state.user("pro@app.example").id;
        // Opening the thread removes the professional's id from thread 1's unread_for set; the
        // read holds the state lock because the server thread changes that set.
        waitFor(() -> { synchronized (state) { return !State.get(state.threads, 1).unread_for.contains(pro); } });
        thread.findViewById(R.id.respond_private_message_button).performClick();
        Activity reply = next();
        write(reply, "Great, keep going!");
        waitFor(reply::isFinishing);
        synchronized (state) {
            // Index 2 is the third comment: the two already shown when the thread opened, plus the
            // reply just sent.
            State.Comment last = State.get(state.threads, 1).comments.get(2);
            assertEquals("Great, keep going!", last.body);
            assertEquals(pro, last.user_id);
            // Once the reply lands, the thread is flagged unread for the other party, the client.
            assertTrue(State.get(state.threads, 1).unread_for.contains(state.user("client@app.example").id));
        }

        // The avatar leads through PrePrivateMessageActivity to a new thread to the client.
        details.findViewById(R.id.client_picture_layout).performClick();
        // The avatar tap only requests an intent; started() returns it, and launch builds
        // PrePrivateMessageActivity from it here.
        Intent preIntent = started();
        Activity pre = launch(preIntent);
        assertTrue(text(pre.getWindow().getDecorView(), R.id.new_private_message_text).contains("Clara"));
        pre.findViewById(R.id.new_private_message_button).performClick();
        Intent inputIntent = started();
        Activity input = launch(inputIntent);
        write(input, "How is your sleep?");
        // Screens are closed innermost first, input then pre, so control returns to details, whose
        // thread list then grows to two rows.
        back(pre, inputIntent, input);
        back(details, preIntent, pre);
        waitFor(() -> threads.getChildCount() == 2);
        synchronized (state) {
            // The newest thread is the last one in the server's list.
            State.Thread t = state.threads.get(state.threads.size() - 1);
            assertEquals(pro, t.owner_id);
            assertEquals(state.user("client@app.example").id, t.receiver_id);
            assertEquals("How is your sleep?", t.comments.get(0).body);
        }
    }
}
