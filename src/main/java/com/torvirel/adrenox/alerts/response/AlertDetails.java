/*
 * Holds the full record of one alert as Gson decodes it from a JSON object, mixing alert identity,
 * driver, registration and VIN text fields with numeric readings and a nested location. Gson sets
 * the fields by reflection through the @SerializedName keys, so no getter or setter runs during
 * decoding and the accessors serve only the app's own code. Every field is a boxed or reference
 * type, so any key missing from the payload leaves null rather than zero. AlertDetailsResponse
 * wraps one instance as its dataModel, and location holds an Address.
 */
package com.torvirel.adrenox.alerts.response;

import com.google.gson.annotations.SerializedName;

public final class AlertDetails {

    /**
     * alertDate is a String here but a Long in AlertHistory under the same key; Gson reads a JSON
     * number into this String as its text, so the two classes cannot share parsing code for it.
     */
    @SerializedName("alertDate")
    private String alertDate;
    @SerializedName("alertId")
    private Integer alertId;
    @SerializedName("alertName")
    private String alertName;
    /**
     * Float keeps only about seven significant digits, so larger values lose precision: a payload
     * value of 16777217 is stored as 16777216.0.
     */
    @SerializedName("alertValue")
    private Float alertValue;
    /**
     * These Integer fields are null when the key is absent or JSON null, and unboxing one into an
     * int, as in int v = getBackDr(), then throws NullPointerException.
     */
    @SerializedName("allDrClosed")
    private Integer allDrClosed;
    @SerializedName("allDrOpen")
    private Integer allDrOpen;
    @SerializedName("backDr")
    private Integer backDr;
    @SerializedName("driverId")
    private Integer driverId;
    @SerializedName("driverName")
    private String driverName;
    @SerializedName("driverNumber")
    private String driverNumber;
    @SerializedName("dte")
    private Integer dte;
    /**
     * encryptvin, vin and vinPlainText are three independent keys; nothing here derives one from
     * another, so setting one leaves the others untouched.
     */
    @SerializedName("encryptvin")
    private String encryptvin;
    @SerializedName("frLeDr")
    private Integer frLeDr;
    /**
     * frLeTy and frLeTyTemp are Doubles while fleftTyre below is an Integer; they are separate
     * keys with no link between them in this class.
     */
    @SerializedName("frLeTy")
    private Double frLeTy;
    @SerializedName("frLeTyTemp")
    private Double frLeTyTemp;
    @SerializedName("frRiDr")
    private Integer frRiDr;
    @SerializedName("frRiTy")
    private Double frRiTy;
    @SerializedName("frRiTyTemp")
    private Double frRiTyTemp;
    @SerializedName("fuelType")
    private String fuelType;
    @SerializedName("hiTempTt")
    private Integer hiTempTt;
    @SerializedName("hoodDr")
    private Integer hoodDr;
    /**
     * These coordinates are Doubles, whereas the nested Address carries its own lat and lng as
     * Strings; the two sets are decoded independently, and nothing here keeps them in step or
     * fills one from the other.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("model")
    private String model;
    @SerializedName("modelName")
    private String modelName;
    /**
     * An Integer field rejects a JSON value with a fraction, such as 1234.5, or one beyond the int
     * range; Gson then throws JsonSyntaxException and the whole object fails to decode.
     */
    @SerializedName("odoMtr")
    private Integer odoMtr;
    @SerializedName("reLeDr")
    private Integer reLeDr;
    @SerializedName("reLeTy")
    private Double reLeTy;
    @SerializedName("reLeTyTemp")
    private Double reLeTyTemp;
    @SerializedName("reRiDr")
    private Integer reRiDr;
    @SerializedName("reRiTy")
    private Double reRiTy;
    @SerializedName("reRiTyTemp")
    private Double reRiTyTemp;
    @SerializedName("regNumber")
    private String regNumber;
    @SerializedName("senderMobile")
    private String senderMobile;
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("spareTyre")
    private Integer spareTyre;
    @SerializedName("triggerSource")
    private String triggerSource;
    @SerializedName("vin")
    private String vin;
    @SerializedName("vinPlainText")
    private String vinPlainText;
    /**
     * The JSON keys keep the second letter lowercase (fleftTyre) while the fields capitalise it;
     * the annotation bridges the two, and the accessors follow the field spelling, giving
     * getfLeftTyre rather than getFLeftTyre.
     */
    @SerializedName("fleftTyre")
    private Integer fLeftTyre;
    @SerializedName("frightTyre")
    private Integer fRightTyre;
    @SerializedName("rleftTyre")
    private Integer rLeftTyre;
    @SerializedName("rrightTyre")
    private Integer rRightTyre;
    /**
     * The nested JSON object is decoded into an Address; when the key is missing or null this
     * stays null, so callers must check it before calling getters such as getCity.
     */
    @SerializedName("location")
    private Address location;

    public String getAlertDate() {
        return alertDate;
    }

    public Integer getAlertId() {
        return alertId;
    }

    public String getAlertName() {
        return alertName;
    }

    public Float getAlertValue() {
        return alertValue;
    }

    public Integer getAllDrClosed() {
        return allDrClosed;
    }

