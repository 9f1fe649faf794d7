package me.zalriria.data.entity.response.model;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing a Professional also serializes currentChallenge and user. Those types must be
 * serializable too, or writing fails with NotSerializableException.
 */
public class Professional implements Serializable {

    @a_2
    @c_2(a = "current_challenge")
    private Challenge currentChallenge;

    @a_2
    @c_2(a = "email")
    private String email;

    @a_2
    @c_2(a = "gender")
    private String gender;

    @a_2
    @c_2(a = "group_conversation_id")
    private String groupConversationId;

    @a_2
    @c_2(a = "id")
    private Integer id;

    @a_2
    @c_2(a = "patients_count")
    private Integer patientsCount;

    @a_2
    @c_2(a = "phone")
    private String phone;

    @a_2
    @c_2(a = "profession")
    private String profession;

    /**
     * Holds plain strings, unlike Patient, whose tag_groups holds TagGroup objects. Code handling
     * both cannot treat the elements alike.
     */
    @a_2
    @c_2(a = "tag_groups")
    private List<String> tagGroups = new ArrayList<>();

    /**
     * Stored as text; nothing here parses or validates it.
     */
    @a_2
    @c_2(a = "updated_at")
    private String updatedAt;

    @a_2
    @c_2(a = "user")
    private User user;

    @a_2
    @c_2(a = "website")
    private String website;

    @a_2
    @c_2(a = "working_method")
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
     * Returns the stored list, not a copy.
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

    /**
     * Accepts null, which replaces the empty default list.
     */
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
