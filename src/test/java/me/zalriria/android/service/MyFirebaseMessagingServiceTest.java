/*
 * Tests how MyFirebaseMessagingService handles data messages. push turns key/value pairs into a
 * RemoteMessage for a freshly set-up service. shows searches a view tree for a TextView with
 * exactly the given text. tap clears notifications, pushes one type, checks the single
 * notification's text and title, fires its content intent and returns the intent that starts. The
 * tests cover an open client home reloading its feed, an open professional home showing a snackbar
 * and reloading, and notifications routing through Login with push extras. The last test checks
 * that a newer private-message push replaces the earlier notification.
 */
package me.zalriria.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import me.zalriria.StandInTest;
import me.zalriria.android.AndroidApplication;
import me.zalriria.android.R;
import me.zalriria.android.view.activity.ClientHomeActivity;
import me.zalriria.android.view.activity.GroupChatActivity;
import me.zalriria.android.view.activity.LoginActivity;
import me.zalriria.android.view.activity.PrivateMessageActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import stubserver.State;

/** Data pushes reach the open screen as its refresh, or show a notification that routes through Login. */
public class MyFirebaseMessagingServiceTest extends StandInTest {

    /**
     * A fresh process per test: forget the receivers of the screens an earlier test left resumed
     * (the support library keeps them in a static singleton that Robolectric does not reset).
     */
    @Before
    public void freshLocalBroadcasts() throws Exception {
        // LocalBroadcastManager.getInstance builds a new manager when this static is null, so the
        // next screen registers on an empty one.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Delivers a data message as the push service would. */
    static void push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments alternate key and value. A repeated key keeps the later value.
        for (int i = 0; i < keysAndValues.length; i += 2) data.put(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data, null));
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        // Depth-first. For a view that is not a ViewGroup, the instanceof test ends the loop at
        // once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Pushes a type with no screen open, checks its notification and taps it: the activity it starts. */
    static Intent tap(String type) throws Exception {
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // user_type_id and thread_id go with every type so routing extras can be checked. Exactly
        // one notification may result.
        push("type", type, "message", "News for you", "user_type_id", "1", "thread_id", "1");
        assertEquals(1, notifications().size());
        Notification n = notifications().getAllNotifications().get(0);
        assertEquals("News for you", shadowOf(n).getContentText().toString());
        assertEquals(app().getString(R.string.app_name), shadowOf(n).getContentTitle().toString());
        // Sending the PendingIntent records the start in the shadow application, where
        // getNextStartedActivity reads it.
        n.contentIntent.send();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void openClientHomeTakesCardAndPrivateMessagePushesAsAFeedReload() throws Exception {
        ClientHomeActivity home = (ClientHomeActivity) login("client@app.example");
        ViewGroup feed = (ViewGroup) ((ViewGroup) home.findViewById(R.id.fragmentContainer)).getChildAt(0);
        // The feed starts with four cards. Each type below must add exactly one after the server
        // gains a card, which shows the push made the screen reload.
        waitFor(() -> feed.getChildCount() == 4);
        for (String type : new String[] {"new_challenge_card", "new_challenge_card_payment", "first_instructions", "subscription_ends_soon",
                "subscription_paid", "complete_payment_1", "complete_payment_2", "private_message"}) {
            int cards = feed.getChildCount();
            synchronized (state) {
                State.Activity card = new State.Activity();
                // next_id gives a fresh id. created_at is copied from an existing activity, not
                // taken from the clock.
                card.id = state.next_id++;
                card.patient_id = 1;
                card.challenge_id = 1;
                card.key = "card.received";
                card.entity_id = 2;
                card.created_at = State.get(state.activities, 4).created_at;
                state.activities.add(card);
            }
            push("type", type, "message", "News for you");
            // cards was read before the push, so each round waits for one more than it saw.
            waitFor(() -> feed.getChildCount() == cards + 1);
        }
        // Taken too, and a chat push while the app is in front is left to the socket.
        push("type", "challenge_begins", "message", "Day 1");
        push("type", "new_chat_message", "message", "Hi");
        // The count covers every push in this test, the eight reloads included.
        assertEquals(0, notifications().size());
    }

    @Test
    public void openProfessionalHomeShowsTheNewSubscriberAndReloads() throws Exception {
        Activity home = login("pro@app.example");
        ViewGroup subscribers = home.findViewById(R.id.subscribers_list_layout), pending = home.findViewById(R.id.pending_private_messages_list);
        // The seed gives two subscribers and one pending private message.
        waitFor(() -> subscribers.getChildCount() == 2 && pending.getChildCount() == 1);
        synchronized (state) {
            State.Subscription joined = new State.Subscription();
            joined.id = state.next_id++;
            // The subscription belongs to an existing patient, so the reload must show a third
            // row. The token lets that patient's user post the thread below.
            joined.patient_id = state.patient("past@app.example").id;
            joined.challenge_id = 1;
            state.subscriptions.add(joined);
            state.tokens.put("erik", state.user("expired@app.example").id);
        }
        push("type", "new_challenge_subscriber", "message", "paula joined your challenge");
        // The snackbar shows the pushed text with its first letter capitalised.
        waitFor(() -> "Paula joined your challenge".equals(snackbar(home)));
        waitFor(() -> subscribers.getChildCount() == 3);

        // A client writes a new private message; its push reloads the pending messages.
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(server.origin() + "/api/challenges/1/threads").header("Authorization", "erik")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"receiver_id\":\"4\",\"body\":\"Can I swap today's task?\"}")).build()).execute().isSuccessful());
        // The push carries no thread data. The screen reloads from the server, which now holds the
        // thread just posted, so the list grows to two.
        push("type", "private_message", "message", "New private message");
        waitFor(() -> pending.getChildCount() == 2);
        assertEquals(0, notifications().size());
    }

    @Test
    public void withNoScreenOpenANotificationOpensLoginWithTheExtrasHomeRoutesOn() throws Exception {
        // Each tap cancels all notifications first, so every intent comes from that type's own
        // notification.
        Intent card = tap("new_challenge_card"), chat = tap("new_chat_message"), message = tap("private_message");
        assertEquals(LoginActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("push_action_to_new_card", card.getStringExtra("push_action"));
        assertEquals("push_action_to_group_chat", chat.getStringExtra("push_action"));
        assertEquals("push_action_to_new_private_message", message.getStringExtra("push_action"));
        assertEquals("1", message.getStringExtra("client_user_id"));
        assertEquals("1", message.getStringExtra("thread_id"));
        assertEquals("push_action_new_subscriber", tap("new_challenge_subscriber").getStringExtra("push_action"));
        // These two types carry no push_action extra, so Login has nothing to route on.
        assertFalse(tap("first_instructions").hasExtra("push_action"));
        assertFalse(tap("challenge_begins").hasExtra("push_action"));
        // In the background (as BaseActivity.onPause leaves it) the chat notification opens the chat itself;
        // in front, the socket delivers and nothing is shown.
        ((AndroidApplication) app()).appStatus = 3;
        assertEquals(GroupChatActivity.class.getName(), tap("new_chat_message").getComponent().getClassName());
        ((AndroidApplication) app()).appStatus = 2;
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        push("type", "new_chat_message", "message", "Hi");
        assertEquals(0, notifications().size());

        // Login → Splash → home route on the extras: the private message opens its thread.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = launch(message);
        submit(login, "client@app.example", PASSWORD, true);
        next();
        assertTrue(next() instanceof ClientHomeActivity);
        // The home starts the thread from the extras. The thread's message must then appear in its
        // list.
        PrivateMessageActivity thread = next();
        waitFor(() -> shows(thread.findViewById(R.id.messages_list), "How did the first days go?"));
        // With the saved session, the chat and the new-card notifications log in by themselves.
        launch(chat);
        // With the saved session no form is filled. The hops are the screen Login starts, then the
        // home, then the chat, one more than the new-card route takes.
        next();
        next();
        assertTrue(next() instanceof GroupChatActivity);
        launch(card);
        next();
        assertTrue(next() instanceof ClientHomeActivity);
    }

    @Test
    public void aSecondPrivateMessageNotificationOpensItsOwnThread() throws Exception {
        // Same type, different threads. The second push must replace the first rather than add a
        // notification.
        push("type", "private_message", "message", "First", "user_type_id", "1", "thread_id", "1");
        push("type", "private_message", "message", "Second", "user_type_id", "1", "thread_id", "2");
        assertEquals(1, notifications().size());
        notifications().getAllNotifications().get(0).contentIntent.send();
        // The shown notification's intent carries the second thread's extras, not the first's.
        assertEquals("2", shadowOf(app()).getNextStartedActivity().getStringExtra("thread_id"));
    }
}
