import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

import me.zalriria.android.R;
import me.zalriria.android.view.activity.LoginActivity;
import me.zalriria.android.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.StandInServer;

/**
 * Starts the app as Android would, under Robolectric, against the stand-in server: the Application,
 * then the launcher LoginActivity. With -Dapp.user=EMAIL it logs that seeded user in and follows the
 * app to the screen it lands on. Each screen's texts are printed, and with Robolectric's native
 * graphics (-Drobolectric.graphicsMode=NATIVE, x86-64) it is saved to target/start/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Only the port is taken from the zalriria.server URI; the property must be set, since
        // URI.create(null) throws.
        int port = URI.create(System.getProperty("zalriria.server")).getPort();
        StandInServer server = StandInServer.start(port, new File("stubs/server/data/seed.json"));
        // While paused, frame callbacks wait for the looper clock, so each settle() moves frames
        // and delayed posts forward by 10 ms.
        ShadowChoreographer.setPaused(true);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Twenty settles give the login screen about 200 ms of looper time and 200 ms of real
            // time.
            for (int i = 0; i < 20; i++) settle();
            show(login);
            String user = System.getProperty("app.user");
            // Without a user the run ends on the login screen, and the finally block still stops
            // the server.
            if (user == null || user.isEmpty()) return;
            // The user grants storage and camera when asked, types, ticks the box and taps.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            ((TextView) login.findViewById(R.id.username)).setText(user);
            ((TextView) login.findViewById(R.id.password)).setText("secret1");
            ((CheckBox) login.findViewById(R.id.terms_checkbox)).setChecked(true);
            shadowOf(login).setCurrentFocus(login.findViewById(R.id.username));
            login.findViewById(R.id.login_button).performClick();
            Activity screen = login;
            // Splash screens forward onward, so the loop repeats while the newest screen is a
            // SplashActivity: Login to Splash to the next screen takes two rounds.
            do {
                Intent next = null;
                // Up to 500 settles, about 5 s, for the app to start an activity;
                // getNextStartedActivity removes each intent it returns from the queue.
                for (int i = 0; i < 500 && next == null; i++) {
                    settle();
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                if (next == null) break;
                // The intent's component must name an Activity class; passing the intent keeps its
                // extras, such as push_action, for the new screen.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                settle();
            } while (screen instanceof SplashActivity);
            for (int i = 0; i < 100; i++) settle();
            show(screen);
        } finally {
            server.shutdown();
        }
    }

    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10);
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return;
        // The decor view must have been laid out, because createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        // Buttons and edit fields are TextViews too, so their labels and typed text print; empty
        // texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
