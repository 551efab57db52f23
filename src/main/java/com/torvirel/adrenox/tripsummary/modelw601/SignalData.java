/*
 * Holds one signal reading, an id and a value, which Gson reads from JSON and which is carried
 * between components as a Parcelable with a hand-written encoding.
 */
package com.torvirel.adrenox.tripsummary.modelw601;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignalData implements Parcelable
{
    @SerializedName("signalId")
    private Integer signalId;
    @SerializedName("signalValue")
    private Double signalValue;

    /**
     * Reads a presence byte before each field: 0 means the field was null, and any other byte
     * means the value follows.
     */
    public SignalData(Parcel in) {
        if (in.readByte() == 0) {
            signalId = null;
        } else {
            signalId = in.readInt();
        }
        if (in.readByte() == 0) {
            signalValue = null;
        } else {
            signalValue = in.readDouble();
        }
    }

    public static final Creator<SignalData> CREATOR = new SignalDataCreator();

    public Integer getSignalId() {
        return signalId;
    }

    public void setSignalId(Integer signalId) {
        this.signalId = signalId;
    }

    public Double getSignalValue() {
        return signalValue;
    }

    public void setSignalValue(Double signalValue) {
        this.signalValue = signalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Example: signalId 7 with a null signalValue is written as byte 1, int 7, byte 0, and the
        // constructor reads them back in that order.
        if (signalId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(signalId);
        }
        if (signalValue == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(signalValue);
        }
    }
}
