/*
 * Server envelope holding a status code, a message list and a NotificationDataModel payload,
 * filled by Gson and passable through a Parcel.
 */
package com.torvirel.adrenox.alerts.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationDetails implements Parcelable
{

    @SerializedName("statusCode")
    private Integer statusCode;
    /**
     * Null after the no-argument constructor; only the Parcel constructor always creates a list.
     */
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    @SerializedName("dataModel")
    private NotificationDataModel dataModel;
    public final static Creator<NotificationDetails> CREATOR = new NotificationDetailsCreator();

    /**
     * Reads statusCode itself, then gives the new list and the NotificationDataModel type to
     * ViewHelpers.readListThenValue and casts its result into dataModel.
     */
    public NotificationDetails(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.responseMessage = new ArrayList<Object>();
        this.dataModel = ((NotificationDataModel) com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(Object.class, in, this.responseMessage, NotificationDataModel.class));
    }

    public NotificationDetails() {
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

    /**
     * May be null when the response had no dataModel key.
     */
    public NotificationDataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(NotificationDataModel dataModel) {
        this.dataModel = dataModel;
    }

    /**
     * Writes statusCode, list, then dataModel; keep this in step with the Parcel constructor's
     * reads.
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
