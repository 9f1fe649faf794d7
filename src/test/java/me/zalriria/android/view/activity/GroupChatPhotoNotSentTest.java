/*
 * Opens the group chat, stops the server and then picks a photo, checking that the chat shows an
 * "Error" snackbar and hides its progress layout.
 */
package me.zalriria.android.view.activity;

import static me.zalriria.android.view.activity.GroupChatActivityTest.openChat;
import static me.zalriria.android.view.activity.GroupChatActivityTest.sendPhoto;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import me.zalriria.StandInTest;
import me.zalriria.android.R;

import org.junit.Test;

/** A photo the server never gets (a JVM of its own: the chat client is a process singleton). */
public class GroupChatPhotoNotSentTest extends StandInTest {

    @Test
    public void aPhotoThatCannotBeSentEndsTheSpinnerAndSaysSo() throws Exception {
        GroupChatActivity chat = openChat();
        // The server stops only after openChat has loaded the history, so only the upload fails.
        server.shutdown();
        sendPhoto(chat);
        waitFor(() -> snackbar(chat) != null);
        assertEquals("Error", snackbar(chat));
        ViewGroup root = chat.findViewById(R.id.coordinator_layout);
        // Checks each direct child of the coordinator layout that has the progress layout id.
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i).getId() == R.id.progress_view_layout) assertEquals(View.GONE, root.getChildAt(i).getVisibility());
    }
}
