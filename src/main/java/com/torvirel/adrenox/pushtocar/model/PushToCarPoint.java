/*
 * Holds one shared point as four mutable strings that Gson maps to and from the JSON keys image,
 * locationType, pointsName and sharedUserName. Because of SerializedName, renaming a Java field
 * leaves the JSON format unchanged.
 */
package com.torvirel.adrenox.pushtocar.model;

import com.google.gson.annotations.SerializedName;

public final class PushToCarPoint {
    @SerializedName("image")
    private String image;
    @SerializedName("locationType")
    private String locationType;
    @SerializedName("pointsName")
    private String pointsName;
    @SerializedName("sharedUserName")
    private String sharedUserName;

    /**
     * Parameter order differs from field order (name, user, type, image), so positional callers
     * must follow this signature; no value is checked, and null is stored as given.
     */
    public PushToCarPoint(String pointsName, String sharedUserName, String locationType, String image) {
        this.pointsName = pointsName;
        this.sharedUserName = sharedUserName;
        this.locationType = locationType;
        this.image = image;
    }

    public String getImage() {
        return this.image;
    }

    public String getLocationType() {
        return this.locationType;
    }

    public String getPointsName() {
        return this.pointsName;
    }

    public String getSharedUserName() {
        return this.sharedUserName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setPointsName(String pointsName) {
        this.pointsName = pointsName;
    }

    public void setSharedUserName(String sharedUserName) {
        this.sharedUserName = sharedUserName;
    }
}
