/*
 * Carries the fields of one rewards record, filled from JSON and passed between Android
 * components. Gson fills each field from the JSON key named in its SerializedName. The Parcelable
 * side writes all thirteen fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. Every field is a boxed or reference type, so an absent JSON value stays null
 * and survives a round trip through a Parcel as null.
 */
package com.torvirel.adrenox.rewards.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataModel implements Parcelable {

    @SerializedName("status")
    private String status;
    @SerializedName("otpNumber")
    private String otpNumber;
    @SerializedName("requestCode")
    private String requestCode;
    @SerializedName("message")
    private String message;
    @SerializedName("rewardMemberStatus")
    public String rewardMemberStatus;
    @SerializedName("balance")
    private String balance;
    @SerializedName("loyaltyId")
    private String loyaltyId;
    @SerializedName("name")
    private String name;
    @SerializedName("transactionTitle")
    private String transactionTitle;
    @SerializedName("point")
    private Integer point;
    @SerializedName("pointType")
    private String pointType;
    @SerializedName("pointIssueDate")
    private Long pointIssueDate;
    @SerializedName("pointExpiryDate")
    private Long pointExpiryDate;

    /**
     * Reads the values in exactly the order writeToParcel writes them. For example, if
     * writeToParcel put point before transactionTitle while this kept its order, the String cast
     * here would receive an Integer and throw ClassCastException.
     */
    public DataModel(Parcel in) {
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.otpNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.requestCode = ((String) in.readValue((String.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.rewardMemberStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.balance = ((String) in.readValue((String.class.getClassLoader())));
        this.loyaltyId = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.transactionTitle = ((String) in.readValue((String.class.getClassLoader())));
        // readValue returns null when a null was written, and the cast keeps it null, so unset
        // points round-trip unchanged.
        this.point = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.pointType = ((String) in.readValue((String.class.getClassLoader())));
        this.pointIssueDate = ((Long) in.readValue((Long.class.getClassLoader())));
        this.pointExpiryDate = ((Long) in.readValue((Long.class.getClassLoader())));
    }

    /**
     * Leaves every field null; the setters or Gson fill them afterwards.
     */
    public DataModel() {
    }

    public String getBalance() {
        return balance;
    }

    public String getLoyaltyId() {
        return loyaltyId;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getOtpNumber() {
        return otpNumber;
    }

    /**
     * May return null when the JSON had no "point" key, so unboxing it directly can throw.
     */
    public Integer getPoint() {
        return point;
    }

    public Long getPointExpiryDate() {
        return pointExpiryDate;
    }

    public Long getPointIssueDate() {
        return pointIssueDate;
    }

    public String getPointType() {
        return pointType;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public String getRewardMemberStatus() {
        return rewardMemberStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionTitle() {
        return transactionTitle;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setLoyaltyId(String loyaltyId) {
        this.loyaltyId = loyaltyId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtpNumber(String otpNumber) {
        this.otpNumber = otpNumber;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setPointExpiryDate(Long pointExpiryDate) {
        this.pointExpiryDate = pointExpiryDate;
    }

    public void setPointIssueDate(Long pointIssueDate) {
        this.pointIssueDate = pointIssueDate;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public void setRewardMemberStatus(String rewardMemberStatus) {
        this.rewardMemberStatus = rewardMemberStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionTitle(String transactionTitle) {
        this.transactionTitle = transactionTitle;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type before the value itself, which is what lets the
        // constructor's readValue restore nulls and boxed numbers. Any field added here must also
        // be read at the same position in the Parcel constructor.
        dest.writeValue(this.status);
        dest.writeValue(this.otpNumber);
        dest.writeValue(this.requestCode);
        dest.writeValue(this.message);
        dest.writeValue(this.rewardMemberStatus);
        dest.writeValue(this.balance);
        dest.writeValue(this.loyaltyId);
        dest.writeValue(this.name);
        dest.writeValue(this.transactionTitle);
        dest.writeValue(this.point);
        dest.writeValue(this.pointType);
        dest.writeValue(this.pointIssueDate);
        dest.writeValue(this.pointExpiryDate);
    }

    /**
     * Android locates this static CREATOR field to rebuild instances; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<DataModel> CREATOR = new Creator<DataModel>() {
        @Override
        public DataModel createFromParcel(Parcel in) {
            return new DataModel(in);
        }

        @Override
        public DataModel[] newArray(int size) {
            return new DataModel[size];
        }
    };
}
