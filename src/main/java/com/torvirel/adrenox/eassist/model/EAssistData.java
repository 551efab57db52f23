package com.torvirel.adrenox.eassist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped record of one emergency contact. It is Parcelable so it can be handed between
 * Android components.
 */
public class EAssistData implements Parcelable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("isPrimary")
    private Boolean isPrimary;
    @SerializedName("emergencyContactMobile")
    private String emergencyContactMobile;
    @SerializedName("emergencyContactName")
    private String emergencyContactName;
    @SerializedName("emergencyIdentity")
    private EmergencyIdentity emergencyIdentity;

    /**
     * This method accesses emergency contact name
     *
     * @return emergencyContactName
     */
    public String getEmergencyContactName() {
        return this.emergencyContactName;
    }

    /**
     * This method persists emergency contact name
     *
     * @param emergencyContactName The emergency contact name
     */
    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }

    /**
     * This methods accesses emergency contact mobile number
     *
     * @return emergencyContactMobile
     */
    public String getEmergencyContactMobile() {
        return this.emergencyContactMobile;
    }

    /**
     * This method persists emergency contact mobile number
     *
     * @param emergencyContactMobile The emergency contact mobile
     */
    public void setEmergencyContactMobile(String emergencyContactMobile) {
        this.emergencyContactMobile = emergencyContactMobile;
    }

    /**
     * This method accesses is primary
     *
     * @return isPrimary
     */
    public Boolean getIsPrimary() {
        return this.isPrimary;
    }

    /**
     * This method persists is primary
     *
     * @param isPrimary Flag to determine if a contact is primary or not
     */
    public void setIsPrimary(Boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    /**
     * This method accesses id
     *
     * @return id
     */
    public Integer getId() {
        return this.id;
    }

    /**
     * This method persists id
     *
     * @param id The record id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * This method accesses the emergency identity object
     *
     * @return emergencyIdentity
     */
    public EmergencyIdentity getEmergencyIdentity() {
        return this.emergencyIdentity;
    }

    /**
     * This method persists the emergency identity object
     *
     * @param emergencyIdentity The emergency identity object
     */
    public void setEmergencyIdentity(EmergencyIdentity emergencyIdentity) {
        this.emergencyIdentity = emergencyIdentity;
    }

    // Parcelling part - only the contact name and the emergency identity are carried
    public EAssistData(Parcel in) {
        // Read in the same order writeToParcel writes: name first, then identity. On the rebuilt
        // copy, id, isPrimary and emergencyContactMobile are always null.
        this.emergencyContactName = in.readString();
        // Uses EmergencyIdentity's class loader so the nested Parcelable can be resolved when it
        // is read back.
        this.emergencyIdentity = in.readParcelable(EmergencyIdentity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay in step with the Parcel constructor. Reordering these writes swaps the fields
        // on read.
        out.writeString(this.emergencyContactName);
        // A null identity is written as null and is read back as null.
        out.writeParcelable(this.emergencyIdentity, flags);
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<EAssistData> CREATOR = new EAssistDataCreator();
}
