package me.zalriria.android.presenter;

public interface EditProfessionalMessagePresenter extends Presenter {
    /**
     * Edits the message with the given id. New messages are created for the current professional.
     * isVideo tells whether the asset at assetPath is a video or an image.
     */
    void editProfessionalMessage(int messageId, String body, String assetPath,
                                 String category, boolean isVideo);

    void newProfessionalMessage(String body, String assetPath,
                                 String category, boolean isVideo);
}
