/*
 * Wraps a status code, a list of response messages and one PoiOutlet taken from the JSON key
 * dataModel, and carries them across a Parcel. writeToParcel writes status, then the message list,
 * then the outlet, and the Parcel constructor reads them back in that same order.
 */
package com.torvirel.adrenox.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FuelNavigationResponse implements Parcelable {
    @SerializedName("status")
    private Integer status;
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    @SerializedName("dataModel")
    private PoiOutlet outlet;
    public static final Creator<FuelNavigationResponse> CREATOR = new FuelNavigationResponseCreator();

    public FuelNavigationResponse(Parcel in) {
        status = (Integer) in.readValue((Integer.class.getClassLoader()));
        responseMessage = new ArrayList<>();
        // The helper is handed the new empty message list and the element and result classes, and
        // its return value is taken as the outlet, which must follow the list in the parcel.
        outlet = (PoiOutlet) com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(Object.class, in, responseMessage, PoiOutlet.class);
    }

    /**
     * Leaves status and outlet null, and responseMessage at its null initializer.
     */
    public FuelNavigationResponse() {

    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Object> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public PoiOutlet getOutlet() {
        return outlet;
    }

    public void setOutlet(PoiOutlet outlet) {
        this.outlet = outlet;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(responseMessage);
        dest.writeValue(outlet);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
