// Stand-in for the app's servers: one connection of the ActionCable chat socket.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static stubserver.Views.o;

final class Cable extends WebSocketListener {
    static final String CHAT = "ConversationsChannel", NOTIFICATIONS = "NotificationsChannel";
    private final StandInServer server;
    final int user;
    /** confirmed subscriptions: identifier → {channel, conversation id} */
    final Map<String, String[]> subscriptions = new LinkedHashMap<>();
    private WebSocket socket;

    Cable(StandInServer server, int user) {
        this.server = server;
        this.user = user;
    }

    void send(JsonObject frame) { socket.send(frame.toString()); }

    @Override public void onOpen(WebSocket webSocket, Response response) {
        synchronized (server.state()) {
            socket = webSocket;
            server.cables.add(this);
            // Only the welcome frame is sent, and this stub never pings afterwards, unlike an
            // Action Cable server, which sends a ping frame every three seconds on each open
            // connection.
            send(o("type", "welcome"));
        }
    }

    @Override public void onMessage(WebSocket webSocket, String text) {
        State s = server.state();
        synchronized (s) {
            try { handle(s, text); } catch (RuntimeException e) { e.printStackTrace(); }
        }
    }

    private void handle(State s, String text) {
        JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
        String command = frame.get("command").getAsString(), id = frame.get("identifier").getAsString();
        JsonObject identifier = new JsonParser().parse(id).getAsJsonObject();
        String channel = identifier.get("channel").getAsString(), conv = identifier.get("id").getAsString();
        if ("subscribe".equals(command)) {
            boolean ok = (CHAT.equals(channel) || NOTIFICATIONS.equals(channel)) && s.member(user, conv);
            if (ok) subscriptions.put(id, new String[] {channel, conv});
            send(o("identifier", id, "type", ok ? "confirm_subscription" : "reject_subscription"));
        } else if ("unsubscribe".equals(command)) {
            subscriptions.remove(id);
        } else if ("message".equals(command) && subscriptions.containsKey(id)) {
            JsonObject data = object(frame.get("data"));
            String action = data.get("action").getAsString();
            if ("send_message".equals(action)) {
                server.broadcast(s.addChat(conv, user, object(data.get("message")).getAsJsonArray("parts")));
                // the other members' open notification channels learn their new counts
                server.eachSubscription(NOTIFICATIONS, conv, (c, to) -> { if (c.user != user) c.sendUnread(s, to, conv); });
            } else if ("message_received".equals(action) || "message_read".equals(action)) {
                String messageId = object(data.get("receipt")).get("message_id").getAsString();
                for (State.ChatMessage m : s.chat(conv)) {
                    if (!m.id.equals(messageId)) continue;
                    if (!m.received_by.contains(user)) m.received_by.add(user);
                    if ("message_read".equals(action) && !m.read_by.contains(user)) m.read_by.add(user);
                }
            } else if ("unread_messages".equals(action)) {
                sendUnread(s, id, conv);
            }
        }
    }

    /** The caller's count of unread messages of the conversation, on its notifications subscription. */
    void sendUnread(State s, String id, String conv) {
        send(o("identifier", id, "message", o("type", "unread_messages", "content", s.unread(user, conv))));
    }

    /** A JSON object sent as itself or as a string holding JSON. */
    private static JsonObject object(JsonElement e) {
        return e.isJsonPrimitive() ? new JsonParser().parse(e.getAsString()).getAsJsonObject() : e.getAsJsonObject();
    }

    @Override public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        onClosed(webSocket, code, reason);
    }

    @Override public void onClosed(WebSocket webSocket, int code, String reason) {
        synchronized (server.state()) { server.cables.remove(this); }
    }

    @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        onClosed(webSocket, 0, null);
    }
}
