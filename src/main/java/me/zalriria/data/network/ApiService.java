/*
 * Declares the REST endpoints as a Retrofit interface; the Retrofit instance from ApiClient2 turns
 * each method into a Call that the loaders enqueue. Every path starts with a slash, so Retrofit
 * resolves it from the host root: with a base URL ending in /v1/, GET /api/tag_groups still goes
 * to /api/tag_groups on that host. Authorization values are sent exactly as given, with no prefix
 * added. Gson writes @Body parameters as JSON, and methods returning Call<Void> ignore any body
 * that comes back.
 */
package me.zalriria.data.network;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import me.zalriria.data.entity.request.CardBody;
import me.zalriria.data.entity.request.LoginBody;
import me.zalriria.data.entity.request.MessageBody;
import me.zalriria.data.entity.request.PatientUserBody;
import me.zalriria.data.entity.request.ProfessionalUserBody;
import me.zalriria.data.entity.request.PushDeviceBody;
import me.zalriria.data.entity.request.StatusBody;
import me.zalriria.data.entity.response.ChallengeActivitiesResponse;
import me.zalriria.data.entity.response.ChallengesResponse;
import me.zalriria.data.entity.response.LoginResponse;
import me.zalriria.data.entity.response.PatientResponse;
import me.zalriria.data.entity.response.PatientsResponse;
import me.zalriria.data.entity.response.ProfessionalMessagesResponse;
import me.zalriria.data.entity.response.ProfessionalResponse;
import me.zalriria.data.entity.response.SubscribersResponse;
import me.zalriria.data.entity.response.TagGroupsResponse;
import me.zalriria.data.entity.response.ThreadResponse;
import me.zalriria.data.entity.response.ThreadsResponse;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

public interface ApiService {

  /**
   * Lists tag groups; TagGroupLoaderImpl calls it with the token as the only argument.
   */
  @GET("/api/tag_groups")
  Call<TagGroupsResponse> getTagGroups(@Header("Authorization") String authorization);

  /**
   * Fetches one patient by id; the int is formatted into the path, so 42 gives /api/patients/42.
   */
  @GET("/api/patients/{id}")
  Call<PatientResponse> getPatient(@Header("Authorization") String authorization, @Path("id") int id);

  /**
   * Same path as getPatientActivities plus a challenge_id query: patient 7 with challenge 3
   * requests /api/patients/7/activities?challenge_id=3.
   */
  @GET("/api/patients/{id}/activities")
  Call<ChallengeActivitiesResponse> getPatientActivitiesForChallenge(@Header("Authorization") String authorization,
                                                                     @Path("id") int id, @Query("challenge_id") int challengeId);

  /**
   * Multipart PATCH of a message with an image. The asset part name closes its quote early, so
   * Content-Disposition reads name="message[asset]"; filename="image.jpg". Retrofit leaves any
   * null RequestBody part out of the request.
   */
  @Multipart
  @PATCH("/api/challenges/{challenge_id}/messages/{id}")
  Call<ProfessionalMessage> updateMessage(@Header("Authorization") String authorization,
                                         @Path("challenge_id") int challengeId, @Path("id") int id, @Part("message[body]") RequestBody body,
                                         @Part("message[asset]\"; filename=\"image.jpg") RequestBody asset, @Part("message[card_type]") RequestBody cardType,
                                         @Part("message[destroy_asset]") RequestBody destroyAsset);

  /**
   * StatusUpdaterImpl uses this to send a CardBody as JSON for one card within a challenge; no
   * response body is read.
   */
  @PATCH("/api/challenges/{challenge_id}/card_statuses/{id}")
  Call<Void> updateCardStatus(@Header("Authorization") String authorization,
                               @Path("challenge_id") int challengeId, @Path("id") int id, @Body CardBody body);

  /**
   * PATCHes a StatusBody as JSON to a thread's statuses, and the response body is discarded.
   */
  @PATCH("/api/challenges/{challenge_id}/threads/{thread_id}/statuses")
  Call<Void> createThreadStatus(@Header("Authorization") String authorization,
                               @Path("challenge_id") int challengeId, @Path("thread_id") int threadId, @Body StatusBody body);

