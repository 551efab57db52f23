/*
 * Recreates EmergencyContactData from a Parcel through its Parcel constructor and supplies arrays
 * of it, so Android can unmarshal the type from bundles and intents.
 */
package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmergencyContactDataCreator implements Parcelable.Creator<EmergencyContactData> {

    /**
     * The constructor consumes the Parcel from its current read position onward.
     */
    public EmergencyContactData createFromParcel(Parcel source) {
        return new EmergencyContactData(source);
    }

    public EmergencyContactData[] newArray(int size) {
        return new EmergencyContactData[size];
    }
}
