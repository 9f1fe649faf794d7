/*
 * Uploads a file as the multipart "content_file[file]" part and reports the resulting
 * MediaBodyPart to the listener. uploadMedia builds an OkHttp body typed with the caller's MIME
 * string and enqueues the call with this object as callback. The callbacks map success, parsed
 * error bodies and exceptions onto the listener the same way the other repositories do. Nothing
 * reaches the listener when none is set or when a failed response has no error body.
 */
package me.zalriria.android.chatClient.data.repository;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

import me.zalriria.android.chatClient.data.entity.response.UploadMediaResponse;
import me.zalriria.android.chatClient.data.entity.response.utils.Error;
import me.zalriria.android.chatClient.data.entity.response.utils.ErrorConverter;
import me.zalriria.android.chatClient.data.net.ApiClient;
import me.zalriria.android.chatClient.data.net.ApiInterface;

public class UploadMediaRepositoryImpl implements Callback<UploadMediaResponse>, UploadMediaRepository {

    private OnUploadListener listener;
    private ApiInterface apiService =
            ApiClient.getClient().create(ApiInterface.class);

    @Override
    public void onFailure(Call<UploadMediaResponse> call, Throwable t) {
        if (listener != null) {
            listener.onException(t);
        }
    }

    @Override
    public void onResponse(Call<UploadMediaResponse> call, Response<UploadMediaResponse> response) {
        if (listener != null) {
            if (response.isSuccessful()) {
                // If the response JSON lacks "content_file", Gson leaves the field null and null
                // is passed on.
                listener.onSucceed(response.body().getContentFile());
            } else {
                if (response.errorBody() != null) {
                    Error error = ErrorConverter.parseError(ApiClient.getClient(), response);
                    if (error != null) {
                        listener.onError(error.getErrors());
                    }
                }
            }
        }
    }

    @Override
    public void setListener(OnUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void uploadMedia(String authorization, String filePath, String mediaType) {

        File imageFile = new File(filePath);
        // OkHttp reads the file only when the request is written, so a missing or unreadable file
        // surfaces through onFailure rather than here. A MIME string that MediaType.parse cannot
        // read yields null, and the part is sent without a content type.
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse(mediaType),
                        imageFile
                );
        // Rebuilds the ApiInterface from the shared Retrofit on every upload, replacing the one
        // created at construction.
        apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<UploadMediaResponse> call = apiService.uploadMedia(authorization, requestFile);
        call.enqueue(this);
    }
}
