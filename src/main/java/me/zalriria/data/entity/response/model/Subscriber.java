/*
 * Links a Patient to a ChallengeProgress under one id, as read from JSON by Gson. The accessors
 * only read and replace these three fields, so either nested object is null when its key is
 * missing.
 */
package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscriber implements Serializable {

    @Expose
    @SerializedName("challenge_progress")
    private ChallengeProgress challengeProgress;

    /**
     * Separate from patient.id; the two come from different keys.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("patient")
    private Patient patient;

    public ChallengeProgress getChallengeProgress() {
        return challengeProgress;
    }

    public Integer getId() {
        return id;
    }

    public Patient getPatient() {
        return patient;
    }

    public void setChallengeProgress(ChallengeProgress challengeProgress) {
        this.challengeProgress = challengeProgress;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }
}
