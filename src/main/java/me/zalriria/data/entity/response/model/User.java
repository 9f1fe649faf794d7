/*
 * Holds a user account as parsed from JSON by Gson, reached through Patient.user and
 * Professional.user: names, an email, an Avatar, a type string and invitation details. Each
 * accessor reads or replaces a single field without checks or copies.
 */
package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has the same fields and SerializedName values as Sender; edits here are not reflected there.
 * Every boxed field can be null, and unboxing null throws NullPointerException.
 */
public class User implements Serializable {

    /**
     * With no serialVersionUID declared, adding or removing a field here changes the derived one,
     * so instances written earlier by Java serialization can no longer be read.
     */
    @Expose
    @SerializedName("avatar")
    private Avatar avatar;

    /**
     * Kept as received; no format check or trimming happens here.
     */
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    /**
     * Read from this object's own id key, so it can differ from the id of the Patient or
     * Professional that holds it.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Raw JSON text rather than a parsed time; formatting and time zone handling are left to the
     * caller.
     */
    @Expose
    @SerializedName("invitation_accepted_at")
    private String invitationAcceptedAt;

    @Expose
    @SerializedName("invitation_limit")
    private Integer invitationLimit;

    @Expose
    @SerializedName("invitation_sent_at")
    private String invitationSentAt;

    /**
     * Nothing here keeps invitationsCount within invitationLimit; both are copied from the JSON as
     * they are.
     */
    @Expose
    @SerializedName("invitations_count")
    private Integer invitationsCount;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    /**
     * Free text straight from the JSON; the class checks it against no list of values.
     */
    @Expose
    @SerializedName("type")
    private String type;

    public Avatar getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getId() {
        return id;
    }

    public String getInvitationAcceptedAt() {
        return invitationAcceptedAt;
    }

    public Integer getInvitationLimit() {
        return invitationLimit;
    }

    public String getInvitationSentAt() {
        return invitationSentAt;
    }

    public Integer getInvitationsCount() {
        return invitationsCount;
    }

    public String getLastName() {
        return lastName;
    }

    public String getType() {
        return type;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInvitationAcceptedAt(String invitationAcceptedAt) {
        this.invitationAcceptedAt = invitationAcceptedAt;
    }

    public void setInvitationLimit(Integer invitationLimit) {
        this.invitationLimit = invitationLimit;
    }

    public void setInvitationSentAt(String invitationSentAt) {
        this.invitationSentAt = invitationSentAt;
    }

    public void setInvitationsCount(Integer invitationsCount) {
        this.invitationsCount = invitationsCount;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
