package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * entity is always read as an Entity, whatever entity_type says. This class does not branch on the
 * type.
 */
public class ChallengeActivity implements Serializable {

    /**
     * created_at is kept as a raw string; nothing here parses it.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("entity")
    private Entity entity;
    @Expose
    @SerializedName("entity_type")
    private String entityType;
    /**
     * Boxed Integer; null when "id" is absent.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("key")
    private String key;

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @return The entity
     */
    public Entity getEntity() {
        return entity;
    }

    /**
     * @return The entityType
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return The key
     */
    public String getKey() {
        return key;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @param entity The entity
     */
    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    /**
     * @param entityType The entity_type
     */
    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param key The key
     */
    public void setKey(String key) {
        this.key = key;
    }
}
