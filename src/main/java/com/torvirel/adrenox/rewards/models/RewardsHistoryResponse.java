/*
 * Models a response carrying a status code, a free-form message and a list of DataModel records.
 * Gson fills the fields by key. The Parcelable code writes the code and message with writeValue
 * and the records with writeList, and the Parcel constructor reads them back in that order into a
 * new list.
 */
package com.torvirel.adrenox.rewards.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RewardsHistoryResponse implements Parcelable {

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private Object responseMessage;
    @SerializedName("dataModel")
    private List<DataModel> dataModel = null;

    public RewardsHistoryResponse(Parcel in) {
        // The reads must follow writeToParcel's order: statusCode, responseMessage, then the list.
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.responseMessage = in.readValue((Object.class.getClassLoader()));
        // readList fills an existing list, so one must be there
        this.dataModel = new ArrayList<>();
        // readList appends each element it reads; its count is -1 when a null list was written, so
        // nothing is appended. For example, parcelling a response whose dataModel is null yields
        // an empty list, not null, on the receiving side.
        in.readList(this.dataModel, (DataModel.class.getClassLoader()));
    }

    public RewardsHistoryResponse() {
    }

    /**
     * Stores the given list reference directly, so later changes to that list show through this
     * response.
     */
    public RewardsHistoryResponse(Integer statusCode, Object responseMessage, List<DataModel> dataModel) {
        super();
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.dataModel = dataModel;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Returns the stored list itself rather than a copy, so callers that change it also change
     * this response.
     */
    public List<DataModel> getDataModel() {
        return dataModel;
    }

    public void setDataModel(List<DataModel> dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusCode);
        dest.writeValue(this.responseMessage);
        // writeList writes the size first, or -1 for null, and then writes each element with
        // writeValue, so each DataModel is written as a Parcelable.
        dest.writeList(this.dataModel);
    }

    public static final Creator<RewardsHistoryResponse> CREATOR = new RewardsHistoryResponseCreator();
}
