/*
 * Reminder request body that Gson serializes by the annotated keys and that Android can pass
 * through a Parcel; its four nullable fields travel both ways in a fixed order.
 */
package com.torvirel.adrenox.alerts.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RemindMeRequest implements Parcelable
{

    @SerializedName("vehicleId")
    private String vehicleId;
    @SerializedName("documentType")
    private Integer documentType;
    @SerializedName("remindMeDate")
    private String remindMeDate;
    @SerializedName("status")
    private String status;
    /**
     * Lets Android rebuild instances from a Parcel via RemindMeRequestCreator, which calls the
     * Parcel constructor.
     */
    public final static Creator<RemindMeRequest> CREATOR = new RemindMeRequestCreator();

    /**
     * Reads vehicleId, documentType, remindMeDate and status in the order writeToParcel writes
     * them; a null written by writeValue reads back as null.
     */
    public RemindMeRequest(Parcel in) {
        this.vehicleId = ((String) in.readValue((String.class.getClassLoader())));
        this.documentType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.remindMeDate = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Empty constructor used by Gson and by setter-based building; every field starts null.
     */
    public RemindMeRequest() {
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public String getRemindMeDate() {
        return remindMeDate;
    }

    public void setRemindMeDate(String remindMeDate) {
        this.remindMeDate = remindMeDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Keep this order in step with the Parcel constructor; swapping the first two writes would
     * cast a String into documentType and throw ClassCastException.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(vehicleId);
        dest.writeValue(documentType);
        dest.writeValue(remindMeDate);
        dest.writeValue(status);
    }

    public int describeContents() {
        return 0;
    }

}
