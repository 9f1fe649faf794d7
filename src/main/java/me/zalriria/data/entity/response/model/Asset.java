package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asset file
 */
public class Asset implements Serializable {

    @Expose
    @SerializedName("medium")
    private String medium;
    @Expose
    @SerializedName("mobile_video")
    private String mobileVideo;
    /**
     * All four keys are optional; each stays null when the server leaves it out.
     */
    @Expose
    @SerializedName("original")
    private String original;
    @Expose
    @SerializedName("preview")
    private String preview;

    /**
     * @return The medium
     */
    public String getMedium() {
        return medium;
    }

    /**
     * @return The mobileVideo
     */
    public String getMobileVideo() {
        return mobileVideo;
    }

    /**
     * @return The original
     */
    public String getOriginal() {
        return original;
    }

    /**
     * @return The preview
     */
    public String getPreview() {
        return preview;
    }

    /**
     * @param medium The medium
     */
    public void setMedium(String medium) {
        this.medium = medium;
    }

    /**
     * @param mobileVideo The mobile_video
     */
    public void setMobileVideo(String mobileVideo) {
        this.mobileVideo = mobileVideo;
    }

    /**
     * @param original The original
     */
    public void setOriginal(String original) {
        this.original = original;
    }

    /**
     * @param preview The preview
     */
    public void setPreview(String preview) {
        this.preview = preview;
    }

}
