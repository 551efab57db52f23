/*
 * Gson-mapped vehicle record with a model name, a registration number and two update counters,
 * each read separately from the JSON.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class VehicleInfo {

    @SerializedName("modelName")
    private String modelName;

    /**
     * The registration number is kept exactly as received, with no formatting or validation.
     */
    @SerializedName("registrationNumber")
    private String registrationNumber;

    /**
     * Both counters are boxed Integers that stay null when their keys are absent.
     * updateCountRemaining is stored as received and is never computed from updateCount here.
     */
    @SerializedName("updateCount")
    private Integer updateCount;

    @SerializedName("updateCountRemaining")
    private Integer updateCountRemaining;


    public String getModelName() {
        return modelName;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public Integer getUpdateCount() {
        return updateCount;
    }

    public Integer getUpdateCountRemaining() {
        return updateCountRemaining;
    }

    public void setModelName(String str) {
        modelName = str;
    }

    public void setRegistrationNumber(String str) {
        registrationNumber = str;
    }

    public void setUpdateCount(Integer num) {
        updateCount = num;
    }

    public void setUpdateCountRemaining(Integer num) {
        updateCountRemaining = num;
    }

}
