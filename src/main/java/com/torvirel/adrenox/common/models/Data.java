/*
 * Holds one reading of timeStamp, dte, vSpd and odoMeter, mapped to JSON keys by Gson and passed
 * as a Parcelable. The Parcel constructor reads the four boxed values in the order writeToParcel
 * writes them, and any of them may be null.
 */
package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Data implements Parcelable {

    @SerializedName("timeStamp")
    private Long timeStamp;

    @SerializedName("dte")
    private Integer dte;

    /**
     * Gson keys are case-sensitive, so this field reads the key vSpd, not the vspd used by
     * DataModel.
     */
    @SerializedName("vSpd")
    private Double vSpd;

    @SerializedName("odoMeter")
    private Integer odoMeter;

    public Data() {
    }

    public Data(Parcel in) {
        // readValue restores each boxed type from the tag writeValue stored, so this yields the
        // Long written by writeToParcel. The class loader argument plays no part for boxed
        // numbers.
        timeStamp = (Long) in.readValue(Integer.class.getClassLoader());
        dte = (Integer) in.readValue(Integer.class.getClassLoader());
        vSpd = (Double) in.readValue(Double.class.getClassLoader());
        odoMeter = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Data> CREATOR = new DataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getDte() {
        return dte;
    }

    public Integer getOdoMeter() {
        return odoMeter;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public Double getVSpd() {
        return vSpd;
    }

    public void setDte(Integer dte) {
        this.dte = dte;
    }

    public void setOdoMeter(Integer odoMeter) {
        this.odoMeter = odoMeter;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVSpd(Double vSpd) {
        this.vSpd = vSpd;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(timeStamp);
        dest.writeValue(dte);
        dest.writeValue(vSpd);
        dest.writeValue(odoMeter);
    }

}
