/*
 * Holds contact and image details for a trip's user: two image URLs, a contact number, address and
 * name, and a numeric consignment type. Gson fills it by key. As a Parcelable it writes and reads
 * its six fields with writeValue/readValue in one fixed order, so nulls are preserved and both
 * sides must change together.
 */
package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripSummaryUserDetailsDataModel implements Parcelable {

    @SerializedName("imageOneUrl")
    private String imageOneUrl;

    @SerializedName("imageTwoUrl")
    private String imageTwoUrl;

    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("contactAddress")
    private String contactAddress;

    @SerializedName("contactName")
    private String contactName;

    /**
     * Held as an Integer here, while Pickup holds its consignmentType as a String.
     */
    @SerializedName("consignmentType")
    private Integer consignmentType;

    /**
     * The Parcel framework finds this public static CREATOR to rebuild instances. It delegates to
     * TripSummaryUserDetailsDataModelCreator.
     */
    public static final Creator<TripSummaryUserDetailsDataModel> CREATOR =  new TripSummaryUserDetailsDataModelCreator();

    /**
     * Reads the six values in writeToParcel's order: imageOneUrl, imageTwoUrl, contactNumber,
     * contactAddress, contactName, consignmentType.
     */
    public TripSummaryUserDetailsDataModel(Parcel in) {

        imageOneUrl = (String) in.readValue(String.class.getClassLoader());
        imageTwoUrl = (String) in.readValue(String.class.getClassLoader());
        contactNumber = (String) in.readValue(String.class.getClassLoader());
        contactAddress = (String) in.readValue(String.class.getClassLoader());
        contactName = (String) in.readValue(String.class.getClassLoader());
        consignmentType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets Gson build an empty instance. Fields absent from the JSON stay null.
     */
    public TripSummaryUserDetailsDataModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getConsignmentType() {
        return consignmentType;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getImageOneUrl() {
        return imageOneUrl;
    }

    public String getImageTwoUrl() {
        return imageTwoUrl;
    }

    public void setConsignmentType(Integer consignmentType) {
        this.consignmentType = consignmentType;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setImageOneUrl(String imageOneUrl) {
        this.imageOneUrl = imageOneUrl;
    }

    public void setImageTwoUrl(String imageTwoUrl) {
        this.imageTwoUrl = imageTwoUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Uses the same order the Parcel constructor reads. A new field must go at the same
        // position on both sides.
        dest.writeValue(imageOneUrl);
        dest.writeValue(imageTwoUrl);
        dest.writeValue(contactNumber);
        dest.writeValue(contactAddress);
        dest.writeValue(contactName);
        dest.writeValue(consignmentType);
    }
}
