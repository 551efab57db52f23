/*
 * Holds the reassessment payload, mapped from JSON by Gson and moved between components as a
 * Parcelable: delay, weather text, current ETA, reset flag, an Android alarm id and an alarm time.
 * Unlike Reassessment, it writes primitives by hand. Each nullable number is preceded by a
 * presence byte, and the Boolean is packed into one tri-state byte. writeToParcel and the Parcel
 * constructor therefore form one positional format, so adding, removing or reordering a field
 * means changing both together.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReassessmentDataModel implements Parcelable {

    @com.google.gson.annotations.SerializedName("durationDelay")
    private Long durationDelay;
    @com.google.gson.annotations.SerializedName("weather")
    private String weather;
    @com.google.gson.annotations.SerializedName("currentEta")
    private Long currentEta;
    @com.google.gson.annotations.SerializedName("resetRequired")
    private Boolean resetRequired;
    @com.google.gson.annotations.SerializedName("alarmIdForAndroid")
    private Integer alarmIdForAndroid;
    @com.google.gson.annotations.SerializedName("alarmTime")
    private Long alarmTime;

    public final static Parcelable.Creator<ReassessmentDataModel> CREATOR = new ReassessmentDataModelCreator();

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    public ReassessmentDataModel(Parcel in) {
        // A 0 flag byte means the writer saw null and wrote no long after it; any other value
        // means a long follows.
        if (in.readByte() == 0) {
            this.durationDelay = null;
        } else {
            this.durationDelay = in.readLong();
        }
        // readString returns null when the writer stored a null string, so weather needs no
        // separate flag.
        this.weather = in.readString();
        if (in.readByte() == 0) {
            this.currentEta = null;
        } else {
            this.currentEta = in.readLong();
        }
        byte resetRequiredVal = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value, such as the
        // 2 written for false, gives false.
        this.resetRequired = resetRequiredVal == 0x00 ? null : resetRequiredVal == 0x01;
        if (in.readByte() == 0) {
            this.alarmIdForAndroid = null;
        } else {
            this.alarmIdForAndroid = in.readInt();
        }
        if (in.readByte() == 0) {
            this.alarmTime = null;
        } else {
            this.alarmTime = in.readLong();
        }
    }

    public Long getDurationDelay() {
        return durationDelay;
    }

    public void setDurationDelay(Long durationDelay) {
        this.durationDelay = durationDelay;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public Long getCurrentEta() {
        return currentEta;
    }

    public void setCurrentEta(Long currentEta) {
        this.currentEta = currentEta;
    }

    public Boolean getResetRequired() {
        return resetRequired;
    }

    public void setResetRequired(Boolean resetRequired) {
        this.resetRequired = resetRequired;
    }

    public Integer getAlarmIdForAndroid() {
        return alarmIdForAndroid;
    }

    public void setAlarmIdForAndroid(Integer alarmIdForAndroid) {
        this.alarmIdForAndroid = alarmIdForAndroid;
    }

    public Long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(Long alarmTime) {
        this.alarmTime = alarmTime;
    }

    @Override
    public String toString() {
        return "ReassessmentDataModel{" +
                "durationDelay=" + durationDelay +
                ", weather='" + weather + '\'' +
                ", currentEta=" + currentEta +
                ", resetRequired=" + resetRequired +
                ", alarmIdForAndroid=" + alarmIdForAndroid +
                ", alarmTime=" + alarmTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the presence byte first. For durationDelay = 120 this writes 1 and then the long
        // 120; for null it writes only 0, which the reader checks before reading a long.
        if (durationDelay == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(durationDelay);
        }
        parcel.writeString(weather);
        if (currentEta == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(currentEta);
        }
        // Packs the Boolean into one byte (null becomes 0, true becomes 1, false becomes 2),
        // matching the decode in the Parcel constructor.
        parcel.writeByte((byte) (resetRequired == null ? 0x00 : resetRequired ? 0x01 : 0x02));
        if (alarmIdForAndroid == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(alarmIdForAndroid);
        }
        if (alarmTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(alarmTime);
        }
    }
}
