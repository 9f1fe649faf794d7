/*
 * Checks that the push token reaches the server's push_devices twice. It is registered once after
 * the login through Splash, and again after the list is cleared and the service's onTokenRefresh
 * runs. registered looks for a device of user id 1 with this token, platform "android" and a
 * non-null OS version and model, and reads the shared state under its lock.
 */
package me.zalriria.android.service;

import com.google.firebase.iid.FirebaseInstanceId;

import me.zalriria.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

/** The push token is registered with the server by Splash and on every refresh. */
public class MyFirebaseInstanceIDServiceTest extends StandInTest {

    boolean registered(String token) {
        synchronized (state) {
            for (State.PushDevice d : state.push_devices)
                if (d.user_id == 1 && token.equals(d.token) && "android".equals(d.platform) && d.os_version != null && d.device_model != null) return true;
            return false;
        }
    }

    @Test
    public void splashAndATokenRefreshRegisterTheUsersToken() throws Exception {
        login("client@app.example");
        String token = FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> registered(token));
        synchronized (state) { state.push_devices.clear(); }
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        waitFor(() -> registered(token));
    }
}
