/*
 * Exercises DatabaseHandler on the Robolectric application's SQLite store. Messages of two
 * conversations are saved out of order and read back per conversation. Then a whole conversation
 * is marked read, and after that a single message. reads joins one conversation's messages into
 * "id=read" pairs in the order the handler returns them, so each expected string also checks the
 * ordering.
 */
package me.zalriria.android.chatClient.data.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zalriria.android.chatClient.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat's SQLite store: marking read, the whole conversation or one message. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    /**
     * Each message is built through Gson from JSON, with received true and one plain-text part, so
     * only id, conversation, creation time and read differ.
     */
    static Message message(String id, String conversation, String createdAt, boolean read) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"conversation_id\":\"" + conversation + "\",\"created_at\":\"" + createdAt
                + "\",\"status\":{\"read\":" + read + ",\"received\":true},\"parts\":[{\"id\":\"p\",\"mime_type\":\"text/plain\",\"body\":\"Hi\"}]}", Message.class);
    }

    static String reads(DatabaseHandler db, String conversation) {
        List<String> out = new ArrayList<>();
        for (Message m : db.getMessagesForConversation(conversation)) out.add(m.getId() + "=" + m.getStatus().isRead());
        return out.toString();
    }

    @Test
    public void aConversationIsMarkedReadAloneAndAMessageByItsId() {
        DatabaseHandler db = new DatabaseHandler(getApplication());
        Message other = message("b1", "B", "2026-03-01T10:00:00.000Z", false);
        db.saveMessageList(new ArrayList<>(Arrays.asList(message("a2", "A", "2026-03-01T11:00:00.000Z", false),
                message("a1", "A", "2026-03-01T10:00:00.000Z", true), other, message("a3", "A", "2026-03-01T12:00:00.000Z", false))));
        // Saved as a2, a1, b1, a3 (10:00, 11:00, 12:00 for a1 to a3), they read back as a1, a2,
        // a3: ascending creation time with B kept apart. A's latest creation time is a3's.
        assertEquals("[a1=true, a2=false, a3=false]", reads(db, "A"));
        assertEquals("2026-03-01T12:00:00.000Z", db.getCreatedAtLastMessages("A"));

        db.markConversationAsRead("A");
        assertEquals("[a1=true, a2=true, a3=true]", reads(db, "A"));
        assertEquals("[b1=false]", reads(db, "B"));

        // markAsRead takes the message object, so its read flag is set first. created_at still
        // reads back as saved afterwards.
        other.getStatus().setRead(true);
        db.markAsRead(other);
        assertEquals("[b1=true]", reads(db, "B"));
        assertEquals("2026-03-01T10:00:00.000Z", db.getMessagesForConversation("B").get(0).getCreatedAt());
    }
}
