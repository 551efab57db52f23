/*
 * Holds a dealer lookup response as Gson maps it from JSON (a list of DealerModel entries, a list
 * of ResponseMessage entries and a status code) and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the status code first and then the two lists, and the Parcel
 * constructor, reached through CREATOR and DealerDataCreator, reads them back in that same order.
 */
package com.torvirel.adrenox.poi.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.alerts.response.ResponseMessage;
import com.torvirel.adrenox.poi.model.DealerModel;

import java.util.ArrayList;
import java.util.List;

public class DealerData implements Parcelable {

    @SerializedName("dataModel")
    private List<DealerModel> dataModel = null;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;
    /**
     * Android looks up this static field by name to rebuild DealerData objects from a Parcel.
     */
    public static final Creator<DealerData> CREATOR = new DealerDataCreator();

    public DealerData() {
    }

    public List<DealerModel> getDataModel() {
        return dataModel;
    }

    public void setDataModel(List<DealerModel> dataModel) {
        this.dataModel = dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeList(responseMessage);
        dest.writeList(dataModel);
    }

    public DealerData(android.os.Parcel in) {
        // readValue gives back null when statusCode was null on write; both list fields below are
        // always given fresh ArrayLists, so an unparcelled object never has null list fields.
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read in the same order as writeToParcel writes
        responseMessage = new ArrayList<>();
        in.readList(responseMessage, ResponseMessage.class.getClassLoader());
        dataModel = new ArrayList<>();
        in.readList(dataModel, DealerModel.class.getClassLoader());
    }

}
