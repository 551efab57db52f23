/*
 * Describes one vehicle, filled by Gson from the JSON keys in each SerializedName and passed
 * between Android components as a Parcelable, including inside a User's vehicle list.
 * Vehicle(Parcel) and writeToParcel must list the same fields in the same order. That order
 * differs from the declaration order (model, modelName and color follow vehicleName), so the
 * parcel methods are the reference when a field is added. Most values, dates and counts included,
 * are stored as strings exactly as received. climateSettings is the only nested object, parcelled
 * through its own Parcelable code.
 */
package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.remote.model.ClimateControlDatamodel;

public class Vehicle implements Parcelable {

    /**
     * The JSON key "id" fills vehicleId. As a primitive int it is 0 when the key is missing.
     */
    @SerializedName("id")
    private int vehicleId;

    @SerializedName("vehicleName")
    private String vehicleName;

    @SerializedName("vin")
    private String vin;

    @SerializedName("vinPlainText")
    private String vinPlainText;

    @SerializedName("variant")
    private String variant;

    @SerializedName("make")
    private String make;

    @SerializedName("image")
    private String image;

    @SerializedName("model")
    private String model;

    @SerializedName("color")
    private String color;

    @SerializedName("odometer")
    private String odometer;

    @SerializedName("cylinder")
    private String cylinder;

    @SerializedName("fuelType")
    private String fuelType;

    @SerializedName("originalWarrantyStartDate")
    private String originalWarrantyStartDate;

    @SerializedName("serviceDueDate")
    private String serviceDueDate;

    @SerializedName("lastServiceDate")
    private String lastserviceDate;

    /**
     * primaryUser is false when the key is absent and travels in the parcel as one byte.
     */
    @SerializedName("primaryUser")
    private boolean primaryUser;

    @SerializedName("capacity")
    private String capacity;


    @SerializedName("registrationNumber")
    private String registrationNumber;

    /**
     * insuranceExpiryDate and pucExpiryDate take the shorter JSON keys "insuranceExpiry" and
     * "pucExpiry".
     */
    @SerializedName("insuranceExpiry")
    private String insuranceExpiryDate;

    @SerializedName("pucExpiry")
    private String pucExpiryDate;

    /**
     * A nested JSON object that Gson maps into a ClimateControlDatamodel. It stays null when the
     * key is absent.
     */
    @SerializedName("climateSettings")
    private ClimateControlDatamodel climateSettings;

    @SerializedName("modelName")
    private String modelName;

    @SerializedName("subscriptionStatus")
    private boolean subscriptionStatus;

    @SerializedName("mappnedDriverName")
    private String mappnedDriverName;

    /**
     * mappedDriverid is a primitive, so a missing key and an explicit 0 look the same.
     */
    @SerializedName("mappedDriverid")
    private int mappedDriverid;

    @SerializedName("mappedDriverContactNo")
    private String mappedDriverContactNo;

    /**
     * The key "encrptVin" fills encryptVin. Both spellings must stay as they are to keep the
     * mapping.
     */
    @SerializedName("encrptVin")
    private String encryptVin;

    @SerializedName("consignmentStatus")
    private String consignmentStatus;

    /**
     * The m-prefixed fields take the JSON keys "todayDistance", "dmsModelDesc" and "wyhNumber",
     * and their getters and setters drop the prefix.
     */
    @SerializedName("todayDistance")
    private String mTodayDistance;

    @SerializedName("dmsModelDesc")
    private String mDmsModelDesc;

    @SerializedName("wyhNumber")
    private String mWyhNumber;


    /**
     * A no-arg constructor lets Gson build the object and run the field defaults before filling
     * the fields, and lets callers build one up with setters.
     */
    public Vehicle() {
    }