    public Integer getAllDrOpen() {
        return allDrOpen;
    }

    public Integer getBackDr() {
        return backDr;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public Integer getDte() {
        return dte;
    }

    public String getEncryptvin() {
        return encryptvin;
    }

    public Integer getFrLeDr() {
        return frLeDr;
    }

    public Double getFrLeTy() {
        return frLeTy;
    }

    public Double getFrLeTyTemp() {
        return frLeTyTemp;
    }

    public Integer getFrRiDr() {
        return frRiDr;
    }

    public Double getFrRiTy() {
        return frRiTy;
    }

    public Double getFrRiTyTemp() {
        return frRiTyTemp;
    }

    public String getFuelType() {
        return fuelType;
    }

    public Integer getHiTempTt() {
        return hiTempTt;
    }

    public Integer getHoodDr() {
        return hoodDr;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Address getLocation() {
        return location;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getModel() {
        return model;
    }

    public String getModelName() {
        return modelName;
    }

    public Integer getOdoMtr() {
        return odoMtr;
    }

    public Integer getReLeDr() {
        return reLeDr;
    }

    public Double getReLeTy() {
        return reLeTy;
    }

    public Double getReLeTyTemp() {
        return reLeTyTemp;
    }

    public Integer getReRiDr() {
        return reRiDr;
    }

    public Double getReRiTy() {
        return reRiTy;
    }

    public Double getReRiTyTemp() {
        return reRiTyTemp;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public Integer getSpareTyre() {
        return spareTyre;
    }

    public String getTriggerSource() {
        return triggerSource;
    }

    public String getVin() {
        return vin;
    }

    public String getVinPlainText() {
        return vinPlainText;
    }

    public Integer getfLeftTyre() {
        return fLeftTyre;
    }

    public Integer getfRightTyre() {
        return fRightTyre;
    }

    public Integer getrLeftTyre() {
        return rLeftTyre;
    }

    public Integer getrRightTyre() {
        return rRightTyre;
    }


    public void setAlertDate(String alertDate) {
        this.alertDate = alertDate;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public void setAlertValue(Float alertValue) {
        this.alertValue = alertValue;
    }

    public void setAllDrClosed(Integer allDrClosed) {
        this.allDrClosed = allDrClosed;
    }

    public void setAllDrOpen(Integer allDrOpen) {
        this.allDrOpen = allDrOpen;
    }

    public void setBackDr(Integer backDr) {
        this.backDr = backDr;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setDte(Integer dte) {
        this.dte = dte;
    }

    public void setEncryptvin(String encryptvin) {
        this.encryptvin = encryptvin;
    }

    public void setFrLeDr(Integer frLeDr) {
        this.frLeDr = frLeDr;
    }

    public void setFrLeTy(Double frLeTy) {
        this.frLeTy = frLeTy;
    }

    public void setFrLeTyTemp(Double frLeTyTemp) {
        this.frLeTyTemp = frLeTyTemp;
    }

    public void setFrRiDr(Integer frRiDr) {
        this.frRiDr = frRiDr;
    }

    public void setFrRiTy(Double frRiTy) {
        this.frRiTy = frRiTy;
    }

    public void setFrRiTyTemp(Double frRiTyTemp) {
        this.frRiTyTemp = frRiTyTemp;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setHiTempTt(Integer hiTempTt) {
        this.hiTempTt = hiTempTt;
    }

    public void setHoodDr(Integer hoodDr) {
        this.hoodDr = hoodDr;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Stores the reference it is given without copying it, so later changes to that Address
     * through the caller's reference also show up here.
     */
    public void setLocation(Address location) {
        this.location = location;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setOdoMtr(Integer odoMtr) {
        this.odoMtr = odoMtr;
    }

    public void setReLeDr(Integer reLeDr) {
        this.reLeDr = reLeDr;
    }

    public void setReLeTy(Double reLeTy) {
        this.reLeTy = reLeTy;
    }

    public void setReLeTyTemp(Double reLeTyTemp) {
        this.reLeTyTemp = reLeTyTemp;
    }

    public void setReRiDr(Integer reRiDr) {
        this.reRiDr = reRiDr;
    }

    public void setReRiTy(Double reRiTy) {
        this.reRiTy = reRiTy;
    }

    public void setReRiTyTemp(Double reRiTyTemp) {
        this.reRiTyTemp = reRiTyTemp;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSpareTyre(Integer spareTyre) {
        this.spareTyre = spareTyre;
    }

    public void setTriggerSource(String triggerSource) {
        this.triggerSource = triggerSource;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVinPlainText(String vinPlainText) {
        this.vinPlainText = vinPlainText;
    }

    public void setfLeftTyre(Integer fLeftTyre) {
        this.fLeftTyre = fLeftTyre;
    }

    public void setfRightTyre(Integer fRightTyre) {
        this.fRightTyre = fRightTyre;
    }

    public void setrLeftTyre(Integer rLeftTyre) {
        this.rLeftTyre = rLeftTyre;
    }

    public void setrRightTyre(Integer rRightTyre) {
        this.rRightTyre = rRightTyre;
    }

}
