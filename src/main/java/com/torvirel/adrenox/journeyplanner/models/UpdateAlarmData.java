/*
 * Pairs a journey id with platform alarm ids (an Integer for Android and a String for iOS) as a
 * Gson-mapped, Parcelable model. The Android id is parcelled with a presence byte so that null
 * survives the round trip. The two strings rely on writeString's own null handling.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateAlarmData implements Parcelable {

    @com.google.gson.annotations.SerializedName("alarmIdForAndroid")
    private Integer alarmIdForAndroid;
    @com.google.gson.annotations.SerializedName("journeyId")
    private String journeyId;
    @com.google.gson.annotations.SerializedName("alarmIdForIOS")
    private String alarmIdForIOS;

    public final static Parcelable.Creator<UpdateAlarmData> CREATOR = new UpdateAlarmDataCreator();

    public UpdateAlarmData() {
    }

    public UpdateAlarmData(Parcel in) {
        // A 0 flag means null was written and no int follows; otherwise the next int is the alarm
        // id, so for example flag 1 followed by 42 gives 42.
        if (in.readByte() == 0) {
            this.alarmIdForAndroid = null;
        } else {
            this.alarmIdForAndroid = in.readInt();
        }
        this.journeyId = in.readString();
        this.alarmIdForIOS = in.readString();
    }

    public Integer getAlarmIdForAndroid() {
        return alarmIdForAndroid;
    }

    public void setAlarmIdForAndroid(Integer alarmIdForAndroid) {
        this.alarmIdForAndroid = alarmIdForAndroid;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getAlarmIdForIOS() {
        return alarmIdForIOS;
    }

    public void setAlarmIdForIOS(String alarmIdForIOS) {
        this.alarmIdForIOS = alarmIdForIOS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here (id flag, journeyId, alarmIdForIOS) must match the Parcel
        // constructor exactly.
        if (alarmIdForAndroid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(alarmIdForAndroid);
        }
        dest.writeString(journeyId);
        dest.writeString(alarmIdForIOS);
    }
}
