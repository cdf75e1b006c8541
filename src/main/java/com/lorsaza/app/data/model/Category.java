package com.lorsaza.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A job category. The icon is a hexadecimal code point of the icon font, such as "f0b1".
 */
public class Category {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("NameUrdu")
    private String urduName;
    @SerializedName("ICON")
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrduName() {
        return urduName;
    }

    public String getIcon() {
        return icon;
    }
}
