/*
 * Declares a multipart broadcast of a message for an id, with card type and optional attachment.
 * The outcome arrives through BroadcastCallback as the sent message, an error text, or a transport
 * failure.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.model.ProfessionalMessage;

public interface BroadcastApi extends BaseUrlAware {

    void broadcastMessage(String authToken,
                        int id,
                        String body,
                        String attachment,
                        String cardType,
                        boolean isVideo,
                        BroadcastCallback callback);

    /**
     * In BroadcastSender, onTextResult receives the first asset error or "", and onFailure
     * receives transport failures.
     */
    interface BroadcastCallback {

        void onTextResult(String error);
        void onFailure(Throwable throwable);
        /**
         * BroadcastSender passes the response body unchanged, so this can receive null.
         */
        void onMessageResult(ProfessionalMessage professionalMessage);
    }
}
