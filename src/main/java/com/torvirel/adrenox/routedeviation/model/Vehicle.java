/*
 * Parcelable bean for a vehicle record nested inside Datum, filled by Gson through the
 * @SerializedName keys. It nests a VehicleVariantId and an AssetDetails of its own. The Parcel
 * constructor reads 13 values in exactly the order writeToParcel writes them, and the nested types
 * are rebuilt through their own CREATOR fields.
 */
package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Vehicle implements Parcelable {

    @SerializedName("imei")
    private String imei;
    @SerializedName("dataSecurityKey")
    private Object dataSecurityKey;
    @SerializedName("vehicleName")
    private String vehicleName;
    @SerializedName("registeredDate")
    private String registeredDate;
    @SerializedName("id")
    private String id;
    @SerializedName("mobileNumber")
    private Object mobileNumber;
    @SerializedName("sim")
    private Object sim;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("assetModelDetId")
    private Integer assetModelDetId;
    @SerializedName("startingHmr")
    private String startingHmr;
    @SerializedName("vehicleVariantId")
    private VehicleVariantId vehicleVariantId;
    @SerializedName("assetDetails")
    private AssetDetails assetDetails;
    @SerializedName("vin")
    private String vin;
    /**
     * Android reads this static CREATOR field when Datum's Parcel constructor unmarshals the
     * nested vehicle.
     */
    public final static Parcelable.Creator<Vehicle> CREATOR = new VehicleCreator();

    /**
     * Reads all 13 slots in writeToParcel order; a new field needs a matching read and write at
     * the same position.
     */
    @SuppressWarnings({
            "unchecked"
    })
    public Vehicle(Parcel in) {
        this.imei = ((String) in.readValue((String.class.getClassLoader())));
        this.dataSecurityKey = in.readValue(Object.class.getClassLoader());
        this.vehicleName = ((String) in.readValue((String.class.getClassLoader())));
        this.registeredDate = ((String) in.readValue((String.class.getClassLoader())));
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.mobileNumber = in.readValue(Object.class.getClassLoader());
        this.sim = in.readValue(Object.class.getClassLoader());
        this.serialNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.assetModelDetId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.startingHmr = ((String) in.readValue((String.class.getClassLoader())));
        // The nested type's own class loader is passed so readValue can find its CREATOR;
        // AssetDetails on the next line uses the same approach.
        this.vehicleVariantId = ((VehicleVariantId) in.readValue((VehicleVariantId.class.getClassLoader())));
        this.assetDetails = ((AssetDetails) in.readValue((AssetDetails.class.getClassLoader())));
        this.vin = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No-arg constructor used for plain construction and available to Gson; all fields start null.
     */
    public Vehicle() {
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Object getDataSecurityKey() {
        return dataSecurityKey;
    }

    public void setDataSecurityKey(Object dataSecurityKey) {
        this.dataSecurityKey = dataSecurityKey;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getRegisteredDate() {
        return registeredDate;
    }

    public void setRegisteredDate(String registeredDate) {
        this.registeredDate = registeredDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(Object mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Object getSim() {
        return sim;
    }

    public void setSim(Object sim) {
        this.sim = sim;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Integer getAssetModelDetId() {
        return assetModelDetId;
    }

    public void setAssetModelDetId(Integer assetModelDetId) {
        this.assetModelDetId = assetModelDetId;
    }

    public String getStartingHmr() {
        return startingHmr;
    }

    public void setStartingHmr(String startingHmr) {
        this.startingHmr = startingHmr;
    }

    public VehicleVariantId getVehicleVariantId() {
        return vehicleVariantId;
    }

    public void setVehicleVariantId(VehicleVariantId vehicleVariantId) {
        this.vehicleVariantId = vehicleVariantId;
    }

    public AssetDetails getAssetDetails() {
        return assetDetails;
    }

    public void setAssetDetails(AssetDetails assetDetails) {
        this.assetDetails = assetDetails;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout read back by the Parcel constructor.
        dest.writeValue(imei);
        dest.writeValue(dataSecurityKey);
        dest.writeValue(vehicleName);
        dest.writeValue(registeredDate);
        dest.writeValue(id);
        dest.writeValue(mobileNumber);
        dest.writeValue(sim);
        dest.writeValue(serialNumber);
        dest.writeValue(assetModelDetId);
        dest.writeValue(startingHmr);
        // Nested Parcelables are written with writeValue, which records their class so readValue
        // can rebuild them, or writes a null marker when the field is null.
        dest.writeValue(vehicleVariantId);
        dest.writeValue(assetDetails);
        dest.writeValue(vin);
    }

}
