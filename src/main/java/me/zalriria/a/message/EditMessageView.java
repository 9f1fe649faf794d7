/*
 * Declares the edit request a message screen makes and its two outcomes: the refreshed message
 * list or an error text.
 */
package me.zalriria.a.message;

import java.util.List;

import me.zalriria.data.entity.response.model.ProfessionalMessage;

/**
 * Interface for editing a message.
 */
public interface EditMessageView {
    void editMessage(
            int messageId,
            String body,
            String attachment,
            String cardType,
            boolean isVideo
    );

    interface EditMessageCallback {
        void editProfessionalMessageSuccess(
                List<ProfessionalMessage> response
        );

        void editProfessionalMessageError(
                String message
        );
    }
}
