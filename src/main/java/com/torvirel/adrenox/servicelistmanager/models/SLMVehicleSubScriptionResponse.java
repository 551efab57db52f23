/*
 * Holds an API response made of a status code, a list of ResponseMessage entries and a DataModel.
 * Gson maps these three fields from the JSON keys given in the SerializedName annotations. The
 * class is also Parcelable: writeToParcel flattens the fields, and
 * SLMVehicleSubScriptionResponseCreator rebuilds them through the Parcel constructor, so the two
 * must keep one field order.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SLMVehicleSubScriptionResponse implements Parcelable {

    /**
     * Android finds this field by name when unparceling, so it has to stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<SLMVehicleSubScriptionResponse> CREATOR = new SLMVehicleSubScriptionResponseCreator();
    @com.google.gson.annotations.SerializedName("statusCode")
    private Integer statusCode;
    @com.google.gson.annotations.SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage;
    @com.google.gson.annotations.SerializedName("dataModel")
    private DataModel dataModel;

    public SLMVehicleSubScriptionResponse() {
    }

    public SLMVehicleSubScriptionResponse(Integer statusCode, List<ResponseMessage> responseMessage, DataModel dataModel) {
        super();
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.dataModel = dataModel;
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: statusCode first, then the
     * helper gets a fresh empty list and both element classes, and its result becomes dataModel.
     */
    public SLMVehicleSubScriptionResponse(Parcel in) {
        responseMessage = null;
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.responseMessage = new ArrayList<>();
        this.dataModel = ((DataModel) com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(ResponseMessage.class, in,
                this.responseMessage, DataModel.class));
    }

    public int describeContents() {
        return 0;
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * The Parcel constructor depends on this exact order of statusCode, list and model, so
     * reordering these writes breaks unparceling.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(statusCode);
        out.writeList(responseMessage);
        out.writeValue(dataModel);
    }

}
