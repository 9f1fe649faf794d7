/*
 * Gson reads the "patients" array into a list that starts empty, so a missing key yields an empty
 * list instead of null.
 */
package me.zalriria.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.data.entity.response.model.Patient;

/**
 * Patients response
 */
public class PatientsResponse {

    @SerializedName("patients")
    @Expose
    private List<Patient> patients = new ArrayList<>();

    public List<Patient> getPatients() {
        return patients;
    }

}
