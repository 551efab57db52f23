/*
 * Wraps a location category and its category type as they appear in JSON, and parcels only the
 * location category.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationCategoryRs implements Parcelable {

    @SerializedName("locationCategory")
    private LocationCategory locationCategory;
    @SerializedName("categoryType")

    private CategoryType categoryType;

    /**
     * categoryType is not read here, so an instance rebuilt from a Parcel has it null even if the
     * original had one.
     */
    public LocationCategoryRs(Parcel in) {
        locationCategory = in.readParcelable(LocationCategory.class.getClassLoader());
    }

    public static final Creator<LocationCategoryRs> CREATOR = new LocationCategoryRsCreator();

    public CategoryType getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(CategoryType categoryType) {
        this.categoryType = categoryType;
    }

    public LocationCategory getLocationCategory() {
        return locationCategory;
    }

    public void setLocationCategory(LocationCategory locationCategory) {
        this.locationCategory = locationCategory;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only locationCategory is written; the constructor reads exactly this one value back.
        parcel.writeParcelable(locationCategory, i);
    }
}
