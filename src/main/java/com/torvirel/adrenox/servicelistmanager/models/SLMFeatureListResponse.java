/*
 * Wraps a response envelope: a Long status code, ResponseMessage entries and a list of DataModel
 * records, mapped from the JSON keys statusCode, responseMessage and dataModel. writeToParcel
 * writes the code and then both lists, and the Parcel constructor reads them back in that order.
 * Each DataModel is rebuilt with its own nested package and element lists.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SLMFeatureListResponse implements Parcelable {

    @SerializedName("statusCode")
    private Long statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private List<DataModel> dataModel = null;
    public final static Parcelable.Creator<SLMFeatureListResponse> CREATOR = new SLMFeatureListResponseCreator();

    /**
     * Reads in the order writeToParcel writes; both lists come back non-null, empty when null was
     * written.
     */
    public SLMFeatureListResponse(Parcel in) {
        statusCode = (Long) in.readValue((Long.class.getClassLoader()));
        responseMessage = new ArrayList<>();
        in.readList(responseMessage, (ResponseMessage.class.getClassLoader()));
        dataModel = new ArrayList<>();
        in.readList(dataModel, (DataModel.class.getClassLoader()));
    }

    public SLMFeatureListResponse() {
    }

    /**
     * Stores the given lists without copying, so later changes to them show here.
     */
    public SLMFeatureListResponse(Long statusCode, List<ResponseMessage> responseMessage, List<DataModel> dataModel) {
        super();
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.dataModel = dataModel;
    }

    public List<DataModel> getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Long getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<DataModel> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Long statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null status code as null, and writeList marks a null list with -1.
        dest.writeValue(statusCode);
        dest.writeList(responseMessage);
        dest.writeList(dataModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
