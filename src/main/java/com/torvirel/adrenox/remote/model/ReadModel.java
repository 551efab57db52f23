/*
 * Vehicle status snapshot that Gson fills from JSON and that can also be passed between Android
 * components as a Parcelable. Scalars are boxed, so a key absent from the JSON leaves null rather
 * than zero, and four nested status objects are grouped inside it. writeToParcel and the Parcel
 * constructor share one fixed field order, and they must change together. Instances built by the
 * no-arg constructor start with empty nested objects. Instances rebuilt from a Parcel hold
 * whatever was written, including nulls.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReadModel implements Parcelable {

    @SerializedName("din")
    private String din;

    @SerializedName("vin")
    private String vin;

    @SerializedName("connected")
    private Integer connected;

    @SerializedName("sunRoof")
    private Integer sunRoof;

    @SerializedName("climate")
    private Climate climate;

    @SerializedName("lampStatus")
    private LampStatus lampstatus;

    @SerializedName("tyrePressure")
    private TyrePressure tyrePressure;

    @SerializedName("latestRemoteEngineStart")
    private LatestRemoteEngineStartModel latestRemoteEngineStart;

    @SerializedName("timeStamp")
    private String timeStamp;

    @SerializedName("doorLock")
    private DoorLock doorlock;

    @SerializedName("odoMeter")
    private Integer odoMeter;

    @SerializedName("ign")
    private Integer ignition;

    @SerializedName("wkpSrc")
    private String wkpsrc;

    @SerializedName("stsWin")
    private Integer stsWin;

    @SerializedName("remoteCommandCount")
    private Integer remoteCommandCount;

    @SerializedName("serviceMode")
    private Integer serviceMode;

    @SerializedName("frontDefrostSts")
    private Integer frontDefrostSts;

    @SerializedName("rearDefrostSts")
    private Integer rearDefrostSts;

    /**
     * Pre-creating these four nested objects means getters return a non-null object on a new
     * instance. Gson uses a no-arg constructor when one exists, so a JSON body without, say,
     * tyrePressure still yields an empty TyrePressure. latestRemoteEngineStart gets no default and
     * stays null.
     */
    public ReadModel() {
        this.tyrePressure = new TyrePressure();
        this.doorlock = new DoorLock();
        this.lampstatus = new LampStatus();
        this.climate = new Climate();
    }
    /**
     * Android finds the unparcelling factory through a public static field with exactly this name;
     * renaming or removing it breaks reading ReadModel back from a Parcel.
     */
    public static final Parcelable.Creator<ReadModel> CREATOR = new ReadModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /** Save the ReadModel instance to a parcel */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Every field goes through writeValue, which records a type tag before each value and a
        // null marker for null fields, so nulls survive the round trip. The order below is the
        // wire format. If a field were inserted here but not at the same spot in the Parcel
        // constructor, each later read would shift by one. For example, climate would receive the
        // LampStatus value, and the cast would throw ClassCastException.
        dest.writeValue(this.din);
        dest.writeValue(this.vin);
        dest.writeValue(this.connected);
        dest.writeValue(this.sunRoof);
        // Nested objects are written by writeValue according to their runtime type, so a non-null
        // value must be a type Parcel can write.
        dest.writeValue(this.climate);
        dest.writeValue(this.lampstatus);
        dest.writeValue(this.tyrePressure);
        dest.writeValue(this.latestRemoteEngineStart);
        dest.writeValue(this.timeStamp);
        dest.writeValue(this.doorlock);
        dest.writeValue(this.odoMeter);
        dest.writeValue(this.ignition);
        dest.writeValue(this.wkpsrc);
        dest.writeValue(this.stsWin);
        dest.writeValue(this.remoteCommandCount);
        dest.writeValue(this.serviceMode);
        dest.writeValue(this.frontDefrostSts);
        dest.writeValue(this.rearDefrostSts);

    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; the four nested objects
     * are not defaulted here, so a null written for one stays null.
     */
    public ReadModel(Parcel in) {
        // For String and Integer the loader plays no part, because readValue decodes those types
        // from their tag. String.class.getClassLoader() is null in any case, since String is a
        // bootstrap class.
        this.din = (String) in.readValue(String.class.getClassLoader());
        this.vin = (String) in.readValue(String.class.getClassLoader());
        this.connected = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sunRoof = (Integer) in.readValue(Integer.class.getClassLoader());
        // For nested types the loader is used to locate the class named in the parcel and its
        // CREATOR.
        this.climate = (Climate) in.readValue(Climate.class.getClassLoader());
        this.lampstatus = (LampStatus) in.readValue(LampStatus.class.getClassLoader());
        this.tyrePressure = (TyrePressure) in.readValue(TyrePressure.class.getClassLoader());
        this.latestRemoteEngineStart = (LatestRemoteEngineStartModel) in.readValue(LatestRemoteEngineStartModel.class.getClassLoader());
        this.timeStamp = (String) in.readValue(String.class.getClassLoader());
        this.doorlock = (DoorLock) in.readValue(DoorLock.class.getClassLoader());
        this.odoMeter = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ignition = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wkpsrc = (String) in.readValue(String.class.getClassLoader());
        this.stsWin = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remoteCommandCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.frontDefrostSts = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rearDefrostSts = (Integer) in.readValue(Integer.class.getClassLoader());


    }

    /**
     * Returns the held object itself, so callers that change it change this model's state.
     */
    public Climate getClimate() {
        return climate;
    }

    public Integer getConnected() {
        return connected;
    }

    public String getDin() {
        return din;
    }

    public DoorLock getDoorlock() {
        return doorlock;
    }

    public Integer getFrontDefrostSts() {
        return frontDefrostSts;
    }

    public Integer getIgnition() {
        return ignition;
    }

    public LampStatus getLampstatus() {
        return lampstatus;
    }

    public LatestRemoteEngineStartModel getLatestRemoteEngineStart() {
        return latestRemoteEngineStart;
    }

    public Integer getOdoMeter() {
        return odoMeter;
    }

    public Integer getRearDefrostSts() {
        return rearDefrostSts;
    }

    public Integer getRemoteCommandCount() {
        return remoteCommandCount;
    }

    public Integer getServiceMode() {
        return serviceMode;
    }

    public Integer getStsWin() {
        return stsWin;
    }

    public Integer getSunRoof() {
        return sunRoof;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public TyrePressure getTyrePressure() {
        return tyrePressure;
    }

    public String getVin() {
        return vin;
    }

    public String getWkpsrc() {
        return wkpsrc;
    }

    /**
     * Setters accept null, including for the nested objects that the no-arg constructor pre-fills;
     * getters then return null.
     */
    public void setClimate(Climate climate) {
        this.climate = climate;
    }

    public void setConnected(Integer connected) {
        this.connected = connected;
    }

    public void setDin(String din) {
        this.din = din;
    }

    public void setDoorlock(DoorLock doorlock) {
        this.doorlock = doorlock;
    }

    public void setFrontDefrostSts(Integer frontDefrostSts) {
        this.frontDefrostSts = frontDefrostSts;
    }

    public void setIgnition(Integer ignition) {
        this.ignition = ignition;
    }

    public void setLampstatus(LampStatus lampstatus) {
        this.lampstatus = lampstatus;
    }

    public void setLatestRemoteEngineStart(LatestRemoteEngineStartModel latestRemoteEngineStart) {
        this.latestRemoteEngineStart = latestRemoteEngineStart;
    }

    public void setOdoMeter(Integer odoMeter) {
        this.odoMeter = odoMeter;
    }

    public void setRearDefrostSts(Integer rearDefrostSts) {
        this.rearDefrostSts = rearDefrostSts;
    }

    public void setRemoteCommandCount(Integer remoteCommandCount) {
        this.remoteCommandCount = remoteCommandCount;
    }

    public void setServiceMode(Integer serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setStsWin(Integer stsWin) {
        this.stsWin = stsWin;
    }

    public void setSunRoof(Integer sunRoof) {
        this.sunRoof = sunRoof;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTyrePressure(TyrePressure tyrePressure) {
        this.tyrePressure = tyrePressure;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWkpsrc(String wkpsrc) {
        this.wkpsrc = wkpsrc;
    }

}
