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

/** C1/P1: the data Splash loads after a login; a step that fails is reported to Splash's callback. */
public class DashboardPresenterTest extends StandInTest {
    static class Callback implements DashboardView.DashboardCallback {
        String error; boolean loaded;
        public void onLoadError(String message) { error = message; }
        public void onLoadDataForClientSuccess(Professional p, List<Patient> ps, List<ChallengeActivity> a) { loaded = true; }
        public void onLoadDataForProfessionalSuccess(List<Patient> ps, List<ProfessionalMessage> m) { loaded = true; }
    }

    private final Callback callback = new Callback();

    private DashboardPresenter dashboard(String email) {
        synchronized (state) {
            state.tokens.put("token-" + email, state.user(email).id);
        }
        return new DashboardPresenter(BuildTypeConfiguration.WEB_SERVICE_URL, "token-" + email);
    }

    private void assertError() throws Exception {
        waitFor(() -> callback.error != null || callback.loaded);
        assertEquals("Error", callback.error);
    }

    @Test
    public void clientDataWithTheNetworkDownReportsAnError() throws Exception {
        DashboardPresenter dashboard = dashboard("client@app.example");
        server.shutdown();
        dashboard.loadClientData(1, state.professional("pro@app.example").id, callback);
        assertError();
    }

    @Test
    public void professionalDataWithTheNetworkDownReportsAnError() throws Exception {
        DashboardPresenter dashboard = dashboard("pro@app.example");
        server.shutdown();
        dashboard.loadProfessionalMessages(state.professional("pro@app.example").id, 1, callback);
        assertError();
    }

    @Test
    public void professionalMessagesFailingAfterThePatientsReportsAnError() throws Exception {
        DashboardPresenter dashboard = dashboard("pro@app.example");
        dashboard.loadProfessionalMessages(state.professional("pro@app.example").id, 1, callback);
        stopServerOnceAnswered();
        assertError();
    }
}
