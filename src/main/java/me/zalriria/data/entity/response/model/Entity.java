package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity
 */
public class Entity implements Serializable {

    @Expose
    @SerializedName("asset")
    private Asset asset;
    @Expose
    @SerializedName("asset_content_type")
    private String assetContentType;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("card_type")
    private String cardType;
    /**
     * The full challenge and the bare challenge_id are both read. Nothing here keeps them in step.
     */
    @Expose
    @SerializedName("challenge")
    private Challenge challenge;
    /**
     * challenge_day is null when the key is absent, so check it before unboxing.
     */
    @Expose
    @SerializedName("challenge_day")
    private Integer challengeDay;
    @Expose
    @SerializedName("challenge_id")
    private Integer challengeId;
    /**
     * comments_count is read on its own; nothing here keeps it equal to the size of comments.
     */
    @Expose
    @SerializedName("comments_count")
    private Integer commentsCount;
    /**
     * Boolean, so it is null when "completed" is absent, and unboxing it then throws.
     */
    @Expose
    @SerializedName("completed")
    private Boolean completed;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("owner_id")
    private Integer ownerId;
    /**
     * Java serialization of an Entity also writes asset, challenge, sender, parts and comments.
     * Each of those types must be Serializable.
     */
    @Expose
    @SerializedName("sender")
    private Sender sender;
    /**
     * parts and comments start empty, so missing keys give empty lists. The setters store whatever
     * list they get, null included.
     */
    @Expose
    @SerializedName("parts")
    private List<Part> parts = new ArrayList<>();
    @Expose
    @SerializedName("comments")
    private List<Comment> comments = new ArrayList<>();

    /**
     * @return The asset
     */
    public Asset getAsset() {
        return asset;
    }

    /**
     * @return The assetContentType
     */
    public String getAssetContentType() {
        return assetContentType;
    }

    /**
     * @return The body
     */
    public String getBody() {
        return body;
    }

    /**
     * @return The cardType
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * @return The challenge
     */
    public Challenge getChallenge() {
        return challenge;
    }

    /**
     * @return The challengeDay
     */
    public Integer getChallengeDay() {
        return challengeDay;
    }

    /**
     * @return The challengeId
     */
    public Integer getChallengeId() {
        return challengeId;
    }

    /**
     * @return The comments
     */
    public List<Comment> getComments() {
        return comments;
    }

    /**
     * @return The commentsCount
     */
    public Integer getCommentsCount() {
        return commentsCount;
    }

    /**
     * @return The completed
     */
    public Boolean getCompleted() {
        return completed;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return The ownerId
     */
    public Integer getOwnerId() {
        return ownerId;
    }

    /**
     * @return The parts
     */
    public List<Part> getParts() {
        return parts;
    }

    /**
     * @return The sender
     */
    public Sender getSender() {
        return sender;
    }

    /**
     * @param asset The asset
     */
    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    /**
     * @param assetContentType The assetContentType
     */
    public void setAssetContentType(String assetContentType) {
        this.assetContentType = assetContentType;
    }

    /**
     * @param body The body
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * @param cardType The cardType
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * @param challenge The challenge
     */
    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }

    /**
     * @param challengeDay The challengeDay
     */
    public void setChallengeDay(Integer challengeDay) {
        this.challengeDay = challengeDay;
    }

    /**
     * @param challengeId The challengeId
     */
    public void setChallengeId(Integer challengeId) {
        this.challengeId = challengeId;
    }

    /**
     * @param comments The comments
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    /**
     * @param commentsCount The commentsCount
     */
    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * @param completed The completed
     */
    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    /**
     * @param createdAt The createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param ownerId The ownerId
     */
    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * @param parts The parts
     */
    public void setParts(List<Part> parts) {
        this.parts = parts;
    }

    /**
     * @param sender The sender
     */
    public void setSender(Sender sender) {
        this.sender = sender;
    }

}
