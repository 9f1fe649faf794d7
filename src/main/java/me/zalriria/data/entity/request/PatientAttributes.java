/*
 * Holds a patient's gender, height, weight and age for Gson. PatientUser nests it under
 * "patient_attributes", and each field has a getter and a setter.
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientAttributes {

    /**
     * Gender is a free String; no set of allowed values is enforced here.
     */
    @SerializedName(value = "gender")
    @Expose
    private String gender;

    /**
     * height, weight and age are boxed Integers, so each can stay null when unset instead of
     * defaulting to 0 as an int would.
     */
    @SerializedName(value = "height")
    @Expose
    private Integer height;

    @SerializedName(value = "weight")
    @Expose
    private Integer weight;

    @SerializedName(value = "age")
    @Expose
    private Integer age;

    /**
     * @return The gender
     */
    public String getGender() {
        return gender;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * @param gender The gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getHeight() {
        return height;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getAge() {
        return age;
    }
}
