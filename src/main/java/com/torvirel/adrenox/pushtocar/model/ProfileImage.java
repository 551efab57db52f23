package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The sender's profile picture of a shared route or place, as Base64 text.
 */
public class ProfileImage implements Parcelable {

    @SerializedName("image")
    private String image;

    public static final Creator<ProfileImage> CREATOR = new Creator<ProfileImage>() {
        @Override
        public ProfileImage createFromParcel(Parcel in) {
            return new ProfileImage(in);
        }

        @Override
        public ProfileImage[] newArray(int size) {
            return new ProfileImage[size];
        }
    };

    public ProfileImage() {
    }

    public ProfileImage(Parcel in) {
        image = in.readString();
    }

    public String getImage() {
        return image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
