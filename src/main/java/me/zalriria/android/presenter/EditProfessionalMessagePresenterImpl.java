/*
 * Creates and edits a professional's messages through NewMessagePresenter and EditMessagePresenter
 * and reports the results to ProfessionalMessageView. Each request first shows progress, then
 * calls its interactor. The matching success callback replaces the shared
 * ProfessionalMessagesListModel with the server's list and tells the view, while both error
 * callbacks pass the error text to the same view method. Callbacks skip the view once destroy has
 * cleared it.
 */
package me.zalriria.android.presenter;

import java.util.List;

import javax.inject.Inject;

import me.zalriria.a.message.EditMessagePresenter;
import me.zalriria.a.message.EditMessageView;
import me.zalriria.a.message.NewMessagePresenter;
import me.zalriria.a.message.NewMessageView;
import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.ProfessionalMessageView;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

/**
 * Serves as the callback for both interactors, so new and edit results arrive on separate methods
 * of this one object.
 */
public class EditProfessionalMessagePresenterImpl implements EditMessageView.EditMessageCallback, NewMessageView.NewMessageCallback, EditProfessionalMessagePresenter {

    @Inject
    protected ProfessionalMessagesListModel professionalMessagesListModel;
    @Inject
    protected UserModel userModel;

    private ProfessionalMessageView professionalMessageView;

    private NewMessageView newProfessionalMessageInteractor;
    private EditMessageView editProfessionalMessageInteractor;

    public EditProfessionalMessagePresenterImpl(ProfessionalMessageView view) {
        this.professionalMessageView = view;
        // Injection must come first, because both interactors are built with the auth token and
        // challenge id read from userModel at this moment; they receive those values, not
        // userModel itself.
        this.professionalMessageView.getUserModelComponentFromApplication().inject(this);

        newProfessionalMessageInteractor = new NewMessagePresenter(BuildTypeConfiguration.WEB_SERVICE_URL, userModel.getAuthToken(),
                userModel.getChallengeId(), this);
        editProfessionalMessageInteractor = new EditMessagePresenter(BuildTypeConfiguration.WEB_SERVICE_URL, userModel.getAuthToken(),
                userModel.getChallengeId(), this);
    }

    @Override
    public void destroy() {
        professionalMessageView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void editProfessionalMessage(int msgId, String body, String assetPath, String category, boolean isVideo) {
        professionalMessageView.showProgress();
        editProfessionalMessageInteractor.editMessage(msgId, body, assetPath, category, isVideo);
    }

    @Override
    public void editProfessionalMessageError(String error) {
        if (professionalMessageView != null) {
            professionalMessageView.professionalMessageActionError(error);
        }
    }

    @Override
    public void editProfessionalMessageSuccess(List<ProfessionalMessage> professionalMessages) {
        // The returned list replaces the shared model before the view is notified, and also when
        // the view is gone.
        professionalMessagesListModel.setMessages(professionalMessages);
        if (professionalMessageView != null) {
            professionalMessageView.professionalMessageActionSuccess();
        }
    }

    @Override
    public void newProfessionalMessage(String body, String assetPath, String category, boolean isVideo) {
        professionalMessageView.showProgress();
        // New messages are created under the professional id from userModel; category and isVideo
        // are passed through unchanged.
        newProfessionalMessageInteractor.createMessage(userModel.getProfessionalId(),
                body, assetPath, category, isVideo);
    }

    @Override
    public void newProfessionalMessageError(String error) {
        if (professionalMessageView != null) {
            professionalMessageView.professionalMessageActionError(error);
        }
    }

    @Override
    public void newProfessionalMessageSuccess(List<ProfessionalMessage> professionalMessages) {
        professionalMessagesListModel.setMessages(professionalMessages);
        if (professionalMessageView != null) {
            professionalMessageView.professionalMessageActionSuccess();
        }
    }
}
