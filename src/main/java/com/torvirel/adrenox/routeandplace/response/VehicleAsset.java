/*
 * Gson response model for one vehicle. Each field is filled from the JSON key named in its
 * @SerializedName, with nested objects for the model details and the variant. The setters let code
 * build or patch an instance by hand. Any key missing from the JSON leaves its field null, the
 * Integer id included.
 */
package com.torvirel.adrenox.routeandplace.response;

import com.google.gson.annotations.SerializedName;

public final class VehicleAsset {

    @SerializedName("id")
    private String id;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("imei")
    private String imei;

    /**
     * Boxed Integer, so an absent key stays null, and unboxing it into an int would throw.
     */
    @SerializedName("assetModelDetId")
    private Integer assetModelDetId;

    @SerializedName("assetDetails")
    private VehicleModelDetails assetDetails;

    @SerializedName("vehicleName")
    private String vehicleName;

    @SerializedName("vin")
    private String vin;

    /**
     * Despite the key name, this holds a whole VehicleVariant object. The JSON under
     * vehicleVariantId must therefore be an object, not a bare number, or Gson fails to parse the
     * response.
     */
    @SerializedName("vehicleVariantId")
    private VehicleVariant vehicleVariantId;

    /**
     * Kept as the raw text from the JSON; no date parsing happens here.
     */
    @SerializedName("registeredDate")
    private String registeredDate;
    /**
     * Typed Object, so Gson stores whatever JSON shape arrives: a String, a Double for any number,
     * a Boolean, a map or a list. Callers must check the type before use, and the same holds for
     * sim and dataSecurityKey.
     */
    @SerializedName("mobileNumber")
    private Object mobileNumber;

    @SerializedName("startingHmr")
    private String startingHmr;
    @SerializedName("sim")
    private Object sim;
    @SerializedName("dataSecurityKey")
    private Object dataSecurityKey;

    /**
     * No-argument constructor that Gson can use to create the instance before setting its fields.
     */
    public VehicleAsset() {
    }

    public VehicleModelDetails getAssetDetails() {
        return assetDetails;
    }

    public Integer getAssetModelDetId() {
        return assetModelDetId;
    }

    public Object getDataSecurityKey() {
        return dataSecurityKey;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public Object getMobileNumber() {
        return mobileNumber;
    }

    public String getRegisteredDate() {
        return registeredDate;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Object getSim() {
        return sim;
    }

    public String getStartingHmr() {
        return startingHmr;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public VehicleVariant getVehicleVariantId() {
        return vehicleVariantId;
    }

    public String getVin() {
        return vin;
    }

    public void setAssetDetails(VehicleModelDetails assetDetails) {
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
