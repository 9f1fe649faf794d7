package me.zalriria.data.api;

import me.zalriria.data.entity.response.model.ProfessionalMessage;

public interface AttachmentApi extends TokenAware {

    void sendAttachment(String file,
                        int id,
                        String body,
                        String attachment,
                        String cardType,
                        boolean isVideo,
                        AttachmentCallback callback);

    /**
     * In AttachmentSender, onTextResult receives the first asset error or "", and onFailure
     * receives transport failures.
     */
    interface AttachmentCallback {

        void onTextResult(String error);
        void onFailure(Throwable throwable);
        void onMessageResult(ProfessionalMessage professionalMessage);
    }
}
