/*
 * Exercises PrivateMessageInteractorImpl against the server. A direct HTTP login yields a token,
 * and the interactor then opens a private thread and adds a reply to it. The test checks both the
 * listener callbacks and the thread in the shared state.
 */
package me.zalriria.presenter.challenge;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.StandInTest;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

import stubserver.State;

public class PrivateMessageInteractorImplTest extends StandInTest {
    /**
     * Records each callback as a string in arrival order, with errors carrying their message, so a
     * single list comparison checks the whole sequence.
     */
    static class Listener implements PrivateMessageInteractor.PrivateMessageListener {
        final List<String> calls = new ArrayList<>();
        public void newPrivateMessageSuccess() { calls.add("new"); }
        public void newPrivateMessageError(String e) { calls.add("newError " + e); }
        public void updatePrivateMessageSuccess() { calls.add("update"); }
        public void updatePrivateMessageError(String e) { calls.add("updateError " + e); }
    }

    @Test
    public void newMessageOpensAThreadAndTheReplyLandsOnIt() throws Exception {
        String base = System.getProperty("zalriria.server") + "/api/";
        // Logs in over plain OkHttp rather than through the app, only to get the auth_token the
        // interactor needs.
        String login = new OkHttpClient().newCall(new Request.Builder().url(base + "sessions").post(RequestBody.create(MediaType.parse("application/json"),
                "{\"email\":\"client@app.example\",\"password\":\"" + PASSWORD + "\"}")).build()).execute().body().string();
        Listener l = new Listener();
        PrivateMessageInteractorImpl presenter = new PrivateMessageInteractorImpl(base, new JsonParser().parse(login).getAsJsonObject().get("auth_token").getAsString(), l);
        // The thread count taken first tells where the new thread will be: at index threads.
        int client = state.user("client@app.example").id, pro = state.user("pro@app.example").id, threads = state.threads.size();

        presenter.newPrivateMessage("Can I swap the snack?", 1, pro);
        waitFor(() -> l.calls.size() == 1);
        State.Thread t;
        synchronized (state) {
            assertEquals(threads + 1, state.threads.size());
            t = state.threads.get(threads);
            // The fields are joined into one string: challenge 1, the client as owner, the
            // professional as receiver, and one comment holding the sent text.
            assertEquals("1 " + client + " " + pro + " 1 Can I swap the snack?", t.challenge_id + " " + t.owner_id + " " + t.receiver_id + " " + t.comments.size() + " " + t.comments.get(0).body);
        }
        presenter.updatePrivateMessage("Or skip it?", t.id, 1);
        waitFor(() -> l.calls.size() == 2);
        assertEquals("[new, update]", l.calls.toString());
        synchronized (state) {
            assertEquals(2, t.comments.size());
            assertEquals(client + " Or skip it?", t.comments.get(1).user_id + " " + t.comments.get(1).body);
        }
    }
}
