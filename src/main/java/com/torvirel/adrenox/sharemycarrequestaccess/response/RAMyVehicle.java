/*
 * Describes one vehicle. Gson fills it from JSON through the SerializedName keys, and it is
 * Parcelable so it can travel between Android components. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and CREATOR rebuilds instances through
 * RAMyVehicleCreator. Each vehicle holds a users list of RAMyVehicleListData, and each of those
 * holds its own vehicleList of RAMyVehicle. Parceling therefore recurses through both types as
 * deep as the lists nest.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RAMyVehicle implements Parcelable {

    /**
     * Android finds the Parcelable creator through this exact public static field name, CREATOR.
     */
    public static final Creator<RAMyVehicle> CREATOR = new RAMyVehicleCreator();
    @SerializedName("id")
    private int id;
    @SerializedName("vehicleName")
    private String vehicleName;
    @SerializedName("vin")
    private String vin;
    @SerializedName("encryptedVehicleId")
    private String encryptedVehicleId;
    @SerializedName("userType")
    private String userType;
    @SerializedName("registrationNumber")
    private String registrationNumber;
    @SerializedName("model")
    private String model;
    @SerializedName("users")
    private List<RAMyVehicleListData> users = null;
    @SerializedName("vehicleSelected")
    private boolean vehicleSelected;
    @SerializedName("image")
    private String image;

    /**
     * Reads in the order id, vehicleName, vin, encryptedVehicleId, userType, registrationNumber,
     * model, selected byte, users, image; any change must be mirrored in writeToParcel, or later
     * fields read shifted data.
     */
    public RAMyVehicle(Parcel in) {
        id = in.readInt();
        vehicleName = in.readString();
        vin = in.readString();
        encryptedVehicleId = in.readString();
        userType = in.readString();
        registrationNumber = in.readString();
        model = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        vehicleSelected = in.readByte() != 0;
        users = in.createTypedArrayList(RAMyVehicleListData.CREATOR);
        image = in.readString();
    }

    /**
     * No-argument constructor used when the object is built from JSON or by hand.
     */
    public RAMyVehicle() {
    }

    @Override
    public int describeContents() {
        // Zero flags that the parcel contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(vehicleName);
        dest.writeString(vin);
        dest.writeString(encryptedVehicleId);
        dest.writeString(userType);
        dest.writeString(registrationNumber);
        dest.writeString(model);
        // Booleans are written as one byte, 1 for true and 0 for false, to match the read in the
        // Parcel constructor.
        dest.writeByte((byte) (vehicleSelected ? 1 : 0));
        dest.writeTypedList(users);
        dest.writeString(image);
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The vehicleName
     */
    public String getVehicleName() {
        return vehicleName;
    }

    /**
     * @param vehicleName The vehicleName
     */
    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    /**
     * @return The vin
     */
    public String getVin() {
        return vin;
    }

    /**
     * @param vin The vin
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * @return The encryptedVehicleId
     */
    public String getEncryptedVehicleId() {
        return encryptedVehicleId;
    }

    /**
     * @param encryptedVehicleId The encryptedVehicleId
     */
    public void setEncryptedVehicleId(String encryptedVehicleId) {
        this.encryptedVehicleId = encryptedVehicleId;
    }

    /**
     * @return The userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     * @param userType The userType
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * @return The registrationNumber
     */
    public String getRegistrationNumber() {
        return registrationNumber;
    }

    /**
     * @param registrationNumber The registrationNumber
     */
    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    /**
     * @return The model
     */
    public String getModel() {
        return model;
    }

    /**
     * @param model The model
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * @return The users
     */
    public List<RAMyVehicleListData> getUsers() {
        return users;
    }

    /**
     * @param users The users
     */
    public void setUsers(List<RAMyVehicleListData> users) {
        this.users = users;
    }

    /**
     * @return The isVehicleSelected
     */
    public boolean isVehicleSelected() {
        return vehicleSelected;
    }

    /**
     * @param vehicleSelected The isVehicleSelected
     */
    public void setVehicleSelected(boolean vehicleSelected) {
        this.vehicleSelected = vehicleSelected;
    }

    /**
     * @return The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image The image
     */
    public void setImage(String image) {
        this.image = image;
    }
}
