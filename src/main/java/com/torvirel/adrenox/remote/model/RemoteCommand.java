/*
 * Result of a remote command that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. It holds only boxed Integer codes: a response status, an error code
 * and several body status values. Any field absent from the JSON stays null. writeToParcel and the
 * Parcel constructor share one field order, and they must change together. The codes are carried
 * without interpretation.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RemoteCommand implements Parcelable{
    @SerializedName("stsResponse")
    private Integer stsResponse;

    @SerializedName("errorCode")
    private Integer errorCode;

    @SerializedName("stsDoor")
    private Integer stsDoor;

    @SerializedName("stsDoorLatch")
    private Integer stsDoorLatch;

    @SerializedName("stsHzdLmp")
    private Integer stsHzdLmp;

    @SerializedName("stsSiren")
    private Integer stsSiren;
    @SerializedName("stsParkLmp")
    private Integer stsParkLmp;
    /**
     * Leaves every field null; Gson uses this constructor and then sets only the keys present in
     * the JSON.
     */
    public RemoteCommand() {
    }
    /**
     * Android looks up this exact public static field name to rebuild instances when unparcelling.
     */
    public static final Parcelable.Creator<RemoteCommand> CREATOR = new RemoteCommandCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /** Save the RemoteCommand instance to a parcel */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeValue tags each Integer and writes a null marker for null fields; this seven-field
        // order must match the Parcel constructor one for one.
        dest.writeValue(this.stsResponse);
        dest.writeValue(this.errorCode);
        dest.writeValue(this.stsDoor);
        dest.writeValue(this.stsDoorLatch);
        dest.writeValue(this.stsHzdLmp);
        dest.writeValue(this.stsSiren);
        dest.writeValue(this.stsParkLmp);
    }
    /**
     * Reads the seven values in the same order they were written, so a null written for a field
     * comes back null.
     */
    public RemoteCommand(Parcel in) {
        this.stsResponse = (Integer) in.readValue(Integer.class.getClassLoader());
        this.errorCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stsDoor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stsDoorLatch = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stsHzdLmp = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stsSiren = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stsParkLmp = (Integer) in.readValue(Integer.class.getClassLoader());
    }
    /**
     * Getters return the boxed value, which may be null; assigning it to an int unboxes it and
     * throws NullPointerException when the field was absent.
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    public Integer getStsDoor() {
        return stsDoor;
    }

    public Integer getStsDoorLatch() {
        return stsDoorLatch;
    }

    public Integer getStsHzdLmp() {
        return stsHzdLmp;
    }

    public Integer getStsParkLmp() {
        return stsParkLmp;
    }

    public Integer getStsResponse() {
        return stsResponse;
    }

    public Integer getStsSiren() {
        return stsSiren;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setStsDoor(Integer stsDoor) {
        this.stsDoor = stsDoor;
    }

    public void setStsDoorLatch(Integer stsDoorLatch) {
        this.stsDoorLatch = stsDoorLatch;
    }

    public void setStsHzdLmp(Integer stsHzdLmp) {
        this.stsHzdLmp = stsHzdLmp;
    }

    public void setStsParkLmp(Integer stsParkLmp) {
        this.stsParkLmp = stsParkLmp;
    }

    public void setStsResponse(Integer stsResponse) {
        this.stsResponse = stsResponse;
    }

    public void setStsSiren(Integer stsSiren) {
        this.stsSiren = stsSiren;
    }


}
