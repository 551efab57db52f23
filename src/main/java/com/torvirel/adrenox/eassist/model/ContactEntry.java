/*
 * Holds one emergency contact as a name, a mobile number and a primary flag, with @SerializedName
 * pinning each field to its JSON key so renaming a Java field leaves the wire format unchanged.
 */
package com.torvirel.adrenox.eassist.model;

import com.google.gson.annotations.SerializedName;

public final class ContactEntry {
    @SerializedName("emergencyContactName")
    private String emergencyContactName;
    @SerializedName("emergencyContactMobile")
    private String emergencyContactMobile;
    @SerializedName("isPrimary")
    private boolean isPrimary;

    public String getEmergencyContactMobile() {
        return this.emergencyContactMobile;
    }

    public String getEmergencyContactName() {
        return this.emergencyContactName;
    }

    /**
     * The primitive field is boxed on return, so this never yields null; a contact built with the
     * two-argument constructor reports false.
     */
    public Boolean getIsPrimary() {
        return this.isPrimary;
    }

    public void setEmergencyContactMobile(String emergencyContactMobile) {
        this.emergencyContactMobile = emergencyContactMobile;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }

    /**
     * The value is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setIsPrimary(Boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public ContactEntry(String emergencyContactName, String emergencyContactMobile) {
        this.emergencyContactName = emergencyContactName;
        this.emergencyContactMobile = emergencyContactMobile;
    }

    public ContactEntry(String emergencyContactName, String emergencyContactMobile, boolean isPrimary) {
        this.emergencyContactName = emergencyContactName;
        this.emergencyContactMobile = emergencyContactMobile;
        this.isPrimary = isPrimary;
    }
}
