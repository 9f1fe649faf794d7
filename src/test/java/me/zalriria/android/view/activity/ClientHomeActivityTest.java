/*
 * Checks the client's card feed for the current challenge and its rebuild. The feed is the first
 * child of the home's fragment container, and it is expected to hold four seeded cards of three
 * kinds, newest first. One test then has the professional broadcast a task over plain HTTP and
 * sends the refresh broadcast itself, so the feed reloads to five cards. A second test removes the
 * styles from the notification card's button part before logging in and checks that the button
 * still shows. The texts helper collects every label under a card so that assertions need not know
 * each card's layout.
 */
package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zalriria.StandInTest;
import me.zalriria.android.R;
import me.zalriria.android.view.component.ChallengeActivityCard;
import me.zalriria.android.view.component.ChallengeNotificationCard;
import me.zalriria.android.view.component.ChallengePrivateMessageCard;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

/** The card feed of the current challenge, rebuilt when a push says new cards came. */
public class ClientHomeActivityTest extends StandInTest {

    @Test
    public void feedShowsEveryKindOfCardAndAPushRebuildsIt() throws Exception {
        ClientHomeActivity home = (ClientHomeActivity) login("client@app.example");
        ViewGroup feed = (ViewGroup) ((ViewGroup) home.findViewById(R.id.fragmentContainer)).getChildAt(0);
        // Four cards are seeded for this client's challenge; waitFor polls until the asynchronous
        // load has added them all.
        waitFor(() -> feed.getChildCount() == 4);
        // Newest first: advice (video), the private-message thread, task (image), notification card.
        assertTrue(feed.getChildAt(0) instanceof ChallengeActivityCard);
        assertTrue(texts(feed.getChildAt(0)).containsAll(Arrays.asList("Advice", "Watch this short video about mindful eating.")));
        assertTrue(feed.getChildAt(1) instanceof ChallengePrivateMessageCard);
        assertTrue(texts(feed.getChildAt(1)).containsAll(Arrays.asList("How did the first days go?", "Very well, thanks! The water tip helps.")));
        assertTrue(feed.getChildAt(2) instanceof ChallengeActivityCard);
        assertTrue(texts(feed.getChildAt(2)).containsAll(Arrays.asList("Task", "Drink a glass of water before every meal.")));
        View note = feed.getChildAt(3);
        // The notification card is the oldest, so it sits last at index 3.
        assertTrue(note instanceof ChallengeNotificationCard);
        assertEquals("Welcome to Healthy Habits! Your first card arrives tomorrow.", ((TextView) note.findViewById(R.id.card_description)).getText().toString());
        TextView button = note.findViewById(R.id.card_button);
        assertTrue(button.isShown());
        assertEquals("Complete your profile", button.getText().toString());
        // The image part replaces the built-in picture once it is loaded from its download URL.
        ImageView image = note.findViewById(R.id.card_image);
        // The drawable's source resource is compared rather than its presence, since the built-in
        // picture shows until the download finishes.
        waitFor(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.welcome_card_image_default);

        // The professional broadcasts a new task through the server's own route; the push's
        // broadcast makes the home reload the feed.
        OkHttpClient http = new OkHttpClient();
        // The login answers with JSON whose auth_token field authorises the broadcast below.
        String login = http.newCall(new Request.Builder().url(server.origin() + "/api/sessions")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"pro@app.example\",\"password\":\"" + PASSWORD + "\"}"))
                .build()).execute().body().string();
        // A multipart form with fields nested under message carries the body and the card type.
        RequestBody message = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("message[body]", "Take a short walk after lunch.").addFormDataPart("message[card_type]", "task").build();
        // The professional's id forms the route, and the token goes bare in the Authorization
        // header, exactly as the session route returned it.
        assertTrue(http.newCall(new Request.Builder().url(server.origin() + "/api/professionals/" + state.professional("pro@app.example").id + "/messages/broadcast")
                .header("Authorization", new JsonParser().parse(login).getAsJsonObject().get("auth_token").getAsString())
                .post(message).build()).execute().isSuccessful());
        // The same local broadcast a push leads to is sent straight to the running home under the
        // action name it listens for.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("refreshChallengesActivities"));
        // Five cards now: the new task is newest, so it is first, and the notification card moves
        // to index 4.
        waitFor(() -> feed.getChildCount() == 5);
        assertTrue(texts(feed.getChildAt(0)).containsAll(Arrays.asList("Task", "Take a short walk after lunch.")));
        assertTrue(feed.getChildAt(4) instanceof ChallengeNotificationCard);
    }

    @Test
    public void notificationButtonWithoutStylesIsShown() throws Exception {
        // Holding the state lock keeps the server from reading the card while it is changed; only
        // parts whose mime_type is the button type lose their styles object.
        synchronized (state) {
            for (JsonObject part : state.notification_cards.get(0).parts)
                if (part.get("mime_type").getAsString().equals("application/json+button")) part.getAsJsonObject("body").remove("styles");
        }
        ClientHomeActivity home = (ClientHomeActivity) login("client@app.example");
        ViewGroup feed = (ViewGroup) ((ViewGroup) home.findViewById(R.id.fragmentContainer)).getChildAt(0);
        waitFor(() -> feed.getChildCount() == 4);
        TextView button = feed.getChildAt(3).findViewById(R.id.card_button);
        // Even without styles, the button must show with its label.
        assertTrue(button.isShown());
        assertEquals("Complete your profile", button.getText().toString());
    }

    /** Every text a view shows, itself and below. */
    static List<String> texts(View v) {
        // Walks the tree depth first, adding a TextView's own text before its children's; a view
        // that is neither adds nothing, and an EditText counts as a TextView.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
