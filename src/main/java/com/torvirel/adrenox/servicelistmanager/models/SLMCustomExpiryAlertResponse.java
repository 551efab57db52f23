/*
 * Wraps a response envelope with an Integer status code, a list of ResponseMessage entries and an
 * untyped dataModel, mapped from JSON. Parcelling writes these three values in order, and the
 * Parcel constructor reads them back in the same order.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SLMCustomExpiryAlertResponse implements Parcelable {

    /**
     * Integer, unlike the Long status codes of the other response classes, so values outside the
     * int range cannot be held here.
     */
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    /**
     * Untyped. Gson fills an Object field with its own types such as maps, lists, strings or
     * numbers, and writeValue can only parcel values of types Parcel supports.
     */
    @SerializedName("dataModel")
    private Object dataModel;
    public final static Parcelable.Creator<SLMCustomExpiryAlertResponse> CREATOR = new SLMCustomExpiryAlertResponseCreator();

    /**
     * Same order as writeToParcel: status code, messages, then dataModel.
     */
    public SLMCustomExpiryAlertResponse(Parcel in) {
        statusCode = (Integer) in.readValue((Integer.class.getClassLoader()));
        // Always a list after unparcelling, empty if null was written.
        responseMessage = new ArrayList<>();
        in.readList(responseMessage, (ResponseMessage.class.getClassLoader()));
        dataModel = in.readValue(Object.class.getClassLoader());
    }

    public SLMCustomExpiryAlertResponse() {
    }

    public SLMCustomExpiryAlertResponse(Integer statusCode, List<ResponseMessage> responseMessage, Object dataModel) {
        super();
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.dataModel = dataModel;
    }

    public Object getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(Object dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeList(responseMessage);
        // Single value, not a list, so it is written with writeValue; a null stays null.
        dest.writeValue(dataModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
