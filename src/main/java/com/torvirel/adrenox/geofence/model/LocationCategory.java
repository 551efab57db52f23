/*
 * Describes a location category by name, description, color text and id, filled from JSON and
 * passed between components as a Parcelable. All four fields are strings written and read in one
 * fixed order, so writeToParcel and the Parcel constructor must change together.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationCategory implements Parcelable{


    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("categoryDescription")
    private String categoryDescription;
    @SerializedName("categoryColor")
    private String categoryColor;
    @SerializedName("locationCategoryId")
    private String locationCategoryId;

    /**
     * Reads name, description, color, id, matching the write order below; a Parcel holds no field
     * names.
     */
    public LocationCategory(Parcel in) {
        categoryName = in.readString();
        categoryDescription = in.readString();
        categoryColor = in.readString();
        locationCategoryId = in.readString();
    }

    /**
     * Android looks this static field up by name when unparceling, and what it builds must follow
     * the Parcel constructor's layout.
     */
    public static final Creator<LocationCategory> CREATOR = new ActivityRef();

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public String getLocationCategoryId() {
        return locationCategoryId;
    }

    public void setLocationCategoryId(String locationCategoryId) {
        this.locationCategoryId = locationCategoryId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString also accepts null, which readString returns as null, so unset fields
        // round-trip unchanged.
        parcel.writeString(categoryName);
        parcel.writeString(categoryDescription);
        parcel.writeString(categoryColor);
        parcel.writeString(locationCategoryId);
    }
}
