/*
 * Tests two app-wide behaviours after a real login: crash handling and analytics. The crash test
 * installs a SecurityManager that records and refuses System.exit, lets a worker thread die, and
 * then checks four things: the exit status, the FirebaseCrash log entry carrying the same
 * throwable, the Login restart intent with NEW_TASK, and that the saved session reaches the client
 * home. The tracker test opens the group chat and sends a message. It then checks the tracker's
 * fields, matches the Google Analytics dry-run log lines, and looks up the event among those
 * Firebase Analytics logged.
 */
package me.zalriria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.Permission;

import me.zalriria.StandInTest;
import me.zalriria.android.view.activity.ClientHomeActivity;
import me.zalriria.android.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AndroidApplicationTest extends StandInTest {

    /** A crash on any thread is reported and the app starts again at Login (the exit is refused here). */
    @Test
    public void anUncaughtExceptionIsReportedAndLoginStartsAgain() throws Exception {
        login("client@app.example");
        int[] exit = {0};
        IllegalStateException crash = new IllegalStateException("crash");
        // checkPermission is left empty, so installing this manager and clearing it afterwards are
        // not refused. Only checkExit acts: it keeps the status the crash handling passes to exit
        // and throws so the JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission permission) { }
            @Override public void checkExit(int status) { exit[0] = status; throw new SecurityException("exit refused"); }
        });
        try {
            // The exception escapes run(), so the thread's uncaught-exception handling takes over.
            // join lets that handling finish before anything is checked.
            Thread worker = new Thread(() -> { throw crash; });
            worker.start();
            worker.join();
        } finally {
            // Cleared in finally, so a failure above cannot leave later tests with exit refused.
            System.setSecurityManager(null);
        }
        assertEquals(1, exit[0]);
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrash").stream().anyMatch(log -> log.throwable == crash));
        Intent restart = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The saved session logs in again.
        launch(restart);
        // No form is filled this time. One hop follows the restarted Login, and only the second
        // started screen must be the client home.
        next();
        assertTrue(next() instanceof ClientHomeActivity);
    }

    /** The group chat's screen and its send event reach the tracker of R.xml.tracker and Firebase Analytics. */
    @Test
    public void screensAndEventsReachTheTrackers() throws Exception {
        GoogleAnalytics.getInstance(app()).setDryRun(true); // hits are logged, never sent
        Activity home = login("client@app.example");
        home.findViewById(R.id.toolbar_group_chat_button).performClick();
        Activity chat = next();
        ((EditText) chat.findViewById(R.id.input_text)).setText("Hello");
        chat.findViewById(R.id.send_button).performClick();
        Tracker tracker = ((AndroidApplication) app()).getDefaultTracker();
        assertEquals("UA-00000000-0", tracker.get("&tid"));
        assertEquals("chat", tracker.get("&cd"));
        waitFor(() -> hit("t=screenview", "cd=chat") && hit("t=event", "ec=chatSend", "ea=Healthy Habits", "el=sendText"));
        assertTrue(FirebaseAnalytics.LOGGED.contains("chat_send"));
    }

    /** A hit the Google Analytics library would have sent (its dry-run log), holding every parameter. */
    static boolean hit(String... parameters) {
        return ShadowLog.getLogsForTag("GAv4").stream().anyMatch(log -> {
            // Only "Would have sent hit" lines carrying this tracker's id count, so hits logged
            // for any other tracker never match.
            if (!log.msg.contains("Would have sent hit") || !log.msg.contains("tid=UA-00000000-0")) return false;
            for (String p : parameters) if (!log.msg.contains(p)) return false;
            return true;
        });
    }
}
