/*
 * Carries the compound "_id" object of a stop-over. Gson maps it from JSON, and it is Parcelable
 * so it can travel inside StopOverCoordinates. Its seven fields are written and read in one fixed
 * order: timestamp, machineIdentifier, processIdentifier, counter, time, date, timeSecond.
 */
package com.torvirel.adrenox.tripsummary.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripId implements Parcelable {

    @SerializedName("timestamp")
    private String timestamp;
    /**
     * Numeric fields are boxed Integers, so a key missing from the JSON leaves null rather than
     * zero.
     */
    @SerializedName("machineIdentifier")
    private Integer machineIdentifier;
    @SerializedName("processIdentifier")
    private Integer processIdentifier;
    @SerializedName("counter")
    private Integer counter;
    @SerializedName("time")
    private String time;
    @SerializedName("date")
    private String date;
    @SerializedName("timeSecond")
    private Integer timeSecond;

    public TripId() {
    }

    public Integer getCounter() {
        return counter;
    }

    public String getDate() {
        return date;
    }

    public Integer getMachineIdentifier() {
        return machineIdentifier;
    }

    public Integer getProcessIdentifier() {
        return processIdentifier;
    }

    public String getTime() {
        return time;
    }

    public Integer getTimeSecond() {
        return timeSecond;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMachineIdentifier(Integer machineIdentifier) {
        this.machineIdentifier = machineIdentifier;
    }

    public void setProcessIdentifier(Integer processIdentifier) {
        this.processIdentifier = processIdentifier;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeSecond(Integer timeSecond) {
        this.timeSecond = timeSecond;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Mirrors writeToParcel. Strings come back through readString and Integers through readValue,
     * which reads the type tag that writeValue stored, so a null Integer returns as null instead
     * of failing to unbox.
     */
    public TripId(Parcel in) {
        timestamp = in.readString();
        machineIdentifier = (Integer) in.readValue(Integer.class.getClassLoader());
        processIdentifier = (Integer) in.readValue(Integer.class.getClassLoader());
        counter = (Integer) in.readValue(Integer.class.getClassLoader());
        time = in.readString();
        date = in.readString();
        timeSecond = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<TripId> CREATOR = new TripIdCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integers because writeInt cannot take null; each value is
        // tagged with its type, and the order here must match the Parcel constructor.
        dest.writeString(timestamp);
        dest.writeValue(machineIdentifier);
        dest.writeValue(processIdentifier);
        dest.writeValue(counter);
        dest.writeString(time);
        dest.writeString(date);
        dest.writeValue(timeSecond);
    }

}