    /**
     * Reads values in the exact order writeToParcel writes them; a mismatch shifts every later
     * read onto the wrong field.
     */
    public Vehicle(Parcel in) {
        vehicleId = in.readInt();
        vehicleName = in.readString();
        model = in.readString();
        modelName = in.readString();
        color = in.readString();
        vin = in.readString();
        vinPlainText = in.readString();
        variant = in.readString();
        make = in.readString();
        image = in.readString();
        odometer = in.readString();
        cylinder = in.readString();
        fuelType = in.readString();
        originalWarrantyStartDate = in.readString();
        serviceDueDate = in.readString();
        lastserviceDate = in.readString();
        // A single byte decodes to a boolean, with any non-zero value meaning true.
        primaryUser = in.readByte() != 0;
        capacity = in.readString();
        registrationNumber = in.readString();
        insuranceExpiryDate = in.readString();
        pucExpiryDate = in.readString();
        encryptVin = in.readString();
        // The ClimateControlDatamodel class loader resolves the class name stored by
        // writeParcelable, and a stored null comes back as null.
        climateSettings = in.readParcelable(ClimateControlDatamodel.class.getClassLoader());
        subscriptionStatus = in.readByte() != 0;
        consignmentStatus = in.readString();
        mappnedDriverName = in.readString();
        // mappedDriverid is read as a plain int with no presence byte, matching how it is written.
        mappedDriverid = in.readInt();
        mappedDriverContactNo = in.readString();
        mTodayDistance = in.readString();
        mDmsModelDesc = in.readString();
        mWyhNumber = in.readString();
    }

    /**
     * Arguments are assigned by position. encryptVin, consignmentStatus, mTodayDistance,
     * mDmsModelDesc and mWyhNumber have no parameter here and stay null until their setters run.
     */
    public Vehicle(int vehicleId, String vehicleName, String vin, String variant, String registerDate, String imgurl,
                   String model, String color, String odometer, String cylinder, String fuelType,
                   String originalWarrantyStartDate, String serviceDueDate,
                   boolean primaryUser, String capacity, String registrationNumber, String insuranceExpiryDate,
                   String pucExpiryDate, String vinPlainText, String lastserviceDate, ClimateControlDatamodel climateSettings, String modelName, boolean subscriptionStatus, String mappnedDriverName, int mappedDriverid, String mappedDriverContactNo) {
        this.vehicleId = vehicleId;
        this.vehicleName = vehicleName;
        this.vin = vin;
        this.vinPlainText = vinPlainText;
        this.variant = variant;
        this.make = registerDate;
        this.image = imgurl;
        this.model = model;
        this.color = color;
        this.odometer = odometer;
        this.cylinder = cylinder;
        this.fuelType = fuelType;
        this.originalWarrantyStartDate = originalWarrantyStartDate;
        this.serviceDueDate = serviceDueDate;
        this.lastserviceDate = lastserviceDate;
        this.primaryUser = primaryUser;
        this.capacity = capacity;
        this.registrationNumber = registrationNumber;
        this.insuranceExpiryDate = insuranceExpiryDate;
        this.pucExpiryDate = pucExpiryDate;
        this.climateSettings = climateSettings;
        this.modelName = modelName;
        this.subscriptionStatus = subscriptionStatus;
        this.mappnedDriverName = mappnedDriverName;
        this.mappedDriverid = mappedDriverid;
        this.mappedDriverContactNo = mappedDriverContactNo;
    }


    /**
     * User's parcel constructor passes this CREATOR to createTypedArrayList to rebuild each
     * vehicle, so its name and modifiers must stay as they are.
     */
    public static final Creator<Vehicle> CREATOR = new VehicleCreator();

    public String getEncryptVin() {
        return encryptVin;
    }

