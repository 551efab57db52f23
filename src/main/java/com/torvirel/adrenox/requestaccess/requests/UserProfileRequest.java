package com.torvirel.adrenox.requestaccess.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Profile update body with six String fields, each read and written only through its plain getter
 * and setter and mapped to JSON by Gson under the key in its annotation. Nothing here checks the
 * values, so null or empty strings pass straight into the request.
 */
public final class UserProfileRequest {

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("email")
    private String email;

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("fileType")
    private String fileType;

    /**
     * Uses the same keys image, fileName, fileType and mobileNumber as ProfileImageUpload, so both
     * classes produce the same JSON names for those four values.
     */
    @SerializedName("image")
    private String image;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    public String getDisplayName() {
        return this.displayName;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFileType() {
        return this.fileType;
    }

    public String getImage() {
        return this.image;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
