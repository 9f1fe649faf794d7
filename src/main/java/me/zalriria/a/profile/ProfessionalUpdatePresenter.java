/*
 * Saves a professional's profile and then reloads that professional, so the view gets the stored
 * record. updateProfessional keeps authToken and professionalId and sends the fields through
 * professionalUpdater. Its no-argument onSuccess starts professionalLoader.loadProfessional with
 * the kept values, and onSuccess(ProfessionalResponse) reports updateSuccess. Error text from
 * onError(String) reaches updateError as given, while onFailure reports an empty message.
 * updateProfessional must run before onSuccess() so that the reload uses the right token and id.
 */
package me.zalriria.a.profile;

import me.zalriria.data.api.ProfessionalUpdater;
import me.zalriria.data.api.ProfessionalUpdaterImpl;
import me.zalriria.data.api.ProfessionalLoader;
import me.zalriria.data.api.ProfessionalLoaderImpl;
import me.zalriria.data.entity.response.ProfessionalResponse;

/**
 * Professional update presenter class.
 */
public class ProfessionalUpdatePresenter
        implements ProfessionalUpdateView,
        ProfessionalLoader.ProfessionalCallback,
        ProfessionalUpdater.UpdateCallback {
    private String baseUrl;
    private String authToken;
    /**
     * Set by updateProfessional and read by the reload in onSuccess(); it is 0, and authToken is
     * null, until the first update.
     */
    private int professionalId;
    private ProfessionalUpdater professionalUpdater = new ProfessionalUpdaterImpl();
    private ProfessionalLoader professionalLoader = new ProfessionalLoaderImpl();
    private ProfessionalUpdateCallback callback;

    public ProfessionalUpdatePresenter(
            String baseUrl,
            ProfessionalUpdateCallback callback
    ) {
        this.baseUrl = baseUrl;
        this.callback = callback;
        // Both loaders take the base URL once, here. authToken and professionalId arrive later, with
        // updateProfessional.
        professionalUpdater.setBaseUrl(
                baseUrl
        );
        professionalLoader.setBaseUrl(
                baseUrl
        );
    }

    /**
     * Runs after the update is accepted and uses the token and id kept from the latest
     * updateProfessional call.
     */
    @Override
    public void onSuccess() {
        professionalLoader.loadProfessional(
                authToken,
                professionalId,
                this
        );
    }

    @Override
    public void onError(String result) {
        if ( callback != null ) {
            callback.updateError(
                    result
            );
        }
    }

    @Override
    public void updateProfessional(
            String authToken,
            int professionalId,
            String avatar,
            String firstName,
            String lastName,
            String workingMethod,
            String website,
            String phone,
            String password,
            String passwordConfirmation
    ) {
        this.authToken = authToken;
        this.professionalId = professionalId;
        // The professional's fields are sent through professionalUpdater.updateProfessional in the
        // same argument order.
        professionalUpdater.updateProfessional(
                authToken,
                professionalId,
                avatar,
                firstName,
                lastName,
                workingMethod,
                website,
                phone,
                password,
                passwordConfirmation,
                this
        );
    }

    /**
     * The throwable is dropped, and the view gets an empty string rather than a text.
     */
    @Override
    public void onFailure(Throwable throwable) {
        if ( callback != null ) {
            callback.updateError(
                    ""
            );
        }
    }

    /**
     * The view gets the professional as reloaded from the server, not the submitted fields.
     */
    @Override
    public void onSuccess(ProfessionalResponse response) {
        if ( callback != null ) {
            callback.updateSuccess(
                    response.getProfessional()
            );
        }
    }
}
