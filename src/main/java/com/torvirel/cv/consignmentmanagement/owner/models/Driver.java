package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The driver assigned to a trip.
 */
public class Driver implements Parcelable {

    public static final Creator<Driver> CREATOR = new DriverCreator();

    @SerializedName("driverId")
    private Integer driverId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("contact")
    private String contact;
    @SerializedName("image")
    private String image;

    public Driver() {
    }

    public Driver(Parcel in) {
        driverId = (Integer) in.readValue(Integer.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        contact = (String) in.readValue(String.class.getClassLoader());
        image = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(driverId);
        dest.writeValue(firstName);
        dest.writeValue(contact);
        dest.writeValue(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getContact() {
        return contact;
    }

    public String getImage() {
        return image;
    }
}
