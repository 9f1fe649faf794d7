/*
 * Gson reads one professional object from the "professional" key; with no such key the getter
 * returns null.
 */
package me.zalriria.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import me.zalriria.data.entity.response.model.Professional;

/**
 * Professional response
 */
public class ProfessionalResponse {

    @SerializedName("professional")
    @Expose
    private Professional professional;

    public Professional getProfessional() {
        return professional;
    }
}
