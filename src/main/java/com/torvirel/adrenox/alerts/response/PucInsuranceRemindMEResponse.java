/*
 * Server envelope with a status code, one ResponseMessage object and an untyped payload, filled by
 * Gson from the annotated keys and passable through a Parcel.
 */
package com.torvirel.adrenox.alerts.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.pickupreminder.model.ResponseMessage;

public class PucInsuranceRemindMEResponse implements Parcelable
{

    @SerializedName("statusCode")
    private Integer statusCode;
    /**
     * A single ResponseMessage object here, unlike the List of Object used by DndResponse and
     * NotificationDetails.
     */
    @SerializedName("responseMessage")
    private ResponseMessage responseMessage;
    /**
     * Typed as Object, so Gson stores a Map, List, String, Double or Boolean depending on the
     * JSON.
     */
    @SerializedName("dataModel")
    private Object dataModel;
    public final static Creator<PucInsuranceRemindMEResponse> CREATOR = new PucInsuranceRemindMEResponseCreator();

    /**
     * Three readValue calls in writeToParcel's order; the ResponseMessage read uses that class's
     * loader, so it must be a type Parcel can rebuild.
     */
    public PucInsuranceRemindMEResponse(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.responseMessage = ((ResponseMessage) in.readValue((ResponseMessage.class.getClassLoader())));
        this.dataModel = in.readValue(Object.class.getClassLoader());
    }

    public PucInsuranceRemindMEResponse() {
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Object getDataModel() {
        return dataModel;
    }

    public void setDataModel(Object dataModel) {
        this.dataModel = dataModel;
    }

    /**
     * writeValue throws if responseMessage or dataModel is a type Parcel cannot marshal.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeValue(responseMessage);
        dest.writeValue(dataModel);
    }

    public int describeContents() {
        return 0;
    }

}
