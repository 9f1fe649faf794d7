/*
 * Drives the client's profile screen against the server state: names, body data, passwords and the
 * avatar are edited in the UI and then checked in the shared state, read under its lock. Pictures
 * reach the screen by answering the pick or capture intent, running the crop activity the app
 * starts and passing its result back, so the avatar the server stores can be decoded and measured.
 * Two nested classes supply what Robolectric lacks here: a decoder shadow for file descriptors and
 * a small media store provider for camera output. Other tests cover refused password pairs, saving
 * without focus, unmounted storage and the read permission.
 */
package me.zalriria.android.view.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import me.zalriria.StandInTest;
import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.view.activity.YourProfileActivity;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowImageDecoder;

import stubserver.State;

/** The client's own profile, reached from the feed's "openProfile" button. */
@Config(shadows = YourProfileFragmentTest.FdImageDecoder.class)
public class YourProfileFragmentTest extends StandInTest {

    /** Robolectric's legacy graphics lack ImageDecoder's file source of SDK 31+ (setImageURI of the file:// crop): decode it as a stream. */
    @Implements(value = ImageDecoder.class, minSdk = Build.VERSION_CODES.S, isInAndroidSdk = false)
    public static class FdImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, src);
        }
    }

    /** The system's media store, as far as starting a capture needs it: it scans the file:// output and names it. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return b;
        }
        /**
         * Returning true marks the provider as loaded; the other methods return null or 0, as
         * starting a capture needs none of them.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static YourProfileActivity openProfile() throws Exception {
        Activity home = login("client@app.example");
        // The button can be absent at first, so the null check guards the isShown call until the
        // feed shows the button.
        waitFor(() -> home.findViewById(R.id.card_button) != null && home.findViewById(R.id.card_button).isShown());
        home.findViewById(R.id.card_button).performClick();
        YourProfileActivity p = next();
        // Clara is the seeded first name, so this wait confirms the form holds the server's data
        // before the test edits it.
        waitFor(() -> "Clara".equals(((EditText) p.findViewById(R.id.first_name)).getText().toString()));
        return p;
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void save(YourProfileActivity p) {
        // Saving with a field focused matches a user who has just typed;
        // saveWithNoFieldFocusedSavesTheProfile covers the other case.
        focus(p, R.id.first_name);
        p.findViewById(R.id.toolbar_save_button).performClick();
    }

    /** Writes a w×h picture where the gallery or camera app would. */
    private static void picture(File f, int w, int h) throws Exception {
        try (OutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality of 100 has no effect; only the width and height
            // matter to the crop checks.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Answers the started pick or capture, runs the crop activity the app then starts, hands its result back. */
    private static void answerAndCrop(YourProfileActivity p, ShadowActivity.IntentForResult asked, Intent data) throws Exception {
        // Order matters: the pick or capture result must arrive first, because only then does the
        // crop intent exist to be read next.
        shadowOf(p).receiveResult(asked.intent, Activity.RESULT_OK, data);
        ShadowActivity.IntentForResult crop = shadowOf(p).getNextStartedActivityForResult();
        // The crop activity really runs, and its result code and intent are handed back as if the
        // system had returned them.
        ShadowActivity cropped = shadowOf((Activity) launch(crop.intent));
        shadowOf(p).receiveResult(crop.intent, cropped.getResultCode(), cropped.getResultIntent());
    }

    /** The avatar the server holds: its file id, after checking that it is a square of the given side. */
    private int avatar(int side) {
        synchronized (state) {
            State.FileRec f = State.get(state.files, state.user("client@app.example").avatar);
            // The stored bytes are decoded to check the side, so a crop that is not square fails
            // here.
            Bitmap b = BitmapFactory.decodeByteArray(f.data, 0, f.data.length);
            assertEquals(side + "x" + side, b.getWidth() + "x" + b.getHeight());
            return f.id;
        }
    }

    @Test
    public void namesBodyDataAndGalleryThenCameraPhotoAreUploadedCroppedSquare() throws Exception {
        YourProfileActivity p = openProfile();
        type(p, R.id.first_name, "Carla");
        type(p, R.id.last_name, "Cliente");
        ((Spinner) p.findViewById(R.id.gender_spinner)).setSelection(0);
        type(p, R.id.height, "170");
        type(p, R.id.weight, "60");
        type(p, R.id.age, "35");
        p.findViewById(R.id.change_picture_fab).performClick();
        p.findViewById(R.id.choose_picture_fab).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(p.getCacheDir(), "picked.png");
        // A 40 by 30 picture must come back as a 30-pixel square, the shorter side, as avatar(30)
        // checks below.
        picture(picked, 40, 30);
        answerAndCrop(p, pick, new Intent().setData(Uri.fromFile(picked)));
        save(p);
        waitFor(() -> p.getString(R.string.success_msg_profile_updated).equals(snackbar(p)));
        synchronized (state) {
            State.User u = state.user("client@app.example");
            State.Patient pa = state.patient("client@app.example");
            assertEquals("Carla Cliente M 170 60 35", u.first_name + " " + u.last_name + " " + pa.gender + " " + pa.height + " " + pa.weight + " " + pa.age);
        }
        int fromGallery = avatar(30);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        p.findViewById(R.id.change_picture_fab).performClick();
        p.findViewById(R.id.take_picture_fab).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The test writes the camera's picture itself at the EXTRA_OUTPUT path; 20 by 50 must end
        // as a 20-pixel square.
        picture(new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 20, 50);
        // The result carries no data, as from a camera that only writes to EXTRA_OUTPUT.
        answerAndCrop(p, capture, null);
        save(p);
        // The new avatar gets a different file id, so waiting for the id to change shows the
        // second upload reached the server.
        waitFor(() -> { synchronized (state) { return state.user("client@app.example").avatar != fromGallery; } });
        assertNotEquals(fromGallery, avatar(20));
    }

    @Test
    public void passwordsMustMatchOrBothStayEmpty() throws Exception {
        YourProfileActivity p = openProfile();
        // The pairs are mismatched, confirmation empty, and new password empty; each must be
        // refused on the device.
        String[][] refused = {{"newsecret", "other"}, {"newsecret", ""}, {"", "newsecret"}};
        for (String[] pw : refused) {
            type(p, R.id.new_password, pw[0]);
            type(p, R.id.confirm_password, pw[1]);
            // The snackbar view present before saving is kept so that the wait needs a new one,
            // since the same message repeats for every pair.
            View shown = p.getWindow().getDecorView().findViewById(R.id.snackbar_text);
            save(p);
            waitFor(() -> p.getWindow().getDecorView().findViewById(R.id.snackbar_text) != shown && p.getString(R.string.error_msg_password).equals(snackbar(p)));
            // A hidden progress view shows that no request was started for the refused pair.
            assertEquals(View.GONE, p.findViewById(R.id.progress_view).getVisibility());
        }
        // Both password fields empty is accepted and saves the rest of the profile, here the first
        // name.
        type(p, R.id.new_password, "");
        type(p, R.id.confirm_password, "");
        type(p, R.id.first_name, "Carla");
        save(p);
        waitFor(() -> { synchronized (state) { return "Carla".equals(state.user("client@app.example").first_name); } });
        type(p, R.id.new_password, "newsecret");
        type(p, R.id.confirm_password, "newsecret");
        save(p);
        waitFor(() -> { synchronized (state) { return "newsecret".equals(state.user("client@app.example").password); } });
        // Waiting for the progress view to hide lets the reply finish before isFinishing is
        // checked.
        waitFor(() -> p.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        // a refused pair that had been sent would have come back 422 and closed the screen
        assertFalse(p.isFinishing());
    }

    @Test
    public void saveWithNoFieldFocusedSavesTheProfile() throws Exception {
        YourProfileActivity p = openProfile();
        type(p, R.id.first_name, "Carla");
        // Clicks save directly, without focus(), so no field holds focus.
        p.findViewById(R.id.toolbar_save_button).performClick();
        waitFor(() -> { synchronized (state) { return "Carla".equals(state.user("client@app.example").first_name); } });
    }

    @Test
    public void cameraPhotoWithStorageUnmountedGoesOnToTheCrop() throws Exception {
        YourProfileActivity p = openProfile();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        p.findViewById(R.id.change_picture_fab).performClick();
        p.findViewById(R.id.take_picture_fab).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(p).getNextStartedActivityForResult();
        // With storage unmounted, the capture targets Constants.CONTENT_URI instead of a file.
        assertEquals(Constants.CONTENT_URI, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(p).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Even with null result data, the app starts the crop activity next.
        assertEquals(CropImageActivity.class.getName(), shadowOf(p).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void choosingAPictureAsksForTheReadPermissionItChecks() throws Exception {
        YourProfileActivity p = openProfile();
        // The permission is denied first, so choosing a picture must ask for it rather than open
        // the gallery.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        p.findViewById(R.id.change_picture_fab).performClick();
        p.findViewById(R.id.choose_picture_fab).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(p).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // The user grants what was asked; the gallery opens.
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        // The permission is granted on the shadow before the callback, so it holds by the time the
        // screen handles the result.
        p.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(p).getNextStartedActivityForResult().intent.getAction());
    }
}
