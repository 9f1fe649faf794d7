package me.zalriria.data.entity.response.model;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.io.Serializable;

/**
 * Serializing a message also writes its asset, challenge and sender, so each of those types must
 * be serializable as well.
 */
public class ProfessionalMessage implements Serializable {

    @a_2
    @c_2(a = "asset")
    private Asset asset;

    @a_2
    @c_2(a = "asset_content_type")
    private String assetContentType;

    @a_2
    @c_2(a = "body")
    private String body;

    @a_2
    @c_2(a = "card_type")
    private String cardType;

    @a_2
    @c_2(a = "challenge")
    private Challenge challenge;

    /**
     * Boxed, so it is null when unset; check it before unboxing.
     */
    @a_2
    @c_2(a = "challenge_day")
    private Integer challengeDay;

    /**
     * Kept as a String; no parsing or validation happens here.
     */
    @a_2
    @c_2(a = "created_at")
    private String createdAt;

    @a_2
    @c_2(a = "id")
    private Integer id;

    @a_2
    @c_2(a = "sender")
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
