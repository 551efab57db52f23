/*
 * Carries one vehicle record, made up of identifiers, device details, registration data and a data
 * security key, all as strings. Gson decodes it from the JSON keys in the SerializedName
 * annotations, and it passes between Android components as a Parcelable. The fifteen fields travel
 * through the Parcel in one fixed order: writeToParcel writes them with writeValue, and the Parcel
 * constructor reads them back one by one in the same sequence. CREATOR hands unparceling to
 * VehicleResponseCreator, which calls that constructor.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleResponse implements Parcelable {

    /**
     * All fifteen fields are Strings, so no numeric or date parsing happens here; callers convert
     * values such as id or registeredDate themselves. The SerializedName keys, not the Java names,
     * must match the JSON, so renaming a field leaves the Gson mapping intact but changing a key
     * does not.
     */
    @SerializedName("imei")
    private String imei;
    @SerializedName("dataSecurityKey")
    private String dataSecurityKey;
    @SerializedName("vehicleName")
    private String vehicleName;
    @SerializedName("registeredDate")
    private String registeredDate;
    @SerializedName("id")
    private String id;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("sim")
    private String sim;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("assetModelDetId")
    private String assetModelDetId;
    @SerializedName("startingHmr")
    private String startingHmr;
    @SerializedName("vehicleVariantId")
    private String vehicleVariantId;
    @SerializedName("assetDetails")
    private String assetDetails;
    @SerializedName("registrationNumber")
    private String registrationNumber;
    @SerializedName("vin")
    private String vin;
    @SerializedName("encriptedVehicleId")
    private String encriptedVehicleId;
    /**
     * Android finds this static field by name when recreating the object, so it must stay public,
     * static and named CREATOR.
     */
    public final static Parcelable.Creator<VehicleResponse> CREATOR = new VehicleResponseCreator();

    /**
     * Each readValue returns the next tagged value in the stream, or null where a null field was
     * written, so fields come back strictly in write order, imei first and encriptedVehicleId
     * fifteenth. Adding a field to writeToParcel without a matching read here would shift every
     * later value; for example, a value written between vin and encriptedVehicleId would land in
     * encriptedVehicleId.
     */
    public VehicleResponse(Parcel in) {
        this.imei = ((String) in.readValue(String.class.getClassLoader()));
        this.dataSecurityKey = ((String) in.readValue(String.class.getClassLoader()));
        this.vehicleName = ((String) in.readValue(String.class.getClassLoader()));
        this.registeredDate = ((String) in.readValue(String.class.getClassLoader()));
        this.id = ((String) in.readValue(String.class.getClassLoader()));
        this.mobileNumber = ((String) in.readValue(String.class.getClassLoader()));
        this.sim = ((String) in.readValue(String.class.getClassLoader()));
        this.serialNumber = ((String) in.readValue(String.class.getClassLoader()));
        this.assetModelDetId = ((String) in.readValue(Object.class.getClassLoader()));
        this.startingHmr = ((String) in.readValue(String.class.getClassLoader()));
        this.vehicleVariantId = ((String) in.readValue(String.class.getClassLoader()));
        this.assetDetails = ((String) in.readValue(String.class.getClassLoader()));
        this.registrationNumber = ((String) in.readValue(String.class.getClassLoader()));
        this.vin = ((String) in.readValue(String.class.getClassLoader()));
        this.encriptedVehicleId = ((String) in.readValue(String.class.getClassLoader()));
    }

    /**
     * Lets Gson construct an empty instance and then set the fields from JSON; keys absent from
     * the JSON leave their fields null.
     */
    public VehicleResponse() {
    }

    /**
     * The getters and setters below are plain accessors with no validation, and any of them may
     * hand back null.
     */
    public String getAssetDetails() {
        return this.assetDetails;
    }

    public String getAssetModelDetId() {
        return this.assetModelDetId;
    }

    public String getDataSecurityKey() {
        return this.dataSecurityKey;
    }

    public String getEncriptedVehicleId() {
        return this.encriptedVehicleId;
    }

    public String getId() {
        return this.id;
    }

    public String getImei() {
        return this.imei;
    }

    public String getMobileNumber() {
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

    public String getSim() {
        return this.sim;
    }

    public String getStartingHmr() {
        return this.startingHmr;
    }

    public String getVehicleName() {
        return this.vehicleName;
    }

    public String getVehicleVariantId() {
        return this.vehicleVariantId;
    }

    public String getVin() {
        return this.vin;
    }

    public void setAssetDetails(String assetDetails) {
        this.assetDetails = assetDetails;
    }

    public void setAssetModelDetId(String assetModelDetId) {
        this.assetModelDetId = assetModelDetId;
    }

    public void setDataSecurityKey(String dataSecurityKey) {
        this.dataSecurityKey = dataSecurityKey;
    }

    public void setEncriptedVehicleId(String encriptedVehicleId) {
        this.encriptedVehicleId = encriptedVehicleId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobileNumber(String mobileNumber) {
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

    public void setSim(String sim) {
        this.sim = sim;
    }

    public void setStartingHmr(String startingHmr) {
        this.startingHmr = startingHmr;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleVariantId(String vehicleVariantId) {
        this.vehicleVariantId = vehicleVariantId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifteen fields with writeValue, which records a type tag before each value and
     * handles null, in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.imei);
        parcel.writeValue(this.dataSecurityKey);
        parcel.writeValue(this.vehicleName);
        parcel.writeValue(this.registeredDate);
        parcel.writeValue(this.id);
        parcel.writeValue(this.mobileNumber);
        parcel.writeValue(this.sim);
        parcel.writeValue(this.serialNumber);
        parcel.writeValue(this.assetModelDetId);
        parcel.writeValue(this.startingHmr);
        parcel.writeValue(this.vehicleVariantId);
        parcel.writeValue(this.assetDetails);
        parcel.writeValue(this.registrationNumber);
        parcel.writeValue(this.vin);
        parcel.writeValue(this.encriptedVehicleId);
    }
}
