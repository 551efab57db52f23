/*
 * Holds a consignment list reply: a status code, response messages and a list of DataModel
 * entries, each list filled by Gson from its JSON key. Unlike the single-payload replies, both
 * lists travel through the Parcel with writeList and come back with readList, in the order status
 * code, messages, entries.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentListResponse implements Parcelable {
    public static final Parcelable.Creator<ConsignmentListResponse> CREATOR = new ConsignmentListResponseCreator();
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private List<DataModel> dataModel = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public ConsignmentListResponse() {
    }

    public ConsignmentListResponse(Parcel in) {
        this.statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList adds into the given list, so it must exist first
        this.responseMessage = new ArrayList<>();
        in.readList(this.responseMessage, ResponseMessage.class.getClassLoader());
        // If writeList was given a null entries list, readList adds nothing here, so after
        // unparceling dataModel is an empty list rather than null.
        this.dataModel = new ArrayList<>();
        in.readList(this.dataModel, DataModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<DataModel> getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(List<DataModel> dataModel) {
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
        dest.writeValue(this.statusCode);
        dest.writeList(this.responseMessage);
        // Entries are written after the messages, and the constructor reads them in that order;
        // swapping these two writes would put messages into the DataModel list.
        dest.writeList(this.dataModel);
    }
}
