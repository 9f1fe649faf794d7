/*
 * Serializable Gson model pairing a challenge id with the list of day numbers from
 * "completed_days".
 */
package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Challenge progress
 */
public class ChallengeProgress implements Serializable {

    @Expose
    @SerializedName("challenge_id")
    private Integer challengeId;
    /**
     * Starts empty so a body without this key gives an empty list; setCompletedDays replaces the
     * list itself, not its contents.
     */
    @Expose
    @SerializedName("completed_days")
    private List<Integer> completedDays = new ArrayList<>();

    public Integer getChallengeId() {
        return challengeId;
    }

    public List<Integer> getCompletedDays() {
        return completedDays;
    }

    public void setChallengeId(Integer challengeId) {
        this.challengeId = challengeId;
    }

    public void setCompletedDays(List<Integer> completedDays) {
        this.completedDays = completedDays;
    }
}
