/*
 * Pairs a status code with a nested DataModel so both travel together through Gson and parcels.
 * writeToParcel writes the code and then the DataModel, which writeValue stores as a Parcelable.
 * The private constructor reads them back in that order, using DataModel's class loader to locate
 * its CREATOR.
 */
package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FetchState implements Parcelable
{
    @SerializedName("statusCode")
    private Integer statusCode;

    @SerializedName("dataModel")
    private DataModel dataModel;

    // Entry point for the creator, which cannot reach the private constructor
    public FetchState(int i, Parcel parcel) {
        // The int argument is ignored; only the parcel is used.
        this(parcel);
    }

    private FetchState(Parcel in) {
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        dataModel = (DataModel) in.readValue(DataModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<FetchState> CREATOR = new FetchStateCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        parcel.writeValue(statusCode);
        parcel.writeValue(dataModel);
    }

}
