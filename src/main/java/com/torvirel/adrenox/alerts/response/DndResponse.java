/*
 * Server envelope holding a status code, a list of messages and a DndStatus payload, filled by
 * Gson from the annotated keys and passable through a Parcel.
 */
package com.torvirel.adrenox.alerts.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DndResponse implements Parcelable
{

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;

    @SerializedName("dataModel")
    private DndStatus dataModel;
    public final static Creator<DndResponse> CREATOR = new DndResponseCreator();

    /**
     * Reads statusCode first, then gives the fresh list and the DndStatus type to
     * ViewHelpers.readListThenValue, whose result becomes dataModel, matching writeToParcel's
     * value, list, value order.
     */
    public DndResponse(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.responseMessage = new ArrayList<Object>();
        this.dataModel = ((DndStatus) com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(Object.class, in, this.responseMessage, DndStatus.class));
    }

    public DndResponse() {
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public List<Object> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }



    public DndStatus getDataModel() {
        return dataModel;
    }

    public void setDataModel(DndStatus dataModel) {
        this.dataModel = dataModel;
    }

    /**
     * The order must stay statusCode, list, dataModel to match the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeList(responseMessage);
        dest.writeValue(dataModel);
    }

    public int describeContents() {
        return 0;
    }

}
