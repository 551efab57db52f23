/*
 * Carries a server reply made of a status code, a list of response messages and a list of
 * ConsolidateDLDataModel entries, with Gson filling each field from the JSON key in its
 * annotation. It also travels between Android components as a Parcelable. writeToParcel writes the
 * status code, then the messages, then the data models. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two sides must change together.
 */
package com.torvirel.cv.vehicledocuments.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;
import com.torvirel.cv.vehicledocuments.models.ConsolidateDLDataModel;

import java.util.ArrayList;
import java.util.List;

public class ConsolidateDLResponse implements Parcelable
{

    /**
     * Stays null unless Gson or the setter assigns it.
     */
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private List<ConsolidateDLDataModel> dataModel = null;
    @SerializedName("statusCode")
    private Integer statusCode;
    public final static Parcelable.Creator<ConsolidateDLResponse> CREATOR = new ConsolidateDLResponseCreator();

    @SuppressWarnings({
        "unchecked"
    })
    public ConsolidateDLResponse(Parcel in) {
        // readValue gives back null when a null status code was written, so the Integer field
        // keeps that null.
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList adds into the given list, so it must exist first
        this.responseMessage = new ArrayList<>();
        in.readList(this.responseMessage, (ResponseMessage.class.getClassLoader()));
        this.dataModel = new ArrayList<>();
        in.readList(this.dataModel, (ConsolidateDLDataModel.class.getClassLoader()));
    }

    public ConsolidateDLResponse() {
    }

    public List<ConsolidateDLDataModel> getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<ConsolidateDLDataModel> dataModel) {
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
