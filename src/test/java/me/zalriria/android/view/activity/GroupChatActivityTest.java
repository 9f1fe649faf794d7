/*
 * Drives the group chat screen under Robolectric against a local chat server whose `state` the
 * test reads directly, and holds helpers that the other group chat tests reuse. `sendAs` joins the
 * same conversation as another member through an ActionCable socket of its own. `sendPhoto` plays
 * both the media picker and the system picker behind it. Every read of `state` is inside
 * `synchronized (state)` because the server changes it from other threads. The single test is one
 * session in which each step builds on the row counts left by the one before: 5 rows of history, 6
 * after the text, 7 after the photo and 8 after the incoming message.
 */
package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hosopy.actioncable.ActionCable;
import com.hosopy.actioncable.Channel;
import com.hosopy.actioncable.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.zalriria.StandInTest;
import me.zalriria.android.R;
import me.zalriria.android.chatClient.data.db.DatabaseHandler;
import me.zalriria.android.chatClient.model.Message;
import me.zalriria.android.chatClient.model.MessageSent;
import me.zalriria.android.chatClient.subscriptions.ChatSubscription;
import me.zalriria.android.model.GroupChatMessageV2;
import me.zalriria.android.view.adapter.GroupChatAdapterV2;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/** The group chat as a client, over the stand-in's chat REST and ActionCable socket. */
public class GroupChatActivityTest extends StandInTest {
    /**
     * Conversation id used both for the server's stored chat and as the `id` param of the
     * ActionCable channel.
     */
    static final String CONV = "conv-habits-1";

    /** The holder type of every row, in order. */
    static String holderTypes(GroupChatAdapterV2 adapter) {
        // Joins the holder types into one string such as "[4, 1, 7, 5, 4]", so the whole row order
        // is checked in a single assertEquals.
        List<Integer> types = new ArrayList<>();
        for (GroupChatMessageV2 m : adapter.getGroupChatMessages()) types.add(m.getHolderType());
        return types.toString();
    }