  /**
   * POSTs a MessageBody as JSON to a thread's comments; only the HTTP status can be observed.
   */
  @POST("/api/challenges/{challenge_id}/threads/{thread_id}/comments")
  Call<Void> createThreadComment(@Header("Authorization") String authorization,
                                 @Path("challenge_id") int challengeId, @Path("thread_id") int threadId, @Body MessageBody body);

  /**
   * Multipart broadcast from a professional with the image asset named image.jpg; it differs from
   * broadcastVideoMessage only in that filename.
   */
  @Multipart
  @POST("/api/professionals/{professional_id}/messages/broadcast")
  Call<ProfessionalMessage> broadcastMessage(@Header("Authorization") String authorization,
                                            @Path("professional_id") int professionalId, @Part("message[body]") RequestBody body,
                                            @Part("message[asset]\"; filename=\"image.jpg") RequestBody asset, @Part("message[card_type]") RequestBody cardType);

  /**
   * Multipart PATCH of a professional's profile fields and avatar. It shares its path with
   * updateProfessionalSettings, which sends JSON instead.
   */
  @Multipart
  @PATCH("/api/professionals/{id}")
  Call<Void> updateProfessionalProfile(@Header("Authorization") String authorization,
                                      @Path("id") int id, @Part("user[first_name]") RequestBody firstName, @Part("user[last_name]") RequestBody lastName,
                                      @Part("user[password]") RequestBody password, @Part("user[password_confirmation]") RequestBody passwordConfirmation,
                                      @Part("user[avatar]\"; filename=\"image.jpg") RequestBody avatar, @Part("user[professional_attributes][working_method]") RequestBody workingMethod,
                                      @Part("user[professional_attributes][website]") RequestBody website, @Part("user[professional_attributes][phone]") RequestBody phone);

  /**
   * Multipart PATCH of a patient's profile, including gender, height, weight and age parts. Each
   * is a separate RequestBody whose content type comes from the caller.
   */
  @Multipart
  @PATCH("/api/patients/{id}")
  Call<Void> updatePatientProfile(@Header("Authorization") String authorization,
                                 @Path("id") int id, @Part("user[first_name]") RequestBody firstName, @Part("user[last_name]") RequestBody lastName,
                                 @Part("user[password]") RequestBody password, @Part("user[password_confirmation]") RequestBody passwordConfirmation,
                                 @Part("user[avatar]\"; filename=\"image.jpg") RequestBody avatar, @Part("user[patient_attributes][gender]") RequestBody gender,
                                 @Part("user[patient_attributes][height]") RequestBody height, @Part("user[patient_attributes][weight]") RequestBody weight,
                                 @Part("user[patient_attributes][age]") RequestBody age);

  /**
   * Starts a new thread in a challenge from a MessageBody sent as JSON.
   */
  @POST("/api/challenges/{challenge_id}/threads")
  Call<Void> createThread(@Header("Authorization") String authorization,
                         @Path("challenge_id") int challengeId, @Body MessageBody body);

  /**
   * JSON PATCH of a ProfessionalUserBody to the same path that the multipart profile update uses.
   */
  @PATCH("/api/professionals/{id}")
  Call<Void> updateProfessionalSettings(@Header("Authorization") String authorization,
                                       @Path("id") int id, @Body ProfessionalUserBody body);

  /**
   * JSON PATCH of a PatientUserBody to the same path as updatePatientProfile.
   */
  @PATCH("/api/patients/{id}")
  Call<Void> updatePatientSettings(@Header("Authorization") String authorization,
                                  @Path("id") int id, @Body PatientUserBody body);

  /**
   * Registers a push device. Call<Object> lets Gson parse any JSON reply into generic maps, lists
   * or primitives.
   */
  @POST("/api/push_devices")
  Call<Object> registerPushDevice(@Header("Authorization") String authorization,
								  @Body PushDeviceBody body);