    public void setEncryptVin(String encryptVin) {
        this.encryptVin = encryptVin;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public String getCylinder() {
        return cylinder;
    }

    public void setCylinder(String cylinder) {
        this.cylinder = cylinder;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getServiceDueDate() {
        return serviceDueDate;
    }

    public void setServiceDueDate(String serviceDueDate) {
        this.serviceDueDate = serviceDueDate;
    }

    public String getOriginalWarrantyStartDate() {
        return originalWarrantyStartDate;
    }

    public void setOriginalWarrantyStartDate(String originalWarrantyStartDate) {
        this.originalWarrantyStartDate = originalWarrantyStartDate;
    }

    public boolean isPrimaryUser() {
        return primaryUser;
    }

    public void setPrimaryUser(boolean primaryUser) {
        this.primaryUser = primaryUser;
    }

    public String getVinPlainText() {
        return vinPlainText;
    }

    public void setVinPlainText(String vinPlainText) {
        this.vinPlainText = vinPlainText;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    /**
     * getLastServiceDate and setLastServiceDate work on lastserviceDate, which the JSON key
     * "lastServiceDate" fills.
     */
    public String getLastServiceDate() {
        return lastserviceDate;
    }

    public void setLastServiceDate(String lastServiceDate) {
        this.lastserviceDate = lastServiceDate;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getInsuranceExpiryDate() {
        return insuranceExpiryDate;
    }

    public void setInsuranceExpiryDate(String insuranceExpiryDate) {
        this.insuranceExpiryDate = insuranceExpiryDate;
    }

    public String getPucExpiryDate() {
        return pucExpiryDate;
    }

    public void setPucExpiryDate(String pucExpiryDate) {
        this.pucExpiryDate = pucExpiryDate;
    }

    public ClimateControlDatamodel getClimateSettings() {
        return climateSettings;
    }

    public void setClimateSettings(ClimateControlDatamodel climateSettings) {
        this.climateSettings = climateSettings;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * subscriptionStatus is false when the key is missing and is parcelled as one byte after
     * climateSettings.
     */
    public boolean getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(boolean subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public void setConsignmentStatus(String consignmentStatus) {
        this.consignmentStatus = consignmentStatus;
    }

    public String getMappnedDriverName() {
        return mappnedDriverName;
    }

    public void setMappnedDriverName(String mappnedDriverName) {
        this.mappnedDriverName = mappnedDriverName;
    }

    public int getMappedDriverid() {
        return mappedDriverid;
    }

    public void setMappedDriverid(int mappedDriverid) {
        this.mappedDriverid = mappedDriverid;
    }

    public String getMappedDriverContactNo() {
        return mappedDriverContactNo;
    }

    public void setMappedDriverContactNo(String mappedDriverContactNo) {
        this.mappedDriverContactNo = mappedDriverContactNo;
    }

    /**
     * Returns the distance exactly as the server sent it, as a string; no unit or number parsing
     * happens here.
     */
    public String getTodayDistance() {
        return mTodayDistance;
    }

    public void setTodayDistance(final String todayDistance) {
        mTodayDistance = todayDistance;
    }

    public String getDmsModelDesc() {
        return mDmsModelDesc;
    }

    public void setDmsModelDesc(final String dmsModelDesc) {
        mDmsModelDesc = dmsModelDesc;
    }

    public String getWyhNumber() {
        return mWyhNumber;
    }

    public void setWyhNumber(final String wyhNumber) {
        mWyhNumber = wyhNumber;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with Vehicle(Parcel): vehicleId first, then vehicleName,
        // model, modelName and color, ending with mWyhNumber.
        dest.writeInt(vehicleId);
        dest.writeString(vehicleName);
        dest.writeString(model);
        dest.writeString(modelName);
        dest.writeString(color);
        dest.writeString(vin);
        dest.writeString(vinPlainText);
        dest.writeString(variant);
        dest.writeString(make);
        dest.writeString(image);
        dest.writeString(odometer);
        dest.writeString(cylinder);
        dest.writeString(fuelType);
        dest.writeString(originalWarrantyStartDate);
        dest.writeString(serviceDueDate);
        dest.writeString(lastserviceDate);
        dest.writeByte((byte) (primaryUser ? 1 : 0));
        dest.writeString(capacity);
        dest.writeString(registrationNumber);
        dest.writeString(insuranceExpiryDate);
        dest.writeString(pucExpiryDate);
        dest.writeString(encryptVin);
        // writeParcelable stores the class name before the contents, or a null marker for a null
        // climateSettings.
        dest.writeParcelable(climateSettings, flags);
        // subscriptionStatus becomes 1 or 0 here and is decoded with != 0 on the read side.
        dest.writeByte((byte) (subscriptionStatus ? 1 : 0));
        dest.writeString(consignmentStatus);
        dest.writeString(mappnedDriverName);
        // Written as a bare int, so the reader must take exactly four bytes here with no flag byte
        // before it.
        dest.writeInt(mappedDriverid);
        dest.writeString(mappedDriverContactNo);
        // The three m-prefixed strings close the parcel, in the same order the constructor reads
        // them.
        dest.writeString(mTodayDistance);
        dest.writeString(mDmsModelDesc);
        dest.writeString(mWyhNumber);
    }

    @Override
    public String toString() {
        // Prints only five fields. A vehicle with id 7, name "Car", vin "V1", variant "X" and make
        // "M" gives Vehicle{vehicleId=7, vehicleName='Car', vin='V1', variant='X', make='M'}; a
        // null string prints as 'null'.
        return "Vehicle{" +
                "vehicleId=" + vehicleId +
                ", vehicleName='" + vehicleName + '\'' +
                ", vin='" + vin + '\'' +
                ", variant='" + variant + '\'' +
                ", make='" + make + '\'' +
                '}';
    }
}
