package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Avatar file
 */
public class Avatar implements Serializable {

    @Expose
    @SerializedName("detail")
    private String detail;
    @Expose
    @SerializedName("list")
    private String list;
    @Expose
    @SerializedName("menu")
    private String menu;
    /**
     * All five keys are optional strings; each stays null when the server leaves it out.
     */
    @Expose
    @SerializedName("original")
    private String original;
    @Expose
    @SerializedName("tiles")
    private String tiles;

    /**
     * @return The detail
     */
    public String getDetail() {
        return detail;
    }

    /**
     * @return The list
     */
    public String getList() {
        return list;
    }

    /**
     * @return The menu
     */
    public String getMenu() {
        return menu;
    }

    /**
     * @return The original
     */
    public String getOriginal() {
        return original;
    }

    /**
     * @return The tiles
     */
    public String getTiles() {
        return tiles;
    }

    /**
     * @param detail The detail
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * @param list The list
     */
    public void setList(String list) {
        this.list = list;
    }

    /**
     * @param menu The menu
     */
    public void setMenu(String menu) {
        this.menu = menu;
    }

    /**
     * @param original The original
     */
    public void setOriginal(String original) {
        this.original = original;
    }

    /**
     * @param tiles The tiles
     */
    public void setTiles(String tiles) {
        this.tiles = tiles;
    }

}
