/*
 * Opens the professional's profile from the client's home by tapping the picture and checks the
 * name, the motto and the avatar once it is loaded. It then follows the website button to a view
 * intent and the message button to the private message screen.
 */
package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import me.zalriria.StandInTest;
import me.zalriria.android.R;

import org.junit.Test;

public class YourProfessionalProfileActivityTest extends StandInTest {

    @Test
    public void showsTheProfessionalAndLeadsToTheWebsiteAndToWriting() throws Exception {
        Activity home = login("client@app.example");
        home.findViewById(R.id.professional_picture).performClick();
        YourProfessionalProfileActivity profile = next();
        assertEquals("Pedro Pro", ((TextView) profile.findViewById(R.id.professional_name)).getText().toString());
        assertEquals("Small daily habits, one at a time.", ((TextView) profile.findViewById(R.id.professional_motto)).getText().toString());
        // the seeded avatar is 64 px square, the placeholder 96
        waitFor(() -> ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.professional_picture)).getDrawable()).getBitmap().getWidth() == 64);
        profile.findViewById(R.id.goto_website_button).performClick();
        // The website button starts an ACTION_VIEW intent, which is read back from the
        // application's shadow rather than through next().
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.pro.example", web.getDataString());
        profile.findViewById(R.id.send_private_message_button).performClick();
        // Unlike the website, writing starts one of the app's own activities, which next()
        // returns.
        assertTrue(next() instanceof InputPrivateMessageActivity);
    }
}
