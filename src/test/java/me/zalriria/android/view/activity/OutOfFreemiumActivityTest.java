package me.zalriria.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import me.zalriria.StandInTest;
import me.zalriria.android.R;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Professional;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The freemium gate, its paywall, the payment page and the re-check on return. */
public class OutOfFreemiumActivityTest extends StandInTest {

    @Test
    public void paywallShowsTheOfferAndPayReturnsToARecheck() throws Exception {
        OutOfFreemiumActivity paywall = (OutOfFreemiumActivity) login("expired@app.example");
        assertEquals("Healthy Habits", text(paywall, R.id.workshop_name));
        assertEquals("Pedro Pro", text(paywall, R.id.professional_name));
        assertEquals("Pay 29 €", text(paywall, R.id.pay_freemium_button));

        Intent page = pay(paywall);
        assertEquals(server.origin() + "/pagos?auth_token=" + paywall.userModel.getAuthToken() + "&invitation_code=HABITS14", page.getDataString());
        // The browser's part: the stand-in page says the payment is not completed.
        String html = new OkHttpClient().newCall(new Request.Builder().url(page.getDataString()).build()).execute().body().string();
        assertTrue(html.contains("not completed"));

        // Back from it unpaid: patient and user data are loaded again, and the paywall stays.
        Patient before = paywall.patientModel.getPatient();
        Professional professionalBefore = paywall.professionalModel.getProfessional();
        shadowOf(paywall).receiveResult(page, Activity.RESULT_CANCELED, null);
        waitFor(() -> paywall.professionalModel.getProfessional() != professionalBefore);
        assertNotSame(before, paywall.patientModel.getPatient());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(paywall.isFinishing());

        // Paid (only a test can do this): after the return the client gets in.
        synchronized (state) {
            state.patient("expired@app.example").trial_expired = false;
        }
        shadowOf(paywall).receiveResult(pay(paywall), Activity.RESULT_OK, null);
        assertTrue(next() instanceof ClientHomeActivity);
        waitFor(paywall::isFinishing);
    }

    @Test
    public void trialRuleTrueBlocksFalseAndNullPass() throws Exception {
        // Splash: false (as the server sends it for client@) passes, null passes, true blocks.
        ClientHomeActivity home = (ClientHomeActivity) login("client@app.example");
        home.patientModel.getPatient().setTrialExpired(null);
        assertTrue(launch(SplashActivity.getCallingIntent(app())) instanceof SplashActivity);
        assertTrue(next() instanceof ClientHomeActivity);
        home.patientModel.getPatient().setTrialExpired(true);
        launch(SplashActivity.getCallingIntent(app()));
        OutOfFreemiumActivity paywall = next();

        // The paywall's re-check after loading: true stays, null passes.
        paywall.userDataForClientLoaded();
        assertNull(shadowOf(app()).getNextStartedActivity());
        paywall.patientModel.getPatient().setTrialExpired(null);
        paywall.userDataForClientLoaded();
        assertTrue(next() instanceof ClientHomeActivity);
    }


    /** Taps Pay and takes the page the app opens, as the browser would. */
    private static Intent pay(OutOfFreemiumActivity paywall) {
        paywall.findViewById(R.id.pay_freemium_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(paywall).getNextStartedActivityForResult();
        assertEquals(6000, started.requestCode);
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals(started.intent, shadowOf(app()).getNextStartedActivity());
        return started.intent;
    }
}
