/*
 * Describes one user entry that Gson fills from JSON, and it can be parceled; it also nests a
 * vehicleList of RAMyVehicle, which in turn nests users. Its parcel layout differs from
 * RAMyVehicle's. The flag goes through writeValue and readValue instead of a raw byte, and the
 * nested list is written last, after image. Only the matching pair of writeToParcel and the Parcel
 * constructor inside this class must agree on that order.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RAMyVehicleListData implements Parcelable {

    /**
     * Android looks up the Parcelable creator by this public static field name.
     */
    public static final Creator<RAMyVehicleListData> CREATOR = new RAMyVehicleListDataCreator();
    @SerializedName("id")
    private int id;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("customerName")
    private String customerName;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("userType")
    private String userType;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("fileType")
    private String fileType;
    @SerializedName("vehicleList")
    private List<RAMyVehicle> vehicleList = null;
    @SerializedName("isregistered")
    private boolean isregistered;
    @SerializedName("image")
    private String image;

    /**
     * Field order here must match writeToParcel exactly, from id through image, with vehicleList
     * read last.
     */
    public RAMyVehicleListData(Parcel in) {
        id = in.readInt();
        displayName = in.readString();
        customerName = in.readString();
        mobileNumber = in.readString();
        userType = in.readString();
        lastName = in.readString();
        firstName = in.readString();
        fileName = in.readString();
        fileType = in.readString();
        // writeValue boxes the boolean and writes a type tag ahead of it, so for parcels written
        // by writeToParcel the cast reads a Boolean that unboxes into the field.
        isregistered = (Boolean) in.readValue(Boolean.class.getClassLoader());
        image = in.readString();
        // Reading the nested list last matches the write order, unlike RAMyVehicle, which reads
        // users before image.
        vehicleList = in.createTypedArrayList(RAMyVehicle.CREATOR);
    }

    /**
     * No-argument constructor used when the object is built from JSON or by hand.
     */
    public RAMyVehicleListData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(displayName);
        dest.writeString(customerName);
        dest.writeString(mobileNumber);
        dest.writeString(userType);
        dest.writeString(lastName);
        dest.writeString(firstName);
        dest.writeString(fileName);
        dest.writeString(fileType);
        // Boxed write paired with the readValue call in the Parcel constructor.
        dest.writeValue(isregistered);
        dest.writeString(image);
        dest.writeTypedList(vehicleList);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public List<RAMyVehicle> getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(List<RAMyVehicle> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public boolean isRegistered() {
        return isregistered;
    }

    public void setIsRegistered(boolean isregistered) {
        this.isregistered = isregistered;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
