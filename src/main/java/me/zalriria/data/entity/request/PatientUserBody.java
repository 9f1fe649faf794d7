/*
 * Wraps a PatientUser under the JSON key "user", so Gson sends it as a nested object.
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientUserBody {

    @SerializedName(value = "user")
    @Expose
    PatientUser user;

    public void setUser(PatientUser user) {
        this.user = user;
    }
}
