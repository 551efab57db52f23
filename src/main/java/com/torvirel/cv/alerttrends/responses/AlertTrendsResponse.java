/*
 * Carries the top-level alert-trend reply: a status code, a list of messages and a DataModel. Gson
 * fills these from the annotated JSON keys, and the object can be written to and rebuilt from a
 * Parcel.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AlertTrendsResponse implements Parcelable
{

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    @SerializedName("dataModel")
    private DataModel dataModel;
    public final static Parcelable.Creator<AlertTrendsResponse> CREATOR = new AlertTrendsResponseCreator();


    /**
     * Reads statusCode first, matching writeToParcel. responseMessage is set to a new empty list
     * and handed, together with DataModel.class, to ViewHelpers.readListThenValue, whose return
     * value becomes dataModel.
     */
    public AlertTrendsResponse(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        responseMessage = new ArrayList<>();
        this.dataModel = ViewHelpers.readListThenValue(Object.class, in, responseMessage, DataModel.class);
    }

    public AlertTrendsResponse() {

    }

    public int describeContents() {
        return  0;

    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public List<Object> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Writes the status code, the message list and the data model in that order. writeValue stores
     * a type tag with each value, so a null statusCode or dataModel stays null when read back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeList(responseMessage);
        dest.writeValue(dataModel);
    }

}
