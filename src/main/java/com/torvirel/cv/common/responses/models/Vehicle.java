/*
 * Holds one vehicle record as Gson decodes it from JSON, and it also appears nested inside
 * VehicleLocation. Identifiers and dates stay as the strings received. Nested asset and variant
 * details come in as ModelDetails and VehicleVariant objects, and the getters and setters only
 * read and replace fields.
 */
package com.torvirel.cv.common.responses.models;

import com.google.gson.annotations.SerializedName;

public final class Vehicle {

    @SerializedName("assetDetails")
    private ModelDetails assetDetails;
    /**
     * Boxed Integer, so it is null rather than 0 when the key is absent.
     */
    @SerializedName("assetModelDetId")
    private Integer assetModelDetId;
    /**
     * This field, mobileNumber and sim are typed Object, so Gson yields a String, Double, map or
     * list depending on the JSON value; check the type before casting.
     */
    @SerializedName("dataSecurityKey")
    private Object dataSecurityKey;
    @SerializedName("id")
    private String id;
    @SerializedName("imei")
    private String imei;
    @SerializedName("mobileNumber")
    private Object mobileNumber;
    /**
     * The date is kept as the raw string from the response, and nothing here parses it or checks
     * its format.
     */
    @SerializedName("registeredDate")
    private String registeredDate;
    @SerializedName("registrationNumber")
    private String registrationNumber;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("sim")
    private Object sim;
    /**
     * Also raw text; convert it at the point of use.
     */
    @SerializedName("startingHmr")
    private String startingHmr;
    @SerializedName("vehicleName")
    private String vehicleName;
    /**
     * Despite the name, this key is read as a whole nested VehicleVariant object, so the JSON must
     * carry an object here; a bare number or string under this key makes Gson throw.
     */
    @SerializedName("vehicleVariantId")
    private VehicleVariant vehicleVariantId;
    @SerializedName("vin")
    private String vin;

    public ModelDetails getAssetDetails() {
        return this.assetDetails;
    }

    public Integer getAssetModelDetId() {
        return this.assetModelDetId;
    }

    public Object getDataSecurityKey() {
        return this.dataSecurityKey;
    }

    public String getId() {
        return this.id;
    }

    public String getImei() {
        return this.imei;
    }

    public Object getMobileNumber() {
        return this.mobileNumber;
    }

    public String getRegisteredDate() {
        return this.registeredDate;
    }

    public String getRegistrationNumber() {
        return this.registrationNumber;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public Object getSim() {
        return this.sim;
    }

    public String getStartingHmr() {
        return this.startingHmr;
    }

    public String getVehicleName() {
        return this.vehicleName;
    }

    /**
     * Returns the variant object, so the numeric id is reached as getVehicleVariantId().getId().
     */
    public VehicleVariant getVehicleVariantId() {
        return this.vehicleVariantId;
    }

    public String getVin() {
        return this.vin;
    }

    public void setAssetDetails(ModelDetails assetDetails) {
        this.assetDetails = assetDetails;
    }

    public void setAssetModelDetId(Integer assetModelDetId) {
        this.assetModelDetId = assetModelDetId;
    }

    public void setDataSecurityKey(Object dataSecurityKey) {
        this.dataSecurityKey = dataSecurityKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobileNumber(Object mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setRegisteredDate(String registeredDate) {
        this.registeredDate = registeredDate;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSim(Object sim) {
        this.sim = sim;
    }

    public void setStartingHmr(String startingHmr) {
        this.startingHmr = startingHmr;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleVariantId(VehicleVariant vehicleVariantId) {
        this.vehicleVariantId = vehicleVariantId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
