/*
 * Holds one emergency contact's name, number and who added it, filled from JSON or the
 * three-argument constructor and carried as a Parcelable. writeToParcel and the Parcel constructor
 * move the three strings in the same order, so a null string round-trips as null.
 */
package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmergencyContactData implements Parcelable {

    /**
     * DriverDataModel passes this CREATOR to createTypedArrayList to rebuild its contact list.
     */
    public static final Creator<EmergencyContactData> CREATOR = new Creator<EmergencyContactData>() {
        @Override
        public EmergencyContactData createFromParcel(Parcel in) {
            return new EmergencyContactData(in);
        }

        @Override
        public EmergencyContactData[] newArray(int size) {
            return new EmergencyContactData[size];
        }
    };

    @SerializedName("name")
    private String name;
    @SerializedName("number")
    private String number;
    @SerializedName("addedBy")
    private String addedBy;


    public EmergencyContactData(String name, String number, String addedBy) {
        this.name = name;
        this.number = number;
        this.addedBy = addedBy;
    }

    /**
     * Reads name, number, addedBy in the order writeToParcel writes them; reordering either side
     * swaps values between fields.
     */
    public EmergencyContactData(Parcel in) {
        name = in.readString();
        number = in.readString();
        addedBy = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(addedBy);
    }
}
