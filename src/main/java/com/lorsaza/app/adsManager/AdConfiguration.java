/*
 * Plain data holder that Gson fills from one JSON object describing an ad configuration, with each
 * @SerializedName mapping a capitalized JSON key onto a field and each getter and setter only
 * reading or writing that field. @Expose matters only when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation; every field here carries it, so all ten fields bind either
 * way. No field has a default, so any key missing from the JSON leaves its getter returning null.
 */
package com.lorsaza.app.adsManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdConfiguration {

    /**
     * Boxed Integer rather than int, so an absent or null "ID" stays null instead of becoming 0;
     * callers that unbox it must check for null first.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("WebsiteLink")
    @Expose
    private String websiteLink;
    /**
     * A numeric flag, not a boolean: Gson reads a JSON number here, and a JSON true or false
     * cannot be parsed into an Integer.
     */
    @SerializedName("IsFacebookAds")
    @Expose
    private Integer isFacebookAds;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a String for text, a Double for
     * any number, a map or list for nested values, or null. Callers must check the type before
     * casting.
     */
    @SerializedName("FacebookLink")
    @Expose
    private Object facebookLink;
    /**
     * Gson matches this key character for character, so changing the string here stops the field
     * from being filled unless the JSON key changes too.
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
    /**
     * A String, so a JSON number under this key is read as its text form rather than failing.
     */
    @SerializedName("AppName")
    @Expose
    private String appName;

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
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
