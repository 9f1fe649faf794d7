/*
 * Declares the request for creating a new message and the callback that gets either the reloaded
 * message list or an error text.
 */
package me.zalriria.a.message;

import java.util.List;

import me.zalriria.data.entity.response.model.ProfessionalMessage;

/**
 * Interface and callbacks for creating a new message.
 */
public interface NewMessageView {
    /**
     * professionalId addresses the broadcast; the challenge used for the reload is set on the
     * presenter instead.
     */
    void createMessage(
        int professionalId,
        String body,
        String attachment,
        String cardType,
        boolean isVideo
    );

    interface NewMessageCallback {
        void newProfessionalMessageSuccess(
                List<ProfessionalMessage> response
        );

        void newProfessionalMessageError(
                String message
        );
    }
}
