package me.zalriria.android.chatClient.model;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

public class MediaBodyPart {
    @a_2
    @c_2(a = "created_at")
    private String createdAt;

    @a_2
    @c_2(a = "file")
    private File file;

    @a_2
    @c_2(a = "file_content_type")
    private String fileContentType;

    @a_2
    @c_2(a = "id")
    private String id;

    @a_2
    @c_2(a = "size")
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
