/*
 * Describes a patient account for a Gson request: name fields, a password and its confirmation, an
 * avatar string and nested PatientAttributes, each under the JSON key named in its annotation.
 * PatientUserBody places it under "user". Every field is set on its own, and any field left unset
 * is null.
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientUser {

    @SerializedName(value = "first_name")
    @Expose
    private String firstName;
    @SerializedName(value = "last_name")
    @Expose
    private String lastName;
    /**
     * Each setter stores the value as given; nothing in this class compares password with
     * passwordConfirmation or checks either for emptiness.
     */
    @SerializedName(value = "password")
    @Expose
    private String password;
    @SerializedName(value = "password_confirmation")
    @Expose
    private String passwordConfirmation;
    @SerializedName(value = "avatar")
    @Expose
    private String avatar;
    /**
     * Holds gender, height, weight and age; it is null until setPatientAttributes is called.
     */
    @SerializedName(value = "patient_attributes")
    @Expose
    private PatientAttributes patientAttributes;

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName The first_name
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @param patientAttributes patient_attributes
     */
    public void setPatientAttributes(PatientAttributes patientAttributes) {
        this.patientAttributes = patientAttributes;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName The last_name
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password The password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return The passwordConfirmation
     */
    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }

    /**
     * @param passwordConfirmation The password_confirmation
     */
    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    /**
     * @return The avatar
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * @param avatar The avatar
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * @return The patientAttributes
     */
    public PatientAttributes getPatientAttributes() {
        return patientAttributes;
    }
}
