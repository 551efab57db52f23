/*
 * Holds one row of alert history decoded by Gson, a lighter record than AlertDetails that carries
 * identity, type, value and vehicle text fields but no readings or location. Every field is boxed
 * or a String, so an absent key leaves null, and Gson fills the fields directly without calling
 * the setters. AlertHistoryResponse supplies these rows as a list.
 */
package com.torvirel.adrenox.alerts.response;

import com.google.gson.annotations.SerializedName;

public final class AlertHistory {

    /**
     * alertDate is a Long here but a String in AlertDetails under the same key, so a quoted
     * non-numeric value makes this parse fail with JsonSyntaxException, while AlertDetails accepts
     * the same value.
     */
    @SerializedName("alertDate")
    private Long alertDate;
    @SerializedName("alertId")
    private Integer alertId;
    @SerializedName("alertName")
    private String alertName;
    /**
     * alertType is an Integer code with no mapping in this class; == on two of these compares
     * references and fails outside the cached range -128 to 127, so two decoded values of 200 are
     * not ==, and equals is the working test.
     */
    @SerializedName("alertType")
    private Integer alertType;
    @SerializedName("alertValue")
    private Float alertValue;
    @SerializedName("encryptvin")
    private String encryptvin;
    @SerializedName("fuelType")
    private String fuelType;
    @SerializedName("model")
    private String model;
    @SerializedName("modelName")
    private String modelName;
    @SerializedName("regNumber")
    private String regNumber;
    @SerializedName("vin")
    private String vin;
    @SerializedName("vinPlainText")
    private String vinPlainText;

    public Long getAlertDate() {
        return alertDate;
    }

    public Integer getAlertId() {
        return alertId;
    }

    public String getAlertName() {
        return alertName;
    }

    public Integer getAlertType() {
        return alertType;
    }

    public Float getAlertValue() {
        return alertValue;
    }

    public String getEncryptvin() {
        return encryptvin;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getModel() {
        return model;
    }

    public String getModelName() {
        return modelName;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getVin() {
        return vin;
    }

    public String getVinPlainText() {
        return vinPlainText;
    }

    public void setAlertDate(Long alertDate) {
        this.alertDate = alertDate;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public void setAlertType(Integer alertType) {
        this.alertType = alertType;
    }

    public void setAlertValue(Float alertValue) {
        this.alertValue = alertValue;
    }

    public void setEncryptvin(String encryptvin) {
        this.encryptvin = encryptvin;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVinPlainText(String vinPlainText) {
        this.vinPlainText = vinPlainText;
    }


}
