/*
 * Holds a status code, a list of untyped messages and one DataModel, bound to JSON keys by Gson
 * and passed between components as a Parcel. The parcel layout is statusCode, then the list, then
 * dataModel, and the Parcel constructor reads them back in that order.
 */
package com.torvirel.adrenox.vehicleusagereport.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VehicleReportData implements Parcelable
{
    /**
     * Android reads this static field reflectively to rebuild VehicleReportData instances from a
     * parcel.
     */
    public static final Parcelable.Creator<VehicleReportData> CREATOR = new VehicleReportDataCreator();
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    @SerializedName("dataModel")
    private DataModel dataModel;


    public VehicleReportData() {
    }

    public VehicleReportData(Parcel in) {

        this.statusCode=(Integer) in.readValue(Integer.class.getClassLoader());
        // A new empty list is created here so the helper call has a non-null list to work with,
        // whatever responseMessage held before writing.
        responseMessage = new ArrayList<>();
        this.dataModel=(DataModel) ViewHelpers.readListThenValue(Object.class,
                in, responseMessage,DataModel.class);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

     dest.writeValue(statusCode);
     // writeList writes the message list element by element through writeValue, so each element
     // must be a type Parcel supports, or writing throws at runtime.
     dest.writeList(responseMessage);
     dest.writeValue(dataModel);

    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public List<Object> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }



    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
