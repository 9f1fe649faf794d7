package me.zalriria;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.Callable;

import me.zalriria.android.R;
import me.zalriria.android.view.activity.LoginActivity;
import me.zalriria.android.view.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.StandInServer;
import stubserver.State;

/**
 * Starts the stand-in server from its seed, at the address the app is pointed at, for every test,
 * and drives the app's screens the way the system and a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    public static final String PASSWORD = "secret1";
    protected StandInServer server;
    protected State state;

    @Before
    public void startServer() throws Exception {
        int port = URI.create(System.getProperty("zalriria.server")).getPort();
        server = StandInServer.start(port, new File("stubs/server/data/seed.json"));
        state = server.state();
        // Frames (and so endless spinners) advance only with the clock that waitFor moves.
        ShadowChoreographer.setPaused(true);
        // Google Analytics hits are built and logged, not sent off this machine.
        GoogleAnalytics.getInstance(app()).setDryRun(true);
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (the app's network answers arrive there). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates, starts and resumes an activity for the intent, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the app starts an activity and returns its intent. */
    public static Intent started() throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the app starts an activity, then launches it. */
    public static <T extends Activity> T next() throws Exception {
        return launch(started());
    }

    /** Waits until the child finishes and hands its result to the parent, as the system would. */
    public static void back(Activity parent, Intent started, Activity child) throws Exception {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Stops the server as soon as the answer to the app's request in flight waits on the main
     * looper, so the request the app makes next with it fails as with the network gone.
     */
    protected void stopServerOnceAnswered() throws Exception {
        waitForAnswer();
        server.shutdown();
    }

    /**
     * Waits, without running the main looper, until a network answer (a Retrofit callback) is queued
     * there. The queue is read through its hidden fields: behind a spinner's frame barrier the
     * looper counts as idle even with the answer queued.
     */
    private static void waitForAnswer() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        MessageQueue queue = Looper.getMainLooper().getQueue();
        Field head = MessageQueue.class.getDeclaredField("mMessages"), next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        while (true) {
            synchronized (queue) {
                for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m))
                    if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith("retrofit2.")) return;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(5);
        }
    }

    public static LoginActivity start() throws Exception {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Fills the login form, ticks the box and taps the button. */
    public static void submit(LoginActivity login, String email, String password, boolean terms) throws Exception {
        waitFor(() -> login.findViewById(R.id.login_layout).isShown());
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.terms_checkbox)).setChecked(terms);
        focus(login, R.id.username);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Focuses a field, as a tap on it would (Robolectric keeps the activity's focus apart). */
    public static void focus(Activity a, int id) {
        a.findViewById(id).requestFocus();
        shadowOf(a).setCurrentFocus(a.findViewById(id));
    }

    /** Logs in from the app's start (storage permission granted as a user would) and lands past Splash. */
    public static Activity login(String email) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        submit(start(), email, PASSWORD, true);
        Activity a = next();
        return a instanceof SplashActivity ? next() : a;
    }

    /** The text a TextView shows. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text of the snackbar the activity shows, or null. */
    public static String snackbar(Activity a) {
        View v = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
