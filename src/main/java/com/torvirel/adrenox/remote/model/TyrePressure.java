/*
 * Tyre readings that Gson fills from JSON and that can be passed between Android components as a
 * Parcelable. Four Double fields hold per-tyre values keyed frLe, frRi, reLe and reRi, and four
 * more hold per-tyre temperatures under the same keys. Two Integer fields hold position codes. A
 * fresh instance defaults lowTyrePressurePos to 0 and leaves everything else null. The Parcel
 * write order and read order are the wire format and must change together.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TyrePressure implements Parcelable{

    @SerializedName("reRiTy")
    private Double reRiTy;

    @SerializedName("reLeTy")
    private Double reLeTy;

    @SerializedName("frRiTy")
    private Double frRiTy;

    @SerializedName("frLeTy")
    private Double frLeTy;

    /**
     * Position code kept as an Integer, unlike the Double readings; the code does not interpret
     * its values.
     */
    @SerializedName("lowTyrePressurePos")
    private Integer lowTyrePressurePos;

    @SerializedName("highTyrePressurePos")
    private Integer highTyrePressurePos;

    @SerializedName("frLeTyTemp")
    private Double frLeTyTemp;

    @SerializedName("frRiTyTemp")
    private Double frRiTyTemp;

    @SerializedName("reLeTyTemp")
    private Double reLeTyTemp;

    @SerializedName("reRiTyTemp")
    private Double reRiTyTemp;

    /**
     * Only lowTyrePressurePos gets a default. Gson uses this constructor, so JSON without that key
     * reads back 0, while a missing highTyrePressurePos or reading stays null.
     */
    public TyrePressure() {
        this.lowTyrePressurePos = 0;
    }
    /**
     * Android finds the unparcelling factory through this exact public static field name.
     */
    public static final Parcelable.Creator<TyrePressure> CREATOR = new TyrePressureCreator();


    /** Describe the kinds of special objects contained in this Parcelable's marshaled representation */
    @Override
    public int describeContents() {
        return 0;
    }

    /** Save the TyrePressure instance to a parcel */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeValue tags each value with its runtime type and writes a null marker for null
        // fields. The ten-field order here must match the Parcel constructor exactly. If two lines
        // were swapped on one side only, for example reRiTy and reLeTy, the values would land in
        // the wrong tyre's field with no error, because both are Double.
        dest.writeValue(this.reRiTy);
        dest.writeValue(this.reLeTy);
        dest.writeValue(this.frRiTy);
        dest.writeValue(this.frLeTy);
        // lowTyrePressurePos is never null when it comes from either constructor, but a setter can
        // null it, and a null is then written as a null marker.
        dest.writeValue(this.lowTyrePressurePos);
        dest.writeValue(this.highTyrePressurePos);
        dest.writeValue(this.frLeTyTemp);
        dest.writeValue(this.frRiTyTemp);
        dest.writeValue(this.reLeTyTemp);
        dest.writeValue(this.reRiTyTemp);
    }

    /**
     * Reads the ten values in the order writeToParcel wrote them. Values come back exactly as
     * stored, so a parcelled null lowTyrePressurePos stays null and is not reset to 0.
     */
    public TyrePressure(Parcel in) {
        this.reRiTy = (Double) in.readValue(Double.class.getClassLoader());
        this.reLeTy = (Double) in.readValue(Double.class.getClassLoader());
        this.frRiTy = (Double) in.readValue(Double.class.getClassLoader());
        this.frLeTy = (Double) in.readValue(Double.class.getClassLoader());
        // Integer values are decoded from their type tag, so the loader passed here does not
        // change what comes back.
        this.lowTyrePressurePos = (Integer) in.readValue(Integer.class.getClassLoader());
        this.highTyrePressurePos = (Integer) in.readValue(Double.class.getClassLoader());
        this.frLeTyTemp = (Double) in.readValue(Double.class.getClassLoader());
        this.frRiTyTemp = (Double) in.readValue(Double.class.getClassLoader());
        this.reLeTyTemp = (Double) in.readValue(Double.class.getClassLoader());
        this.reRiTyTemp = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Readings are boxed Doubles and can be null when the JSON lacked the key; unboxing a null
     * into a double throws NullPointerException.
     */
    public Double getFrLeTy() {
        return frLeTy;
    }

    public Double getFrLeTyTemp() {
        return frLeTyTemp;
    }

    public Double getFrRiTy() {
        return frRiTy;
    }

    public Double getFrRiTyTemp() {
        return frRiTyTemp;
    }

    public Integer getHighTyrePressurePos() {
        return highTyrePressurePos;
    }

    public Integer getLowTyrePressurePos() {
        return lowTyrePressurePos;
    }

    public Double getReLeTy() {
        return reLeTy;
    }

    public Double getReLeTyTemp() {
        return reLeTyTemp;
    }

    public Double getReRiTy() {
        return reRiTy;
    }

    public Double getReRiTyTemp() {
        return reRiTyTemp;
    }

    public void setFrLeTy(Double frLeTy) {
        this.frLeTy = frLeTy;
    }

    public void setFrLeTyTemp(Double frLeTyTemp) {
        this.frLeTyTemp = frLeTyTemp;
    }

    public void setFrRiTy(Double frRiTy) {
        this.frRiTy = frRiTy;
    }

    public void setFrRiTyTemp(Double frRiTyTemp) {
        this.frRiTyTemp = frRiTyTemp;
    }

    public void setHighTyrePressurePos(Integer highTyrePressurePos) {
        this.highTyrePressurePos = highTyrePressurePos;
    }

    /**
     * Accepts null, which replaces the 0 default set by the no-arg constructor.
     */
    public void setLowTyrePressurePos(Integer lowTyrePressurePos) {
        this.lowTyrePressurePos = lowTyrePressurePos;
    }

    public void setReLeTy(Double reLeTy) {
        this.reLeTy = reLeTy;
    }

    public void setReLeTyTemp(Double reLeTyTemp) {
        this.reLeTyTemp = reLeTyTemp;
    }

    public void setReRiTy(Double reRiTy) {
        this.reRiTy = reRiTy;
    }

    public void setReRiTyTemp(Double reRiTyTemp) {
        this.reRiTyTemp = reRiTyTemp;
    }
}
