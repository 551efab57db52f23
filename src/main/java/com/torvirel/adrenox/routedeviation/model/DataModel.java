/*
 * Parcelable holder for a list of Datum records plus a length value, filled by Gson from the
 * "data" and "length" keys. writeToParcel writes the list first and the length second. The Parcel
 * constructor must consume them in that same order.
 */
package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataModel implements Parcelable {

    @SerializedName("data")
    private List<Datum> data = null;
    @SerializedName("length")
    private Integer length;
    /**
     * Android reads this static CREATOR field to rebuild a DataModel from a Parcel.
     */
    public final static Parcelable.Creator<DataModel> CREATOR = new DataModelCreator();

    @SuppressWarnings({
            "unchecked"
    })
    public DataModel(Parcel in) {
        // The list is created before the helper call because the helper is given it to fill; its
        // return value, cast to Integer, becomes length.
        this.data = new ArrayList<>();
        this.length = ((Integer) com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(Datum.class, in, this.data, Integer.class));
    }

    public DataModel() {
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeList writes the size and then each Datum with writeValue; a null list is written as
        // a size of -1.
        out.writeList(data);
        out.writeValue(length);
    }

}
