/*
 * Gson fills this from the "activities" key of a JSON body; the list starts empty, so an absent
 * key yields an empty list, not null.
 */
package me.zalriria.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.data.entity.response.model.ChallengeActivity;

public class ChallengeActivitiesResponse {

    @SerializedName("activities")
    @Expose
    private List<ChallengeActivity> activities = new ArrayList<>();

    public List<ChallengeActivity> getActivities() {
        return activities;
    }
}
