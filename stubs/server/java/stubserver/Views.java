// Stand-in for the app's servers: the JSON views of the state's objects.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import stubserver.State.Activity;
import stubserver.State.Challenge;
import stubserver.State.Card;
import stubserver.State.ChatMessage;
import stubserver.State.Comment;
import stubserver.State.FileRec;
import stubserver.State.Message;
import stubserver.State.NotificationCard;
import stubserver.State.Patient;
import stubserver.State.Professional;
import stubserver.State.Subscription;
import stubserver.State.User;

final class Views {
    static final Gson G = new Gson();
    private final State s;

    Views(State s) { this.s = s; }

    /** A JSON object from key, value pairs; a null value leaves its key out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    JsonObject user(int id) {
        User u = State.get(s.users, id);
        String a = s.url(u.avatar);
        return o("id", u.id, "email", u.email, "first_name", u.first_name, "last_name", u.last_name, "type", u.type,
                "avatar", o("detail", a, "list", a, "menu", a, "original", a, "tiles", a),
                "invitation_limit", u.invitation_limit, "invitations_count", u.invitations_count);
    }

    JsonObject challenge(Challenge c) {
        Professional p = State.get(s.professionals, c.professional_id);
        int count = 0;
        for (Message m : s.messages) if (m.challenge_id == c.id) count++;
        return o("id", c.id, "name", c.name, "description", c.description, "image", s.url(c.image), "price", c.price,
                "currency", c.currency, "invitation_code", c.invitation_code, "professional_id", p.id,
                "professional_website", p.website, "subscribers_count", s.subscribers(c).size(), "content_messages_count", count,
                "active", s.active(c), "can_receive_payments", c.can_receive_payments, "conversation_id", c.conversation_id,
                "starts_at", c.starts_at, "ends_at", c.ends_at, "user", user(p.user_id));
    }

    JsonObject professional(Professional p) {
        Challenge c = s.current(p);
        return o("id", p.id, "email", State.get(s.users, p.user_id).email, "gender", p.gender, "phone", p.phone,
                "profession", p.profession, "website", p.website, "working_method", p.working_method, "updated_at", p.updated_at,
                "patients_count", c == null ? 0 : s.subscribers(c).size(), "group_conversation_id", c == null ? "" : c.conversation_id,
                "tag_groups", p.tag_groups, "current_challenge", c == null ? null : challenge(c), "user", user(p.user_id));
    }

    JsonObject patient(Patient p) {
        Challenge c = s.current(p);
        List<Challenge> joined = s.joined(p);
        Challenge last = c != null ? c : joined.isEmpty() ? null : joined.get(joined.size() - 1);
        JsonArray groups = new JsonArray();
        for (JsonObject g : s.tag_groups) if (p.tag_groups.contains(g.get("group_id").getAsString())) groups.add(g);
        return o("id", p.id, "age", p.age, "height", p.height, "weight", p.weight, "gender", p.gender,
                "challenge_code", c == null ? "" : c.invitation_code, "conversation_id", c == null ? "" : c.conversation_id,
                "unread_message_count", String.valueOf(c == null ? 0 : s.unread(p.user_id, c.conversation_id)),
                "client_active", c != null, "subscription_active", p.subscription_active, "trial_active", p.trial_active,
                "trial_expired", p.trial_expired, "subscription_expires_on", p.subscription_expires_on,
                "days_since_last_subscription", p.days_since_last_subscription, "subscription_priority", p.subscription_priority,
                "subscription_remaining_days", p.subscription_remaining_days, "current_challenge", c == null ? null : challenge(c),
                "professional", last == null ? null : professional(State.get(s.professionals, last.professional_id)),
                "tag_groups", groups, "user", user(p.user_id));
    }

    JsonObject activity(Activity a) {
        String type;
        JsonObject e;
        if ("card.received".equals(a.key)) { type = "Card"; e = card(State.get(s.cards, a.entity_id)); }
        else if ("notification_card.create".equals(a.key)) { type = "NotificationCard"; e = notification(State.get(s.notification_cards, a.entity_id)); }
        else { type = "Thread"; e = thread(State.get(s.threads, a.entity_id)); }
        return o("id", a.id, "key", a.key, "entity_type", type, "created_at", a.created_at, "entity", e);
    }

    JsonObject asset(Message m) {
        if (m.asset == null) return null;
        String a = s.url(m.asset);
        return o("preview", s.url(m.preview == null ? m.asset : m.preview), "original", a, "medium", a, "mobile_video", a);
    }

    JsonObject card(Card k) {
        Message m = State.get(s.messages, k.message_id);
        return o("id", k.id, "challenge_id", m.challenge_id, "challenge_day", m.challenge_day, "card_type", m.card_type,
                "body", m.body, "asset", asset(m), "asset_content_type", m.asset_content_type, "created_at", k.created_at,
                "completed", k.completed, "sender", user(m.sender_id));
    }

    JsonObject message(Message m) {
        return o("id", m.id, "challenge_day", m.challenge_day, "card_type", m.card_type, "body", m.body, "asset", asset(m),
                "asset_content_type", m.asset_content_type, "created_at", m.created_at,
                "challenge", challenge(State.get(s.challenges, m.challenge_id)), "sender", user(m.sender_id));
    }

    /** Seeded parts: {"mime_type","body":"text"|{…}} or an image {"mime_type","file":id}; bodies go out as text. */
    JsonObject notification(NotificationCard n) {
        JsonArray parts = new JsonArray();
        for (JsonObject p : n.parts) {
            JsonElement b = p.get("body");
            String body = p.has("file") ? o("download_url", s.url(p.get("file").getAsInt())).toString()
                    : b.isJsonPrimitive() ? b.getAsString() : b.toString();
            parts.add(o("mime_type", p.get("mime_type").getAsString(), "body", body));
        }
        return o("id", n.id, "created_at", n.created_at, "parts", parts);
    }

