package me.zalriria.data.network;

import c.aa;

import e.b.f;
import e.b.i;
import e.b.k;
import e.b.m;
import e.b.n;
import e.b.p;
import e.b.r;
import e.b.s;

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

  @f(a = "/api/tag_groups")
  e.b_2<TagGroupsResponse> getTagGroups(@i(a = "Authorization") String authorization);

  @f(a = "/api/patients/{id}")
  e.b_2<PatientResponse> getPatient(@i(a = "Authorization") String authorization, @r(a = "id") int id);

  @f(a = "/api/patients/{id}/activities")
  e.b_2<ChallengeActivitiesResponse> getPatientActivitiesForChallenge(@i(a = "Authorization") String authorization,
                                                                     @r(a = "id") int id, @s(a = "challenge_id") int challengeId);

  @k
  @m(a = "/api/challenges/{challenge_id}/messages/{id}")
  e.b_2<ProfessionalMessage> updateMessage(@i(a = "Authorization") String authorization,
                                         @r(a = "challenge_id") int challengeId, @r(a = "id") int id, @p(a = "message[body]") aa body,
                                         @p(a = "message[asset]\"; filename=\"image.jpg") aa asset, @p(a = "message[card_type]") aa cardType,
                                         @p(a = "message[destroy_asset]") aa destroyAsset);

  @m(a = "/api/challenges/{challenge_id}/card_statuses/{id}")
  e.b_2<Void> updateCardStatus(@i(a = "Authorization") String authorization,
                               @r(a = "challenge_id") int challengeId, @r(a = "id") int id, @e.b.a_2 CardBody body);

  @m(a = "/api/challenges/{challenge_id}/threads/{thread_id}/statuses")
  e.b_2<Void> createThreadStatus(@i(a = "Authorization") String authorization,
                               @r(a = "challenge_id") int challengeId, @r(a = "thread_id") int threadId, @e.b.a_2 StatusBody body);

  @n(a = "/api/challenges/{challenge_id}/threads/{thread_id}/comments")
  e.b_2<Void> createThreadComment(@i(a = "Authorization") String authorization,
                                 @r(a = "challenge_id") int challengeId, @r(a = "thread_id") int threadId, @e.b.a_2 MessageBody body);

  @k
  @n(a = "/api/professionals/{professional_id}/messages/broadcast")
  e.b_2<ProfessionalMessage> broadcastMessage(@i(a = "Authorization") String authorization,
                                            @r(a = "professional_id") int professionalId, @p(a = "message[body]") aa body,
                                            @p(a = "message[asset]\"; filename=\"image.jpg") aa asset, @p(a = "message[card_type]") aa cardType);

  @k
  @m(a = "/api/professionals/{id}")
  e.b_2<Void> updateProfessionalProfile(@i(a = "Authorization") String authorization,
                                      @r(a = "id") int id, @p(a = "user[first_name]") aa firstName, @p(a = "user[last_name]") aa lastName,
                                      @p(a = "user[password]") aa password, @p(a = "user[password_confirmation]") aa passwordConfirmation,
                                      @p(a = "user[avatar]\"; filename=\"image.jpg") aa avatar, @p(a = "user[professional_attributes][working_method]") aa workingMethod,
                                      @p(a = "user[professional_attributes][website]") aa website, @p(a = "user[professional_attributes][phone]") aa phone);

  @k
  @m(a = "/api/patients/{id}")
  e.b_2<Void> updatePatientProfile(@i(a = "Authorization") String authorization,
                                 @r(a = "id") int id, @p(a = "user[first_name]") aa firstName, @p(a = "user[last_name]") aa lastName,
                                 @p(a = "user[password]") aa password, @p(a = "user[password_confirmation]") aa passwordConfirmation,
                                 @p(a = "user[avatar]\"; filename=\"image.jpg") aa avatar, @p(a = "user[patient_attributes][gender]") aa gender,
                                 @p(a = "user[patient_attributes][height]") aa height, @p(a = "user[patient_attributes][weight]") aa weight,
                                 @p(a = "user[patient_attributes][age]") aa age);

  @n(a = "/api/challenges/{challenge_id}/threads")
  e.b_2<Void> createThread(@i(a = "Authorization") String authorization,
                         @r(a = "challenge_id") int challengeId, @e.b.a_2 MessageBody body);

  @m(a = "/api/professionals/{id}")
  e.b_2<Void> updateProfessionalSettings(@i(a = "Authorization") String authorization,
                                       @r(a = "id") int id, @e.b.a_2 ProfessionalUserBody body);

  @m(a = "/api/patients/{id}")
  e.b_2<Void> updatePatientSettings(@i(a = "Authorization") String authorization,
                                  @r(a = "id") int id, @e.b.a_2 PatientUserBody body);

  @n(a = "/api/push_devices")
  e.b_2<Object> registerPushDevice(@i(a = "Authorization") String authorization,
								  @e.b.a_2 PushDeviceBody body);

  @n(a = "/api/sessions")
  e.b_2<LoginResponse> createSession(@e.b.a_2 LoginBody body);

  @f(a = "/api/professionals/{id}")
  e.b_2<ProfessionalResponse> getProfessional(@i(a = "Authorization") String authorization, @r(a = "id") int id);

  @f(a = "/api/challenges/{challenge_id}/threads/{thread_id}")
  e.b_2<ThreadResponse> getThread(@i(a = "Authorization") String authorization, @r(a = "challenge_id") int challengeId,
                                @r(a = "thread_id") int threadId);

  @k
  @m(a = "/api/challenges/{challenge_id}/messages/{id}")
  e.b_2<ProfessionalMessage> updateMessageVideo(@i(a = "Authorization") String authorization,
                                              @r(a = "challenge_id") int challengeId, @r(a = "id") int id, @p(a = "message[body]") aa body,
                                              @p(a = "message[asset]\"; filename=\"video.mp4") aa asset, @p(a = "message[card_type]") aa cardType,
                                              @p(a = "message[destroy_asset]") aa destroyAsset);

  @k
  @n(a = "/api/professionals/{professional_id}/messages/broadcast")
  e.b_2<ProfessionalMessage> broadcastVideoMessage(@i(a = "Authorization") String authorization,
                                             @r(a = "professional_id") int professionalId, @p(a = "message[body]") aa body,
                                             @p(a = "message[asset]\"; filename=\"video.mp4") aa asset, @p(a = "message[card_type]") aa cardType);

  @f(a = "/api/professionals/{id}/patients")
  e.b_2<PatientsResponse> getProfessionalPatients(@i(a = "Authorization") String authorization,
                                                @r(a = "id") int professionalId);

  @f(a = "/api/challenges/{challenge_id}/threads")
  e.b_2<ThreadsResponse> getThreads(@i(a = "Authorization") String authorization,
                               @r(a = "challenge_id") int challengeId, @s(a = "patient_id") int patientId);

  @f(a = "/api/patients/{id}/challenges")
  e.b_2<ChallengesResponse> getPatientChallenges(@i(a = "Authorization") String authorization, @r(a = "id") int id);

  @f(a = "/api/patients/{id}/activities")
  e.b_2<ChallengeActivitiesResponse> getPatientActivities(@i(a = "Authorization") String authorization, @r(a = "id") int id);

  @f(a = "/api/challenges/{challenge_id}/threads/unread")
  e.b_2<ThreadsResponse> getUnreadThreads(@i(a = "Authorization") String authorization,
                               @r(a = "challenge_id") int challengeId);

  @f(a = "/api/challenges/{challenge_id}/subscribers")
  e.b_2<SubscribersResponse> getChallengeSubscribers(@i(a = "Authorization") String authorization,
                                                          @r(a = "challenge_id") int challengeId);

  @f(a = "/api/challenges/{challenge_id}/messages")
  e.b_2<ProfessionalMessagesResponse> getChallengeMessages(@i(a = "Authorization") String authorization,
                                                         @r(a = "challenge_id") int challengeId);
}
