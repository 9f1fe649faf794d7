/*
 * Runs LoginInteractorImpl against a live server, whose base URL comes from the zalriria.server
 * system property, and checks its callbacks against the expected records in the inherited state.
 * Each test goes through login, which builds a fresh listener and interactor, starts the login and
 * waits until a callback has marked the listener done. Assertions therefore read fields only after
 * a result has arrived.
 */
package me.zalriria.presenter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import me.zalriria.StandInTest;
import me.zalriria.data.entity.response.LoginResponse;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Professional;
import me.zalriria.data.entity.response.model.TagGroup;

import org.junit.Test;

public class LoginInteractorImplTest extends StandInTest {
    /**
     * Records whichever callback fires, and every callback sets done. For the two field errors,
     * error holds a fixed marker; for a failure it holds the given message. So one field tells all
     * three error paths apart.
     */
    static class Listener implements LoginInteractor.LoginListener {
        LoginResponse user; Patient patient; List<TagGroup> tagGroups; Professional professional;
        String error; boolean done;
        public void onProfessionalSuccess(LoginResponse u, Professional p) { user = u; professional = p; done = true; }
        public void onSuccess(LoginResponse u, Patient p, List<TagGroup> t) { user = u; patient = p; tagGroups = t; done = true; }
        public void onUsernameError() { error = "username"; done = true; }
        public void onPasswordError() { error = "password"; done = true; }
        public void onLoginFailure(String e) { error = e; done = true; }
    }

    private Listener login(String email, String password) throws Exception {
        Listener l = new Listener();
        new LoginInteractorImpl(System.getProperty("zalriria.server") + "/api/", l).login(email, password, "en");
        waitFor(() -> l.done);
        return l;
    }

    @Test
    public void patientLoginLoadsPatientAndTagGroups() throws Exception {
        Listener l = login("client@app.example", "secret1");
        assertNull(l.error);
        // The returned auth token must map, through state.tokens, to the id of the account that
        // logged in.
        assertEquals(state.tokens.get(l.user.getAuthToken()).intValue(), state.user("client@app.example").id);
        assertEquals(state.patient("client@app.example").id, (int) l.patient.getId());
        assertEquals("Healthy Habits", l.patient.getCurrentChallenge().getName());
        // Compared as objects, so a null trial flag fails the assertion rather than passing as
        // false.
        assertEquals(Boolean.FALSE, l.patient.getTrialExpired());
        assertEquals(state.tag_groups.size(), l.tagGroups.size());
    }

    @Test
    public void professionalLoginLoadsProfessional() throws Exception {
        Listener l = login("pro@app.example", "secret1");
        assertEquals(state.professional("pro@app.example").id, (int) l.professional.getId());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsFail() throws Exception {
        assertEquals("Invalid email or password", login("client@app.example", "nope").error);
        assertEquals("username", login("", "secret1").error);
        assertEquals("password", login("client@app.example", "").error);
    }
}
