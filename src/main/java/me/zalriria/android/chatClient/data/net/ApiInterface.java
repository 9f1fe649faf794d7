/*
 * Retrofit endpoints for the chat API: fetching a conversation's messages, marking a conversation
 * read up to a message, and uploading media as multipart. Each call passes the Authorization
 * header value exactly as the caller supplies it. Because every path starts with "/", Retrofit
 * resolves it against the host of the base URL and drops any path segment the base URL carries.
 */
package me.zalriria.android.chatClient.data.net;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

import me.zalriria.android.chatClient.data.entity.response.MarkConversationAsReadResponse;
import me.zalriria.android.chatClient.data.entity.response.MessageListResponse;
import me.zalriria.android.chatClient.data.entity.response.UploadMediaResponse;

public interface ApiInterface {

    /**
     * MessageListRepositoryImpl fills the map with "limit" and, when present, "after" and "before"
     * timestamps.
     */
    @GET("/api/v1/current_user/conversations/{conversation_id}/messages")
    Call<MessageListResponse> getChatMessages(@Header("Authorization") String authorization, @Path("conversation_id") String conversationId,
                                              @QueryMap Map<String, String> options);

    /**
     * The repository passes the last message id as messageId.
     */
    @POST("/api/v1/conversations/{conversation_id}/messages/{id}/mark_as_read")
    Call<MarkConversationAsReadResponse> markConversationAsRead(@Header("Authorization") String authorization,
                                                                 @Path("conversation_id") String conversationId, @Path("id") String messageId);

    /**
     * The part name embeds a closing quote and a filename, so the Content-Disposition header reads
     * name="content_file[file]"; filename="image.jpg" whatever the real file type is.
     */
    @Multipart
    @POST("/api/v1/content_files")
    Call<UploadMediaResponse> uploadMedia(@Header("Authorization") String authorization,
                                          @Part("content_file[file]\"; filename=\"image.jpg") RequestBody requestBody);
}
