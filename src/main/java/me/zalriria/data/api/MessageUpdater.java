/*
 * Builds the multipart parts for a message update, enqueues the call on a service created from the
 * stored base URL and reports the result to a MessageUpdateCallback. updateMessage stores the
 * callback before enqueueing, and Retrofit then calls onResponse or onFailure on this object. The
 * isVideo flag selects both the attachment media type and which service method receives the parts.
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

/**
 * Updates message mId of challenge id as a multipart request, with an optional image or video
 * attachment.
 */
public class MessageUpdater implements Callback<ProfessionalMessage>, MessageUpdateApi {

    private String baseUrl;
    private ApiService service;

    /**
     * Overwritten by every updateMessage call; when it is null, responses and failures are
     * ignored.
     */
    private MessageUpdateCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void updateMessage(String authToken,
                            int id,
                            int mId,
                            String body,
                            String attachment,
                            String cardType,
                            boolean isVideo,
                            MessageUpdateCallback callback) {

        this.callback = callback;

        // body and cardType must be non-null, because new String throws NullPointerException on
        // null.
        RequestBody bodyPart =
                RequestBody.create(
                        MediaType.parse("text/plain"), new String(body));

        // A null or empty attachment path leaves this part null, and Retrofit skips null parts
        // when building the multipart body.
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

        // The destroy-asset flag is always sent as the text "false".
        RequestBody destroyAssetPart =
                RequestBody.create(
                        MediaType.parse("text/plain"), new String(Boolean.toString(false)));

        // The service is rebuilt on each call, so the base URL in effect at this moment is used.
        service = ApiClient2.getService(baseUrl).create(ApiService.class);
        // With isVideo true the file goes as video/mp4 to updateMessageVideo; otherwise it goes as
        // image/jpg to updateMessage. Both methods take the same seven arguments.
        if(isVideo) {
            service.updateMessageVideo(authToken, id, mId, bodyPart, attachmentPart, cardTypePart, destroyAssetPart).enqueue(this);
        } else {
            service.updateMessage(authToken, id, mId, bodyPart, attachmentPart, cardTypePart, destroyAssetPart).enqueue(this);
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
                    // The first asset message is passed on. A failed parse, null errors or an
                    // empty asset list yield an empty string, while a missing error body yields no
                    // callback at all.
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
