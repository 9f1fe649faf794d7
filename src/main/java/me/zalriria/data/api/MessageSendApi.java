package me.zalriria.data.api;

import me.zalriria.data.entity.response.model.ProfessionalMessage;

public interface MessageSendApi extends TokenAware {

    void sendMessage(String file,
                     int id,
                     int mId,
                     String body,
                     String attachment,
                     String cardType,
                     boolean isVideo,
                     MessageSendCallback callback);

    /**
     * In MessageSender, onTextResult receives the first asset error or "", and onFailure receives
     * transport failures.
     */
    interface MessageSendCallback {

        void onTextResult(String error);
        void onFailure(Throwable throwable);
        void onMessageResult(ProfessionalMessage professionalMessage);
    }
}
