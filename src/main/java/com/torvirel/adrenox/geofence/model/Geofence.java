/*
 * Represents one geofence as received in JSON: identity, name, shape fields, a GeoMode, vehicle
 * links, geocode and category wrappers, a vehicle count and an enable flag, and carries it between
 * Android components as a Parcelable. Gson fills the fields by their SerializedName keys. The
 * Parcel constructor and writeToParcel form a matched pair that must keep the same field order,
 * since a Parcel is read positionally. Nested objects are delegated to their own Parcelable code,
 * so what survives a round trip for them depends on those classes.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Geofence implements Parcelable {

    @SerializedName("locationId")
    private String locationId;
    @SerializedName("locationName")
    private String locationName;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("geoType")
    private String geoType;
    @SerializedName("geoMode")
    private GeoMode geoMode;
    @SerializedName("distance")
    private String distance;
    @SerializedName("radius")
    private String radius;
    @SerializedName("publishFlag")
    private Integer publishFlag;
    /**
     * Starts null and stays null when the JSON omits the key; writeTypedList and
     * createTypedArrayList carry a null list through as null.
     */
    @SerializedName("locationVehicleRs")
    private List<LocationVehicleR> locationVehicleRs = null;
    @SerializedName("locationGeocodes")
    private LocationGeocodes locationGeocodes;
    @SerializedName("locationCategoryRs")
    private LocationCategoryRs locationCategoryRs;
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * Primitive int, so a missing JSON key leaves it 0 rather than null.
     */
    @SerializedName("locVehCount")
    private int locVehCount;

    /**
     * Nullable Boolean so the JSON can leave it unset; it is parceled as a tri-state byte.
     */
    @SerializedName("enable")
    private Boolean enable;

    public Geofence(Parcel in) {
        locationId = in.readString();
        locationName = in.readString();
        createdBy = in.readString();
        geoType = in.readString();
        // The class loader lets the Parcel find GeoMode's CREATOR, using the class name that
        // writeParcelable stores ahead of the data.
        geoMode = in.readParcelable(GeoMode.class.getClassLoader());
        distance = in.readString();
        radius = in.readString();
        // Presence byte written by writeToParcel: 0 means publishFlag was null and no int follows;
        // otherwise the int comes next.
        if (in.readByte() == 0) {
            publishFlag = null;
        } else {
            publishFlag = in.readInt();
        }
        // Uses LocationVehicleR.CREATOR to rebuild each element of the list written by
        // writeTypedList.
        locationVehicleRs = in.createTypedArrayList(LocationVehicleR.CREATOR);
        locationGeocodes = in.readParcelable(LocationGeocodes.class.getClassLoader());
        locationCategoryRs = in.readParcelable(LocationCategoryRs.class.getClassLoader());
        createdDate = in.readString();
        locVehCount = in.readInt();
        byte tmpEnable = in.readByte();
        // 0 restores null, 1 gives true, and any other byte, such as the 2 written for false,
        // gives false.
        enable = tmpEnable == 0 ? null : tmpEnable == 1;
    }

    public static final Creator<Geofence> CREATOR = new GeofenceCreator();

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getGeoType() {
        return geoType;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }

    public GeoMode getGeoMode() {
        return geoMode;
    }

    public void setGeoMode(GeoMode geoMode) {
        this.geoMode = geoMode;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public Integer getPublishFlag() {
        return publishFlag;
    }

    public void setPublishFlag(Integer publishFlag) {
        this.publishFlag = publishFlag;
    }

    public List<LocationVehicleR> getLocationVehicleRs() {
        return locationVehicleRs;
    }

    public void setLocationVehicleRs(List<LocationVehicleR> locationVehicleRs) {
        this.locationVehicleRs = locationVehicleRs;
    }

    public LocationGeocodes getLocationGeocodes() {
        return locationGeocodes;
    }

    public void setLocationGeocodes(LocationGeocodes locationGeocodes) {
        this.locationGeocodes = locationGeocodes;
    }

    public LocationCategoryRs getLocationCategoryRs() {
        return locationCategoryRs;
    }

    public void setLocationCategoryRs(LocationCategoryRs locationCategoryRs) {
        this.locationCategoryRs = locationCategoryRs;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getLocVehCount() {
        return locVehCount;
    }

    public void setLocVehCount(int locVehCount) {
        this.locVehCount = locVehCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(locationId);
        parcel.writeString(locationName);
        parcel.writeString(createdBy);
        parcel.writeString(geoType);
        parcel.writeParcelable(geoMode, i);
        parcel.writeString(distance);
        parcel.writeString(radius);
        // Writing the int only after a 1 marker keeps null distinct from every real value; for
        // example publishFlag 5 writes byte 1 then int 5, while null writes just byte 0.
        if (publishFlag == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(publishFlag);
        }
        // Each element writes its own fields through LocationVehicleR.writeToParcel.
        parcel.writeTypedList(locationVehicleRs);
        parcel.writeParcelable(locationGeocodes, i);
        parcel.writeParcelable(locationCategoryRs, i);
        parcel.writeString(createdDate);
        parcel.writeInt(locVehCount);
        // Last field written, so it must stay the last one read by the Parcel constructor.
        parcel.writeByte((byte) (enable == null ? 0 : enable ? 1 : 2));
    }
}
