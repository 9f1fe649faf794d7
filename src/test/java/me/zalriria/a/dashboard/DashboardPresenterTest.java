/*
 * Checks that DashboardPresenter reports a failure to Splash's callback when the server disappears
 * partway through a professional's load. The professional's user gets a token in the shared server
 * state, and the load starts. The server is shut down as soon as the first answer is queued, so
 * the request that follows fails, and onLoadError must receive "Error".
 */
package me.zalriria.a.dashboard;

import static org.junit.Assert.assertEquals;

import java.util.List;

import me.zalriria.StandInTest;
import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.data.entity.response.model.ChallengeActivity;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Professional;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

import org.junit.Test;

/** The data Splash loads after a login; a step that fails midway is reported to Splash's callback. */
public class DashboardPresenterTest extends StandInTest {
    /**
     * Records either outcome. Because a success also ends the wait, an unexpected success fails
     * the assertEquals at once instead of timing out.
     */
    static class Callback implements DashboardView.DashboardCallback {
        String error; boolean loaded;
        public void onLoadError(String message) { error = message; }
        public void onLoadDataForClientSuccess(Professional p, List<Patient> ps, List<ChallengeActivity> a) { loaded = true; }
        public void onLoadDataForProfessionalSuccess(List<Patient> ps, List<ProfessionalMessage> m) { loaded = true; }
    }

    @Test
    public void professionalMessagesFailingAfterThePatientsReportsAnError() throws Exception {
        Callback callback = new Callback();
        // The server's threads read this state too, so writes to it hold its lock.
        synchronized (state) {
            state.tokens.put("token", state.user("pro@app.example").id);
        }
        new DashboardPresenter(BuildTypeConfiguration.WEB_SERVICE_URL, "token")
                .loadProfessionalMessages(state.professional("pro@app.example").id, 1, callback);
        stopServerOnceAnswered();
        waitFor(() -> callback.error != null || callback.loaded);
        assertEquals("Error", callback.error);
    }
}
