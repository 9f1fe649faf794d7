/*
 * Holds one professional record parsed from JSON by Gson, each field named by its SerializedName
 * key. It nests a Challenge and a User, and is itself reached through Patient.professional.
 * Accessors just read and replace fields, with no checks or copies.
 */
package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Professional implements Serializable {

    @Expose
    @SerializedName("current_challenge")
    private Challenge currentChallenge;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("group_conversation_id")
    private String groupConversationId;

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Set from the JSON value alone; nothing here recounts it against any list of patients, so it
     * can disagree with what a caller loads separately.
     */
    @Expose
    @SerializedName("patients_count")
    private Integer patientsCount;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("profession")
    private String profession;

    /**
     * A list of plain strings, unlike Patient.tagGroups under the same key, which holds TagGroup
     * objects. A JSON array of objects under this key cannot be read into it and fails the parse.
     * It stays empty when the key is missing, since the initializer runs first.
     */
    @Expose
    @SerializedName("tag_groups")
    private List<String> tagGroups = new ArrayList<>();

    /**
     * Raw JSON text, not a parsed time; comparing two values as strings orders them correctly only
     * if they share one fixed format.
     */
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("website")
    private String website;

    @Expose
    @SerializedName("working_method")
    private String workingMethod;

    public Challenge getCurrentChallenge() {
        return currentChallenge;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getGroupConversationId() {
        return groupConversationId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPatientsCount() {
        return patientsCount;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfession() {
        return profession;
    }

    /**
     * Returns the live list, so caller edits change this object.
     */
    public List<String> getTagGroups() {
        return tagGroups;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public String getWebsite() {
        return website;
    }

    public String getWorkingMethod() {
        return workingMethod;
    }

    public void setCurrentChallenge(Challenge currentChallenge) {
        this.currentChallenge = currentChallenge;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGroupConversationId(String groupConversationId) {
        this.groupConversationId = groupConversationId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPatientsCount(Integer patientsCount) {
        this.patientsCount = patientsCount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setTagGroups(List<String> tagGroups) {
        this.tagGroups = tagGroups;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWorkingMethod(String workingMethod) {
        this.workingMethod = workingMethod;
    }
}
