/*
 * Carries climate-control settings, built through its convenience constructors or chained with*
 * calls, and also nested as the dataModel of a ClimateControlResponse. Gson maps the fields by
 * their keys. The Parcel constructor reads them back in the order writeToParcel writes them, with
 * extTimer last even though it is declared second.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClimateControlDatamodel implements Parcelable {

    public static final Parcelable.Creator<ClimateControlDatamodel> CREATOR = new ClimateControlDatamodelCreator();

    @SerializedName("timer")
    private Integer timer;

    @SerializedName("extTimer")
    private Integer extTimer;

    @SerializedName("acTemp")
    private Float acTemp;

    @SerializedName("frontDefrost")
    private Integer frontDefrost;

    @SerializedName("rearDefrost")
    private Integer rearDefrost;

    @SerializedName("isSaved")
    private boolean isSaved;


    public ClimateControlDatamodel(Parcel in) {
        timer = (Integer) in.readValue(Integer.class.getClassLoader());
        acTemp = (Float) in.readValue(Float.class.getClassLoader());
        frontDefrost = (Integer) in.readValue(Integer.class.getClassLoader());
        rearDefrost = (Integer) in.readValue(Integer.class.getClassLoader());
        // writeToParcel boxes the primitive, so this cast and its unboxing always find a Boolean
        // and never a null.
        isSaved = (Boolean) in.readValue(Boolean.class.getClassLoader());
        extTimer = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    public ClimateControlDatamodel() {
    }

    /**
     * Sets only the two timers; acTemp and both defrost fields stay null and isSaved stays false.
     */
    public ClimateControlDatamodel(int timer, int extTimer) {
        this.timer = timer;
        this.extTimer = extTimer;
    }


    /**
     * Sets temperature and defrost values only, leaving both timers null; the int arguments are
     * boxed, so (21.5f, 1, 0) stores 21.5, 1 and 0.
     */
    public ClimateControlDatamodel(Float acTemp, int frontDefrost, int rearDefrost) {

        this.acTemp = acTemp;
        this.frontDefrost = frontDefrost;
        this.rearDefrost = rearDefrost;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public Float getAcTemp() {
        return acTemp;
    }

    public Integer getExtTimer() {
        return extTimer;
    }

    public Integer getFrontDefrost() {
        return frontDefrost;
    }

    public Integer getRearDefrost() {
        return rearDefrost;
    }

    public Integer getTimer() {
        return timer;
    }

    public boolean isSaved() {
        return isSaved;
    }


    public void setAcTemp(Float acTemp) {
        this.acTemp = acTemp;
    }

    public void setExtTimer(Integer extTimer) {
        this.extTimer = extTimer;
    }

    public void setFrontDefrost(Integer frontDefrost) {
        this.frontDefrost = frontDefrost;
    }

    public void setRearDefrost(Integer rearDefrost) {
        this.rearDefrost = rearDefrost;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public void setTimer(Integer timer) {
        this.timer = timer;
    }

    @Override
    public String toString() {
        // Omits isSaved; for example, the three-argument constructor called with 21.5f, 1, 0
        // prints data:{timer=null, acTemp=21.5, frontDefrost=1, rearDefrost=0, extTimer=null}.
        return "data:{" +
                "timer=" + timer +
                ", acTemp=" + acTemp +
                ", frontDefrost=" + frontDefrost +
                ", rearDefrost=" + rearDefrost +
                ", extTimer=" + extTimer +
                "}";
    }

    /**
     * Each with* method mutates this same object and returns it so calls can chain; no copy is
     * made, so every holder of the instance sees the change. extTimer has no with* form and needs
     * setExtTimer.
     */
    public ClimateControlDatamodel withAcTemp(Float acTemp) {
        this.acTemp = acTemp;
        return this;
    }

    public ClimateControlDatamodel withFrontDefrost(Integer frontDefrost) {
        this.frontDefrost = frontDefrost;
        return this;
    }

    public ClimateControlDatamodel withRearDefrost(Integer rearDefrost) {
        this.rearDefrost = rearDefrost;
        return this;
    }

    public ClimateControlDatamodel withTimer(Integer timer) {
        this.timer = timer;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(timer);
        dest.writeValue(acTemp);
        dest.writeValue(frontDefrost);
        dest.writeValue(rearDefrost);
        dest.writeValue(isSaved);
        dest.writeValue(extTimer);
    }
}
