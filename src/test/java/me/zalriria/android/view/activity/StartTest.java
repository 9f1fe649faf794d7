/*
 * Covers the app's start. The login form appears, and each form check and a wrong password show
 * their message in a snackbar. A client and a professional each land on their own home once the
 * lists there fill.
 */
package me.zalriria.android.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import me.zalriria.StandInTest;
import me.zalriria.android.R;

import org.junit.Test;

/** The app's start: the login form, its own checks, and where each user lands. */
public class StartTest extends StandInTest {

    @Test
    public void startShowsTheLoginForm() throws Exception {
        LoginActivity login = start();
        waitFor(() -> login.findViewById(R.id.login_layout).getVisibility() == View.VISIBLE);
        assertTrue(login.findViewById(R.id.username).isShown());
        assertTrue(login.findViewById(R.id.login_button).isShown());
    }

    @Test
    public void formChecksAndWrongPasswordShowTheCodesMessages() throws Exception {
        LoginActivity login = start();
        // Each submit breaks one rule at a time, so each snackbar can only come from that rule;
        // here the last argument is false and the terms error is expected.
        submit(login, "client@app.example", PASSWORD, false);
        waitFor(() -> login.getString(R.string.terms_conditions_error).equals(snackbar(login)));
        submit(login, "", PASSWORD, true);
        waitFor(() -> login.getString(R.string.username_error).equals(snackbar(login)));
        submit(login, "client@app.example", "", true);
        waitFor(() -> login.getString(R.string.password_error).equals(snackbar(login)));
        submit(login, "client@app.example", "wrong", true);
        // Unlike the checks above, this message is compared as a literal rather than as a string
        // resource.
        waitFor(() -> "Invalid email or password".equals(snackbar(login)));
    }

    @Test
    public void clientLandsOnHomeWithTheSeededCards() throws Exception {
        Activity home = login("client@app.example");
        assertTrue(home instanceof ClientHomeActivity);
        ViewGroup feed = (ViewGroup) ((ViewGroup) home.findViewById(R.id.fragmentContainer)).getChildAt(0);
        // The test asks for at least four cards, so extra cards do not fail it.
        waitFor(() -> feed.getChildCount() >= 4);
    }

    @Test
    public void professionalLandsOnHome() throws Exception {
        Activity home = login("pro@app.example");
        assertTrue(home instanceof ProfessionalHomeActivity);
        waitFor(() -> ((ViewGroup) home.findViewById(R.id.subscribers_list_layout)).getChildCount() == 2);
    }
}
