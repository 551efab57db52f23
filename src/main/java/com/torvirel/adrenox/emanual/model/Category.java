package com.torvirel.adrenox.emanual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The category a video belongs to. The video list is grouped by its name.
 */
public class Category implements Parcelable {
    @SerializedName("categoryId")
    private Integer categoryId;
    @SerializedName("categoryName")
    private String categoryName;

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public Category() {
    }

    public Category(Parcel in) {
        this.categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.categoryName = (String) in.readValue(String.class.getClassLoader());
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(categoryId);
        dest.writeValue(categoryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
