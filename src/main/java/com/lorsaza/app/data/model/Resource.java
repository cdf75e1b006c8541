/*
 * Gson model for one resource entry in a list. The slug getter adds a fixed prefix from Constants,
 * while the other getters return the server values unchanged.
 */
package com.lorsaza.app.data.model;

import com.google.gson.annotations.SerializedName;
import com.lorsaza.app.util.Constants;

public class Resource {

    @SerializedName("Id")
    private String id;

    @SerializedName("SlugUrl")
    private String mSlugUrl;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("UrduTitle")
    private String mUrduTitle;
    @SerializedName("BackGround")
    private String mBackground;
    /**
     * A primitive int, so a missing Order_Index reads as 0 rather than null, and such entries sort
     * first when ordered by this index.
     */
    @SerializedName("Order_Index")
    private int mOrderIndex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Adds SLUG_RESOURCE to the raw slug; a raw "abc" becomes that prefix followed by "abc", and a
     * null slug gives the prefix followed by "null".
     */
    public String getSlugUrl() {
        return Constants.SLUG_RESOURCE + mSlugUrl;
    }

    public String getUrduTitle() {
        return mUrduTitle;
    }

    public String getBackground() {
        return mBackground;
    }

    public int getOrderIndex() {
        return mOrderIndex;
    }
}
