/*
 * Tests the professional's own profile screen, opened from the drawer by openProfile once the
 * stored first name has loaded. Fields are edited through type, which sets the text and focuses
 * the field. Tests cover saving names, method, website, phone, password and a gallery photo
 * cropped square; the website icon following the domain; saving with no field focused; the camera
 * path with storage unmounted; a home resumed after its challenge ended; and a save the server
 * refuses. The server's records are read under the state lock after each save.
 */
package me.zalriria.android.view.activity;

import static me.zalriria.android.view.activity.ProfessionalHomeActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import me.zalriria.StandInTest;
import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.view.fragment.YourProfileFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.State;

/** The professional's own profile, from the drawer's "your profile". */
@Config(shadows = YourProfileFragmentTest.FdImageDecoder.class) // setImageURI of the cropped file
public class EditProfessionalProfileActivityTest extends StandInTest {

    static EditProfessionalProfileActivity openProfile() throws Exception {
        Activity home = login("pro@app.example");
        home.findViewById(R.id.your_profile_menu_layout).performClick();
        EditProfessionalProfileActivity p = next();
        // Waiting for the stored first name ensures the profile fetch has filled the form, so a
        // late load cannot overwrite typed values.
        waitFor(() -> "Pedro".equals(((EditText) p.findViewById(R.id.first_name)).getText().toString()));
        return p;
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        focus(a, id);
    }

    @Test
    public void namesMethodWebsitePhonePasswordAndSquarePhotoAreSaved() throws Exception {
        EditProfessionalProfileActivity p = openProfile();
        type(p, R.id.first_name, "Pablo");
        type(p, R.id.last_name, "Profesional");
        type(p, R.id.working_method_edit_text, "One habit a week.");
        type(p, R.id.web_edit_text, "https://instagram.com/pablo");
        type(p, R.id.phone_edit_text, "+34 600 000 009");
        type(p, R.id.new_password, "secret2");
        type(p, R.id.confirm_password, "secret2");

        // The test answers as the gallery; the crop stand-in crops the 40x30 picture square.
        p.findViewById(R.id.change_picture_fab).performClick();
        p.findViewById(R.id.choose_picture_fab).performClick();
        Intent pick = started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(EditProfessionalMessageActivityTest.picture("gallery.png")));
        // The gallery answer makes the screen request the crop; the crop is launched and closed
        // through back.
        Intent cropIntent = started();
        back(p, cropIntent, launch(cropIntent));

