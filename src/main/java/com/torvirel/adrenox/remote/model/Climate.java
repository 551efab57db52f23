/*
 * Holds one climate status snapshot that Gson fills from JSON keys and that Android copies across
 * a Parcel. Every field is a boxed number, so an absent key leaves null, except acStatus, which
 * starts at 0. The Parcel constructor and writeToParcel must list the seven fields in the same
 * order.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Climate implements Parcelable {

    /**
     * Android reads this public static CREATOR field to rebuild a Climate from a Parcel.
     */
    public static final Parcelable.Creator<Climate> CREATOR = new ClimateCreator();

    @SerializedName("acStatus")
    private Integer acStatus = 0;

    @SerializedName("acCompressorStatus")
    private Integer acCompressorStatus;

    @SerializedName("dispBlower")
    private Integer dispBlower;

    @SerializedName("psgrSetTemp")
    private Integer psgrSetTemp;

    @SerializedName("drvSetTemp")
    private Integer drvSetTemp;

    /**
     * Read from a separate key from psgrSetTemp, and nothing here keeps the Integer and Double
     * readings in step, so either may be null while the other is set; the same holds for the
     * driver pair.
     */
    @SerializedName("psgrSetTempd")
    private Double psgrSetTempDbl;

    @SerializedName("drvSetTempd")
    private Double drvSetTempDbl;


    public Climate(Parcel in) {
        // readValue returns whatever writeValue stored, null included, so a field that was null
        // before parcelling stays null, and acStatus loses its default 0 when a null was written.
        acStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        acCompressorStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        dispBlower = (Integer) in.readValue(Integer.class.getClassLoader());
        psgrSetTemp = (Integer) in.readValue(Integer.class.getClassLoader());
        drvSetTemp = (Integer) in.readValue(Integer.class.getClassLoader());
        psgrSetTempDbl = (Double) in.readValue(Double.class.getClassLoader());
        drvSetTempDbl = (Double) in.readValue(Double.class.getClassLoader());
    }


    public Climate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getAcCompressorStatus() {
        return acCompressorStatus;
    }

    public Integer getAcStatus() {
        return acStatus;
    }

    public Integer getDispBlower() {
        return dispBlower;
    }

    public Integer getDrvSetTemp() {
        return drvSetTemp;
    }

    public Double getDrvSetTempDbl() {
        return drvSetTempDbl;
    }

    public Integer getPsgrSetTemp() {
        return psgrSetTemp;
    }

    public Double getPsgrSetTempDbl() {
        return psgrSetTempDbl;
    }

    public void setAcCompressorStatus(Integer acCompressorStatus) {
        this.acCompressorStatus = acCompressorStatus;
    }

    public void setAcStatus(Integer acStatus) {
        this.acStatus = acStatus;
    }

    public void setDispBlower(Integer dispBlower) {
        this.dispBlower = dispBlower;
    }

    public void setDrvSetTemp(Integer drvSetTemp) {
        this.drvSetTemp = drvSetTemp;
    }

    public void setDrvSetTempDbl(Double drvSetTempDbl) {
        this.drvSetTempDbl = drvSetTempDbl;
    }

    public void setPsgrSetTemp(Integer psgrSetTemp) {
        this.psgrSetTemp = psgrSetTemp;
    }

    public void setPsgrSetTempDbl(Double psgrSetTempDbl) {
        this.psgrSetTempDbl = psgrSetTempDbl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(acStatus);
        dest.writeValue(acCompressorStatus);
        dest.writeValue(dispBlower);
        dest.writeValue(psgrSetTemp);
        dest.writeValue(drvSetTemp);
        dest.writeValue(psgrSetTempDbl);
        dest.writeValue(drvSetTempDbl);
    }
}
