/*
 * Carries one Integer status each for reLeDr, reRiDr, frLeDr, frRiDr, hoodDr and backDr, plus
 * stsDrLatch and stsRKE, mapped by Gson from those JSON keys and carried across a Parcel. The six
 * door fields start at 1, so an object Gson builds keeps 1 for any door key the JSON lacks, while
 * stsDrLatch and stsRKE stay null.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DoorLock implements Parcelable {

    public static final Parcelable.Creator<DoorLock> CREATOR = new DoorLockCreator();

    @SerializedName("reLeDr")
    private Integer reLeDr = 1;

    @SerializedName("reRiDr")
    private Integer reRiDr = 1;

    @SerializedName("frLeDr")
    private Integer frLeDr = 1;

    @SerializedName("frRiDr")
    private Integer frRiDr = 1;

    @SerializedName("hoodDr")
    private Integer hoodDr = 1;

    @SerializedName("backDr")
    private Integer backDr = 1;

    @SerializedName("stsDrLatch")
    private Integer stsDrLatch;

    @SerializedName("stsRKE")
    private Integer stsRKE;



    /**
     * Values read here replace the defaults of 1, so a door field that was written as null comes
     * back null.
     */
    public DoorLock(Parcel in) {

        // Parcel order is reRiDr, reLeDr, frRiDr, frLeDr, hoodDr, backDr, stsDrLatch, stsRKE, not
        // the declaration order. writeToParcel follows the same sequence, and swapping a line in
        // only one of them would hand each value to its neighbour's field.
        reRiDr = (Integer) in.readValue(Integer.class.getClassLoader());
        reLeDr = (Integer) in.readValue(Integer.class.getClassLoader());
        frRiDr = (Integer) in.readValue(Integer.class.getClassLoader());
        frLeDr = (Integer) in.readValue(Integer.class.getClassLoader());
        hoodDr = (Integer) in.readValue(Integer.class.getClassLoader());
        backDr = (Integer) in.readValue(Integer.class.getClassLoader());
        stsDrLatch = (Integer) in.readValue(Integer.class.getClassLoader());
        stsRKE = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    public DoorLock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public Integer getBackDr() {
        return backDr;
    }

    public Integer getFrLeDr() {
        return frLeDr;
    }

    public Integer getFrRiDr() {
        return frRiDr;
    }

    public Integer getHoodDr() {
        return hoodDr;
    }

    public Integer getReLeDr() {
        return reLeDr;
    }

    public Integer getReRiDr() {
        return reRiDr;
    }

    public Integer getStsDrLatch() {
        return stsDrLatch;
    }

    public Integer getStsRKE() {
        return stsRKE;
    }

    public void setBackDr(Integer backDr) {
        this.backDr = backDr;
    }

    public void setFrLeDr(Integer frLeDr) {
        this.frLeDr = frLeDr;
    }

    public void setFrRiDr(Integer frRiDr) {
        this.frRiDr = frRiDr;
    }

    public void setHoodDr(Integer hoodDr) {
        this.hoodDr = hoodDr;
    }

    public void setReLeDr(Integer reLeDr) {
        this.reLeDr = reLeDr;
    }

    public void setReRiDr(Integer reRiDr) {
        this.reRiDr = reRiDr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(reRiDr);
        dest.writeValue(reLeDr);
        dest.writeValue(frRiDr);
        dest.writeValue(frLeDr);
        dest.writeValue(hoodDr);
        dest.writeValue(backDr);
        dest.writeValue(stsDrLatch);
        dest.writeValue(stsRKE);
    }

    /**
     * Unlike the door fields, the two status fields have no default, so they stay null until set
     * here, parsed or read from a Parcel.
     */
    public void setStsDrLatch(Integer stsDrLatch) {
        this.stsDrLatch = stsDrLatch;
    }

    public void setStsRKE(Integer stsRKE) {
        this.stsRKE = stsRKE;
    }
}
