package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches a body like {"errors": {"asset_file_size": [...], "asset": [...]}}, where each array
 * holds message strings.
 */
public class FileError {

    @Expose
    @SerializedName("errors")
    private FileErrorDetail errors;

    /**
     * @return The errors
     */
    public FileErrorDetail getErrors() {
        return errors;
    }

    /**
     * @param errors The errors
     */
    public void setErrors(FileErrorDetail errors) {
        this.errors = errors;
    }

    /**
     * Non-static inner class: building one in code needs an enclosing FileError, e.g.
     * fileError.new FileErrorDetail().
     */
    public class FileErrorDetail {

        @Expose
        @SerializedName("asset_file_size")
        private List<String> assetFileSize = new ArrayList<>();
        @Expose
        @SerializedName("asset")
        private List<String> asset = new ArrayList<>();

        /**
         * @return The asset errors
         */
        public List<String> getAsset() {
            return asset;
        }

        /**
         * @return The asset file size errors
         */
        public List<String> getAssetFileSize() {
            return assetFileSize;
        }

        /**
         * @param assets The asset errors
         */
        public void setAsset(List<String> assets) {
            this.asset = assets;
        }

        /**
         * @param assets The asset file size errors
         */
        public void setAssetFileSize(List<String> assets) {
            this.assetFileSize = assets;
        }
    }
}
