/*
 * Holds one contact's name, number and addedBy value as a mutable Gson model, with each field
 * bound to the JSON key of the same name.
 */
package com.torvirel.cv.common.responses.models;

import com.google.gson.annotations.SerializedName;

public final class ContactInfo {

    @SerializedName("addedBy")
    private String addedBy;
    @SerializedName("name")
    private String name;
    @SerializedName("number")
    private String number;

    /**
     * Arguments come in name, number, addedBy order, which differs from the field order, so
     * callers must not swap them.
     */
    public ContactInfo(String name, String number, String addedBy) {
        this.name = name;
        this.number = number;
        this.addedBy = addedBy;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
