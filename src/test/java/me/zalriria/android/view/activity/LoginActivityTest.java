/*
 * Covers how a login is kept and reused, and how a login or Splash fails when the server goes
 * away. The first test logs in, compares the saved UserModel with the server's token table, then
 * starts again and checks that the token count does not change. The two private helpers stop the
 * server at different points, after the login answer or before Splash loads, and each is run once
 * for a client and once for a professional account. Each failure case expects an "Error" snackbar
 * and no next activity.
 */
package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import me.zalriria.StandInTest;
import me.zalriria.android.R;
import me.zalriria.android.help.MemoryServices;
import me.zalriria.android.model.UserModel;

import org.junit.Test;

/** A login is saved, and the next start logs in by itself from it; a login cut off midway says so. */
public class LoginActivityTest extends StandInTest {

    @Test
    public void savedSessionLogsInByItselfAtTheNextStart() throws Exception {
        // A client account lands on ClientHomeActivity.
        assertTrue(login("client@app.example") instanceof ClientHomeActivity);
        UserModel saved = MemoryServices.getUserModel(app());
        int tokens;
        synchronized (state) {
            // The server maps tokens to user ids, so the saved token must belong to this user.
            assertEquals(state.user("client@app.example").id, (int) state.tokens.get(saved.getAuthToken()));
            // The token count is kept to show later that the next start opens no new session.
            tokens = state.tokens.size();
        }
        assertEquals(state.patient("client@app.example").id, saved.getPatientId());
        // The saved user type for client@ is 0.
        assertEquals(0, saved.getUserType());

        // The next start: no typing, the form stays hidden, and the saved token is used again.
        LoginActivity again = start();
        Activity splash = next();
        assertTrue(splash instanceof SplashActivity);
        // The login form stays invisible while Splash takes over.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.login_layout).getVisibility());
        assertTrue(next() instanceof ClientHomeActivity);
        synchronized (state) {
            // Same count as before, so the saved token was used again instead of logging in anew.
            assertEquals(tokens, state.tokens.size());
        }
    }

    @Test
    public void loginButtonTappedWithNoFieldFocusedLogsIn() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity login = start();
        // Typing waits until the form is shown, since it is hidden at first.
        waitFor(() -> login.findViewById(R.id.login_layout).isShown());
        ((EditText) login.findViewById(R.id.username)).setText("client@app.example");
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.terms_checkbox)).setChecked(true);
        // Clicked without calling `focus`, unlike the other form submissions in these tests.
        login.findViewById(R.id.login_button).performClick();
        assertTrue(next() instanceof SplashActivity);
    }

    /** The server goes away once it has answered the login; the next step fails and the form says so. */
    private void loginLosesTheNetworkAfterTheSession(String email) throws Exception {
        LoginActivity login = start();
        submit(login, email, PASSWORD, true);
        // Called after submit, so the login reply gets through and the request after it fails.
        stopServerOnceAnswered();
        waitFor(() -> "Error".equals(snackbar(login)));
        assertEquals(View.GONE, login.findViewById(R.id.progress_view).getVisibility());
        // No screen is started after the failed step.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void patientLoadFailingAfterLoginShowsAnError() throws Exception {
        loginLosesTheNetworkAfterTheSession("client@app.example");
    }

    @Test
    public void professionalLoadFailingAfterLoginShowsAnError() throws Exception {
        loginLosesTheNetworkAfterTheSession("pro@app.example");
    }

    /** The server goes away once the login is done; the data Splash loads fails and Splash says so. */
    private void splashLosesTheNetwork(String email) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        submit(start(), email, PASSWORD, true);
        // The Splash intent is captured first, so Splash is launched by hand after the server is
        // gone.
        Intent toSplash = started();
        server.shutdown();
        SplashActivity splash = launch(toSplash);
        waitFor(() -> "Error".equals(snackbar(splash)));
        // Splash starts no further screen after its error.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void clientDataFailingOnSplashShowsAnError() throws Exception {
        splashLosesTheNetwork("client@app.example");
    }

    @Test
    public void professionalDataFailingOnSplashShowsAnError() throws Exception {
        splashLosesTheNetwork("pro@app.example");
    }
}
