/*
 * Sends a professional's profile edits with the auth token and the professional id from the shared
 * models. It then stores the returned professional and hands it to the edit view. Injection
 * happens in the constructor, and the update helper takes only the URL and this callback, so the
 * token is read on each update. A null professional in the response or an already destroyed view
 * leaves the model unchanged. Errors reach the view without their message.
 */
package me.zalriria.android.presenter;

import me.zalriria.a.profile.ProfessionalUpdateView;
import me.zalriria.a.profile.ProfessionalUpdatePresenter;
import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.EditProfessionalProfileView;
import me.zalriria.data.entity.response.model.Professional;

public class UpdateProfessionalProfilePresenterImpl implements ProfessionalUpdateView.ProfessionalUpdateCallback, UpdateProfessionalProfilePresenter {

    private ProfessionalUpdateView updateProfessionalProfileInteractor;

    private EditProfessionalProfileView editProfessionalProfileView;

    protected UserModel userModel;
    protected ProfessionalModel professionalModel;

    public UpdateProfessionalProfilePresenterImpl(EditProfessionalProfileView editProfessionalProfileView) {
        this.editProfessionalProfileView = editProfessionalProfileView;
        // Both models must be injected here before updateProfile can read the token and
        // professional id.
        this.editProfessionalProfileView.getUserModelComponentFromApplication().inject(this);

        updateProfessionalProfileInteractor = new ProfessionalUpdatePresenter(BuildTypeConfiguration.WEB_SERVICE_URL, this);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        editProfessionalProfileView = null;
    }

    @Override
    public void updateProfile(String avatarPath, String firstName, String lastName, String workingMethod, String website, String phone, String password, String passwordConfirmation) {
        // The professional id and token are read at call time; professionalModel must hold a
        // professional or this throws.
        updateProfessionalProfileInteractor.updateProfessional(userModel.getAuthToken(), professionalModel.getProfessional().getId(), avatarPath, firstName, lastName, workingMethod, website, phone, password, passwordConfirmation);
    }

    @Override
    public void updateSuccess(Professional professional) {
        // The model is updated only while the view is still attached, so a response arriving after
        // destroy() leaves professionalModel holding the old professional.
        if (editProfessionalProfileView != null && professional != null) {
            professionalModel.setProfessional(professional);
            editProfessionalProfileView.profileUpdated(professional);
        }
    }

    @Override
    public void updateError(String message) {
        if (editProfessionalProfileView != null) {
            // The message argument is not passed on; the view gets only a bare error signal.
            editProfessionalProfileView.profileUpdateError();
        }
    }
}
