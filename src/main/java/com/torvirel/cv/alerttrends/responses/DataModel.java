/*
 * Holds the reply's headers and its per-machine alert list, both bound by Gson. It moves them
 * through a Parcel as the headers value followed by the typed machine-alert list.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataModel implements Parcelable
{

    @SerializedName("headers")
    private Headers headers;
    @SerializedName("machineAlerts")
    private List<MachineAlert> machineAlerts = null;
    public static final Parcelable.Creator<DataModel> CREATOR = new DataModelCreator();

    /**
     * Reads headers with readValue and the Headers class loader, then reads the machine-alert
     * list, in the same order writeToParcel wrote them. A null list comes back as null.
     */
    public DataModel(Parcel in) {
        this.headers = ((Headers) in.readValue((Headers.class.getClassLoader())));
        this.machineAlerts = in.createTypedArrayList(MachineAlert.CREATOR);
    }

    public DataModel() {

    }

    public int describeContents() {
        return 0;

    }

    public Headers getHeaders() {
        return headers;
    }

    public List<MachineAlert> getMachineAlerts() {
        return machineAlerts;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setMachineAlerts(List<MachineAlert> machineAlerts) {
        this.machineAlerts = machineAlerts;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(headers);
        dest.writeTypedList(machineAlerts);
    }

}
