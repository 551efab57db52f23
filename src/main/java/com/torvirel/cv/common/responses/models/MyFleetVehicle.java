/*
 * Holds one vehicle's record as Gson reads it from JSON, and lets it pass through an Android
 * Parcel. Gson fills fields by their serialized keys, while writeToParcel and the Parcel
 * constructor move a fixed subset of them in one shared order, with CREATOR rebuilding instances
 * on the receiving side. A nullable Integer travels as a presence byte followed by the int, and a
 * nullable Boolean as one byte holding 0 for null, 1 for true and 2 for false. Fields left out of
 * the parcel come back null or false after a round trip.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyFleetVehicle implements Parcelable {

    @SerializedName("climateSettings")
    private ClimateSettings climateSettings;
    @SerializedName("capacity")
    private String capacity;
    @SerializedName("color")
    private String color;
    @SerializedName("vin")
    private String vin;
    @SerializedName("vinPlainText")
    private String vinPlainText;
    @SerializedName("encrptVin")
    private String encrptVin;
    @SerializedName("cylinder")
    private String cylinder;
    @SerializedName("fuelType")
    private String fuelType;
    @SerializedName("dtcType")
    private String dtcType;
    /**
     * Boxed, so a missing id stays null; it is parcelled behind a presence byte so that the null
     * survives.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Not written to the parcel. Neither are lastServiceDate, serviceDueDate, make, pucExpiry and
     * users, so all of these are null on a copy rebuilt from a Parcel.
     */
    @SerializedName("insuranceExpiry")
    private String insuranceExpiry;
    @SerializedName("lastServiceDate")
    private String lastServiceDate;
    @SerializedName("serviceDueDate")
    private String serviceDueDate;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives, such as a String, a Double or a
     * map.
     */
    @SerializedName("make")
    private Object make;
    @SerializedName("modelCode")
    private String modelCode;
    @SerializedName("pucExpiry")
    private String pucExpiry;
    @SerializedName("vehicleName")
    private String vehicleName;
    /**
     * Has three states: null when absent, true or false. Code that unboxes it must handle null
     * first.
     */
    @SerializedName("primaryUser")
    private Boolean primaryUser;
    @SerializedName("variant")
    private String variant;
    @SerializedName("image")
    private String image;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("totalCriticalAlertCount")
    private Integer totalCriticalAlertCount;
    /**
     * Boxed, so it is null when the key is missing; it is parcelled the same way as id.
     */
    @SerializedName("odometer")
    private Integer odometer;
    @SerializedName("lastUpdatedTime")
    private String lastUpdatedTime;
    @SerializedName("sortlastUpdatedTime")
    private String sortlastUpdatedTime;
    @SerializedName("todayDistance")
    private String todayDistance;
    @SerializedName("dmsModelDesc")
    private String dmsModelDesc;
    @SerializedName("model")
    private String model;
    @SerializedName("consignmentStatus")
    private String consignmentStatus;
    @SerializedName("subscriptionStatus")
    private Boolean subscriptionStatus;
    /**
     * Not parcelled either. Marks the vehicle whose subscription renewal is to be offered.
     */
    @SerializedName("isK0Flag")
    private boolean isK0Flag;
    @SerializedName("originalWarrantyStartDate")
    private String originalWarrantyStartDate;

    @SerializedName("registrationNumber")
    private String registrationNumber;

    @SerializedName("vehicleDisplayName")
    private String vehicleDisplayName;

    @SerializedName("modelName")
    private String modelName;
    /**
     * Coordinates are kept as strings exactly as received, so callers must parse them and handle
     * null or non-numeric text.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("favourite")
    private Boolean favourite;
    @SerializedName("driverContactNo")
    private String driverContactNo;
    @SerializedName("driverContactName")
    private String driverContactName;
    @SerializedName("dteValue")
    private String dteValue;
    @SerializedName("fuelLvl")
    private String fuelLvl;
    @SerializedName("connected")
    private Boolean connected;
    @SerializedName("ign")
    private Boolean ign;

    /**
     * Bound to the JSON key "subscriptionenddate", not to the field name. As a primitive long it
     * reads as 0 when the key is absent, and it is always written to the parcel with no presence
     * marker.
     */
    @SerializedName("subscriptionenddate")
    private long subscriptionExpirydate;
    /**
     * Elements are untyped, so Gson fills them with strings, numbers, lists or maps, depending on
     * the JSON.
     */
    @SerializedName("users")
    private List<Object> users = null;
    @SerializedName("wyhNumber")
    private String wyhNumber;

    /**
     * Rebuilds a vehicle from a Parcel produced by writeToParcel. Each value is read by position
     * with no field tags, so adding, removing or reordering a read without the matching write
     * shifts every later value into the wrong field.
     */
    public MyFleetVehicle(Parcel in) {
        // A 0 byte means writeToParcel saw a null id and wrote no int after it; any other byte
        // means an int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // readString returns null wherever writeString was given null, so null strings survive the
        // round trip.
        vehicleName = in.readString();
        vin = in.readString();
        encrptVin = in.readString();
        vinPlainText = in.readString();
        color = in.readString();
        variant = in.readString();
        model = in.readString();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and anything else, normally 2,
        // gives false. For example, a stored false arrives as 2, fails both tests and becomes
        // false.
        byte tmpPrimaryUser = in.readByte();
        primaryUser = tmpPrimaryUser == 0 ? null : tmpPrimaryUser == 1;
        if (in.readByte() == 0) {
            odometer = null;
        } else {
            odometer = in.readInt();
        }
        cylinder = in.readString();
        fuelType = in.readString();
        capacity = in.readString();
        image = in.readString();
        originalWarrantyStartDate = in.readString();
        registrationNumber = in.readString();
        // Passes ClimateSettings' class loader so the nested object's class can be resolved; a
        // null written by writeParcelable reads back as null.
        climateSettings = in.readParcelable(ClimateSettings.class.getClassLoader());
        vehicleDisplayName = in.readString();

        modelName = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        byte tmpFavourite = in.readByte();
        favourite = tmpFavourite == 0 ? null : tmpFavourite == 1;
        driverContactNo = in.readString();
        driverContactName = in.readString();
        consignmentStatus = in.readString();

        // Uses the same presence-byte decoding as id: 0 means null and no int was written.
        if (in.readByte() == 0) {
            totalCriticalAlertCount = null;
        } else {
            totalCriticalAlertCount = in.readInt();
        }
        lastUpdatedTime = in.readString();
        sortlastUpdatedTime = in.readString();
        byte tmpSubscriptionStatus = in.readByte();
        subscriptionStatus = tmpSubscriptionStatus == 0 ? null : tmpSubscriptionStatus == 1;
        dteValue = in.readString();
        fuelLvl = in.readString();
        byte tmpConnected = in.readByte();
        connected = tmpConnected == 0 ? null : tmpConnected == 1;
        byte tmpIgn = in.readByte();
        ign = tmpIgn == 0 ? null : tmpIgn == 1;
        // Read as a plain long with no null marker, matching the unconditional writeLong.
        subscriptionExpirydate = in.readLong();
        // Read in the same order as writeToParcel writes these fields
        dtcType = in.readString();
        modelCode = in.readString();
        imageUrl = in.readString();
        todayDistance = in.readString();
        dmsModelDesc = in.readString();
        // wyhNumber is the last value on both sides; new fields should be appended after it in
        // both methods so the two stay aligned.
        wyhNumber = in.readString();
    }

    /**
     * Android looks up this static field by name to unmarshal the class, so it must stay public,
     * static and final.
     */
    public static final Parcelable.Creator<MyFleetVehicle> CREATOR = new MyFleetVehicleCreator();

    public String getCapacity() {
        return capacity;
    }

    public ClimateSettings getClimateSettings() {
        return climateSettings;
    }

    public String getColor() {
        return color;
    }

    /**
     * Like getFavourite, getIgn, getPrimaryUser and getSubscriptionStatus, this returns null when
     * the key was absent or the parcel held a 0 byte, so test for null before unboxing.
     */
    public Boolean getConnected() {
        return connected;
    }

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public String getCylinder() {
        return cylinder;
    }

    public String getDmsModelDesc() {
        return dmsModelDesc;
    }

    public String getDriverContactName() {
        return driverContactName;
    }

    public String getDriverContactNo() {
        return driverContactNo;
    }

    public String getDtcType() {
        return dtcType;
    }

    public String getDteValue() {
        return dteValue;
    }

    public String getEncrptVin() {
        return encrptVin;
    }

    public Boolean getFavourite() {
        return favourite;
    }

    public String getFuelLvl() {
        return fuelLvl;
    }

    public String getFuelType() {
        return fuelType;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIgn() {
        return ign;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInsuranceExpiry() {
        return insuranceExpiry;
    }

    public String getLastServiceDate() {
        return lastServiceDate;
    }

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Object getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getModelName() {
        return modelName;
    }

    public Integer getOdometer() {
        return odometer;
    }

    public String getOriginalWarrantyStartDate() {
        return originalWarrantyStartDate;
    }

    public Boolean getPrimaryUser() {
        return primaryUser;
    }

    public String getPucExpiry() {
        return pucExpiry;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getServiceDueDate() {
        return serviceDueDate;
    }

    public String getSortlastUpdatedTime() {
        return sortlastUpdatedTime;
    }

    /**
     * Returns 0, never null, when no value was ever supplied.
     */
    public long getSubscriptionExpirydate() {
        return subscriptionExpirydate;
    }

    /**
     * Returns false when the key was missing from the JSON.
     */
    public boolean isK0Flag() {
        return isK0Flag;
    }

    public Boolean getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public String getTodayDistance() {
        return todayDistance;
    }

    /**
     * May be null, so unboxing it for arithmetic needs a null check first.
     */
    public Integer getTotalCriticalAlertCount() {
        return totalCriticalAlertCount;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this vehicle.
     */
    public List<Object> getUsers() {
        return users;
    }

    public String getVariant() {
        return variant;
    }

    public String getVehicleDisplayName() {
        return vehicleDisplayName;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVin() {
        return vin;
    }

    public String getVinPlainText() {
        return vinPlainText;
    }

    public String getWyhNumber() {
        return wyhNumber;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setClimateSettings(ClimateSettings climateSettings) {
        this.climateSettings = climateSettings;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setConnected(Boolean connected) {
        this.connected = connected;
    }

    public void setConsignmentStatus(String consignmentStatus) {
        this.consignmentStatus = consignmentStatus;
    }

    public void setCylinder(String cylinder) {
        this.cylinder = cylinder;
    }

    public void setDmsModelDesc(String dmsModelDesc) {
        this.dmsModelDesc = dmsModelDesc;
    }

    public void setDriverContactName(String driverContactName) {
        this.driverContactName = driverContactName;
    }

    public void setDriverContactNo(String driverContactNo) {
        this.driverContactNo = driverContactNo;
    }

    public void setDtcType(String dtcType) {
        this.dtcType = dtcType;
    }

    public void setDteValue(String dteValue) {
        this.dteValue = dteValue;
    }

    public void setEncrptVin(String encrptVin) {
        this.encrptVin = encrptVin;
    }

    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }

    public void setFuelLvl(String fuelLvl) {
        this.fuelLvl = fuelLvl;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIgn(Boolean ign) {
        this.ign = ign;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInsuranceExpiry(String insuranceExpiry) {
        this.insuranceExpiry = insuranceExpiry;
    }

    public void setLastServiceDate(String lastServiceDate) {
        this.lastServiceDate = lastServiceDate;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Accepts any object, but make is never parcelled, so the value is lost when the vehicle goes
     * through a Parcel.
     */
    public void setMake(Object make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Accepts null; writeToParcel then writes only the 0 presence byte for it.
     */
    public void setOdometer(Integer odometer) {
        this.odometer = odometer;
    }

    public void setOriginalWarrantyStartDate(String originalWarrantyStartDate) {
        this.originalWarrantyStartDate = originalWarrantyStartDate;
    }

    public void setPrimaryUser(Boolean primaryUser) {
        this.primaryUser = primaryUser;
    }

    public void setPucExpiry(String pucExpiry) {
        this.pucExpiry = pucExpiry;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setServiceDueDate(String serviceDueDate) {
        this.serviceDueDate = serviceDueDate;
    }

    public void setSortlastUpdatedTime(String sortlastUpdatedTime) {
        this.sortlastUpdatedTime = sortlastUpdatedTime;
    }

    public void setSubscriptionExpirydate(long subscriptionExpirydate) {
        this.subscriptionExpirydate = subscriptionExpirydate;
    }

    public void setSubscriptionStatus(Boolean subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public void setTodayDistance(String todayDistance) {
        this.todayDistance = todayDistance;
    }

    public void setTotalCriticalAlertCount(Integer totalCriticalAlertCount) {
        this.totalCriticalAlertCount = totalCriticalAlertCount;
    }

    /**
     * Stores the given list by reference, so later changes by the caller show through getUsers.
     */
    public void setUsers(List<Object> users) {
        this.users = users;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setVehicleDisplayName(String vehicleDisplayName) {
        this.vehicleDisplayName = vehicleDisplayName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVinPlainText(String vinPlainText) {
        this.vinPlainText = vinPlainText;
    }

    public void setWyhNumber(String wyhNumber) {
        this.wyhNumber = wyhNumber;
    }

    /**
     * Shows only id, vehicleName and registrationNumber, so output from it omits the location,
     * driver contact and VIN fields.
     */
    @Override
    public String toString() {
        return "MyFleetVehicle{" +
                "id=" + id +
                ", vehicleName='" + vehicleName + '\'' +
                ", registrationNumber='" + registrationNumber + '\'' +
                '}';
    }

    /**
     * Returns 0, declaring no file descriptors among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the parcelled fields in the fixed order that the Parcel constructor reads them. The
     * flags are passed on to the nested ClimateSettings write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a 0 byte alone for a null id, or 1 followed by the int, so the reader knows
        // whether an int follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(vehicleName);
        dest.writeString(vin);
        dest.writeString(encrptVin);
        dest.writeString(vinPlainText);
        dest.writeString(color);
        dest.writeString(variant);
        dest.writeString(model);
        // Packs the nullable Boolean into one byte: null as 0, true as 1 and false as 2. For
        // example, primaryUser set to false writes 2.
        dest.writeByte((byte) (primaryUser == null ? 0 : primaryUser ? 1 : 2));
        if (odometer == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(odometer);
        }
        dest.writeString(cylinder);
        dest.writeString(fuelType);
        dest.writeString(capacity);
        dest.writeString(image);
        dest.writeString(originalWarrantyStartDate);
        dest.writeString(registrationNumber);
        // writeParcelable records the class name before the contents, which lets the reader find
        // the right creator or get null back.
        dest.writeParcelable(climateSettings, flags);
        dest.writeString(vehicleDisplayName);
        dest.writeString(modelName);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeByte((byte) (favourite == null ? 0 : favourite ? 1 : 2));
        dest.writeString(driverContactNo);
        dest.writeString(driverContactName);
        dest.writeString(consignmentStatus);
        // Uses the same presence-byte scheme as id and odometer, so a null count costs one byte
        // and no int.
        if (totalCriticalAlertCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalCriticalAlertCount);
        }
        dest.writeString(lastUpdatedTime);
        dest.writeString(sortlastUpdatedTime);
        dest.writeByte((byte) (subscriptionStatus == null ? 0 : subscriptionStatus ? 1 : 2));
        dest.writeString(dteValue);
        dest.writeString(fuelLvl);
        dest.writeByte((byte) (connected == null ? 0 : connected ? 1 : 2));
        dest.writeByte((byte) (ign == null ? 0 : ign ? 1 : 2));
        // Written unconditionally because the field is a primitive and cannot be null.
        dest.writeLong(subscriptionExpirydate);
        dest.writeString(dtcType);
        dest.writeString(modelCode);
        dest.writeString(imageUrl);
        dest.writeString(todayDistance);
        dest.writeString(dmsModelDesc);
        dest.writeString(wyhNumber);
    }
}
