/*
 * Holds one country as parsed from JSON by Gson and passed between screens as a Parcelable. The
 * serialized names map server keys onto fields. The slug and icon getters add fixed prefixes from
 * Constants on read, while the fields and the parcel keep the raw server values. writeToParcel and
 * the Parcel constructor must handle the six strings in the same order.
 */
package com.lorsaza.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorsaza.app.util.Constants;

public class Country implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("NameUrdu")
    private String urduTitle;
    @SerializedName("name")
    private String name;
    @SerializedName("Slug")
    private String slug;
    @SerializedName("ForCountry")
    private String countryCode;
    @SerializedName("ICON_IMAGE")
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrduTitle() {
        return urduTitle;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds the country slug prefix to the raw value; for a raw slug "abc" the result is
     * SLUG_COUNTRY followed by "abc". A null slug becomes the prefix followed by "null".
     */
    public String getSlug() {
        return Constants.SLUG_COUNTRY + slug;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Builds the image address from the country image base and the raw file name, with the same
     * "null" result when the field is missing.
     */
    public String getIcon() {
        return Constants.LINK_COUNTRY_IMAGE + icon;
    }

    /**
     * Gson and other callers use this empty constructor; the fields stay null until they are set
     * or parsed.
     */
    public Country() {
    }

    /**
     * Writes the raw fields, not the prefixed getter values, so a round trip does not add the
     * prefixes twice.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.urduTitle);
        dest.writeString(this.name);
        dest.writeString(this.slug);
        dest.writeString(this.countryCode);
        dest.writeString(this.icon);
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    /**
     * Reads the strings in the exact order writeToParcel writes them; changing one order without
     * the other shifts every later field.
     */
    protected Country(Parcel in) {
        this.id = in.readString();
        this.urduTitle = in.readString();
        this.name = in.readString();
        this.slug = in.readString();
        this.countryCode = in.readString();
        this.icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