        p.findViewById(R.id.toolbar_save_button).performClick();
        // The success snackbar marks the save's end, and the spinner must be gone by then.
        waitFor(() -> p.getString(R.string.success_msg_profile_updated).equals(snackbar(p)));
        assertEquals(View.GONE, p.findViewById(R.id.progress_view).getVisibility());
        synchronized (state) {
            State.User u = state.user("pro@app.example");
            State.Professional f = state.professional("pro@app.example");
            // First name, last name and password are joined so that one assertion covers all
            // three.
            assertEquals("Pablo Profesional secret2", u.first_name + " " + u.last_name + " " + u.password);
            assertEquals("One habit a week.|https://instagram.com/pablo|+34 600 000 009", f.working_method + "|" + f.website + "|" + f.phone);
            // The avatar points at a different file from the one the professional started with.
            assertNotEquals(5, (int) u.avatar);
            State.FileRec photo = State.get(state.files, u.avatar);
            Bitmap b = BitmapFactory.decodeByteArray(photo.data, 0, photo.data.length);
            // The 40x30 picture comes back as 30x30, so the crop keeps the shorter side.
            assertEquals("30x30", b.getWidth() + "x" + b.getHeight());
        }
    }

    @Test
    public void websiteIconFollowsTheDomain() throws Exception {
        EditProfessionalProfileActivity p = openProfile();
        View icon = p.findViewById(R.id.web_image);
        // Before any typing the icon is ic_public_black, the same one an unknown domain gets
        // below.
        assertEquals(R.drawable.ic_public_black, shown(icon));
        String[][] cases = {
                {"https://www.facebook.com/pedro", "ic_facebook_professional"},
                {"instagram.com/pedro", "ic_instagram_professional"},
                {"https://snapchat.com/add/pedro", "ic_snapchat_professional"},
                {"https://twitter.com/pedro", "ic_twitter_professional"},
                {"https://pedro.example", "ic_public_black"}};
        // The URL is the assertion message, so a failure names its case; the instagram case has no
        // scheme and must still match.
        for (String[] c : cases) {
            type(p, R.id.web_edit_text, c[0]);
            assertEquals(c[0], c[1], p.getResources().getResourceEntryName(shown(icon)));
        }
    }

    @Test
    public void saveWithNoFieldFocusedSavesTheProfile() throws Exception {
        EditProfessionalProfileActivity p = openProfile();
        ((EditText) p.findViewById(R.id.first_name)).setText("Pablo");
        p.findViewById(R.id.toolbar_save_button).performClick();
        waitFor(() -> p.getString(R.string.success_msg_profile_updated).equals(snackbar(p)));
        synchronized (state) {
            assertEquals("Pablo", state.user("pro@app.example").first_name);
        }
    }

    @Test
    public void cameraPhotoWithStorageUnmountedGoesOnToTheCrop() throws Exception {
        EditProfessionalProfileActivity p = openProfile();
        // Storage is reported unmounted before the camera is chosen; the capture still targets
        // Constants.CONTENT_URI, and an OK result with no data still leads to the crop.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        p.findViewById(R.id.change_picture_fab).performClick();
        p.findViewById(R.id.take_picture_fab).performClick();
        Intent capture = started();
        assertEquals(Constants.CONTENT_URI, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(p).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(CropImageActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void homeResumedAfterASaveOnceItsChallengeEndedShowsNoClients() throws Exception {
        // Storage permissions are granted before the login form is submitted.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        submit(start(), "pro@app.example", PASSWORD, true);
        next(); // Splash
        // The home is built from the intent the splash started, keeping its controller so the test
        // can stop and restart it.
        ActivityController<ProfessionalHomeActivity> home = Robolectric.buildActivity(ProfessionalHomeActivity.class, started()).setup();
        waitFor(() -> ((ViewGroup) home.get().findViewById(R.id.subscribers_list_layout)).getChildCount() == 2);
        synchronized (state) { // the challenge ends while the home is open
            State.Challenge c = State.get(state.challenges, 1);
            // With ends_at equal to starts_at, the challenge has no length, so it is no longer
            // current.
            c.ends_at = c.starts_at;
        }
        // Saving the profile loads the professional again, now without a current challenge.
        home.get().findViewById(R.id.your_profile_menu_layout).performClick();
        EditProfessionalProfileActivity p = next();
        // The home is paused and stopped while the profile screen covers it, so its restart below
        // runs the return path.
        home.pause().stop();
        waitFor(() -> "Pedro".equals(((EditText) p.findViewById(R.id.first_name)).getText().toString()));
        type(p, R.id.first_name, "Pablo");
        p.findViewById(R.id.toolbar_save_button).performClick();
        waitFor(() -> p.getString(R.string.success_msg_profile_updated).equals(snackbar(p)));

        // Returning to the home must reload it and find no current challenge, with the spinner
        // gone and the no-clients layout shown.
        home.restart().start().resume();
        View progress = home.get().findViewById(R.id.progress_view_layout);
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals("0 clients", text(home.get(), R.id.number_of_clients));
        assertTrue(home.get().findViewById(R.id.challenge_no_subscribers_layout).isShown());
    }

    @Test
    public void failedSaveEndsTheSpinnerAndClosesTheScreen() throws Exception {
        EditProfessionalProfileActivity p = openProfile();
        synchronized (state) {
            state.tokens.clear(); // the session ends on the server: the save is refused (401)
        }
        type(p, R.id.first_name, "Pablo");
        p.findViewById(R.id.toolbar_save_button).performClick();
        waitFor(() -> p.getString(R.string.error_msg_profile_updated).equals(snackbar(p)));
        // A refused save shows the error, closes the screen and hides the spinner, and the server
        // keeps the old first name.
        assertTrue(p.isFinishing());
        assertEquals(View.GONE, p.findViewById(R.id.progress_view).getVisibility());
        synchronized (state) {
            assertEquals("Pedro", state.user("pro@app.example").first_name);
        }
    }
}
