/*
 * Broadcasts a professional message as a multipart request and reports the server's reply to a
 * BroadcastCallback. The request is made of a text body, a card type and an optional image or
 * video file. broadcastMessage stores the callback, builds the parts and enqueues the call on a
 * service built from the current base URL. Retrofit then calls onResponse or onFailure on this
 * object. The isVideo flag chooses both the attachment's media type and the service endpoint.
 */
package me.zalriria.data.api;

import java.io.File;

import com.google.common.base.Strings;

import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;
import me.zalriria.data.entity.response.errors.FileErrorConverter;
import me.zalriria.data.entity.response.model.FileError;
import me.zalriria.data.entity.response.model.ProfessionalMessage;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BroadcastSender implements Callback<ProfessionalMessage>, BroadcastApi {

    private String baseUrl;
    private ApiService service;

    /**
     * Holds the callback of the latest broadcastMessage call; results are dropped while it is
     * null.
     */
    private BroadcastCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void broadcastMessage(String authToken,
                            int id,
                            String body,
                            String attachment,
                            String cardType,
                            boolean isVideo,
                            BroadcastCallback callback) {

        this.callback = callback;

        // body and cardType must be non-null, because new String throws NullPointerException on
        // null.
        RequestBody bodyPart =
                RequestBody.create(
                        MediaType.parse("text/plain"), new String(body));

        // The attachment part stays null when the path is null or empty, and that null part is
        // passed to the service as is.
        RequestBody attachmentPart = null;
        if(!Strings.isNullOrEmpty(attachment)) {
            File f = new File(attachment);
            if(isVideo) {
                attachmentPart =
                        RequestBody.create(MediaType.parse("video/mp4"), f);
            } else {
                attachmentPart =
                        RequestBody.create(MediaType.parse("image/jpg"), f);
            }
        }

        RequestBody cardTypePart =
                RequestBody.create(
                        MediaType.parse("text/plain"), new String(cardType));

        service = ApiClient2.getService(baseUrl).create(ApiService.class);
        // For example, isVideo true with a path sends the file as video/mp4 to
        // broadcastVideoMessage, while false sends it as image/jpg to broadcastMessage.
        if(isVideo) {
            service.broadcastVideoMessage(authToken, id, bodyPart, attachmentPart, cardTypePart).enqueue(this);
        } else {
            service.broadcastMessage(authToken, id, bodyPart, attachmentPart, cardTypePart).enqueue(this);
        }
    }

    @Override
    public void onFailure(Call<ProfessionalMessage> call, Throwable t) {
        if(callback != null) {
            callback.onFailure(t);
        }
    }

    @Override
    public void onResponse(Call<ProfessionalMessage> call, Response<ProfessionalMessage> response) {
        if(callback != null) {
            if(response.isSuccessful()) {
                callback.onMessageResult(response.body());
            } else {
                if(response.errorBody() != null) {
                    FileError error = FileErrorConverter.parseFileError(ApiClient2.getDefaultService(), response);
                    // Only the first asset error message is reported. When parsing yields nothing
                    // or the asset list is empty, an empty string is passed instead. An error
                    // response with no error body reports nothing.
                    if(error != null && error.getErrors() != null && error.getErrors().getAsset().size() > 0) {
                        callback.onTextResult(error.getErrors().getAsset().get(0));
                    } else {
                        callback.onTextResult("");
                    }
                }
            }
        }
    }
}
