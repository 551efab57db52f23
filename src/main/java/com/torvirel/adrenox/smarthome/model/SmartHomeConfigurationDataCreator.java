/*
 * Builds SmartHomeConfigurationData from a Parcel by calling its Parcel constructor, and allocates
 * typed arrays of the requested size for array unmarshalling.
 */
package com.torvirel.adrenox.smarthome.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SmartHomeConfigurationDataCreator implements Parcelable.Creator {
    @Override
    public SmartHomeConfigurationData createFromParcel(Parcel in) {
        return new SmartHomeConfigurationData(in);
    }
    @Override
    public SmartHomeConfigurationData[] newArray(int size) {
        return new SmartHomeConfigurationData[size];
    }
}
