// Stand-in for the app's servers: main REST, chat REST, ActionCable socket, files and payment page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.function.BiConsumer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import stubserver.State.Activity;
import stubserver.State.Card;
import stubserver.State.Challenge;
import stubserver.State.ChatMessage;
import stubserver.State.Comment;
import stubserver.State.FileRec;
import stubserver.State.Message;
import stubserver.State.Patient;
import stubserver.State.Professional;
import stubserver.State.PushDevice;
import stubserver.State.Subscription;
import stubserver.State.User;

import static stubserver.Views.o;

public final class StandInServer {
    private final MockWebServer server;
    private final State state;
    private final Views views;
    final List<Cable> cables = new ArrayList<>();

    private StandInServer(MockWebServer server, State state) {
        this.server = server;
        this.state = state;
        this.views = new Views(state);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the state loaded from dataFile. */
    public static StandInServer start(int port, File dataFile) throws IOException {
        MockWebServer server = new MockWebServer();
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.start(InetAddress.getByName("127.0.0.1"), port);
        StandInServer x = new StandInServer(server, State.load(dataFile, "http://127.0.0.1:" + server.getPort()));
        server.setDispatcher(x.new Routes());
        return x;
    }

    /** The value for the app's system property zalriria.server. */
    public String origin() { return state.origin; }

    public State state() { return state; }

    public void shutdown() {
        try { server.shutdown(); } catch (IOException ignored) { }
    }

    /** Args: port (8080), data file (stubs/server/data/seed.json). */
    public static void main(String[] args) throws Exception {
        StandInServer x = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/server/data/seed.json"));
        System.out.println("Stand-in server at " + x.origin() + " (-Dzalriria.server=" + x.origin() + ")");
        for (User u : x.state.users) {
            Patient p = x.state.patientOf(u.id);
            Professional f = x.state.professionalOf(u.id);
            System.out.println("  " + u.email + " / " + u.password + "  user " + u.id + ", "
                    + (p != null ? "patient " + p.id : "professional " + (f == null ? "-" : f.id)));
        }
        new CountDownLatch(1).await();
    }

    /** Hands each open subscription to the channel of that conversation on: its cable and identifier. */
    void eachSubscription(String channel, String conv, BiConsumer<Cable, String> to) {
        for (Cable c : cables)
            for (Map.Entry<String, String[]> e : c.subscriptions.entrySet())
                if (channel.equals(e.getValue()[0]) && e.getValue()[1].equals(conv)) to.accept(c, e.getKey());
    }

    /** Sends a chat message to every open ConversationsChannel subscription of its conversation. */
    void broadcast(ChatMessage m) {
        eachSubscription(Cable.CHAT, m.conversation_id,
                (c, id) -> c.send(o("identifier", id, "message", o("type", "message", "body", o("message", views.chat(m, c.user))))));
    }

    private final class Routes extends Dispatcher {
        private String route;
        private Matcher match;
        private Map<String, String> query;

        @Override public MockResponse dispatch(RecordedRequest r) {
            synchronized (state) {
                try {
                    return answer(r);
                } catch (State.NotFound e) {
                    return error(404, "Not found");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return error(400, String.valueOf(e));
                }
            }
        }

        private boolean is(String regex) { return (match = Pattern.compile(regex).matcher(route)).matches(); }

        private int n(int group) { return Integer.parseInt(match.group(group)); }

        private MockResponse answer(RecordedRequest r) {
            String[] pq = r.getPath().split("\\?", 2);
            route = r.getMethod() + " " + pq[0];
            query = new HashMap<>();
            if (pq.length > 1) for (String kv : pq[1].split("&")) { String[] p = kv.split("=", 2); query.put(decode(p[0]), p.length > 1 ? decode(p[1]) : ""); }
            if (is("GET /files/(\\d+)")) {
                FileRec f = State.get(state.files, n(1));
                return new MockResponse().setHeader("Content-Type", f.content_type).setBody(new Buffer().write(f.data));
            }
            // Every request gets this one fixed page reporting no payment, so a payment started
            // from the app can only end unpaid here.
            if (is("GET /pagos"))
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody("<html><body><h1>Payment not completed</h1><p>No payment was made.</p></body></html>");
            if (is("POST /api/sessions")) return login(json(r));
            Integer caller = r.getHeader("Authorization") == null ? null : state.tokens.get(r.getHeader("Authorization"));
            if (caller == null) return error(401, "Unauthorized");
            User me = State.get(state.users, caller);
            if (is("GET /cable")) return new MockResponse().withWebSocketUpgrade(new Cable(StandInServer.this, me.id));
            if (is("GET /api/patients/(\\d+)")) return ok(o("patient", views.patient(State.get(state.patients, n(1)))));
            if (is("PATCH /api/(patients|professionals)/(\\d+)")) return profile(r, match.group(1).equals("patients"), n(2));
            if (is("GET /api/patients/(\\d+)/challenges")) {
                JsonArray a = new JsonArray();
                for (Challenge c : state.joined(State.get(state.patients, n(1)))) a.add(views.challenge(c));
                return ok(o("challenges", a));
            }
            if (is("GET /api/patients/(\\d+)/activities")) return activities(State.get(state.patients, n(1)));
            if (is("GET /api/tag_groups")) return ok(o("tag_groups", state.tag_groups));
            if (is("GET /api/professionals/(\\d+)")) return ok(o("professional", views.professional(State.get(state.professionals, n(1)))));
            if (is("GET /api/professionals/(\\d+)/patients")) {
                Challenge c = state.current(State.get(state.professionals, n(1)));
                JsonArray a = new JsonArray();
                if (c != null) for (Subscription x : state.subscribers(c)) a.add(views.patient(State.get(state.patients, x.patient_id)));
                return ok(o("patients", a));
            }
            if (is("POST /api/professionals/(\\d+)/messages/broadcast")) return broadcastMessage(r, State.get(state.professionals, n(1)));
            if (is("PATCH /api/challenges/(\\d+)/messages/(\\d+)")) {
                Message m = State.get(state.messages, n(2));
                if (m.challenge_id != n(1)) throw new State.NotFound();
                return editMessage(m, Multipart.parse(r.getHeader("Content-Type"), r.getBody().readByteArray()));
            }
            if (is("GET /api/challenges/(\\d+)/messages")) {
                int cid = State.get(state.challenges, n(1)).id;
                JsonArray a = new JsonArray();
                for (Message m : state.messages) if (m.challenge_id == cid) a.add(views.message(m));
                return ok(o("messages", a));
            }
            if (is("PATCH /api/challenges/(\\d+)/card_statuses/(\\d+)")) return cardStatus(me, State.get(state.challenges, n(1)), n(2), json(r));
            if (is("GET /api/challenges/(\\d+)/threads")) {
                int cid = State.get(state.challenges, n(1)).id, uid = State.get(state.patients, Integer.parseInt(query.get("patient_id"))).user_id;
                JsonArray a = new JsonArray();
                for (State.Thread t : state.threads) if (t.challenge_id == cid && (t.owner_id == uid || t.receiver_id == uid)) a.add(views.thread(t));
                return ok(o("threads", a));
            }
            if (is("POST /api/challenges/(\\d+)/threads")) return newThread(me, State.get(state.challenges, n(1)), json(r));
            if (is("GET /api/challenges/(\\d+)/threads/unread")) {
                int cid = State.get(state.challenges, n(1)).id;
                JsonArray a = new JsonArray();
                for (State.Thread t : state.threads) if (t.challenge_id == cid && t.unread_for.contains(me.id)) a.add(views.thread(t));
                return ok(o("threads", a));
            }
            if (is("GET /api/challenges/(\\d+)/threads/(\\d+)")) return ok(o("thread", views.thread(thread(n(1), n(2)))));
            if (is("POST /api/challenges/(\\d+)/threads/(\\d+)/comments")) {
                State.Thread t = thread(n(1), n(2));
                t.comments.add(comment(me.id, string(json(r), "body")));
                int other = t.owner_id == me.id ? t.receiver_id : t.owner_id;
                if (!t.unread_for.contains(other)) t.unread_for.add(other);
                return ok(new JsonObject());
            }
            if (is("PATCH /api/challenges/(\\d+)/threads/(\\d+)/statuses")) {
                JsonObject status = json(r).getAsJsonObject("status");
                if (status != null && status.has("read") && status.get("read").getAsBoolean()) thread(n(1), n(2)).unread_for.remove(Integer.valueOf(me.id));
                return ok(new JsonObject());
            }
            if (is("GET /api/challenges/(\\d+)/subscribers")) {
                JsonArray a = new JsonArray();
                for (Subscription x : state.subscribers(State.get(state.challenges, n(1)))) a.add(views.subscriber(x));
                return ok(o("subscribers", a));
            }
            if (is("POST /api/push_devices")) {
                PushDevice d = Views.G.fromJson(json(r).get("push_device"), PushDevice.class);
                d.user_id = me.id;
                state.push_devices.removeIf(x -> Objects.equals(x.token, d.token));
                state.push_devices.add(d);
                return ok(new JsonObject());
            }
            if (is("GET /api/v1/current_user/conversations/([^/]+)/messages")) return chatMessages(me, state.byConversation(decode(match.group(1))).conversation_id);
            if (is("POST /api/v1/conversations/([^/]+)/messages/([^/]+)/mark_as_read")) {
                String conv = state.byConversation(decode(match.group(1))).conversation_id, upTo = null;
                for (ChatMessage m : state.chat(conv)) if (m.id.equals(decode(match.group(2)))) upTo = m.created_at;
                if (upTo == null) throw new State.NotFound();
                for (ChatMessage m : state.chat(conv)) if (m.created_at.compareTo(upTo) <= 0 && !m.read_by.contains(me.id)) m.read_by.add(me.id);
                return ok(new JsonObject());
            }
            if (is("POST /api/v1/content_files")) {
                Map<String, Multipart> parts = Multipart.parse(r.getHeader("Content-Type"), r.getBody().readByteArray());
                Multipart file = parts == null ? null : parts.get("content_file[file]");
                if (file == null) return error(422, "content_file[file] is missing");
                return ok(o("content_file", views.media(state.addFile(file.type, file.data))));
            }
            return error(404, "Not found");
        }

        private MockResponse login(JsonObject b) {
            User u = state.user(string(b, "email"));
            if (u == null || !u.password.equals(string(b, "password"))) return error(401, "Invalid email or password");
            String token = UUID.randomUUID().toString();
            state.tokens.put(token, u.id);
            Patient p = state.patientOf(u.id);
            return ok(p != null ? o("id", u.id, "auth_token", token, "patient", views.patient(p))
                    : o("id", u.id, "auth_token", token, "professional", views.professional(state.professionalOf(u.id))));
        }

        /** Routes 3 and 8: JSON {"user":{…}} or multipart user[…] parts with an avatar file. */
        private MockResponse profile(RecordedRequest r, boolean patient, int id) {
            Patient p = patient ? State.get(state.patients, id) : null;
            Professional f = patient ? null : State.get(state.professionals, id);
            User u = State.get(state.users, patient ? p.user_id : f.user_id);
            byte[] body = r.getBody().readByteArray();
            Map<String, Multipart> parts = Multipart.parse(r.getHeader("Content-Type"), body);
            JsonObject all = new JsonObject();
            Multipart avatar = null;
            if (parts == null) all = new JsonParser().parse(new String(body, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            else for (Multipart part : parts.values()) {
                if (part.filename != null) { avatar = part; continue; }
                JsonObject at = all;
                // A name ending in [] is not made an array, as Rack's parameter parsing would make
                // it; "a[]" splits to the single key a, which is set as a plain string.
                String[] keys = part.name.split("[\\[\\]]+");
                for (int i = 0; i < keys.length - 1; i++) {
                    if (!at.has(keys[i])) at.add(keys[i], new JsonObject());
                    at = at.getAsJsonObject(keys[i]);
                }
                at.addProperty(keys[keys.length - 1], part.text());
            }
            JsonObject user = all.getAsJsonObject("user");
            String password = string(user, "password"), confirmation = string(user, "password_confirmation");
            if ((password != null || confirmation != null) && !Objects.equals(password, confirmation))
                return error(422, "Password confirmation doesn't match Password");
            if (password != null) u.password = password;
            if (user.has("first_name")) u.first_name = string(user, "first_name");
            if (user.has("last_name")) u.last_name = string(user, "last_name");
            if (avatar != null) u.avatar = state.addFile(avatar.type, avatar.data).id;
            JsonObject a = user.getAsJsonObject(patient ? "patient_attributes" : "professional_attributes");
            if (a != null && patient) {
                if (a.has("gender")) p.gender = string(a, "gender");
                if (a.has("height")) p.height = a.get("height").getAsInt();
                if (a.has("weight")) p.weight = a.get("weight").getAsInt();
                if (a.has("age")) p.age = a.get("age").getAsInt();
            } else if (a != null) {
                if (a.has("working_method")) f.working_method = string(a, "working_method");
                if (a.has("website")) f.website = string(a, "website");
                if (a.has("phone")) f.phone = string(a, "phone");
            }
            if (f != null) f.updated_at = State.now();
            return ok(new JsonObject());
        }

        private MockResponse activities(Patient p) {
            Challenge c = query.containsKey("challenge_id") ? State.get(state.challenges, Integer.parseInt(query.get("challenge_id"))) : state.current(p);
            List<Activity> list = new ArrayList<>();
            if (c != null) for (Activity a : state.activities) if (a.patient_id == p.id && a.challenge_id == c.id) list.add(a);
            Collections.sort(list, (x, y) -> x.created_at.equals(y.created_at) ? y.id - x.id : y.created_at.compareTo(x.created_at));
            JsonArray a = new JsonArray();
            for (Activity x : list) a.add(views.activity(x));
            return ok(o("activities", a));
        }

        /** A new message for today's day of the current challenge, delivered to every subscriber. */
        private MockResponse broadcastMessage(RecordedRequest r, Professional f) {
            Challenge c = state.current(f);
            if (c == null) throw new State.NotFound();
            Message m = new Message();
            m.id = state.next();
            m.challenge_id = c.id;
            m.challenge_day = state.today(c);
            m.sender_id = f.user_id;
            m.created_at = State.now();
            MockResponse refused = editMessage(m, Multipart.parse(r.getHeader("Content-Type"), r.getBody().readByteArray()));
            if (refused.getStatus().contains(" 422 ")) return refused;
            state.messages.add(m);
            for (Subscription x : state.subscribers(c)) {
                Card k = new Card();
                k.id = state.next();
                k.message_id = m.id;
                k.patient_id = x.patient_id;
                k.created_at = m.created_at;
                state.cards.add(k);
                state.activities.add(activity(x.patient_id, c.id, k.id, "card.received"));
            }
            return ok(views.message(m));
        }

        /** Routes 10–11: message[body], message[card_type], message[asset] (file), message[destroy_asset]. */
        private MockResponse editMessage(Message m, Map<String, Multipart> parts) {
            if (parts == null) return error(400, "multipart expected");
            Multipart file = parts.get("message[asset]");
            if (file != null && (file.data.length == 0 || file.type == null || !(file.type.startsWith("image/") || file.type.startsWith("video/")))) {
                JsonArray asset = new JsonArray(), size = new JsonArray();
                asset.add(file.data.length == 0 ? "can't be blank" : "has an invalid content type");
                if (file.data.length == 0) size.add("must be greater than 0 bytes");
                return json(422, o("errors", o("asset", asset, "asset_file_size", size)));
            }
            if (parts.containsKey("message[body]")) m.body = parts.get("message[body]").text();
            if (parts.containsKey("message[card_type]")) m.card_type = parts.get("message[card_type]").text();
            if (parts.containsKey("message[destroy_asset]") && parts.get("message[destroy_asset]").text().equals("true")) m.asset = m.preview = null;
            if (file != null) {
                m.asset = state.addFile(file.type, file.data).id;
                m.preview = null;
                m.asset_content_type = file.type.equals("image/jpg") ? "image/jpeg" : file.type;
            }
            if (m.asset == null) m.asset_content_type = null;
            return ok(views.message(m));
        }

        /** The caller's card done; its day joins completed_days; a content-action message goes to the chat. */
        private MockResponse cardStatus(User me, Challenge c, int cardId, JsonObject b) {
            Patient p = state.patientOf(me.id);
            Card k = State.get(state.cards, cardId);
            Message m = State.get(state.messages, k.message_id);
            if (p == null || k.patient_id != p.id || m.challenge_id != c.id) throw new State.NotFound();
            k.completed = b.getAsJsonObject("card").get("completed").getAsBoolean();
            Subscription x = state.subscription(p.id, c.id);
            if (k.completed && x != null && !x.completed_days.contains(m.challenge_day)) {
                x.completed_days.add(m.challenge_day);
                Collections.sort(x.completed_days);
            }
            if (k.completed) {
                JsonArray parts = new JsonArray();
                parts.add(o("mime_type", "application/json+contentAction", "body", o("user_id", me.id, "content_id", k.id, "date", State.now())));
                broadcast(state.addChat(c.conversation_id, me.id, parts));
            }
            return ok(new JsonObject());
        }

        /** A thread caller ↔ receiver, unread for the receiver, in the patient's feed. */
        private MockResponse newThread(User me, Challenge c, JsonObject b) {
            User to = State.get(state.users, Integer.parseInt(string(b, "receiver_id")));
            State.Thread t = new State.Thread();
            t.id = state.next();
            t.challenge_id = c.id;
            t.owner_id = me.id;
            t.receiver_id = to.id;
            t.created_at = State.now();
            t.comments.add(comment(me.id, string(b, "body")));
            t.unread_for.add(to.id);
            state.threads.add(t);
            Patient p = state.patientOf(me.id) != null ? state.patientOf(me.id) : state.patientOf(to.id);
            if (p != null) state.activities.add(activity(p.id, c.id, t.id, "thread.activity"));
            return ok(new JsonObject());
        }

        private MockResponse chatMessages(User me, String conv) {
            String after = query.get("after"), before = query.get("before");
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 100;
            List<ChatMessage> list = state.chat(conv);
            Collections.reverse(list);
            JsonArray a = new JsonArray();
            for (ChatMessage m : list) {
                if (a.size() < limit && (after == null || m.created_at.compareTo(after) > 0) && (before == null || m.created_at.compareTo(before) < 0))
                    a.add(views.chat(m, me.id));
            }
            return ok(o("messages", a));
        }

        private State.Thread thread(int cid, int tid) {
            State.Thread t = State.get(state.threads, tid);
            if (t.challenge_id != cid) throw new State.NotFound();
            return t;
        }

        private Comment comment(int userId, String body) {
            Comment c = new Comment();
            c.id = state.next();
            c.user_id = userId;
            c.body = body;
            c.created_at = State.now();
            return c;
        }

        private Activity activity(int patientId, int challengeId, int entityId, String key) {
            Activity a = new Activity();
            a.id = state.next();
            a.patient_id = patientId;
            a.challenge_id = challengeId;
            a.entity_id = entityId;
            a.key = key;
            a.created_at = State.now();
            return a;
        }
    }

    private static JsonObject json(RecordedRequest r) {
        JsonElement e = new JsonParser().parse(r.getBody().readUtf8());
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static MockResponse ok(JsonObject body) { return json(200, body); }

    private static MockResponse error(int code, String text) { return json(code, o("errors", text)); }
}
