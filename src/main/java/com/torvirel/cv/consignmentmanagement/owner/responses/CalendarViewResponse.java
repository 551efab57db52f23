/*
 * Holds a calendar-view reply: status code, response messages and a dataModel that is a plain
 * String rather than an object. Gson fills the fields by key, and the object is carried across
 * components as a Parcelable. The parcel layout is status code, message list, then the string, and
 * the constructor must read in that same order.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

public class CalendarViewResponse implements Parcelable {
    public static final Parcelable.Creator<CalendarViewResponse> CREATOR = new CalendarViewResponseCreator();
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private String dataModel = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public CalendarViewResponse() {
    }

    public CalendarViewResponse(Parcel in) {
        this.statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.responseMessage = new ArrayList<>();
        // The list created just above is handed to the helper along with String.class, and the
        // helper's result becomes dataModel. Moving this read before the statusCode read, or after
        // anything else, would misalign it with writeToParcel.
        this.dataModel = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(ResponseMessage.class, in,
                this.responseMessage, String.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(String dataModel) {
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
        // writeValue tags each value with its type before the data, so a null dataModel is
        // recorded as well and reads back as null.
        dest.writeValue(this.dataModel);
    }
}
