/*
 * Top-level Parcelable response: a status code, a list of ResponseMessage entries and a nested
 * DataModel, filled by Gson from the matching JSON keys. It is the object handed to
 * RouteDeviationCallback on success. writeToParcel writes status code, list and data model in that
 * order. The Parcel constructor reads the status code itself and then passes the list and model
 * reads to a helper in the same order.
 */
package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RouteDeviationResponse implements Parcelable {

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private DataModel dataModel;
    public final static Parcelable.Creator<RouteDeviationResponse> CREATOR = new RouteDeviationResponseCreator();

    /**
     * statusCode must be read first because writeToParcel writes it first.
     */
    @SuppressWarnings({
            "unchecked"
    })
    public RouteDeviationResponse(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Created before the helper call so the helper can fill it. The helper's return value,
        // cast to DataModel, becomes dataModel.
        responseMessage = new ArrayList<>();
        this.dataModel = ((DataModel) com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(ResponseMessage.class, in,
                responseMessage, DataModel.class));
    }

    public RouteDeviationResponse() {
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        // writeList writes each ResponseMessage with writeValue; dataModel follows as a nested
        // Parcelable value.
        dest.writeList(responseMessage);
        dest.writeValue(dataModel);
    }

}
