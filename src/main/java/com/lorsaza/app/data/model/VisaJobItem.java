/*
 * Holds one entry of a job or visa list, parsed by Gson and passed between screens as a
 * Parcelable. The getters return raw fields, except the slug getter, which builds a full address
 * from a fixed base, the slug and the engine id. writeToParcel and the Parcel constructor handle
 * the six raw strings in the same order, so the built address is never stored.
 */
package com.lorsaza.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaJobItem implements Parcelable {

    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("SearchedEngineID")
    private String searchedEngineID;
    @Expose
    @SerializedName("SlugUrl")
    private String slugUrl;
    @Expose
    @SerializedName("PostInUrdu")
    private String postTitleUrdu;
    @Expose
    @SerializedName("CreatedOn")
    private String createdOn;
    @Expose
    @SerializedName("PostedOn")
    private String postedOn;

    public String getTitle() {
        return title;
    }

    public String getSearchedEngineID() {
        return searchedEngineID;
    }

    /**
     * Joins the fixed base, the slug, a slash and the engine id; slug "abc" and id "42" give the
     * base followed by "abc/42". If either field is null, the text "null" ends up in the address.
     */
    public String getSlugUrl() {
        return "http://portal.example/" + slugUrl + "/" + searchedEngineID;
    }

    public String getPostTitleUrdu() {
        return postTitleUrdu;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getPostedOn() {
        return postedOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw slugUrl, not the built address, so the address is not built twice after
     * unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.searchedEngineID);
        dest.writeString(this.slugUrl);
        dest.writeString(this.postTitleUrdu);
        dest.writeString(this.createdOn);
        dest.writeString(this.postedOn);
    }

    /**
     * Gson and other callers use this empty constructor; all six fields start as null.
     */
    public VisaJobItem() {
    }

    /**
     * Reads back in the write order: title, engine id, slug, Urdu title, created, posted. Changing
     * that order shifts every later field.
     */
    protected VisaJobItem(Parcel in) {
        this.title = in.readString();
        this.searchedEngineID = in.readString();
        this.slugUrl = in.readString();
        this.postTitleUrdu = in.readString();
        this.createdOn = in.readString();
        this.postedOn = in.readString();
    }

    public static final Parcelable.Creator<VisaJobItem> CREATOR = new Parcelable.Creator<VisaJobItem>() {
        @Override
        public VisaJobItem createFromParcel(Parcel source) {
            return new VisaJobItem(source);
        }

        @Override
        public VisaJobItem[] newArray(int size) {
            return new VisaJobItem[size];
        }
    };
}
