/*
 * Holds a professional's working method, website and phone as plain strings for Gson.
 * ProfessionalUser nests it under "professional_attributes", and fields left unset stay null.
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfessionalAttributes {

    /**
     * The JSON key is working_method, in snake case, while the Java field and its accessors use
     * workingMethod.
     */
    @SerializedName(value = "working_method")
    @Expose
    private String workingMethod;
    @SerializedName(value = "website")
    @Expose
    private String website;
    /**
     * Phone and website are stored as given; this class does no format checks on either.
     */
    @SerializedName(value = "phone")
    @Expose
    private String phone;

    /**
     * @return The workingMethod
     */
    public String getWorkingMethod() {
        return workingMethod;
    }

    /**
     * @param workingMethod The workingMethod
     */
    public void setWorkingMethod(String workingMethod) {
        this.workingMethod = workingMethod;
    }

    /**
     * @return The website
     */
    public String getWebsite() {
        return website;
    }

    /**
     * @param website The website
     */
    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * @return The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