    JsonObject thread(State.Thread t) {
        JsonArray comments = new JsonArray();
        for (Comment c : t.comments) comments.add(o("body", c.body, "user", user(c.user_id)));
        return o("id", t.id, "challenge_id", t.challenge_id, "owner_id", t.owner_id, "created_at", t.created_at,
                "sender", user(t.owner_id), "comments", comments, "comments_count", t.comments.size());
    }

    JsonObject subscriber(Subscription x) {
        return o("id", x.id, "patient", patient(State.get(s.patients, x.patient_id)),
                "challenge_progress", o("challenge_id", x.challenge_id, "completed_days", x.completed_days));
    }

    /** A chat Message as the caller sees it; seeded media parts {"mime_type","file":id} get a MediaBodyPart body. */
    JsonObject chat(ChatMessage m, int caller) {
        User u = State.get(s.users, m.sender_id);
        JsonArray parts = new JsonArray();
        for (JsonObject p : m.parts) {
            if (p.has("file")) p = o("id", p.get("id"), "mime_type", p.get("mime_type"), "body", media(State.get(s.files, p.get("file").getAsInt())));
            parts.add(p);
        }
        return o("id", m.id, "conversation_id", m.conversation_id, "created_at", m.created_at,
                "sender", o("id", u.id, "first_name", u.first_name, "last_name", u.last_name), "sender_type", u.type,
                "status", o("read", m.read_by.contains(caller), "received", m.received_by.contains(caller)), "parts", parts);
    }

    JsonObject media(FileRec f) {
        String url = s.url(f.id);
        int[] d = size(f.data);
        return o("id", String.valueOf(f.id), "created_at", f.created_at, "file", o("original", url, "preview", url),
                "file_content_type", f.content_type, "size", o("original", o("width", d[0], "height", d[1])));
    }

    /** Width and height of a PNG or baseline/progressive JPEG; 0, 0 for anything else. */
    static int[] size(byte[] b) {
        if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return new int[] {i32(b, 16), i32(b, 20)};
        for (int i = 2; b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && i + 9 < b.length; ) {
            int marker = b[i + 1] & 0xff;
            if (marker == 0xc0 || marker == 0xc1 || marker == 0xc2) return new int[] {u16(b, i + 7), u16(b, i + 5)};
            i += 2 + u16(b, i + 2);
        }
        return new int[] {0, 0};
    }

    private static int u16(byte[] b, int i) { return (b[i] & 0xff) << 8 | b[i + 1] & 0xff; }

    private static int i32(byte[] b, int i) { return u16(b, i) << 16 | u16(b, i + 2); }
}
