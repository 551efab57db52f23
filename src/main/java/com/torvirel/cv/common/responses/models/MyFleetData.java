package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.EmergencyContactData;

import java.util.ArrayList;
import java.util.List;

/**
 * One fleet (an owner's or a manager's) as the owner-info request returns it: the owner's details,
 * the vehicles and the vehicle counts shown on the fleet cards. The constructor takes every field
 * in the order the fleet screens pass them.
 */
public class MyFleetData implements Parcelable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("vehicleList")
    private List<MyFleetVehicle> vehicleList;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("lastUpdatedTime")
    private String lastUpdatedTime;
    @SerializedName("primaryUser")
    private boolean primaryUser;
    @SerializedName("email")
    private String email;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("accountType")
    private String accountType;
    @SerializedName("subscriptionStatus")
    private boolean subscriptionStatus;
    @SerializedName("dob")
    private String dob;
    @SerializedName("emergencyContacts")
    private List<EmergencyContactData> emergencyContacts;
    @SerializedName("role")
    private String role;
    @SerializedName("secondaryContact")
    private String secondaryContact;
    @SerializedName("profileName")
    private String profileName;
    @SerializedName("mappedWithOwner")
    private boolean mappedWithOwner;
    @SerializedName("driverId")
    private String driverId;
    @SerializedName("totalCount")
    private Integer totalCount;
    @SerializedName("inTransitCount")
    private Integer inTransitCount;
    @SerializedName("notAssignedCount")
    private Integer notAssignedCount;
    @SerializedName("idleCount")
    private Integer idleCount;
    @SerializedName("selectedVehCount")
    private Integer selectedVehCount;
    @SerializedName("vehicleCount")
    private Integer vehicleCount;

    public static final Parcelable.Creator<MyFleetData> CREATOR = new MyFleetDataCreator();

    public MyFleetData(Integer id, String displayName, List<MyFleetVehicle> vehicleList, String mobileNumber,
                       String lastUpdatedTime, boolean primaryUser, String email, String imageUrl, String firstName,
                       String lastName, String accountType, boolean subscriptionStatus, String dob,
                       List<EmergencyContactData> emergencyContacts, String role, String secondaryContact,
                       String profileName, boolean mappedWithOwner, String driverId, Integer totalCount,
                       Integer inTransitCount, Integer notAssignedCount, Integer idleCount, Integer selectedVehCount,
                       Integer vehicleCount) {
        this.id = id;
        this.displayName = displayName;
        this.vehicleList = vehicleList;
        this.mobileNumber = mobileNumber;
        this.lastUpdatedTime = lastUpdatedTime;
        this.primaryUser = primaryUser;
        this.email = email;
        this.imageUrl = imageUrl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accountType = accountType;
        this.subscriptionStatus = subscriptionStatus;
        this.dob = dob;
        this.emergencyContacts = emergencyContacts;
        this.role = role;
        this.secondaryContact = secondaryContact;
        this.profileName = profileName;
        this.mappedWithOwner = mappedWithOwner;
        this.driverId = driverId;
        this.totalCount = totalCount;
        this.inTransitCount = inTransitCount;
        this.notAssignedCount = notAssignedCount;
        this.idleCount = idleCount;
        this.selectedVehCount = selectedVehCount;
        this.vehicleCount = vehicleCount;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public MyFleetData(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        displayName = in.readString();
        if (in.readByte() != 0) {
            vehicleList = new ArrayList<>();
            in.readTypedList(vehicleList, MyFleetVehicle.CREATOR);
        }
        mobileNumber = in.readString();
        lastUpdatedTime = in.readString();
        primaryUser = in.readByte() != 0;
        email = in.readString();
        imageUrl = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        accountType = in.readString();
        subscriptionStatus = in.readByte() != 0;
        dob = in.readString();
        if (in.readByte() != 0) {
            emergencyContacts = new ArrayList<>();
            in.readTypedList(emergencyContacts, EmergencyContactData.CREATOR);
        }
        role = in.readString();
        secondaryContact = in.readString();
        profileName = in.readString();
        mappedWithOwner = in.readByte() != 0;
        driverId = in.readString();
        totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        inTransitCount = (Integer) in.readValue(Integer.class.getClassLoader());
        notAssignedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        idleCount = (Integer) in.readValue(Integer.class.getClassLoader());
        selectedVehCount = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(displayName);
        dest.writeByte((byte) (vehicleList == null ? 0 : 1));
        if (vehicleList != null) {
            dest.writeTypedList(vehicleList);
        }
        dest.writeString(mobileNumber);
        dest.writeString(lastUpdatedTime);
        dest.writeByte((byte) (primaryUser ? 1 : 0));
        dest.writeString(email);
        dest.writeString(imageUrl);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(accountType);
        dest.writeByte((byte) (subscriptionStatus ? 1 : 0));
        dest.writeString(dob);
        dest.writeByte((byte) (emergencyContacts == null ? 0 : 1));
        if (emergencyContacts != null) {
            dest.writeTypedList(emergencyContacts);
        }
        dest.writeString(role);
        dest.writeString(secondaryContact);
        dest.writeString(profileName);
        dest.writeByte((byte) (mappedWithOwner ? 1 : 0));
        dest.writeString(driverId);
        dest.writeValue(totalCount);
        dest.writeValue(inTransitCount);
        dest.writeValue(notAssignedCount);
        dest.writeValue(idleCount);
        dest.writeValue(selectedVehCount);
        dest.writeValue(vehicleCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<MyFleetVehicle> getVehicleList() {
        return vehicleList;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public String getDriverId() {
        return driverId;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getInTransitCount() {
        return inTransitCount;
    }

    public Integer getNotAssignedCount() {
        return notAssignedCount;
    }

    public Integer getIdleCount() {
        return idleCount;
    }

    public Integer getSelectedVehCount() {
        return selectedVehCount;
    }
}
