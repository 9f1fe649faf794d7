/*
 * Broadcasts a new message for a professional, then reloads the messages of the challenge given at
 * construction and hands that list to the NewMessageCallback. createMessage calls
 * broadcastApi.broadcastMessage. Its result arrives in onMessageResult, which starts
 * messageLoader.loadMessages, and that answer arrives in onSuccess. Error text from either step is
 * passed on unchanged, while throwable errors become the fixed text "Error".
 */
package me.zalriria.a.message;

import me.zalriria.data.api.BroadcastApi;
import me.zalriria.data.api.BroadcastSender;
import me.zalriria.data.api.ChallengeMessageLoader;
import me.zalriria.data.api.ChallengeMessageLoaderImpl;
import me.zalriria.data.entity.response.ProfessionalMessagesResponse;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

/**
 * Presenter for creating a new message.
 */
public class NewMessagePresenter
        implements NewMessageView,
        BroadcastApi.BroadcastCallback,
        ChallengeMessageLoader.ChallengeMessageCallback {
    private NewMessageCallback callback;
    private String baseUrl;
    private String authToken;
    /**
     * Scopes the follow-up reload and stays fixed for the life of the presenter.
     */
    private int challengeId;
    private BroadcastApi broadcastApi = new BroadcastSender();
    private ChallengeMessageLoader messageLoader = new ChallengeMessageLoaderImpl();

    public NewMessagePresenter(
            String baseUrl,
            String authToken,
            int challengeId,
            NewMessageCallback callback
    ) {
        this.baseUrl = baseUrl;
        this.authToken = authToken;
        this.challengeId = challengeId;
        this.callback = callback;
        broadcastApi.setBaseUrl(
                baseUrl
        );
    }

    @Override
    public void createMessage(
            int professionalId,
            String body,
            String attachment,
            String cardType,
            boolean isVideo
    ) {
        // challengeId is not sent with the new message; it is used only for the follow-up load in
        // onMessageResult.
        broadcastApi.broadcastMessage(
                authToken,
                professionalId,
                body,
                attachment,
                cardType,
                isVideo,
                this
        );
    }

    @Override
    public void onMessageResult(ProfessionalMessage message) {
        // Success is not reported yet. The view is updated only after the follow-up message load
        // answers.
        messageLoader.loadMessages(
                authToken,
                challengeId,
                this
        );
    }

    /**
     * A text result is treated as an error and forwarded to the view unchanged.
     */
    @Override
    public void onTextResult(String message) {
        if ( callback != null ) {
            callback.newProfessionalMessageError(
                    message
            );
        }
    }

    /**
     * Throwable failures carry only "Error" to the view, not the throwable's message.
     */
    @Override
    public void onFailure(Throwable throwable) {
        if ( callback != null ) {
            callback.newProfessionalMessageError(
                    "Error"
            );
        }
    }

    /**
     * Passes the full reloaded list for challengeId, not just the broadcast message.
     */
    @Override
    public void onSuccess(ProfessionalMessagesResponse response) {
        if ( callback != null ) {
            callback.newProfessionalMessageSuccess(
                    response.getMessages()
            );
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if ( callback != null ) {
            callback.newProfessionalMessageError(
                    "Error"
            );
        }
    }

    @Override
    public void onMessagesError(String message) {
        if ( callback != null ) {
            callback.newProfessionalMessageError(
                    message
            );
        }
    }
}
