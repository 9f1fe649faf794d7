/*
 * Gson maps a login reply's id, auth_token, professional and patient keys onto these fields; each
 * getter returns the raw field, so keys missing from the body read as null.
 */
package me.zalriria.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Professional;

/**
 * Login response
 */
public class LoginResponse {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Returned exactly as received; nothing here checks or stores it.
     */
    @SerializedName("auth_token")
    @Expose
    private String authToken;

    @SerializedName("professional")
    @Expose
    private Professional professional;

    @SerializedName("patient")
    @Expose
    private Patient patient;

    public Integer getId() {
        return id;
    }

    public String getAuthToken() {
        return authToken;
    }

    public Professional getProfessional() {
        return professional;
    }

    public Patient getPatient() {
        return patient;
    }
}
