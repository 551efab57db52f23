/*
 * Carries a trip reassessment result as Gson-mapped fields that can also travel in a Parcel:
 * current ETA, duration delay, a reset flag and a weather string. All four fields are boxed and
 * stored through Parcel.writeValue, so each may be null and comes back as null after a round trip.
 * The Parcel constructor and writeToParcel must keep the same field order, because values are read
 * back by position.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Reassessment implements Parcelable {

    @com.google.gson.annotations.SerializedName("currentEta")
    private Long currentEta;
    @com.google.gson.annotations.SerializedName("durationDelay")
    private Long durationDelay;
    @com.google.gson.annotations.SerializedName("resetRequired")
    private Boolean resetRequired;
    @com.google.gson.annotations.SerializedName("weather")
    private String weather;
    /**
     * Android looks up this static field by name when unparcelling; ReassessmentCreator delegates
     * to the Parcel constructor below.
     */
    public final static Parcelable.Creator<Reassessment> CREATOR = new ReassessmentCreator();

    /**
     * The no-argument constructor leaves every field null.
     */
    public Reassessment() {
    }

    public Reassessment(Long currentEta, Long durationDelay, Boolean resetRequired, String weather) {
        this.currentEta = currentEta;
        this.durationDelay = durationDelay;
        this.resetRequired = resetRequired;
        this.weather = weather;
    }

    /**
     * Reads in the order writeToParcel wrote: currentEta, durationDelay, resetRequired, weather.
     * Swapping two reads would either silently exchange the two Long values or make a cast fail.
     */
    public Reassessment(Parcel parcel) {
        currentEta = (Long) parcel.readValue(java.lang.Long.class.getClassLoader());
        durationDelay = (Long) parcel.readValue(java.lang.Long.class.getClassLoader());
        resetRequired = (Boolean) parcel.readValue(java.lang.Boolean.class.getClassLoader());
        weather = (String) parcel.readValue(String.class.getClassLoader());
    }

    public Long getCurrentEta() {
        return currentEta;
    }

    public void setCurrentEta(Long currentEta) {
        this.currentEta = currentEta;
    }

    public Long getDurationDelay() {
        return durationDelay;
    }

    public void setDurationDelay(Long durationDelay) {
        this.durationDelay = durationDelay;
    }

    public Boolean getResetRequired() {
        return resetRequired;
    }

    public void setResetRequired(Boolean resetRequired) {
        this.resetRequired = resetRequired;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    @Override
    public String toString() {
        return new StringBuilder("Reassessment{currentEta=").append(currentEta)
                .append(", durationDelay=").append(durationDelay).append(", resetRequired=").append(resetRequired)
                .append(", weather='").append(weather).append("'}").toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(currentEta);
        parcel.writeValue(durationDelay);
        parcel.writeValue(resetRequired);
        parcel.writeValue(weather);
    }

}
