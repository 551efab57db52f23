/*
 * Holds a list of PoiOutlet entries plus location and transactionId strings, mapped from JSON by
 * Gson and carried across a Parcel. writeToParcel writes the outlet list first, then location and
 * transactionId as values, and the Parcel constructor reads them back in that order.
 */
package com.torvirel.adrenox.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PoiModel implements Parcelable {

    @SerializedName("outlets")
    private List<PoiOutlet> outlets = null;
    @SerializedName("location")
    private String location;
    @SerializedName("transactionId")
    private String transactionId;
    public static final Creator<PoiModel> CREATOR = new PoiModelCreator();

    public PoiModel(Parcel in) {
        outlets = new ArrayList<>();
        // The helper is handed the fresh outlet list and the element and result classes; its
        // return value becomes location, which must directly follow the list in the parcel.
        location = (String) com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(PoiOutlet.class, in, outlets, String.class);
        transactionId = (String) in.readValue((String.class.getClassLoader()));
    }

    public PoiModel() {
    }

    public List<PoiOutlet> getOutlets() {
        return outlets;
    }

    public void setOutlets(List<PoiOutlet> outlets) {
        this.outlets = outlets;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(outlets);
        dest.writeValue(location);
        dest.writeValue(transactionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
