/*
 * Checks the group chat from the professional's side against the server state. Messages are posted
 * as a client through sendAs before login. The test then checks, in turn, the home's unread badge,
 * the chat's rows, the read mark on the server and a reply sent from the input. The shared state
 * object is read under its own lock wherever the test inspects it.
 */
package me.zalriria.android.view.activity;

import static me.zalriria.android.view.activity.GroupChatActivityTest.CONV;
import static me.zalriria.android.view.activity.GroupChatActivityTest.holderTypes;
import static me.zalriria.android.view.activity.GroupChatActivityTest.last;
import static me.zalriria.android.view.activity.GroupChatActivityTest.sendAs;
import static me.zalriria.android.view.activity.GroupChatActivityTest.shows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import me.zalriria.StandInTest;
import me.zalriria.android.R;
import me.zalriria.android.chatClient.model.MessageSent;
import me.zalriria.android.view.adapter.GroupChatAdapterV2;

import org.junit.Test;

/** The group chat as the professional (a JVM of its own: the chat client is a process singleton). */
public class ProfessionalGroupChatTest extends StandInTest {

    @Test
    public void professionalSeesUnreadCountReadsAndWrites() throws Exception {
        // While the professional is away, a client writes and completes a task (which posts a chat message).
        sendAs(state, "expired@app.example", new Gson().toJsonTree(MessageSent.generateTextMessageSent("Done for today")),
                new JsonParser().parse("{\"parts\":[{\"mime_type\":\"application/json+contentAction\",\"body\":{\"user_id\":2,\"content_id\":1}}]}"));

        Activity home = login("pro@app.example");
        TextView unread = home.findViewById(R.id.unread_messages);
        // Two unread messages: the client's text and the message posted when the task was
        // completed, both sent before login.
        waitFor(() -> unread.isShown() && "2".equals(unread.getText().toString()));

        home.findViewById(R.id.toolbar_group_chat_button).performClick();
        GroupChatActivity chat = next();
        RecyclerView list = chat.findViewById(R.id.conversation_recycler_view);
        GroupChatAdapterV2 adapter = (GroupChatAdapterV2) list.getAdapter();
        // Own texts and picture, the clients' texts, the completed task with the client's name.
        waitFor(() -> adapter.getItemCount() == 7);
        // Holder types in row order; by the adapter's own test, 10 is the professional's own text,
        // 7 another client's text, 2 an own picture and 9 a completed task.
        assertEquals("[10, 7, 7, 2, 10, 7, 9]", holderTypes(adapter));
        waitFor(() -> shows(list, chat.getString(R.string.action_activity_completed)));
        assertEquals("Erik Expired", adapter.getGroupChatMessages().get(6).getSenderName());
        // Opening the chat must mark the newest server message as read by user 4, the professional
        // who sends the reply below.
        waitFor(() -> { synchronized (state) { return last(state).read_by.contains(4); } });

        ((EditText) chat.findViewById(R.id.input_text)).setText("Well done, Erik");
        chat.findViewById(R.id.send_button).performClick();
        // The send counts only once the adapter has an eighth row and the server's newest message
        // lists user 4 among its receivers.
        waitFor(() -> adapter.getItemCount() == 8 && last(state).received_by.contains(4));
        assertEquals(10, adapter.getGroupChatMessages().get(7).getHolderType());
        waitFor(() -> shows(list, "Well done, Erik"));
        assertEquals(8, adapter.getItemCount());
        synchronized (state) { assertEquals(4, last(state).sender_id); }
    }
}
