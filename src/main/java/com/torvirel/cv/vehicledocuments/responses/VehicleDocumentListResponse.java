/*
 * Carries a server reply made of a status code, a list of response messages and one
 * VehicleDocumentListModel, with Gson filling each field from its annotated JSON key. As a
 * Parcelable, the class itself writes and reads the status code first. The Parcel constructor,
 * reached through CREATOR, then passes the parcel, an empty message list and both element classes
 * to a helper whose return value becomes the data model.
 */
package com.torvirel.cv.vehicledocuments.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;
import com.torvirel.cv.vehicledocuments.models.VehicleDocumentListModel;

import java.util.ArrayList;
import java.util.List;

public class VehicleDocumentListResponse implements Parcelable
{

    @SerializedName("statusCode")
    private Integer statusCode;
    /**
     * It has no explicit null initializer, but as an object field it still starts as null until
     * Gson or the setter assigns it.
     */
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage;
    @SerializedName("dataModel")
    private VehicleDocumentListModel dataModel;
    public final static Parcelable.Creator<VehicleDocumentListResponse> CREATOR = new VehicleDocumentListResponseCreator();

    @SuppressWarnings({
        "unchecked"
    })
    public VehicleDocumentListResponse(Parcel in) {
        // This must stay the first read, matching the first write in writeToParcel.
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        responseMessage = new ArrayList<>();
        this.dataModel = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(ResponseMessage.class, in, responseMessage, VehicleDocumentListModel.class);
    }

    public VehicleDocumentListResponse() {
    }

    public VehicleDocumentListModel getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(VehicleDocumentListModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The message list goes through writeList, as the reading side reads it into responseMessage
     * before the data model.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeList(responseMessage);
        dest.writeValue(dataModel);
    }

}
