package me.zalriria.a.message;

import java.util.List;

import me.zalriria.data.entity.response.model.ProfessionalMessage;

/**
 * Interface and callbacks for creating a new message.
 */
public interface NewMessageView {
    void createMessage(
        int messageType,
        String title,
        String content,
        String duration,
        boolean remind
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
