// Stand-in for the app's servers: their in-memory state, loaded from the seed data file.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the stand-in knows, as plain public fields (seed keys = field names). The server
 * locks this object while it answers: code outside it should hold {@code synchronized (state)}.
 * In the seed, {@code at} is a date in days from the moment of loading (-1.5 = 36 hours ago) and a
 * challenge's {@code starts_day}/{@code days} give its start (local noon) and length.
 */
public final class State {
    public static class Rec { public int id; public Double at; public String created_at; }
    public static final class User extends Rec { public String email, password, first_name, last_name, type; public Integer avatar; public int invitation_limit, invitations_count; }
    public static final class Patient extends Rec {
        public int user_id; public Integer age, height, weight; public String gender, subscription_expires_on = "";
        public boolean trial_expired, trial_active, subscription_active;
        public int days_since_last_subscription, subscription_priority, subscription_remaining_days;
        public List<String> tag_groups = new ArrayList<>();
    }
    public static final class Professional extends Rec { public int user_id; public String gender, phone, profession, website, working_method, updated_at; public List<String> tag_groups = new ArrayList<>(); }
    public static final class Challenge extends Rec { public int professional_id, price, starts_day, days; public String name, description, currency, invitation_code, conversation_id, starts_at, ends_at; public Integer image; public boolean can_receive_payments; }
    public static final class Subscription extends Rec { public int patient_id, challenge_id; public List<Integer> completed_days = new ArrayList<>(); }
    /** A professional message; its delivered cards show its fields. */
    public static final class Message extends Rec { public int challenge_id, challenge_day, sender_id; public String card_type, body, asset_content_type; public Integer asset, preview; }
    public static final class Card extends Rec { public int message_id, patient_id; public boolean completed; }
    public static final class NotificationCard extends Rec { public List<JsonObject> parts = new ArrayList<>(); }
    /** A feed entry of a patient: key card.received / notification_card.create / thread.activity. */
    public static final class Activity extends Rec { public int patient_id, challenge_id, entity_id; public String key; }
    public static final class Thread extends Rec { public int challenge_id, owner_id, receiver_id; public List<Comment> comments = new ArrayList<>(); public List<Integer> unread_for = new ArrayList<>(); }
    public static final class Comment extends Rec { public int user_id; public String body; }
    public static final class ChatMessage { public String id, conversation_id, created_at; public Double at; public int sender_id; public List<JsonObject> parts = new ArrayList<>(); public List<Integer> read_by = new ArrayList<>(), received_by = new ArrayList<>(); }
    public static final class FileRec extends Rec { public String content_type, path; public transient byte[] data; }
    public static final class PushDevice { public int user_id; public String token, platform, os_version, device_model; }
    static final class NotFound extends RuntimeException { }

    public List<User> users = new ArrayList<>();
    public List<Patient> patients = new ArrayList<>();
    public List<Professional> professionals = new ArrayList<>();
    public List<Challenge> challenges = new ArrayList<>();
    public List<Subscription> subscriptions = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Card> cards = new ArrayList<>();
    public List<NotificationCard> notification_cards = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    public List<Thread> threads = new ArrayList<>();
    public List<ChatMessage> chat_messages = new ArrayList<>();
    public List<FileRec> files = new ArrayList<>();
    public List<PushDevice> push_devices = new ArrayList<>();
    public List<JsonObject> tag_groups = new ArrayList<>();
    /** auth token → user id */
    public Map<String, Integer> tokens = new HashMap<>();
    public int next_id = 1000;
    transient String origin;
    private transient long lastChat;

    static final long DAY = 86400000L;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static String date(long ms) { return DATE.format(Instant.ofEpochMilli(ms)); }
    static String now() { return date(System.currentTimeMillis()); }

    static State load(File seed, String origin) throws IOException {
        State s;
        try (Reader r = new InputStreamReader(new FileInputStream(seed), "UTF-8")) { s = new Gson().fromJson(r, State.class); }
        s.origin = origin;
        long now = System.currentTimeMillis();
        for (Challenge c : s.challenges) {
            long start = LocalDate.now().plusDays(c.starts_day).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            c.starts_at = date(start);
            c.ends_at = date(start + c.days * DAY);
        }
        List<Rec> dated = new ArrayList<>();
        for (List<? extends Rec> l : Arrays.asList(s.users, s.patients, s.professionals, s.challenges, s.subscriptions, s.messages, s.cards,
                s.notification_cards, s.activities, s.threads, s.files)) dated.addAll(l);
        for (Thread t : s.threads) dated.addAll(t.comments);
        for (Rec r : dated) if (r.created_at == null) r.created_at = date(now + (long) ((r.at == null ? 0 : r.at) * DAY));
        for (ChatMessage m : s.chat_messages) if (m.created_at == null) m.created_at = date(now + (long) ((m.at == null ? 0 : m.at) * DAY));
        for (Professional p : s.professionals) if (p.updated_at == null) p.updated_at = p.created_at;
        for (FileRec f : s.files) f.data = Files.readAllBytes(new File(seed.getParentFile(), f.path).toPath());
        return s;
    }

