/*
 * Wraps one base64 string so Gson serializes it under the key "Base64".
 */
package com.lorsaza.app.data.model;

import com.google.gson.annotations.SerializedName;

public class ImageUpload {

    @SerializedName("Base64")
    private String base64;

    public ImageUpload(String imageStr) {
        this.base64 = imageStr;
    }
}
