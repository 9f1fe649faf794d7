/*
 * Professional-side tests for the own-messages list, its detail screen and the edit screen. Each
 * screen is started from the intent its parent launched, so that `back` can return the edit or
 * detail result to the screen below. The first test edits the older message and follows the new
 * text up through details and the list, and into the server's state. The second test removes the
 * message's picture on the server during the edit, then checks that tapping the image on details
 * opens nothing.
 */
package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import me.zalriria.StandInTest;
import me.zalriria.android.R;

import org.junit.Test;

import stubserver.State;

/** All own messages, newest first; one opens in its details and is edited; the list follows. */
public class ProfessionalContentListActivityTest extends StandInTest {

    /**
     * The two messages as the server holds them; VIDEO is the newer one and is listed first.
     */
    static final String WATER = "Drink a glass of water before every meal.";
    static final String VIDEO = "Watch this short video about mindful eating.";

    /** The description of the card at the adapter position. */
    static String card(RecyclerView list, int position) {
        // The holder must already be bound, or this throws NullPointerException; callers wait for
        // it first.
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.card_description);
    }

    @Test
    public void listNewestFirstOpensDetailsWhoseEditRefreshesTheList() throws Exception {
        Activity home = login("pro@app.example");
        // Waits for the two subscribers, which shows home has loaded before the tap.
        waitFor(() -> ((ViewGroup) home.findViewById(R.id.subscribers_list_layout)).getChildCount() == 2);
        home.findViewById(R.id.see_more_card_layout).performClick();
        Intent listIntent = started();
        // Launched from the captured intent so that `back` can return to this screen later.
        Activity listScreen = launch(listIntent);
        RecyclerView list = listScreen.findViewById(R.id.messages_recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(VIDEO, card(list, 0));
        // Newest first: VIDEO at position 0, WATER at position 1.
        assertEquals(WATER, card(list, 1));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_layout).performClick();
        Intent detailsIntent = started();
        Activity details = launch(detailsIntent);
        View screen = details.getWindow().getDecorView();
        assertEquals(WATER, text(screen, R.id.exercise_description));
        // The type label is the app's `task` string.
        assertEquals(details.getString(R.string.task), text(screen, R.id.exercise_type));

        details.findViewById(R.id.edit_professional_message_button).performClick();
        Intent editIntent = started();
        Activity edit = launch(editIntent);
        EditText body = edit.findViewById(R.id.professional_message_text);
        assertEquals(WATER, body.getText().toString());
        // The existing picture must be loaded before saving.
        waitFor(() -> ((ImageView) edit.findViewById(R.id.exercise_image)).getDrawable() != null);
        body.setText("Drink two glasses of water before every meal.");
        focus(edit, R.id.professional_message_text);
        edit.findViewById(R.id.toolbar_save_button).performClick();
        // Returns from edit to details using the intent that started edit.
        back(details, editIntent, edit);
        assertEquals("Drink two glasses of water before every meal.", text(screen, R.id.exercise_description));
        synchronized (state) {
            // The saved text reached the server's stored message.
            assertEquals("Drink two glasses of water before every meal.", State.get(state.messages, 1).body);
        }

        details.onBackPressed();
        back(listScreen, detailsIntent, details);
        // The list rebinds after the return, so this waits for both the holder and the new text.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null
                && card(list, 1).equals("Drink two glasses of water before every meal."));
        assertEquals(VIDEO, card(list, 0));
    }

    @Test
    public void detailsOfAMessageWhosePictureWentAwayOnEditIgnoreATapOnTheImage() throws Exception {
        Activity home = login("pro@app.example");
        waitFor(() -> ((ViewGroup) home.findViewById(R.id.subscribers_list_layout)).getChildCount() == 2);
        home.findViewById(R.id.see_more_card_layout).performClick();
        // `next()` is enough here because this test does not return results to the list.
        Activity listScreen = next();
        RecyclerView list = listScreen.findViewById(R.id.messages_recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_layout).performClick();
        Activity details = next();
        details.findViewById(R.id.edit_professional_message_button).performClick();
        Intent editIntent = started();
        Activity edit = launch(editIntent);
        waitFor(() -> ((ImageView) edit.findViewById(R.id.exercise_image)).getDrawable() != null);
        synchronized (state) { // meanwhile the picture is removed from the message on the server
            State.Message m = State.get(state.messages, 1);
            // The picture is cleared after the edit screen has loaded it, so the saved message no
            // longer has one.
            m.asset = m.preview = null;
        }
        focus(edit, R.id.professional_message_text);
        edit.findViewById(R.id.toolbar_save_button).performClick();
        back(details, editIntent, edit);
        details.findViewById(R.id.exercise_image).performClick();
        // A tap on the image of a message without a picture starts no screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
