/*
 * Contract for uploading a local file with a given media type, reporting the server's description
 * of the stored file, an error message or a thrown failure to one listener.
 */
package me.zalriria.android.chatClient.data.repository;

import me.zalriria.android.chatClient.model.MediaBodyPart;

public interface UploadMediaRepository {
    void setListener(OnUploadListener listener);

    void uploadMedia(String authorization, String filePath, String type);

    interface OnUploadListener {
        void onException(Throwable t);

        void onSucceed(MediaBodyPart responseBody);

        void onError(String message);

    }
}
