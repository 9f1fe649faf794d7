package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Challenge
 */
public class Challenge implements Serializable {

    /**
     * Boolean and Integer fields are null when their key is absent. Unboxing one straight into a
     * boolean or int throws NullPointerException.
     */
    @Expose
    @SerializedName("active")
    private Boolean active;
    @Expose
    @SerializedName("can_receive_payments")
    private Boolean canReceivePayments;
    @Expose
    @SerializedName("content_messages_count")
    private Integer contentMessagesCount;
    /**
     * conversation_id is read as a String, unlike the Integer ids in this class.
     */
    @Expose
    @SerializedName("conversation_id")
    private String conversationId;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * ends_at and starts_at are kept as raw strings; no date parsing happens here.
     */
    @Expose
    @SerializedName("ends_at")
    private String endsAt;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("invitation_code")
    private String invitationCode;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * price is kept as the raw integer from the body; currency is a separate string, and no
     * conversion happens here.
     */
    @Expose
    @SerializedName("price")
    private Integer price;
    @Expose
    @SerializedName("professional_id")
    private Integer professionalId;
    @Expose
    @SerializedName("professional_website")
    private String professionalWebsite;
    @Expose
    @SerializedName("starts_at")
    private String startsAt;
    @Expose
    @SerializedName("subscribers_count")
    private Integer subscribersCount;
    /**
     * Java serialization of a Challenge also writes user, so User must be Serializable or writing
     * fails with NotSerializableException.
     */
    @Expose
    @SerializedName("user")
    private User user;

    /**
     * @return The active
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * Can return null when "can_receive_payments" is absent, so check it before unboxing.
     */
    public Boolean getCanReceivePayments() {
        return canReceivePayments;
    }

    /**
     * @return The contentMessagesCount
     */
    public Integer getContentMessagesCount() {
        return contentMessagesCount;
    }

    /**
     * @return The conversationId
     */
    public String getConversationId() {
        return conversationId;
    }

    /**
     * @return The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return The endsAt
     */
    public String getEndsAt() {
        return endsAt;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @return The invitationCode
     */
    public String getInvitationCode() {
        return invitationCode;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The price
     */
    public Integer getPrice() {
        return price;
    }

    /**
     * @return The professionalId
     */
    public Integer getProfessionalId() {
        return professionalId;
    }

    /**
     * @return The professionalWebsite
     */
    public String getProfessionalWebsite() {
        return professionalWebsite;
    }

    /**
     * @return The startsAt
     */
    public String getStartsAt() {
        return startsAt;
    }

    /**
     * @return The subscribersCount
     */
    public Integer getSubscribersCount() {
        return subscribersCount;
    }

    /**
     * @return The user
     */
    public User getUser() {
        return user;
    }

    /**
     * @param active The active
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCanReceivePayments(Boolean canReceivePayments) {
        this.canReceivePayments = canReceivePayments;
    }

    /**
     * @param contentMessagesCount The contentMessagesCount
     */
    public void setContentMessagesCount(Integer contentMessagesCount) {
        this.contentMessagesCount = contentMessagesCount;
    }

    /**
     * @param conversationId The conversationId
     */
    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * @param currency The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param endsAt The endsAt
     */
    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param image The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @param invitationCode The invitationCode
     */
    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param price The price
     */
    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * @param professionalId The professionalId
     */
    public void setProfessionalId(Integer professionalId) {
        this.professionalId = professionalId;
    }

    /**
     * @param professionalWebsite The professionalWebsite
     */
    public void setProfessionalWebsite(String professionalWebsite) {
        this.professionalWebsite = professionalWebsite;
    }

    /**
     * @param startsAt The startsAt
     */
    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    /**
     * @param subscribersCount The subscribersCount
     */
    public void setSubscribersCount(Integer subscribersCount) {
        this.subscribersCount = subscribersCount;
    }

    /**
     * @param user The user
     */
    public void setUser(User user) {
        this.user = user;
    }

}
