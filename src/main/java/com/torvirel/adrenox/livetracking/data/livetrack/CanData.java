/*
 * Holds a set of vehicle signal readings that Gson fills from JSON keys such as inCarTemp, speed
 * and gearActual, and carries them between Android components as a Parcelable. Every field is a
 * nullable box, and the Parcel form keeps those nulls by writing a presence byte before each
 * value. writeToParcel and the Parcel constructor must walk the fields in the same order with the
 * same value types. CanDataCreator, exposed through CREATOR, calls that constructor when the
 * framework unmarshals the object.
 */
package com.torvirel.adrenox.livetracking.data.livetrack;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CanData implements Parcelable {

    /**
     * All fields are boxed, so a key absent from the JSON leaves the field null rather than zero,
     * and callers must null-check before unboxing.
     */
    @SerializedName("inCarTemp")
    private Integer inCarTemp;

    @SerializedName("speed")
    private Double speed;

    @SerializedName("gearMt")
    private Integer gearMt;

    @SerializedName("gearActual")
    private Integer gearActual;

    @SerializedName("dispAc")
    private Integer dispAc;

    @SerializedName("seatBltDrv")
    private Integer seatBltDrv;

    @SerializedName("seatBeltPsgr")
    private Integer seatBeltPsgr;

    @SerializedName("tgsLever")
    private Integer tgsLever;

    @SerializedName("eta")
    private Integer eta;

    @SerializedName("roadSpdLimit")
    private Integer roadSpdLimit;

    /**
     * The Java name differs from the JSON key drvSetTemp; Gson maps by the annotation, so renaming
     * this field does not change the JSON it reads.
     */
    @SerializedName("drvSetTemp")
    private Float setDrvTmp;

    @SerializedName("psgrSetTemp")
    private Float psgrSetTemp;

    @SerializedName("acStatus")
    private Integer acStatus;

    public Integer getAcStatus() {
        return acStatus;
    }

    public Integer getDispAc() {
        return dispAc;
    }

    public Integer getEta() {
        return eta;
    }

    public Integer getGearActual() {
        return gearActual;
    }

    public Integer getGearMt() {
        return gearMt;
    }

    public Integer getInCarTemp() {
        return inCarTemp;
    }

    public Float getPsgrSetTemp() {
        return psgrSetTemp;
    }

    public Integer getRoadSpdLimit() {
        return roadSpdLimit;
    }

    public Integer getSeatBeltPsgr() {
        return seatBeltPsgr;
    }

    public Integer getSeatBltDrv() {
        return seatBltDrv;
    }

    public Float getSetDrvTmp() {
        return setDrvTmp;
    }

    public Double getSpeed() {
        return speed;
    }

    public Integer getTgsLever() {
        return tgsLever;
    }

    public void setGearMt(Integer gearMt) {
        this.gearMt = gearMt;
    }

    public void setAcStatus(Integer acStatus) {
        this.acStatus = acStatus;
    }

    public void setDispAc(Integer dispAc) {
        this.dispAc = dispAc;
    }

    public void setEta(Integer eta) {
        this.eta = eta;
    }

    public void setGearActual(Integer gearActual) {
        this.gearActual = gearActual;
    }

    public void setInCarTemp(Integer inCarTemp) {
        this.inCarTemp = inCarTemp;
    }

    public void setPsgrSetTemp(Float psgrSetTemp) {
        this.psgrSetTemp = psgrSetTemp;
    }

    public void setRoadSpdLimit(Integer roadSpdLimit) {
        this.roadSpdLimit = roadSpdLimit;
    }

    public void setSeatBeltPsgr(Integer seatBeltPsgr) {
        this.seatBeltPsgr = seatBeltPsgr;
    }

    public void setSeatBltDrv(Integer seatBltDrv) {
        this.seatBltDrv = seatBltDrv;
    }

    public void setSetDrvTmp(Float setDrvTmp) {
        this.setDrvTmp = setDrvTmp;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setTgsLever(Integer tgsLever) {
        this.tgsLever = tgsLever;
    }

    /**
     * Built by plain concatenation, so unset fields print as the word null.
     */
    @Override
    public String toString() {
        return "CanData{" +
                "inCarTemp=" + inCarTemp +
                ", speed=" + speed +
                ", gearMt=" + gearMt +
                ", gearActual=" + gearActual +
                ", dispAc=" + dispAc +
                ", seatBltDrv=" + seatBltDrv +
                ", seatBeltPsgr=" + seatBeltPsgr +
                ", tgsLever=" + tgsLever +
                ", eta=" + eta +
                ", roadSpdLimit=" + roadSpdLimit +
                ", acStatus=" + acStatus +
                " setDrvTmp=" + setDrvTmp +
                '}';
    }


    /**
     * Reads back the sequence writeToParcel produced: for each field a flag byte, then a value
     * only when the flag is nonzero. Any nonzero flag counts as present, and a 0 flag consumes no
     * value, so the next read is the following field's flag. Reading one slot out of order or with
     * the wrong type shifts every later field.
     */
    public CanData(Parcel in) {
        if (in.readByte() == 0) {
            inCarTemp = null;
        } else {
            inCarTemp = in.readInt();
        }
        // speed is the only double slot, and the two set temperatures are the only float slots;
        // each read type must match what writeToParcel wrote at that position.
        if (in.readByte() == 0) {
            speed = null;
        } else {
            speed = in.readDouble();
        }
        if (in.readByte() == 0) {
            gearMt = null;
        } else {
            gearMt = in.readInt();
        }
        if (in.readByte() == 0) {
            gearActual = null;
        } else {
            gearActual = in.readInt();
        }
        if (in.readByte() == 0) {
            dispAc = null;
        } else {
            dispAc = in.readInt();
        }
        if (in.readByte() == 0) {
            seatBltDrv = null;
        } else {
            seatBltDrv = in.readInt();
        }
        if (in.readByte() == 0) {
            seatBeltPsgr = null;
        } else {
            seatBeltPsgr = in.readInt();
        }
        if (in.readByte() == 0) {
            tgsLever = null;
        } else {
            tgsLever = in.readInt();
        }
        if (in.readByte() == 0) {
            eta = null;
        } else {
            eta = in.readInt();
        }
        if (in.readByte() == 0) {
            roadSpdLimit = null;
        } else {
            roadSpdLimit = in.readInt();
        }
        // setDrvTmp comes before psgrSetTemp here, the same order the writer uses.
        if (in.readByte() == 0) {
            setDrvTmp = null;
        } else {
            setDrvTmp = in.readFloat();
        }
        if (in.readByte() == 0) {
            psgrSetTemp = null;
        } else {
            psgrSetTemp = in.readFloat();
        }
        if (in.readByte() == 0) {
            acStatus = null;
        } else {
            acStatus = in.readInt();
        }
    }

    /**
     * Android finds this static field by name when unmarshalling, for example from the
     * readParcelable calls in Data and LiveVehicleTrackEventData.
     */
    public static final Creator<CanData> CREATOR = new CanDataCreator();

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, each as a presence byte (0 for null, 1 for set)
     * followed by the value when set. For example, inCarTemp 22 and speed null give byte 1, int
     * 22, then byte 0 with no double, and gearMt's flag comes next. The flags argument is not used
     * because nothing nested is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (inCarTemp == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(inCarTemp);
        }
        if (speed == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(speed);
        }
        if (gearMt == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(gearMt);
        }
        if (gearActual == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(gearActual);
        }
        if (dispAc == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(dispAc);
        }
        if (seatBltDrv == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(seatBltDrv);
        }
        if (seatBeltPsgr == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(seatBeltPsgr);
        }
        if (tgsLever == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(tgsLever);
        }
        if (eta == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(eta);
        }
        if (roadSpdLimit == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(roadSpdLimit);
        }
        // The two temperature setpoints go out as floats, so the constructor must read them with
        // readFloat in these same two slots.
        if (setDrvTmp == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(setDrvTmp);
        }
        if (psgrSetTemp == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(psgrSetTemp);
        }
        // acStatus is the last slot; a new field added after it must also be read after acStatus
        // in the constructor.
        if (acStatus == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(acStatus);
        }
    }
}