    int next() { return next_id++; }

    public static <T extends Rec> T get(List<T> l, int id) {
        for (T t : l) if (t.id == id) return t;
        throw new NotFound();
    }

    public User user(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public Patient patient(String email) { User u = user(email); return u == null ? null : patientOf(u.id); }

    public Professional professional(String email) { User u = user(email); return u == null ? null : professionalOf(u.id); }

    public Patient patientOf(int userId) {
        for (Patient p : patients) if (p.user_id == userId) return p;
        return null;
    }

    public Professional professionalOf(int userId) {
        for (Professional p : professionals) if (p.user_id == userId) return p;
        return null;
    }

    /** The chat messages of a conversation, in stored (time) order. */
    public List<ChatMessage> chat(String conversationId) {
        List<ChatMessage> out = new ArrayList<>();
        for (ChatMessage m : chat_messages) if (m.conversation_id.equals(conversationId)) out.add(m);
        return out;
    }

    public Subscription subscription(int patientId, int challengeId) {
        for (Subscription x : subscriptions) if (x.patient_id == patientId && x.challenge_id == challengeId) return x;
        return null;
    }

    boolean active(Challenge c) { String n = now(); return c.starts_at.compareTo(n) <= 0 && n.compareTo(c.ends_at) < 0; }

    /** 1-based day of the challenge today (local calendar, as the app counts). */
    int today(Challenge c) {
        return (int) (LocalDate.now().toEpochDay() - Instant.parse(c.starts_at).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay()) + 1;
    }

    List<Challenge> joined(Patient p) {
        List<Challenge> out = new ArrayList<>();
        for (Subscription x : subscriptions) if (x.patient_id == p.id) out.add(get(challenges, x.challenge_id));
        return out;
    }

    Challenge current(Patient p) {
        for (Challenge c : joined(p)) if (active(c)) return c;
        return null;
    }

    Challenge current(Professional p) {
        for (Challenge c : challenges) if (c.professional_id == p.id && active(c)) return c;
        return null;
    }

    List<Subscription> subscribers(Challenge c) {
        List<Subscription> out = new ArrayList<>();
        for (Subscription x : subscriptions) if (x.challenge_id == c.id) out.add(x);
        return out;
    }

    Challenge byConversation(String conv) {
        for (Challenge c : challenges) if (c.conversation_id.equals(conv)) return c;
        throw new NotFound();
    }

    /** The user is the professional of the conversation's challenge or a patient subscribed to it. */
    boolean member(int userId, String conv) {
        for (Challenge c : challenges) {
            if (!c.conversation_id.equals(conv)) continue;
            if (get(professionals, c.professional_id).user_id == userId) return true;
            Patient p = patientOf(userId);
            if (p != null && subscription(p.id, c.id) != null) return true;
        }
        return false;
    }

    int unread(int userId, String conv) {
        int n = 0;
        for (ChatMessage m : chat(conv)) if (m.sender_id != userId && !m.read_by.contains(userId)) n++;
        return n;
    }

    ChatMessage addChat(String conv, int senderId, JsonArray parts) {
        ChatMessage m = new ChatMessage();
        m.id = "m" + next();
        m.conversation_id = conv;
        lastChat = Math.max(System.currentTimeMillis(), lastChat + 1);
        m.created_at = date(lastChat);
        m.sender_id = senderId;
        for (int i = 0; i < parts.size(); i++) {
            JsonObject p = parts.get(i).getAsJsonObject();
            if (!p.has("id")) p.addProperty("id", UUID.randomUUID().toString());
            m.parts.add(p);
        }
        chat_messages.add(m);
        return m;
    }

    FileRec addFile(String type, byte[] data) {
        FileRec f = new FileRec();
        f.id = next();
        f.content_type = type;
        f.data = data;
        f.created_at = now();
        files.add(f);
        return f;
    }

    String url(Integer file) { return file == null ? null : origin + "/files/" + file; }
}
