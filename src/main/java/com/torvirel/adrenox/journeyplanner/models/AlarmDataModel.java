/*
 * Gson-mapped alarm entry for one journey, with Parcelable support so it can sit in an
 * AlarmApiResponse list or be passed on its own. The numeric fields are boxed, so values absent
 * from the JSON stay null. In the parcel form, each of the four nullable numbers is a presence
 * byte, followed by the value only when it is present. Reading and writing walk the fields in the
 * same order: journeyId, alarmIdAndroid, alarmTime, reminderTime, reassessmentTime.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AlarmDataModel implements Parcelable {

    @SerializedName("journeyId")
    private String journeyId;
    @SerializedName("alarmIdAndroid")
    private Integer alarmIdAndroid;
    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives, such as a string, a
     * number or a map.
     */
    @SerializedName("alarmIdIos")
    private Object alarmIdIos;
    @SerializedName("alarmTime")
    private Long alarmTime;
    @SerializedName("reminderTime")
    private Long reminderTime;
    @SerializedName("reassessmentTime")
    private Long reassessmentTime;
    /**
     * CREATOR field that Parcelable requires for rebuilding instances from a parcel.
     */
    public final static Creator<AlarmDataModel> CREATOR = new AlarmDataModelCreator();

    /**
     * Each flag byte is read before its value, and a flag of 0 means no number follows, so the
     * next byte already belongs to the following field.
     */
    public AlarmDataModel(Parcel in) {
        this.journeyId = in.readString();
        // Example: an alarmIdAndroid of 42 was written as byte 1 followed by int 42, so readInt
        // returns 42; a null was written as a lone byte 0, and readInt is skipped.
        if (in.readByte() == 0) {
            this.alarmIdAndroid = null;
        } else {
            this.alarmIdAndroid = in.readInt();
        }
        if (in.readByte() == 0) {
            this.alarmTime = null;
        } else {
            this.alarmTime = in.readLong();
        }
        if (in.readByte() == 0) {
            this.reminderTime = null;
        } else {
            this.reminderTime = in.readLong();
        }
        if (in.readByte() == 0) {
            this.reassessmentTime = null;
        } else {
            this.reassessmentTime = in.readLong();
        }
    }

    public Integer getAlarmIdAndroid() {
        return alarmIdAndroid;
    }

    public Object getAlarmIdIos() {
        return alarmIdIos;
    }

    public Long getAlarmTime() {
        return alarmTime;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public Long getReassessmentTime() {
        return reassessmentTime;
    }

    public Long getReminderTime() {
        return reminderTime;
    }

    public void setAlarmIdAndroid(Integer alarmIdAndroid) {
        this.alarmIdAndroid = alarmIdAndroid;
    }

    public void setAlarmIdIos(Object alarmIdIos) {
        this.alarmIdIos = alarmIdIos;
    }

    public void setAlarmTime(Long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setReassessmentTime(Long reassessmentTime) {
        this.reassessmentTime = reassessmentTime;
    }

    public void setReminderTime(Long reminderTime) {
        this.reminderTime = reminderTime;
    }

    @Override
    public String toString() {
        return "AlarmDataModel{" +
                "journeyId='" + journeyId + '\'' +
                ", alarmIdAndroid=" + alarmIdAndroid +
                ", alarmIdIos=" + alarmIdIos +
                ", alarmTime=" + alarmTime +
                ", reminderTime=" + reminderTime +
                ", reassessmentTime=" + reassessmentTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must emit the fields in the same order in which the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.journeyId);
        // The null check must come first, because writeInt takes a primitive and unboxing a null
        // Integer would throw a NullPointerException.
        if (alarmIdAndroid == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.alarmIdAndroid);
        }
        if (alarmTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.alarmTime);
        }
        if (reminderTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.reminderTime);
        }
        if (reassessmentTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.reassessmentTime);
        }
    }
}
