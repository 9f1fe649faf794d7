package me.zalriria.data.entity.response.model;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.io.Serializable;

/**
 * Links a Patient to a ChallengeProgress under its own id, which is separate from the patient's
 * id. Serializing it also writes the whole Patient.
 */
public class Subscriber implements Serializable {

    @a_2
    @c_2(a = "challenge_progress")
    private ChallengeProgress challengeProgress;

    @a_2
    @c_2(a = "id")
    private Integer id;

    @a_2
    @c_2(a = "patient")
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
