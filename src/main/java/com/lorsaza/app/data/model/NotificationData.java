/*
 * Gson model for a push payload whose keys ("VisaTitle", "ICON", and others) are the same ones the
 * messaging service reads directly from the raw data map. It offers only getters, so values come
 * from parsing alone.
 */
package com.lorsaza.app.data.model;

import com.google.gson.annotations.SerializedName;

public class NotificationData {

    @SerializedName("VisaTitle")
    private String visaTitle;
    @SerializedName("Description")
    private String description;
    @SerializedName("CID")
    private String categoryId;
    /**
     * Under the ICON key, the messaging service expects a hexadecimal code point, even though this
     * field is named image.
     */
    @SerializedName("ICON")
    private String image;
    @SerializedName("SlugUrl")
    private String slugUrl;

    public String getVisaTitle() {
        return visaTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getImage() {
        return image;
    }

    public String getSlugUrl() {
        return slugUrl;
    }
}
