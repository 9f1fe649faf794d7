/*
 * Gson model for the upload response: the "content_file" JSON field maps to a MediaBodyPart, which
 * UploadMediaRepositoryImpl passes to its listener on success.
 */
package me.zalriria.android.chatClient.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import me.zalriria.android.chatClient.model.MediaBodyPart;

public class UploadMediaResponse {

    @SerializedName("content_file")
    @Expose
    private MediaBodyPart contentFile;

    public MediaBodyPart getContentFile() {
        return contentFile;
    }

    public void setContentFile(MediaBodyPart contentFile) {
        this.contentFile = contentFile;
    }
}
