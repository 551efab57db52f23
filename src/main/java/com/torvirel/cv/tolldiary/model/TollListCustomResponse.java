/*
 * Holds a toll name, a stretch and a single fee as plain strings, and is built either directly or
 * from a Parcel. writeToParcel writes the three strings in the order the Parcel constructor reads
 * them, and CREATOR lets Android rebuild instances.
 */
package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TollListCustomResponse implements Parcelable {


    public static final Parcelable.Creator<TollListCustomResponse> CREATOR = new TollListCustomResponseCreator();

    /**
     * The fee stays a String, so no numeric parsing or validation happens here.
     */
    private String tollName, tollStretch, singleFee;

    public TollListCustomResponse(String tollName, String tollStretch, String singleFee) {
        this.tollName = tollName;
        this.tollStretch = tollStretch;
        this.singleFee = singleFee;
    }

    /**
     * The read order must match writeToParcel: tollName, tollStretch, then singleFee. Swapping two
     * reads would silently exchange their values.
     */
    public TollListCustomResponse(Parcel in) {
        tollName = in.readString();
        tollStretch = in.readString();
        singleFee = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getSingleFee() {
        return singleFee;
    }

    public String getTollName() {
        return tollName;
    }

    public String getTollStretch() {
        return tollStretch;
    }

    public void setSingleFee(String str) {
        singleFee = str;
    }


    public void setTollName(String str) {
        tollName = str;
    }


    public void setTollStretch(String str) {
        tollStretch = str;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tollName);
        parcel.writeString(tollStretch);
        parcel.writeString(singleFee);
    }
}
