/*
 * Describes a professional account for a Gson request: name fields, a password and its
 * confirmation, an avatar string and nested ProfessionalAttributes, each under the JSON key named
 * in its annotation. ProfessionalUserBody places it under "user". Every field is set on its own,
 * and any field left unset is null.
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfessionalUser {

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
     * Holds working method, website and phone; it is null until setProfessionalAttributes is
     * called.
     */
    @SerializedName(value = "professional_attributes")
    @Expose
    private ProfessionalAttributes professionalAttributes;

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
     * @param professionalAttributes professional_attributes
     */
    public void setProfessionalAttributes(ProfessionalAttributes professionalAttributes) {
        this.professionalAttributes = professionalAttributes;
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
     * @return The professionalAttributes
     */
    public ProfessionalAttributes getProfessionalAttributes() {
        return professionalAttributes;
    }
}
