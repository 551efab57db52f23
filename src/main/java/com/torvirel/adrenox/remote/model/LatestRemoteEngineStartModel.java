/*
 * Holds the latest remote engine start record: a timer, the response time as a raw String, an
 * extension timer and whether the extension was accepted. Gson fills it by key. The inline CREATOR
 * rebuilds it from a Parcel through the Parcel constructor, which reads the four values in the
 * order that writeToParcel writes them.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LatestRemoteEngineStartModel implements Parcelable {

    /**
     * Unlike the other models, this CREATOR is written inline: createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<LatestRemoteEngineStartModel> CREATOR = new Parcelable.Creator<LatestRemoteEngineStartModel>() {
        @Override
        public LatestRemoteEngineStartModel createFromParcel(Parcel in) {
            return new LatestRemoteEngineStartModel(in);
        }

        @Override
        public LatestRemoteEngineStartModel[] newArray(int size) {
            return new LatestRemoteEngineStartModel[size];
        }
    };

    @SerializedName("timer")
    private Integer timer;

    @SerializedName("startResponseTime")
    private String startResponseTime;

    @SerializedName("extTimer")
    private Integer extTimer;

    @SerializedName("isExtAccepted")
    private Boolean isExtAccepted;

    public LatestRemoteEngineStartModel(Parcel in) {
        timer = (Integer) in.readValue(Integer.class.getClassLoader());
        startResponseTime = (String) in.readValue(String.class.getClassLoader());
        extTimer = (Integer) in.readValue(Integer.class.getClassLoader());
        isExtAccepted = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }


    public LatestRemoteEngineStartModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getExtTimer() {
        return extTimer;
    }

    public Boolean getIsExtAccepted() {
        return isExtAccepted;
    }

    public String getStartResponseTime() {
        return startResponseTime;
    }

    public Integer getTimer() {
        return timer;
    }

    public void setExtTimer(Integer extTimer) {
        this.extTimer = extTimer;
    }

    public void setIsExtAccepted(Boolean isExtAccepted) {
        this.isExtAccepted = isExtAccepted;
    }

    public void setStartResponseTime(String startResponseTime) {
        this.startResponseTime = startResponseTime;
    }

    public void setTimer(Integer timer) {
        this.timer = timer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(timer);
        dest.writeValue(startResponseTime);
        dest.writeValue(extTimer);
        dest.writeValue(isExtAccepted);

    }
}
