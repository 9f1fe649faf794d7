/*
 * Carries login credentials and a locale as a Gson request body under the JSON keys email,
 * password and locale; it has no getters.
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginBody {
    @SerializedName(value = "email")
    @Expose
    private String email;

    @SerializedName(value = "password")
    @Expose
    private String password;

    @SerializedName(value = "locale")
    @Expose
    private String locale;

    /**
     * Leaves all three fields null.
     */
    public LoginBody() {
    }

    public LoginBody(String email, String password, String locale) {
        this.email = email;
        this.password = password;
        this.locale = locale;
    }
}
