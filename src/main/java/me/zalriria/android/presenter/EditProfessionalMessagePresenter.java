package me.zalriria.android.presenter;

public interface EditProfessionalMessagePresenter extends Presenter {
    /**
     * Edits the message with the given id. New messages are created for the current professional.
     * mailNotify is passed through unchanged.
     */
    void editProfessionalMessage(int messageId, String subject, String body,
                                 String category, boolean mailNotify);

    void newProfessionalMessage(String subject, String body,
                                 String category, boolean mailNotify);
}
