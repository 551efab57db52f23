/*
 * Response envelope for a remote command that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable. It carries an acknowledgement code, the vin and din strings,
 * packet type, status and time, a nested RemoteCommand under data, and an optional
 * LatestRemoteEngineStartModel. Any key absent from the JSON leaves its field null. The Parcel
 * write order and read order are the wire format and must change together.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RemoteResponse implements Parcelable {
    @SerializedName("acknowledgement")
    private Integer acknowledgement;

    @SerializedName("vin")
    private String vin;

    @SerializedName("din")
    private String din;

    @SerializedName("pktType")
    private String pktType;

    @SerializedName("pktStatus")
    private Integer pktStatus;

    @SerializedName("pktTime")
    private String pktTime;

    /**
     * Nested command result, parsed by Gson from the JSON object under data and parcelled as a
     * RemoteCommand through its own CREATOR.
     */
    @SerializedName("data")
    private RemoteCommand data;

    @SerializedName("latestRemoteEngineStart")
    private LatestRemoteEngineStartModel latestRemoteEngineStart;

    /**
     * Sets nothing, so both nested objects stay null until Gson or a setter supplies them.
     */
    public RemoteResponse() {
    }

    /**
     * Android finds the unparcelling factory through this exact public static field name.
     */
    public static final Parcelable.Creator<RemoteResponse> CREATOR = new RemoteResponseCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /** Save the RemoteResponse instance to a parcel */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeValue tags each value and writes a null marker for null fields, so a missing
        // acknowledgement or data survives the round trip as null.
        dest.writeValue(this.acknowledgement);
        dest.writeValue(this.vin);
        dest.writeValue(this.din);
        dest.writeValue(this.pktType);
        dest.writeValue(this.pktStatus);
        dest.writeValue(this.pktTime);
        // latestRemoteEngineStart is written before data, unlike the field declaration order. Only
        // the match with the Parcel constructor matters, and it reads these two in the same order.
        dest.writeValue(this.latestRemoteEngineStart);
        dest.writeValue(this.data);
    }

    /**
     * Reads the eight values back in the write order; a mismatch would hand a value to the wrong
     * field and fail at its cast.
     */
    public RemoteResponse(Parcel in) {
        this.acknowledgement = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vin = (String) in.readValue(String.class.getClassLoader());
        this.din = (String) in.readValue(String.class.getClassLoader());
        this.pktType = (String) in.readValue(String.class.getClassLoader());
        this.pktStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pktTime = (String) in.readValue(String.class.getClassLoader());
        this.latestRemoteEngineStart = (LatestRemoteEngineStartModel) in.readValue(LatestRemoteEngineStartModel.class.getClassLoader());
        // The RemoteCommand loader lets readValue resolve the parcelled class and its CREATOR.
        this.data = (RemoteCommand) in.readValue(RemoteCommand.class.getClassLoader());
    }

    public Integer getAcknowledgement() {
        return acknowledgement;
    }

    public RemoteCommand getData() {
        return data;
    }

    public String getDin() {
        return din;
    }

    public LatestRemoteEngineStartModel getLatestRemoteEngineStart() {
        return latestRemoteEngineStart;
    }

    public Integer getPktStatus() {
        return pktStatus;
    }

    public String getPktTime() {
        return pktTime;
    }

    public String getPktType() {
        return pktType;
    }

    public String getVin() {
        return vin;
    }

    public void setAcknowledgement(Integer acknowledgement) {
        this.acknowledgement = acknowledgement;
    }

    public void setData(RemoteCommand data) {
        this.data = data;
    }

    public void setDin(String din) {
        this.din = din;
    }

    public void setLatestRemoteEngineStart(LatestRemoteEngineStartModel latestRemoteEngineStart) {
        this.latestRemoteEngineStart = latestRemoteEngineStart;
    }

    public void setPktStatus(Integer pktStatus) {
        this.pktStatus = pktStatus;
    }

    public void setPktTime(String pktTime) {
        this.pktTime = pktTime;
    }

    public void setPktType(String pktType) {
        this.pktType = pktType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
