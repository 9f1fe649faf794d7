/*
 * Tests chat-history paging in MessageListRepositoryImpl against the server's state. The
 * conversation is filled to 200 messages. Each load call makes one repository request and runs the
 * main looper until its listener gets a list, an error text or an exception. The checks are that
 * the pages are joined without duplicates, newest first, and that an `after` bound still holds on
 * the follow-up pages.
 */
package me.zalriria.android.chatClient.data.repository;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.zalriria.StandInTest;
import me.zalriria.android.chatClient.model.Message;

import org.junit.Test;

import stubserver.State;

/** Chat history paging: a full page of 100 asks again before its last item, keeping `after`. */
public class MessageListRepositoryImplTest extends StandInTest {

    List<Message> load(String after) throws Exception {
        // Holds whichever listener call arrives. An error text or a Throwable makes the cast to
        // List below throw ClassCastException, failing the test.
        Object[] result = new Object[1];
        MessageListRepositoryImpl repository = new MessageListRepositoryImpl();
        repository.setListener(new MessageListRepository.OnRequestedListener() {
            public void onSucceed(List<Message> messages) { result[0] = messages; }
            public void onError(String message) { result[0] = message; }
            public void onException(Throwable err) { result[0] = err; }
        });
        repository.messageList("clara", "conv-habits-1", after);
        waitFor(() -> result[0] != null);
        @SuppressWarnings("unchecked") List<Message> messages = (List<Message>) result[0];
        return messages;
    }

    @Test
    public void fullPagesAreFollowedUntilAShortOne() throws Exception {
        synchronized (state) {
            state.tokens.put("clara", state.user("client@app.example").id);
            // 195 older messages join the 5 seeded ones: 200, exactly two full pages.
            for (int i = 0; i < 195; i++) {
                State.ChatMessage m = new State.ChatMessage();
                m.id = "old" + i;
                m.conversation_id = "conv-habits-1";
                // Seconds are counted from midnight: i = 61 gives 00:01:01. So old0 is the oldest,
                // and the 195 rise one second at a time.
                m.created_at = String.format("2020-01-01T00:%02d:%02d.000Z", i / 60, i % 60);
                m.sender_id = 2;
                m.parts.add(new JsonParser().parse("{\"id\":\"p\",\"mime_type\":\"text/plain\",\"body\":\"Hi\"}").getAsJsonObject());
                // Inserting at index i puts them ahead of the messages already in the list, in
                // oldest-first order.
                state.chat_messages.add(i, m);
            }
        }
        List<Message> all = load("");
        Set<String> ids = new HashSet<>();
        for (Message m : all) ids.add(m.getId());
        assertEquals(200, ids.size());
        assertEquals("m5", all.get(0).getId());
        assertEquals("old0", all.get(199).getId());
        // Newer than the 50th oldest: 150 in pages of 100 and 50.
        List<Message> newer = load("2020-01-01T00:00:49.000Z");
        assertEquals(150, newer.size());
        assertEquals("old50", newer.get(149).getId());
    }
}
