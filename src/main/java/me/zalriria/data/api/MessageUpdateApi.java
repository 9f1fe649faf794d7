/*
 * Declares a multipart update of message mId under id, with card type and optional attachment. The
 * result comes back through MessageUpdateCallback as the updated message, an error text, or a
 * transport failure.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.model.ProfessionalMessage;

public interface MessageUpdateApi extends BaseUrlAware {

    void updateMessage(String authToken,
                     int id,
                     int mId,
                     String body,
                     String attachment,
                     String cardType,
                     boolean isVideo,
                     MessageUpdateCallback callback);

    /**
     * In MessageUpdater, onTextResult receives the first asset error or "", and onFailure receives
     * transport failures.
     */
    interface MessageUpdateCallback {

        void onTextResult(String error);
        void onFailure(Throwable throwable);
        /**
         * MessageUpdater forwards the response body as is, so null can arrive here.
         */
        void onMessageResult(ProfessionalMessage professionalMessage);
    }
}