  /**
   * Login request used by SessionLoaderImpl; it is the only endpoint here declared without an
   * Authorization header.
   */
  @POST("/api/sessions")
  Call<LoginResponse> createSession(@Body LoginBody body);

  /**
   * Single professional fetched by ProfessionalLoaderImpl; the id fills the path.
   */
  @GET("/api/professionals/{id}")
  Call<ProfessionalResponse> getProfessional(@Header("Authorization") String authorization, @Path("id") int id);

  /**
   * One thread within a challenge, fetched by ThreadLoaderImpl; both ids are path segments.
   */
  @GET("/api/challenges/{challenge_id}/threads/{thread_id}")
  Call<ThreadResponse> getThread(@Header("Authorization") String authorization, @Path("challenge_id") int challengeId,
                                @Path("thread_id") int threadId);

  /**
   * Same endpoint and parts as updateMessage, but the asset's Content-Disposition carries the
   * filename video.mp4.
   */
  @Multipart
  @PATCH("/api/challenges/{challenge_id}/messages/{id}")
  Call<ProfessionalMessage> updateMessageVideo(@Header("Authorization") String authorization,
                                              @Path("challenge_id") int challengeId, @Path("id") int id, @Part("message[body]") RequestBody body,
                                              @Part("message[asset]\"; filename=\"video.mp4") RequestBody asset, @Part("message[card_type]") RequestBody cardType,
                                              @Part("message[destroy_asset]") RequestBody destroyAsset);

  /**
   * Video counterpart of broadcastMessage, with the asset named video.mp4.
   */
  @Multipart
  @POST("/api/professionals/{professional_id}/messages/broadcast")
  Call<ProfessionalMessage> broadcastVideoMessage(@Header("Authorization") String authorization,
                                             @Path("professional_id") int professionalId, @Part("message[body]") RequestBody body,
                                             @Part("message[asset]\"; filename=\"video.mp4") RequestBody asset, @Part("message[card_type]") RequestBody cardType);

  /**
   * Patients of a professional; the Java parameter is named professionalId but fills the {id}
   * segment.
   */
  @GET("/api/professionals/{id}/patients")
  Call<PatientsResponse> getProfessionalPatients(@Header("Authorization") String authorization,
                                                @Path("id") int professionalId);

  /**
   * Threads of a challenge filtered by a patient_id query, parsed into the same ThreadsResponse as
   * the unread list.
   */
  @GET("/api/challenges/{challenge_id}/threads")
  Call<ThreadsResponse> getThreads(@Header("Authorization") String authorization,
                               @Path("challenge_id") int challengeId, @Query("patient_id") int patientId);

  /**
   * Challenges listed under a patient id.
   */
  @GET("/api/patients/{id}/challenges")
  Call<ChallengesResponse> getPatientChallenges(@Header("Authorization") String authorization, @Path("id") int id);

  /**
   * Patient activities with no challenge filter; the same path as
   * getPatientActivitiesForChallenge, without its query.
   */
  @GET("/api/patients/{id}/activities")
  Call<ChallengeActivitiesResponse> getPatientActivities(@Header("Authorization") String authorization, @Path("id") int id);

  /**
   * Unread threads of a challenge, requested by ThreadListLoaderImpl.
   */
  @GET("/api/challenges/{challenge_id}/threads/unread")
  Call<ThreadsResponse> getUnreadThreads(@Header("Authorization") String authorization,
                               @Path("challenge_id") int challengeId);

  /**
   * Subscribers of a challenge, requested by SubscriberLoaderImpl.
   */
  @GET("/api/challenges/{challenge_id}/subscribers")
  Call<SubscribersResponse> getChallengeSubscribers(@Header("Authorization") String authorization,
                                                          @Path("challenge_id") int challengeId);

  /**
   * Messages of a challenge, parsed as a ProfessionalMessagesResponse.
   */
  @GET("/api/challenges/{challenge_id}/messages")
  Call<ProfessionalMessagesResponse> getChallengeMessages(@Header("Authorization") String authorization,
                                                         @Path("challenge_id") int challengeId);
}