    /** Whether the view, or one below it, shows the text. */
    static boolean shows(View v, String text) {
        // `isShown` is true only if the view and all its ancestors are visible, so hidden rows
        // with the same text do not count.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        // Depth-first search; the `instanceof ViewGroup` test sits in the loop condition, so a
        // leaf ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Last message of the conversation; an empty chat throws IndexOutOfBoundsException. The lock
     * is reentrant, so callers may already hold `state`.
     */
    static State.ChatMessage last(State state) {
        synchronized (state) {
            List<State.ChatMessage> chat = state.chat(CONV);
            return chat.get(chat.size() - 1);
        }
    }

    /** Another member sends from a socket of their own, as their app would; returns once the server stored it all. */
    static void sendAs(State state, String email, JsonElement... messages) throws Exception {
        // `before` is read under the lock so the later wait can count only the messages this call
        // adds.
        final int before;
        synchronized (state) {
            // Registers the email itself as a token for that user; the socket then sends it as the
            // Authorization header.
            state.tokens.put(email, state.user(email).id);
            before = state.chat(CONV).size();
        }
        Consumer.Options options = new Consumer.Options();
        options.headers = Collections.singletonMap("Authorization", email);
        Consumer consumer = ActionCable.createConsumer(URI.create(System.getProperty("zalriria.server").replace("http", "ws") + "/cable"), options);
        Channel channel = new Channel("ConversationsChannel");
        channel.addParam("id", CONV);
        // One-element array, because a lambda cannot assign a captured local variable.
        boolean[] joined = {false};
        ChatSubscription subscription = consumer.getSubscriptions().create(channel, ChatSubscription.class);
        // The callback is registered before connect, so the confirmation cannot arrive unnoticed.
        subscription.onConnected(() -> joined[0] = true);
        consumer.connect();
        // Sending before the subscription is confirmed could lose messages, so this waits for the
        // join first.
        waitFor(() -> joined[0]);
        for (JsonElement message : messages) subscription.sendMessage(message);
        // Disconnects only after the server has stored all the messages; for example, 1 message
        // sent onto 8 stored means waiting for 9.
        waitFor(() -> { synchronized (state) { return state.chat(CONV).size() == before + messages.length; } });
        consumer.disconnect();
    }

    /** Taps the photo button and picks a 40x30 picture (the test acts as the system picker behind the media picker). */
    static void sendPhoto(GroupChatActivity chat) throws Exception {
        // A real PNG file in the cache dir, whose file Uri is later returned as the system
        // picker's result.
        File png = new File(app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.take_picture_button).performClick();
        // The photo button starts the media picker for a result; its intent is reused to build the
        // picker and to return its result to the chat.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pick).setup().get();
        // The media picker in turn asks the system for content, which the test answers itself.
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Passes the picker's result code and intent back to the chat, as if the picker had
        // finished.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Logs the client in and opens the group chat from home once its history shows. */
    static GroupChatActivity openChat() throws Exception {
        // `login` returns the home screen, and `next()` returns the activity started from it.
        login("client@app.example").findViewById(R.id.toolbar_group_chat_button).performClick();
        GroupChatActivity chat = next();
        RecyclerView list = chat.findViewById(R.id.conversation_recycler_view);
        // 5 is the number of history messages the server holds for this conversation.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        return chat;
    }

    @Test
    public void clientSeesHistorySendsTextAndPhotoAndGetsOthersMessagesLive() throws Exception {
        Activity home = login("client@app.example");
        home.findViewById(R.id.toolbar_group_chat_button).performClick();
        GroupChatActivity chat = next();
        RecyclerView list = chat.findViewById(R.id.conversation_recycler_view);
        GroupChatAdapterV2 adapter = (GroupChatAdapterV2) list.getAdapter();

        // History through SQLite: professional, me, another client, professional's picture, professional.
        waitFor(() -> adapter.getItemCount() == 5);
        // Holder types match the order in the comment above: 4 professional, 1 own, 7 another
        // client, 5 professional picture.
        assertEquals("[4, 1, 7, 5, 4]", holderTypes(adapter));
        // A new DatabaseHandler reads the same SQLite store, so this proves the history was saved
        // locally.
        assertEquals(5, new DatabaseHandler(app()).getMessagesForConversation(CONV).size());
        waitFor(() -> shows(list, "Here is today's healthy plate."));
        // User id 1 is the client (the photo's `sender_id` below is 1); opening the chat marks the
        // newest history message as read on the server.
        waitFor(() -> { synchronized (state) { return last(state).read_by.contains(1); } });

        // A text shows once, from the server's echo.
        ((EditText) chat.findViewById(R.id.input_text)).setText("Hello group");
        chat.findViewById(R.id.send_button).performClick();
        // The row must be showing and the server must record that user 1 received it.
        waitFor(() -> shows(list, "Hello group") && last(state).received_by.contains(1));
        // Still 6 rows, so the sent text does not also add a local copy besides the echo.
        assertEquals(6, adapter.getItemCount());
        assertEquals("Hello group", adapter.getGroupChatMessages().get(5).getBody());

        // A photo from the media picker.
        sendPhoto(chat);
        // The photo row is added at once, before the upload finishes.
        assertEquals(7, adapter.getItemCount());
        // The row gets a message id only once the server has the message.
        waitFor(() -> adapter.getGroupChatMessages().get(6).getMessageId() != null);
        // The count stays 7, so the server's reply fills the pending row instead of adding one;
        // type 2 is the client's own photo row.
        assertEquals(7, adapter.getItemCount());
        assertEquals(2, adapter.getGroupChatMessages().get(6).getHolderType());
        synchronized (state) {
            State.ChatMessage photo = last(state);
            State.FileRec file = state.files.get(state.files.size() - 1);
            JsonObject part = photo.parts.get(0), body = part.getAsJsonObject("body");
            assertEquals(1, photo.sender_id);
            // The message part and the stored file both carry the "image/jpg" type, and the part's
            // file URL points at the stored file's id.
            assertEquals("image/jpg", part.get("mime_type").getAsString());
            assertEquals("image/jpg", file.content_type);
            assertTrue(body.getAsJsonObject("file").get("original").getAsString().endsWith("/files/" + file.id));
            // The width 40 comes from the bitmap written in sendPhoto.
            assertEquals(40, body.getAsJsonObject("size").getAsJsonObject("original").get("width").getAsInt());
        }

        // Another member's message arrives live, is stored, marked received and read.
        sendAs(state, "expired@app.example", new Gson().toJsonTree(MessageSent.generateTextMessageSent("Hi from Erik")));
        waitFor(() -> adapter.getItemCount() == 8);
        // RecyclerView binds only rows on screen, so row 7 must be scrolled into view before its
        // text can show.
        list.scrollToPosition(7);
        waitFor(() -> shows(list, "Hi from Erik"));
        State.ChatMessage received = last(state);
        assertEquals(7, adapter.getGroupChatMessages().get(7).getHolderType());
        // The live message is marked both received and read by user 1 on the server.
        waitFor(() -> { synchronized (state) { return received.received_by.contains(1) && received.read_by.contains(1); } });
        waitFor(() -> {
            // A fresh handler is opened on each poll, and the local copy must reach the read
            // status.
            for (Message m : new DatabaseHandler(app()).getMessagesForConversation(CONV)) if (m.getId().equals(received.id)) return m.getStatus().isRead();
            return false;
        });

        // The professional's picture opens full screen.
        list.scrollToPosition(3);
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.card_view_container).performClick();
        ImageDetailActivity detail = next();
        // The detail screen gets the picture's file URL in the `mediaUri` extra.
        assertTrue(detail.getIntent().getStringExtra("mediaUri").endsWith("/files/11"));
        waitFor(() -> ((ImageView) detail.findViewById(R.id.image_detail)).getDrawable() != null);
    }
}
