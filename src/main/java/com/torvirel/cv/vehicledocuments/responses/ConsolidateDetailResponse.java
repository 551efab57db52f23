/*
 * Carries a server reply made of a status code, a list of ResponseMessage objects from the alerts
 * responses package, and a list of ConsolidateDetailDataModel entries, with Gson filling each
 * field from its annotated JSON key. As a Parcelable it writes the status code, the messages and
 * the data models in that order. The Parcel constructor, used by CREATOR, reads them back in the
 * same order, so a change to either side needs the matching change on the other.
 */
package com.torvirel.cv.vehicledocuments.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.alerts.responses.ResponseMessage;
import com.torvirel.cv.vehicledocuments.models.ConsolidateDetailDataModel;

import java.util.ArrayList;
import java.util.List;

public class ConsolidateDetailResponse implements Parcelable
{

    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private List<ConsolidateDetailDataModel> dataModel = null;
    @SerializedName("statusCode")
    private Integer statusCode;
    public final static Parcelable.Creator<ConsolidateDetailResponse> CREATOR = new ConsolidateDetailResponseCreator();

    @SuppressWarnings({
        "unchecked"
    })
    public ConsolidateDetailResponse(Parcel in) {
        // A status code written as null comes back as null here, since writeValue and readValue
        // both carry null.
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList adds into the given list, so it must exist first
        this.responseMessage = new ArrayList<>();
        in.readList(this.responseMessage, (ResponseMessage.class.getClassLoader()));
        this.dataModel = new ArrayList<>();
        in.readList(this.dataModel, (ConsolidateDetailDataModel.class.getClassLoader()));
    }

    public ConsolidateDetailResponse() {
    }

    public List<ConsolidateDetailDataModel> getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<ConsolidateDetailDataModel> dataModel) {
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeList(responseMessage);
        dest.writeList(dataModel);
    }

}
