/*
 * Response for an image upload: a status code, a list of response messages and a data model
 * holding image URLs, all filled by Gson through the @SerializedName keys. As a Parcelable it
 * writes status code, message list and data model in that order. The Parcel constructor reads the
 * status code first, then passes the parcel, a fresh message list and UploadDataModel's class to a
 * helper whose result becomes dataModel.
 */
package com.torvirel.cv.consignmentmanagement.driver.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

public class PickDropImgUploadResponse implements Parcelable
{

    @SerializedName("dataModel")
    private UploadDataModel dataModel;
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;

    public static final Parcelable.Creator<PickDropImgUploadResponse> CREATOR = new PickDropImgUploadResponseCreator();

    public PickDropImgUploadResponse()
    {
    }

    public PickDropImgUploadResponse(Parcel in)
    {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.responseMessage = new ArrayList<>();
        this.dataModel = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(ResponseMessage.class, in,
                this.responseMessage, UploadDataModel.class);
    }

    public int describeContents()
    {
        return 0;
    }

    public UploadDataModel getDataModel()
    {
        return dataModel;
    }

    public void setDataModel(UploadDataModel dataModel)
    {
        this.dataModel = dataModel;
    }

    public Integer getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode)
    {
        this.statusCode = statusCode;
    }

    public List<ResponseMessage> getResponseMessage()
    {
        return responseMessage;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage)
    {
        this.responseMessage = responseMessage;
    }


    public void writeToParcel(Parcel dest, int flags)
    {
        // This order must stay in step with the Parcel constructor, which reads the status code
        // before anything else.
        dest.writeValue(statusCode);
        dest.writeList(responseMessage);
        dest.writeValue(dataModel);
    }

}
