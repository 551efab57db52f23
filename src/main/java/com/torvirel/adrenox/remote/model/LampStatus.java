/*
 * Holds lamp status codes mapped by Gson and parcelled for Android. Two fields come from distinct
 * keys: stsParkLmp goes into parkLampW601 and stsPrkLmp goes into parkLamp, and each getter
 * returns only its own key's value. highBeam, lowBeam, parkLampW601 and hazardLmp start at 0,
 * while parkLamp starts null.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LampStatus implements Parcelable {


    public static final Parcelable.Creator<LampStatus> CREATOR = new LampStatusCreator();

    @SerializedName("highBeam")
    private Integer highBeam = 0;

    @SerializedName("lowBeam")
    private Integer lowBeam = 0;

    @SerializedName("stsParkLmp")
    private Integer parkLampW601 = 0;

    @SerializedName("hazardLmp")
    private Integer hazardLmp = 0;

    /**
     * No default, so when the JSON carries only stsParkLmp this field stays null and getParkLamp
     * returns null.
     */
    @SerializedName("stsPrkLmp")
    private Integer parkLamp;


    public LampStatus(Parcel in) {

        // parkLamp is read first and hazardLmp last, matching writeToParcel rather than the
        // declaration order; the values read replace the defaults of 0, nulls included.
        parkLamp = (Integer) in.readValue(Integer.class.getClassLoader());
        parkLampW601 = (Integer) in.readValue(Integer.class.getClassLoader());
        highBeam = (Integer) in.readValue(Integer.class.getClassLoader());
        lowBeam = (Integer) in.readValue(Integer.class.getClassLoader());
        hazardLmp = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    public LampStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getHazardLmp() {
        return hazardLmp;
    }

    public Integer getHighBeam() {
        return highBeam;
    }

    public Integer getLowBeam() {
        return lowBeam;
    }

    public Integer getParkLamp() {
        return parkLamp;
    }

    public Integer getParkLampW601() {
        return parkLampW601;
    }

    public void setHazardLmp(Integer hazardLmp) {
        this.hazardLmp = hazardLmp;
    }

    public void setHighBeam(Integer highBeam) {
        this.highBeam = highBeam;
    }

    public void setLowBeam(Integer lowBeam) {
        this.lowBeam = lowBeam;
    }

    public void setParkLamp(Integer parkLamp) {
        this.parkLamp = parkLamp;
    }

    public void setParkLampW601(Integer parkLampW601) {
        this.parkLampW601 = parkLampW601;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(parkLamp);
        dest.writeValue(parkLampW601);
        dest.writeValue(highBeam);
        dest.writeValue(lowBeam);
        dest.writeValue(hazardLmp);
    }
}
