/*
 * Holds one message record parsed from JSON by Gson: text in body, an optional Asset with its
 * content type, a Challenge with a day number, a creation time and a Sender. Each accessor only
 * reads or replaces one field, so which of these are filled for a given card type is decided by
 * the JSON, not by this class.
 */
package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfessionalMessage implements Serializable {

    @Expose
    @SerializedName("asset")
    private Asset asset;

    /**
     * Sent as its own key beside asset, so it is not derived from the Asset object, and it may be
     * set while asset is null or the reverse.
     */
    @Expose
    @SerializedName("asset_content_type")
    private String assetContentType;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("card_type")
    private String cardType;

    @Expose
    @SerializedName("challenge")
    private Challenge challenge;

    /**
     * Boxed Integer, null when absent; unboxing it into an int then throws NullPointerException.
     */
    @Expose
    @SerializedName("challenge_day")
    private Integer challengeDay;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("sender")
    private Sender sender;

    public Asset getAsset() {
        return asset;
    }

    public String getAssetContentType() {
        return assetContentType;
    }

    public String getBody() {
        return body;
    }

    public String getCardType() {
        return cardType;
    }

    public Challenge getChallenge() {
        return challenge;
    }

    public Integer getChallengeDay() {
        return challengeDay;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public Sender getSender() {
        return sender;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public void setAssetContentType(String assetContentType) {
        this.assetContentType = assetContentType;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }

    public void setChallengeDay(Integer challengeDay) {
        this.challengeDay = challengeDay;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }
}
