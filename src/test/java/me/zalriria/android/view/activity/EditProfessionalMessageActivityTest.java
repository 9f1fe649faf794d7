/*
 * Drives the professional's task editor opened from the home's add dialog. The first test types a
 * task, picks a picture through the app's picker screen and the system chooser, saves, and checks
 * the stored message, its file and one card per client. It then taps add again, edits today's
 * message through the dialog's edit row, and checks that the new text is saved and the picture is
 * kept. The second test sets the text without focusing any field and checks that saving still
 * broadcasts it. The picture and tap helpers are shared with the profile tests.
 */
package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import me.zalriria.StandInTest;
import me.zalriria.android.R;
import me.zalriria.android.view.fragment.YourProfileFragmentTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** Today's task written with a picture and broadcast, then edited through the "already exists" dialog. */
@Config(shadows = YourProfileFragmentTest.FdImageDecoder.class) // setImageURI of the picked file
public class EditProfessionalMessageActivityTest extends StandInTest {

    /** A small PNG in the app's cache dir, as a picked file. */
    static Uri picture(String name) throws Exception {
        // Writes a 40x30 ARGB bitmap as a PNG into the cache directory and returns its file Uri;
        // the same name overwrites an earlier file.
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps a row of the dialog the home shows. */
    static void tap(int id) {
        // Works on the most recently shown dialog and fails if it has already closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    /** Taps "add" on the home once its clients show, then "task" in the dialog; the editor's intent. */
    static Intent newTask(Activity home) throws Exception {
        // Waits for the two client rows so the home has loaded before add is tapped.
        waitFor(() -> ((ViewGroup) home.findViewById(R.id.subscribers_list_layout)).getChildCount() == 2);
        home.findViewById(R.id.add_task_button).performClick();
        tap(R.id.choose_content_type_task_layout);
        // Returns the intent rather than a screen, so the caller can launch it and later hand it
        // to back.
        return started();
    }

    @Test
    public void taskWithPictureIsBroadcastThenTodaysMessageIsEdited() throws Exception {
        Activity home = login("pro@app.example");
        Intent editIntent = newTask(home);
        Activity edit = launch(editIntent);
        ((EditText) edit.findViewById(R.id.professional_message_text)).setText("Walk 20 minutes after lunch.");
        focus(edit, R.id.professional_message_text);

        // The media picker stand-in hands on to the system's picker; the test answers as that picker.
        edit.findViewById(R.id.add_picture_layout).performClick();
        // Tapping add picture starts the app's picker screen; launching that screen makes it start
        // the system chooser, which is checked and then answered.
        Intent pickerIntent = started();
        Activity picker = launch(pickerIntent);
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The chooser's result goes to the picker screen, which passes the PNG back to the editor
        // when back closes it.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture("walk.png")));
        back(edit, pickerIntent, picker);
        assertNotNull(((ImageView) edit.findViewById(R.id.exercise_image)).getDrawable());

        edit.findViewById(R.id.toolbar_save_button).performClick();
        back(home, editIntent, edit);
        // The editor finishes with result code 100, the same code the edit below ends with.
        assertEquals(100, shadowOf(edit).getResultCode());
        int messageId;
        synchronized (state) {
            State.Message m = state.messages.get(state.messages.size() - 1);
            messageId = m.id;
            assertEquals("Walk 20 minutes after lunch.", m.body);
            assertEquals("task", m.card_type);
            assertEquals(4, m.challenge_day);
            assertNotNull(m.asset);
            // The picture's bytes reached the server: the message's asset points at a stored file
            // that holds data.
            assertTrue(State.get(state.files, m.asset).data.length > 0);
            // One card is made for each receiving client; both subscribed clients get one, so two
            // cards carry this message id.
            int cards = 0;
            for (State.Card k : state.cards) if (k.message_id == m.id) cards++;
            assertEquals(2, cards);
        }

        // Now today has a message: "add" offers to edit it, and the edit is saved.
        home.findViewById(R.id.add_task_button).performClick();
        // Today now has a message, so the add dialog offers edit, which opens the editor filled
        // with the stored text.
        tap(R.id.edit_button);
        Activity again = next();
        EditText text = again.findViewById(R.id.professional_message_text);
        assertEquals("Walk 20 minutes after lunch.", text.getText().toString());
        // The stored picture loads asynchronously, so its drawable is awaited.
        waitFor(() -> ((ImageView) again.findViewById(R.id.exercise_image)).getDrawable() != null);
        text.setText("Walk 30 minutes after lunch.");
        focus(again, R.id.professional_message_text);
        again.findViewById(R.id.toolbar_save_button).performClick();
        // This editor was not opened through launch, so isFinishing marks the end of the save.
        waitFor(again::isFinishing);
        assertEquals(100, shadowOf(again).getResultCode());
        synchronized (state) {
            assertEquals("Walk 30 minutes after lunch.", State.get(state.messages, messageId).body);
            // Editing only the text keeps the asset on the message.
            assertNotNull(State.get(state.messages, messageId).asset);
        }
    }

    @Test
    public void pictureAndSaveTappedWithNoFieldFocusedBroadcastTheTask() throws Exception {
        Activity home = login("pro@app.example");
        Intent editIntent = newTask(home);
        Activity edit = launch(editIntent);
        edit.findViewById(R.id.add_picture_layout).performClick();
        Intent pickerIntent = started();
        Activity picker = launch(pickerIntent);
        // The chooser's intent is taken and answered in one call.
        shadowOf(picker).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(picture("stretch.png")));
        back(edit, pickerIntent, picker);
        ((EditText) edit.findViewById(R.id.professional_message_text)).setText("Stretch for five minutes.");
        edit.findViewById(R.id.toolbar_save_button).performClick();
        back(home, editIntent, edit);
        assertEquals(100, shadowOf(edit).getResultCode());
        synchronized (state) {
            assertEquals("Stretch for five minutes.", state.messages.get(state.messages.size() - 1).body);
        }
    }
}
