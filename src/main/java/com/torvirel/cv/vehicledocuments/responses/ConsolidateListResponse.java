/*
 * Carries a server reply made of a status code, a list of response messages and a single
 * ConsolidateListDataModel, with Gson filling the fields from their annotated JSON keys.
 * writeToParcel writes the status code with writeValue, the messages with writeList and the data
 * model with writeValue. The Parcel constructor reads the status code itself and hands the
 * remaining reads to a helper, which has to consume the list before the data model for a round
 * trip to work.
 */
package com.torvirel.cv.vehicledocuments.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;
import com.torvirel.cv.vehicledocuments.models.ConsolidateListDataModel;

import java.util.ArrayList;
import java.util.List;

public class ConsolidateListResponse implements Parcelable
{
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private ConsolidateListDataModel dataModel;
    @SerializedName("statusCode")
    private Integer statusCode;
    public final static Parcelable.Creator<ConsolidateListResponse> CREATOR = new ConsolidateListResponseCreator();

    @SuppressWarnings({
        "unchecked"
    })
    public ConsolidateListResponse(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // The empty list is passed to the helper along with the parcel and both element classes,
        // and the helper's return value becomes the data model.
        responseMessage = new ArrayList<>();
        this.dataModel = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(ResponseMessage.class, in, responseMessage, ConsolidateListDataModel.class);
    }

    public ConsolidateListResponse() {
    }

    public ConsolidateListDataModel getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(ConsolidateListDataModel dataModel) {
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
        dest.writeValue(dataModel);
    }

}
