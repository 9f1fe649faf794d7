package me.zalriria.data.entity.response.model;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.io.Serializable;

/**
 * Has the same fields and c_2 values as User. A change to one class is not carried into the other,
 * so keep both in step wherever they must read the same data.
 */
public class Sender implements Serializable {

    @a_2
    @c_2(a = "avatar")
    private Avatar avatar;

    @a_2
    @c_2(a = "email")
    private String email;

    @a_2
    @c_2(a = "first_name")
    private String firstName;

    @a_2
    @c_2(a = "id")
    private Integer id;

    /**
     * Both invitation times are plain strings and are null until set.
     */
    @a_2
    @c_2(a = "invitation_accepted_at")
    private String invitationAcceptedAt;

    /**
     * invitationLimit and invitationsCount are independent Integers. Nothing here keeps the count
     * at or below the limit, and either can be null.
     */
    @a_2
    @c_2(a = "invitation_limit")
    private Integer invitationLimit;

    @a_2
    @c_2(a = "invitation_sent_at")
    private String invitationSentAt;

    @a_2
    @c_2(a = "invitations_count")
    private Integer invitationsCount;

    @a_2
    @c_2(a = "last_name")
    private String lastName;

    @a_2
    @c_2(a = "type")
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
