/*
 * Carries a profile picture upload as JSON. The constructor sets all four fields and there are no
 * getters or setters, so the values are fixed at construction and reach JSON only through Gson's
 * field access, with base64imgformat written under the key image.
 */
package com.torvirel.adrenox.requestaccess.requests;

import com.google.gson.annotations.SerializedName;

public final class ProfileImageUpload {
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("image")
    private String base64imgformat;
    @SerializedName("fileType")
    private String fileType;
    @SerializedName("mobileNumber")
    private String mobileNumber;

    public ProfileImageUpload(String mobileNumber, String base64image, String imageType, String fileName) {
        this.mobileNumber = mobileNumber;
        this.base64imgformat = base64image;
        this.fileType = imageType;
        this.fileName = fileName;
    }
}
