/*
 * Gson reads one patient object from the "patient" key; the getter returns null when that key is
 * absent.
 */
package me.zalriria.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import me.zalriria.data.entity.response.model.Patient;

/**
 * Patient response
 */
public class PatientResponse {

    @SerializedName("patient")
    @Expose
    private Patient patient;

    public Patient getPatient() {
        return patient;
    }

}
