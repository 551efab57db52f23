/*
 * Holds a server reply: a status code, a list of ResponseMessage entries and an untyped data
 * model. Gson fills the fields from the JSON keys named in @SerializedName, and the Parcelable
 * methods let the object pass between Android components. writeToParcel writes statusCode,
 * responseMessage and dataModel in that order, and the Parcel constructor reads them back in the
 * same order, so any added field must go into both at the same position.
 */
package com.torvirel.adrenox.pickupreminder.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.pickupreminder.model.ResponseMessage;

import java.util.List;

public class SaveReminderResponse implements Parcelable {

    @SerializedName("dataModel")
    private Object dataModel;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public final static Parcelable.Creator<SaveReminderResponse> CREATOR = new SaveReminderResponseCreator();


    public SaveReminderResponse(Parcel in) {
        this.statusCode = (Integer) in.readValue((Integer.class.getClassLoader()));
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        this.responseMessage = in.createTypedArrayList(ResponseMessage.CREATOR);
        this.dataModel = in.readValue(Object.class.getClassLoader());
    }
    public SaveReminderResponse() {
    }

    public Object getDataModel() {
        return dataModel;
    }

    public void setDataModel(Object dataModel) {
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeTypedList(responseMessage);
        dest.writeValue(dataModel);
    }
}
