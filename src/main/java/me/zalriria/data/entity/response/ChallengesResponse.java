/*
 * Gson fills the single list from the "challenges" key of a JSON body.
 */
package me.zalriria.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.data.entity.response.model.Challenge;

/**
 * Challenges response
 */
public class ChallengesResponse {

    /**
     * Starts empty, so a body lacking this key still returns an iterable list.
     */
    @SerializedName("challenges")
    @Expose
    private List<Challenge> challenges = new ArrayList<>();

    public List<Challenge> getChallenges() {
        return challenges;
    }

}
