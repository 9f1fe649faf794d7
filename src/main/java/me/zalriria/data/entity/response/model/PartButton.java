package me.zalriria.data.entity.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each field is null when its key is absent; url and styles may be missing for some buttons.
 */
public class PartButton {

    @Expose
    @SerializedName("action")
    private String action;
    /**
     * styles has no default, so check it for null before reading the colours.
     */
    @Expose
    @SerializedName("styles")
    private Styles styles;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * @return The action
     */
    public String getAction() {
        return action;
    }

    /**
     * @return The styles
     */
    public Styles getStyles() {
        return styles;
    }

    /**
     * @return The text
     */
    public String getText() {
        return text;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param action The action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @param styles The styles
     */
    public void setStyles(Styles styles) {
        this.styles = styles;
    }

    /**
     * @param text The text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * @param url The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Non-static inner class: building one in code needs an enclosing PartButton, e.g. button.new
     * Styles().
     */
    public class Styles {
        /**
         * Colours stay raw strings; nothing here parses them into colour values.
         */
        @Expose
        @SerializedName("background_color")
        private String backgroundColor;
        @Expose
        @SerializedName("color")
        private String color;

        /**
         * @return The backgroundColor
         */
        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * @return The color
         */
        public String getColor() {
            return color;
        }

        /**
         * @param backgroundColor The backgroundColor
         */
        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        /**
         * @param color The color
         */
        public void setColor(String color) {
            this.color = color;
        }
    }
}
