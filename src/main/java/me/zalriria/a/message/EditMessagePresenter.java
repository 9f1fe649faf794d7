/*
 * Sends an edit of one message in a fixed challenge, then reloads that challenge's messages and
 * hands the fresh list to the EditMessageCallback. editMessage calls messageApi.updateMessage. Its
 * result arrives in onMessageResult, which starts messageLoader.loadMessages, and that answer
 * arrives in onSuccess. Text errors from either step pass through as given, and throwable errors
 * become the fixed text "Error". authToken and challengeId are fixed at construction and used for
 * both requests.
 */
package me.zalriria.a.message;

import me.zalriria.data.api.MessageUpdateApi;
import me.zalriria.data.api.MessageUpdater;
import me.zalriria.data.api.ChallengeMessageLoader;
import me.zalriria.data.api.ChallengeMessageLoaderImpl;
import me.zalriria.data.entity.response.ProfessionalMessagesResponse;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

/**
 * Edit message presenter.
 */
public class EditMessagePresenter
        implements EditMessageView,
        MessageUpdateApi.MessageUpdateCallback,
        ChallengeMessageLoader.ChallengeMessageCallback{
    private EditMessageCallback callback;
    private String baseUrl;
    private String authToken;
    /**
     * Fixed for the life of the presenter; both the update and the reload are scoped to it.
     */
    private int challengeId;
    private MessageUpdateApi messageApi = new MessageUpdater();
    private ChallengeMessageLoader messageLoader = new ChallengeMessageLoaderImpl();

    public EditMessagePresenter(
            String baseUrl,
            String authToken,
            int challengeId,
            EditMessageCallback callback
    ) {
        this.baseUrl = baseUrl;
        this.authToken = authToken;
        this.challengeId = challengeId;
        this.callback = callback;
        // Both APIs get the base URL once, here. Later calls depend on it having been set.
        messageApi.setBaseUrl(
                baseUrl
        );
        messageLoader.setBaseUrl(
                baseUrl
        );
    }

    /**
     * Only starts the update; the view hears back later through the callback, either after the
     * reload or on an error.
     */
    @Override
    public void editMessage(
            int messageId,
            String body,
            String attachment,
            String cardType,
            boolean isVideo
    ) {
        messageApi.updateMessage(
                authToken,
                challengeId,
                messageId,
                body,
                attachment,
                cardType,
                isVideo,
                this
        );
    }

    /**
     * A text result is treated as an error and forwarded to the view unchanged.
     */
    @Override
    public void onTextResult(String message) {
        if ( callback != null ) {
            callback.editProfessionalMessageError(
                    message
            );
        }
    }

    /**
     * Throwable failures carry only "Error" to the view.
     */
    @Override
    public void onFailure(Throwable throwable) {
        if ( callback != null ) {
            callback.editProfessionalMessageError(
                    "Error"
            );
        }
    }

    /**
     * The whole reloaded list for challengeId is passed on, not only the edited message.
     */
    @Override
    public void onSuccess(ProfessionalMessagesResponse response) {
        if ( callback != null ) {
            callback.editProfessionalMessageSuccess(
                    response.getMessages()
            );
        }
    }

    @Override
    public void onMessageResult(ProfessionalMessage message) {
        // The sent message itself is ignored. Success reaches the view only after messageLoader
        // answers for the stored challengeId.
        messageLoader.loadMessages(
                authToken,
                challengeId,
                this
        );
    }

    @Override
    public void onError(Throwable throwable) {
        if ( callback != null ) {
            callback.editProfessionalMessageError(
                    "Error"
            );
        }
    }

    @Override
    public void onMessagesError(String message) {
        if ( callback != null ) {
            callback.editProfessionalMessageError(
                    message
            );
        }
    }
}
