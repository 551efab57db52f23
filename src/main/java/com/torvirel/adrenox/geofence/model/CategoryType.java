/*
 * Carries a single category type name, filled from the JSON key categoryTypeName and passed
 * between Android components as a Parcelable. The Parcel constructor reads back the one string
 * that writeToParcel writes, so adding a field means changing both in the same order.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategoryType implements Parcelable {

    @SerializedName("categoryTypeName")
    private String categoryTypeName;

    public CategoryType(Parcel in) {
        categoryTypeName = in.readString();
    }

    public static final Creator<CategoryType> CREATOR = new ChecklistVehicleCreator();

    public String getCategoryTypeName() {
        return categoryTypeName;
    }

    public void setCategoryTypeName(String categoryTypeName) {
        this.categoryTypeName = categoryTypeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(categoryTypeName);
    }
}
