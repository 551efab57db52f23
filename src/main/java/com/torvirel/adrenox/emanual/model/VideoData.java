/*
 * Holds a video list response as Gson fills it from the JSON keys dataModel, responseMessage and
 * statusCode. It can also travel inside Android Bundles or Intents as a Parcelable. writeToParcel
 * writes the status code, the response messages and then the videos, and the parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package com.torvirel.adrenox.emanual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.alerts.response.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

public class VideoData implements Parcelable {

    /**
     * Null after the no-argument constructor and until Gson or setDataModel assigns it; after
     * unparcelling it is a list.
     */
    @SerializedName("dataModel")
    private List<VideoModel> dataModel = null;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage;
    @SerializedName("statusCode")
    private Integer statusCode;

    public VideoData()
    {
    }

    /**
     * Lists are created before reading because readList fills an existing list rather than
     * returning a new one, and the reads must follow the write order exactly.
     */
    public VideoData(android.os.Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.responseMessage = new ArrayList<>();
        in.readList(this.responseMessage, (VideoModel.class.getClassLoader()));
        this.dataModel = new ArrayList<>();
        in.readList(this.dataModel, (VideoModel.class.getClassLoader()));
    }

    /**
     * Required by Parcelable: it rebuilds objects through the parcel constructor and allocates
     * typed arrays.
     */
    public final static Creator<VideoData> CREATOR = new Creator<VideoData>() {


        public VideoData createFromParcel(android.os.Parcel in) {
            return new VideoData(in);
        }

        public VideoData[] newArray(int size) {
            return (new VideoData[size]);
        }

    };

    public List<VideoModel> getDataModel() {
        return dataModel;
    }

    public void setDataModel(List<VideoModel> dataModel) {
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
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeValue tags the value, so a null status code survives the round trip.
        dest.writeValue(statusCode);
        dest.writeList(responseMessage);
        dest.writeList(dataModel);
    }

}
