/*
 * Holds seven values keyed by JSON names such as driverName, driverId and licensePageOneUrl,
 * filled by Gson or through plain setters. As a Parcelable it can pass through a Bundle or Intent:
 * writeToParcel flattens the fields in a fixed order, and ConsolidateDLDataModelCreator rebuilds
 * an instance through the Parcel constructor, which must read that same order.
 */
package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConsolidateDLDataModel implements Parcelable {

    /**
     * Android finds this static field by its exact name when unparcelling, and the creator it
     * holds calls back into the Parcel constructor below.
     */
    public final static Creator<ConsolidateDLDataModel> CREATOR = new ConsolidateDLDataModelCreator();
    @SerializedName("licensePageOneUrl")
    private String licensePageOneUrl;
    @SerializedName("licensePageTwoUrl")
    private String licensePageTwoUrl;
    @SerializedName("driverName")
    private String driverName;
    @SerializedName("contactNumber")
    private String contactNumber;
    /**
     * Boxed so that a missing JSON key or a parcelled null stays null instead of turning into 0;
     * unboxing it without a null check can throw.
     */
    @SerializedName("driverId")
    private Integer driverId;
    @SerializedName("expiryDate")
    private String expiryDate;
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Reads in writeToParcel's order, not the order the fields are declared: driverName comes
     * first, then driverId, and licensePageTwoUrl comes last. Swapping two String reads would
     * silently exchange their values, while shifting a String into the driverId slot would fail
     * the Integer cast.
     */
    public ConsolidateDLDataModel(Parcel in) {
        this.driverName = ((String) in.readValue(String.class.getClassLoader()));
        this.driverId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.contactNumber = ((String) in.readValue(String.class.getClassLoader()));
        this.expiryDate = ((String) in.readValue(String.class.getClassLoader()));
        this.imageUrl = ((String) in.readValue(String.class.getClassLoader()));
        this.licensePageOneUrl = ((String) in.readValue(String.class.getClassLoader()));
        this.licensePageTwoUrl = ((String) in.readValue(String.class.getClassLoader()));
    }

    public ConsolidateDLDataModel() {
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLicensePageOneUrl() {
        return licensePageOneUrl;
    }

    public void setLicensePageOneUrl(String licensePageOneUrl) {
        this.licensePageOneUrl = licensePageOneUrl;
    }

    public String getLicensePageTwoUrl() {
        return licensePageTwoUrl;
    }

    public void setLicensePageTwoUrl(String licensePageTwoUrl) {
        this.licensePageTwoUrl = licensePageTwoUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so a null field is written as null and read
        // back as null rather than failing.
        dest.writeValue(driverName);
        dest.writeValue(driverId);
        dest.writeValue(contactNumber);
        dest.writeValue(expiryDate);
        dest.writeValue(imageUrl);
        dest.writeValue(licensePageOneUrl);
        dest.writeValue(licensePageTwoUrl);
    }
}
