/*
 * Describes one share between users: user names, two mobile numbers, vehicle identifiers, the
 * shared trip or favourite reference, request status, creator, location type and a timestamp held
 * twice, as a nested SharedDateTime and as a Long. Gson fills it by the SerializedName keys, with
 * dateTimeMilli landing in createdDate. For Parcel, all seventeen fields go out through writeValue
 * and come back through readValue in one fixed order that differs from the declaration order. The
 * constructor taking a Parcel and writeToParcel must keep that same order, field for field.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShareToUserInfo implements Parcelable {

    @SerializedName("userName")
    private String userName;
    /**
     * Integer rather than boolean: whatever number the JSON holds is kept unchanged, and the field
     * stays null when the key is absent.
     */
    @SerializedName("isSharedUserPrimary")
    private Integer isSharedUserPrimary;
    @SerializedName("regdNo")
    private String regdNo;
    @SerializedName("vin")
    private String vin;
    @SerializedName("sharedLocationId")
    private Integer sharedLocationId;
    @SerializedName("sharedUserName")
    private String sharedUserName;
    @SerializedName("shrdPriUsrMo")
    private String shrdPriUsrMo;
    @SerializedName("shrdSecUsrMo")
    private String shrdSecUsrMo;
    @SerializedName("requestStatus")
    private String requestStatus;
    @SerializedName("tripDetailsId")
    private String tripDetailsId;
    @SerializedName("favLocId")
    private String favLocId;
    /**
     * Nested object parceled with writeValue, so it is rebuilt with its own class loader when read
     * back.
     */
    @SerializedName("dateTime")
    private SharedDateTime dateTime;
    @SerializedName("mobileNo")
    private String mobileNo;
    /**
     * The dateTimeMilli key maps here, so getCreatedDate and setCreatedDate carry that value under
     * a different name.
     */
    @SerializedName("dateTimeMilli")
    private Long createdDate;
    @SerializedName("locationType")
    private String locationType;
    @SerializedName("createdBy")
    private Integer createdBy;
    @SerializedName("senderUser")
    private String senderUser;

    /**
     * Looked up by name when Android recreates this object from a Parcel.
     */
    public static final Creator<ShareToUserInfo> CREATOR = new ShareToUserInfoCreator();

    /**
     * Order here must match writeToParcel exactly: sharedLocationId first, senderUser last, with
     * userName ninth from the top in both places rather than first as declared.
     */
    public ShareToUserInfo(Parcel in) {
        sharedLocationId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Strings also go through readValue to pair with writeValue; switching only one side to
        // readString would misread the type tag that writeValue writes before each value.
        sharedUserName = (String) in.readValue(String.class.getClassLoader());
        shrdPriUsrMo = (String) in.readValue(String.class.getClassLoader());
        shrdSecUsrMo = (String) in.readValue(String.class.getClassLoader());
        vin = (String) in.readValue(String.class.getClassLoader());
        regdNo = (String) in.readValue(String.class.getClassLoader());
        tripDetailsId = (String) in.readValue(String.class.getClassLoader());
        favLocId = (String) in.readValue(String.class.getClassLoader());
        // SharedDateTime's class loader lets readValue resolve the nested class and its CREATOR.
        dateTime = (SharedDateTime) in.readValue(SharedDateTime.class.getClassLoader());
        userName = (String) in.readValue(String.class.getClassLoader());
        mobileNo = (String) in.readValue(String.class.getClassLoader());
        createdDate = (Long) in.readValue(Long.class.getClassLoader());
        locationType = (String) in.readValue(String.class.getClassLoader());
        isSharedUserPrimary = (Integer) in.readValue(Integer.class.getClassLoader());
        requestStatus = (String) in.readValue(String.class.getClassLoader());
        createdBy = (Integer) in.readValue(Integer.class.getClassLoader());
        senderUser = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Used by Gson and by code that builds the record through setters; every field starts null.
     */
    public ShareToUserInfo() {
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public SharedDateTime getDateTime() {
        return dateTime;
    }

    public String getFavLocId() {
        return favLocId;
    }

    /**
     * Returns the raw Integer, which may be null, so callers must check before unboxing.
     */
    public Integer getIsSharedUserPrimary() {
        return isSharedUserPrimary;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getRegdNo() {
        return regdNo;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getSenderUser() {
        return senderUser;
    }

    public Integer getSharedLocationId() {
        return sharedLocationId;
    }

    public String getSharedUserName() {
        return sharedUserName;
    }

    public String getShrdPriUsrMo() {
        return shrdPriUsrMo;
    }

    public String getShrdSecUsrMo() {
        return shrdSecUsrMo;
    }

    public String getTripDetailsId() {
        return tripDetailsId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVin() {
        return vin;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDateTime(SharedDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setFavLocId(String favLocId) {
        this.favLocId = favLocId;
    }

    public void setIsSharedUserPrimary(Integer isSharedUserPrimary) {
        this.isSharedUserPrimary = isSharedUserPrimary;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRegdNo(String regdNo) {
        this.regdNo = regdNo;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setSenderUser(String senderUser) {
        this.senderUser = senderUser;
    }

    public void setSharedLocationId(Integer sharedLocationId) {
        this.sharedLocationId = sharedLocationId;
    }

    public void setSharedUserName(String sharedUserName) {
        this.sharedUserName = sharedUserName;
    }

    public void setShrdPriUsrMo(String shrdPriUsrMo) {
        this.shrdPriUsrMo = shrdPriUsrMo;
    }

    public void setShrdSecUsrMo(String shrdSecUsrMo) {
        this.shrdSecUsrMo = shrdSecUsrMo;
    }

    public void setTripDetailsId(String tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Example of the order rule: if dateTime were moved ahead of vin here but not in the Parcel
     * constructor, vin would be read from dateTime's bytes and every later field would shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sharedLocationId);
        dest.writeValue(sharedUserName);
        dest.writeValue(shrdPriUsrMo);
        dest.writeValue(shrdSecUsrMo);
        dest.writeValue(vin);
        dest.writeValue(regdNo);
        dest.writeValue(tripDetailsId);
        dest.writeValue(favLocId);
        dest.writeValue(dateTime);
        dest.writeValue(userName);
        dest.writeValue(mobileNo);
        dest.writeValue(createdDate);
        dest.writeValue(locationType);
        dest.writeValue(isSharedUserPrimary);
        dest.writeValue(requestStatus);
        dest.writeValue(createdBy);
        dest.writeValue(senderUser);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
