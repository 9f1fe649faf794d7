/*
 * Holds one patient record as read from JSON by Gson. Each field is bound to its SerializedName
 * key and marked Expose, so it is kept even when Gson is set to skip unmarked fields. Nested
 * Challenge, Professional, User and TagGroup values, with Tag items inside each group, are filled
 * in during the same parse. Getters and setters only read and replace fields, with no checks,
 * copies or derived values, so nothing ties related fields such as the trial and subscription
 * flags together.
 */
package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With no serialVersionUID declared, adding or removing a field changes the derived one, so
 * Patients written earlier by Java serialization can no longer be read. Writing one also needs its
 * nested Challenge, Professional, User and TagGroup objects to be Serializable.
 */
public class Patient implements Serializable {

    @Expose
    @SerializedName("age")
    private Integer age;

    @Expose
    @SerializedName("challenge_code")
    private String challengeCode;

    /**
     * Boxed Boolean, null when the key is missing, as are the other flags. So if
     * (patient.getClientActive()) throws NullPointerException, while Boolean.TRUE.equals(...)
     * reads null as false.
     */
    @Expose
    @SerializedName("client_active")
    private Boolean clientActive;

    @Expose
    @SerializedName("conversation_id")
    private String conversationId;

    /**
     * Filled from this object's own key, apart from professional.currentChallenge, and nothing
     * here keeps the two equal.
     */
    @Expose
    @SerializedName("current_challenge")
    private Challenge currentChallenge;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("height")
    private Integer height;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("professional")
    private Professional professional;

    @Expose
    @SerializedName("subscription_active")
    private Boolean subscriptionActive;

    @Expose
    @SerializedName("days_since_last_subscription")
    private Integer daysSinceLastSubscription;

    /**
     * Raw JSON text; no date parsing or time zone handling happens in this class.
     */
    @Expose
    @SerializedName("subscription_expires_on")
    private String subscriptionExpiresOn;

    @Expose
    @SerializedName("subscription_priority")
    private Integer subscriptionPriority;

    @Expose
    @SerializedName("subscription_remaining_days")
    private Integer subscriptionRemainingDays;

    /**
     * Empty rather than null when the JSON lacks tag_groups, because Gson runs the implicit
     * no-argument constructor and its initializer first. An explicit JSON null or
     * setTagGroups(null) leaves it null.
     */
    @Expose
    @SerializedName("tag_groups")
    private List<TagGroup> tagGroups = new ArrayList<>();

    @Expose
    @SerializedName("trial_active")
    private Boolean trialActive;

    @Expose
    @SerializedName("trial_expired")
    private Boolean trialExpired;

    /**
     * A String, unlike the other counts. Gson reads a JSON number here as its text, so 3 arrives
     * as "3" and needs Integer.parseInt before any arithmetic.
     */
    @Expose
    @SerializedName("unread_message_count")
    private String unreadMessageCount;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("weight")
    private Integer weight;

    public Integer getAge() {
        return age;
    }

    public String getChallengeCode() {
        return challengeCode;
    }

    public Boolean getClientActive() {
        return clientActive;
    }

    public String getConversationId() {
        return conversationId;
    }

    public Challenge getCurrentChallenge() {
        return currentChallenge;
    }

    public Integer getDaysSinceLastSubscription() {
        return daysSinceLastSubscription;
    }

    public String getGender() {
        return gender;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getId() {
        return id;
    }

    public Professional getProfessional() {
        return professional;
    }

    public Boolean getSubscriptionActive() {
        return subscriptionActive;
    }

    public String getSubscriptionExpiresOn() {
        return subscriptionExpiresOn;
    }

    public Integer getSubscriptionPriority() {
        return subscriptionPriority;
    }

    public Integer getSubscriptionRemainingDays() {
        return subscriptionRemainingDays;
    }

    /**
     * Returns the stored list itself, so adding to or clearing it changes this Patient.
     */
    public List<TagGroup> getTagGroups() {
        return tagGroups;
    }

    public Boolean getTrialActive() {
        return trialActive;
    }

    public Boolean getTrialExpired() {
        return trialExpired;
    }

    public String getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public User getUser() {
        return user;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setChallengeCode(String challengeCode) {
        this.challengeCode = challengeCode;
    }

    public void setClientActive(Boolean clientActive) {
        this.clientActive = clientActive;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCurrentChallenge(Challenge currentChallenge) {
        this.currentChallenge = currentChallenge;
    }

    public void setDaysSinceLastSubscription(Integer daysSinceLastSubscription) {
        this.daysSinceLastSubscription = daysSinceLastSubscription;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProfessional(Professional professional) {
        this.professional = professional;
    }

    public void setSubscriptionActive(Boolean subscriptionActive) {
        this.subscriptionActive = subscriptionActive;
    }

    public void setSubscriptionExpiresOn(String subscriptionExpiresOn) {
        this.subscriptionExpiresOn = subscriptionExpiresOn;
    }

    public void setSubscriptionPriority(Integer subscriptionPriority) {
        this.subscriptionPriority = subscriptionPriority;
    }

    public void setSubscriptionRemainingDays(Integer subscriptionRemainingDays) {
        this.subscriptionRemainingDays = subscriptionRemainingDays;
    }

    /**
     * Keeps the caller's list by reference, with no copy and no null check.
     */
    public void setTagGroups(List<TagGroup> tagGroups) {
        this.tagGroups = tagGroups;
    }

    public void setTrialActive(Boolean trialActive) {
        this.trialActive = trialActive;
    }

    public void setTrialExpired(Boolean trialExpired) {
        this.trialExpired = trialExpired;
    }

    public void setUnreadMessageCount(String unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
