/*
 * Holds a set of climate control values, read by Gson and sent between components as a Parcelable.
 * The values are a timer, an AC temperature, front and rear defrost, and a saved flag. Every field
 * is a nullable wrapper, so the parcel stores each one as a presence byte, followed by the value
 * only when the field is present, which lets null survive the round trip. Both directions handle
 * fields in the order timer, acTemp, frontDefrost, rearDefrost, isSaved.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClimateSettings implements Parcelable {

    @SerializedName("frontDefrost")
    private Integer frontDefrost;

    @SerializedName("rearDefrost")
    private Integer rearDefrost;

    @SerializedName("isSaved")
    private Boolean isSaved;

    /**
     * A Double, so it is written with writeDouble and read with readDouble rather than the int
     * methods.
     */
    @SerializedName("acTemp")
    private Double acTemp;

    @SerializedName("timer")
    private Integer timer;

    public ClimateSettings(Parcel in) {
        // Each nullable value is preceded by a marker byte: 0 means null
        byte tmpTimer = in.readByte();
        // The value is read only when the marker is nonzero. Reading it unconditionally would
        // consume the next field's marker byte as data.
        timer = tmpTimer == 0 ? null : in.readInt();
        byte tmpAcTemp = in.readByte();
        acTemp = tmpAcTemp == 0 ? null : in.readDouble();
        byte tmpFrontDefrost = in.readByte();
        frontDefrost = tmpFrontDefrost == 0 ? null : in.readInt();
        byte tmpRearDefrost = in.readByte();
        rearDefrost = tmpRearDefrost == 0 ? null : in.readInt();
        // 0 = null, 1 = true, anything else = false
        byte tmpIsSaved = in.readByte();
        // No value follows this marker; the single byte alone carries all three states of the
        // Boolean.
        isSaved = tmpIsSaved == 0 ? null : tmpIsSaved == 1;
    }

    public static final Creator<ClimateSettings> CREATOR = new ClimateSettingsCreator();

    public Double getAcTemp() {
        return acTemp;
    }

    public Integer getFrontDefrost() {
        return frontDefrost;
    }

    public Boolean getIsSaved() {
        return isSaved;
    }

    public Integer getRearDefrost() {
        return rearDefrost;
    }

    public Integer getTimer() {
        return timer;
    }

    public void setAcTemp(Double acTemp) {
        this.acTemp = acTemp;
    }

    public void setFrontDefrost(Integer frontDefrost) {
        this.frontDefrost = frontDefrost;
    }

    public void setIsSaved(Boolean isSaved) {
        this.isSaved = isSaved;
    }

    public void setRearDefrost(Integer rearDefrost) {
        this.rearDefrost = rearDefrost;
    }

    public void setTimer(Integer timer) {
        this.timer = timer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a null timer writes the single byte 0. A timer of 30 writes byte 1 then int 30,
        // and the constructor sees 1, so its readInt yields 30.
        if (timer == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(timer);
        }
        if (acTemp == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(acTemp);
        }
        if (frontDefrost == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(frontDefrost);
        }
        if (rearDefrost == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(rearDefrost);
        }
        // null becomes 0, true 1, and false 2. On reading, 2 fails the == 1 test and so comes back
        // as false.
        byte tmpIsSaved = (byte) ((isSaved == null ? 0 : (isSaved ? 1 : 2)));
        dest.writeByte(tmpIsSaved);
    }
}
