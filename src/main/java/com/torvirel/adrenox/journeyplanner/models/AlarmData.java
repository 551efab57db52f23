/*
 * Plain alarm record, made of an int id, a long time and a journey id string, that Android
 * components can pass to each other as a Parcelable. The Parcel constructor reads the int, then
 * the long, then the string, which is exactly the order writeToParcel writes them.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmData implements Parcelable {
    private int alarmId;
    private long alarmTime;
    private String journeyId;
    /**
     * Parcelable lookup field that Android uses to recreate AlarmData from a parcel.
     */
    public final static Creator<AlarmData> CREATOR = new AlarmDataCreator();

    public AlarmData(int alarmId, long alarmTime, String journeyId) {
        this.alarmId = alarmId;
        this.alarmTime = alarmTime;
        this.journeyId = journeyId;
    }

    /**
     * Reads the fields by position only, so any change to the order in writeToParcel must be made
     * here too, or the values shift into the wrong fields.
     */
    public AlarmData(Parcel in) {
                this.alarmId = in.readInt();
                this.alarmTime = in.readLong();
                this.journeyId = in.readString();
    }

    public int getAlarmId() {
        return alarmId;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    @Override
    public String toString() {
        return "AlarmData{" +
                "alarmId=" + alarmId +
                ", alarmTime=" + alarmTime +
                ", journeyId='" + journeyId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.alarmId);
        parcel.writeLong(this.alarmTime);
        // writeString accepts null, so a missing journeyId comes back as null from readString.
        parcel.writeString(this.journeyId);
    }
}
