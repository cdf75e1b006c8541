/*
 * Gson model binding the same ten JSON keys as AdConfiguration, with the one difference that "ID"
 * lands in a field named id, read and written through getId and setId. Each getter and setter only
 * reads or writes its field, and no field has a default, so a key absent from the JSON leaves its
 * getter returning null.
 */
package com.lorsaza.app.adsManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsConfig {

    /**
     * Boxed Integer, so a missing "ID" is null rather than 0; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("WebsiteLink")
    @Expose
    private String websiteLink;
    /**
     * Integer flag rather than boolean; a JSON true or false under this key fails to parse.
     */
    @SerializedName("IsFacebookAds")
    @Expose
    private Integer isFacebookAds;
    /**
     * Object lets Gson accept any JSON value here, giving a String, a Double for numbers, a map, a
     * list or null, so callers must check the type before casting.
     */
    @SerializedName("FacebookLink")
    @Expose
    private Object facebookLink;
    /**
     * The key must match the incoming JSON exactly as written, or the field stays null.
     */
    @SerializedName("TwetterLink")
    @Expose
    private Object twetterLink;
    @SerializedName("LinkedInLink")
    @Expose
    private Object linkedInLink;
    @SerializedName("PinterestLink")
    @Expose
    private Object pinterestLink;
    @SerializedName("YoutubeLink")
    @Expose
    private Object youtubeLink;
    @SerializedName("InstagramLink")
    @Expose
    private Object instagramLink;
    @SerializedName("AppName")
    @Expose
    private String appName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public void setWebsiteLink(String websiteLink) {
        this.websiteLink = websiteLink;
    }

    public Integer getIsFacebookAds() {
        return isFacebookAds;
    }

    public void setIsFacebookAds(Integer isFacebookAds) {
        this.isFacebookAds = isFacebookAds;
    }

    public Object getFacebookLink() {
        return facebookLink;
    }

    public void setFacebookLink(Object facebookLink) {
        this.facebookLink = facebookLink;
    }

    public Object getTwetterLink() {
        return twetterLink;
    }

    public void setTwetterLink(Object twetterLink) {
        this.twetterLink = twetterLink;
    }

    public Object getLinkedInLink() {
        return linkedInLink;
    }

    public void setLinkedInLink(Object linkedInLink) {
        this.linkedInLink = linkedInLink;
    }

    public Object getPinterestLink() {
        return pinterestLink;
    }

    public void setPinterestLink(Object pinterestLink) {
        this.pinterestLink = pinterestLink;
    }

    public Object getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(Object youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public Object getInstagramLink() {
        return instagramLink;
    }

    public void setInstagramLink(Object instagramLink) {
        this.instagramLink = instagramLink;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

}
