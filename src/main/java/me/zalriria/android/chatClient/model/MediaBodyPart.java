package me.zalriria.android.chatClient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaBodyPart {
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("file")
    private File file;

    @Expose
    @SerializedName("file_content_type")
    private String fileContentType;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("size")
    private Size size;

    public String getCreatedAt() {
        return createdAt;
    }

    public File getFile() {
        return file;
    }

    public String getFileContentType() {
        return fileContentType;
    }

    public String getId() {
        return id;
    }

    public Size getSize() {
        return size;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileContentType(String fileContentType) {
        this.fileContentType = fileContentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSize(Size size) {
        this.size = size;
    }
}
