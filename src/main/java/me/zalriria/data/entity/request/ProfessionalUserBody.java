/*
 * Wraps a ProfessionalUser under the JSON key "user", so Gson sends it as a nested object.
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfessionalUserBody {

    @SerializedName(value = "user")
    @Expose
    ProfessionalUser user;

    public void setUser(ProfessionalUser user) {
        this.user = user;
    }
}
