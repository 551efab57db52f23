/*
 * Holds a point-of-interest response as Gson maps it (a single PoiModel, a PoiResponseMessage and
 * a status code) and makes it Parcelable. Unlike DealerData, all three fields go through
 * writeValue and readValue, so each is written with a type tag and a null field comes back as
 * null. The Parcel constructor, reached via CREATOR and PoiDataCreator, must read statusCode,
 * responseMessage and dataModel in the order writeToParcel writes them.
 */
package com.torvirel.adrenox.poi.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.poi.model.PoiModel;

public class PoiData implements Parcelable {

    @SerializedName("dataModel")
    private PoiModel dataModel;
    @SerializedName("responseMessage")
    private PoiResponseMessage responseMessage;
    @SerializedName("statusCode")
    private Integer statusCode;
    public static final Creator<PoiData> CREATOR = new PoiDataCreator();

    public PoiData() {
    }

    public PoiModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(PoiModel dataModel) {
        this.dataModel = dataModel;
    }

    public PoiResponseMessage getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(PoiResponseMessage responseMessage) {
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
        dest.writeValue(responseMessage);
        dest.writeValue(dataModel);
    }

    public PoiData(android.os.Parcel in) {
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each read passes its own type's class loader so the nested object can be recreated.
        responseMessage = (PoiResponseMessage) in.readValue(PoiResponseMessage.class.getClassLoader());
        dataModel = (PoiModel) in.readValue(PoiModel.class.getClassLoader());
    }

}
