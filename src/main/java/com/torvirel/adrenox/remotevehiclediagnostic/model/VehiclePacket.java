/*
 * Maps one acknowledgement packet: Gson copies pktType, din, vin and timeStamp as strings and
 * builds a CommandResult from the nested data object.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.model;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the main structure of the command acknowledgement packet.
 */
public final class VehiclePacket {
    @SerializedName("pktType")
    private String pktType;

    @SerializedName("din")
    private String din;

    @SerializedName("vin")
    private String vin;

    @SerializedName("timeStamp")
    private String timeStamp;

    /**
     * Null when the packet has no data object, so check it before calling getResultCode().
     */
    @SerializedName("data")
    private CommandResult data;

    // Getters
    public String getPktType() { return pktType; }
    public String getDin() { return din; }
    public String getVin() { return vin; }
    /**
     * The timestamp stays a string, and no date parsing happens here.
     */
    public String getTimeStamp() { return timeStamp; }
    public CommandResult getData() { return data; }

    // Setters
    public void setPktType(String pktType) { this.pktType = pktType; }
    public void setDin(String din) { this.din = din; }
    public void setVin(String vin) { this.vin = vin; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
    public void setData(CommandResult data) { this.data = data; }
}
