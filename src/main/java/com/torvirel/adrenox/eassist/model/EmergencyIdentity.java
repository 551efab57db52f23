package com.torvirel.adrenox.eassist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the owner's number and the emergency contact's number. It is parcelled as exactly two
 * strings.
 */
public class EmergencyIdentity implements Parcelable {
    @SerializedName("ownerMobileNumber")
    private String ownerMobileNumber;
    @SerializedName("emergencyContactMobile")
    private String emergencyContactMobile;

    /**
     * This method accesses owner contact number
     *
     * @return ownerMobileNumber
     */
    public String getOwnerMobileNumber() {
        return this.ownerMobileNumber;
    }

    /**
     * This method persists owner contact number
     *
     * @param ownerMobileNumber The mobile number to persist
     */
    public void setOwnerMobileNumber(String ownerMobileNumber) {
        this.ownerMobileNumber = ownerMobileNumber;
    }

    /**
     * This method accesses emergency contact mobile number
     *
     * @return emergencyContactMobile
     */
    public String getEmergencyContactMobile() {
        return this.emergencyContactMobile;
    }

    /**
     * This method persists emergency contact mobile number
     *
     * @param emergencyContactMobile The mobile number to persist
     */
    public void setEmergencyContactMobile(String emergencyContactMobile) {
        this.emergencyContactMobile = emergencyContactMobile;
    }

    // Parcelling part - convenient for passing the complete data object around to other components
    public EmergencyIdentity(Parcel in) {
        // Order must mirror writeToParcel: owner number, then contact number. Both are Strings, so
        // a swap would not fail; the values would be exchanged without notice.
        this.ownerMobileNumber = in.readString();
        this.emergencyContactMobile = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Keep this order in step with the Parcel constructor.
        out.writeString(this.ownerMobileNumber);
        out.writeString(this.emergencyContactMobile);
    }

    /**
     * Looked up by name when an EmergencyIdentity is read back from a Parcel.
     */
    public static final Parcelable.Creator<EmergencyIdentity> CREATOR = new EmergencyIdentityCreator();
}
