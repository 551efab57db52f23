/*
 * Wraps a list of VehicleList entries with a message list and a status, both typed loosely as
 * Object, for Gson parsing and Parcel transport. Only dataModel crosses a Parcel: writeToParcel
 * writes the list and the Parcel constructor reads it back, so responseMessage and statusCode are
 * null in a rebuilt copy.
 */
package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleListModel implements Parcelable {
    @SerializedName("dataModel")
    private List<VehicleList> dataModel = null;
    /**
     * The Object element type means Gson stores each message as a generic map or value, not as a
     * model class.
     */
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    /**
     * Object, so a JSON number lands here as a Double, not an Integer.
     */
    @SerializedName("statusCode")
    private Object statusCode;

    /**
     * Reads only the typed list, which pairs with writeToParcel writing only that list.
     */
    public VehicleListModel(Parcel in) {
        dataModel = in.createTypedArrayList(VehicleList.CREATOR);
    }

    /**
     * Android looks up this field by name; it delegates to VehicleListModelCreator.
     */
    public static final Creator<VehicleListModel> CREATOR = new VehicleListModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each VehicleList element writes itself in turn, and a null list is recorded as null.
        dest.writeTypedList(dataModel);
    }

    public List<VehicleList> getDataModel() {
        return this.dataModel;
    }

    public List<Object> getResponseMessage() {
        return this.responseMessage;
    }

    public Object getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(List<VehicleList> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Object statusCode) {
        this.statusCode = statusCode;
    }
}
