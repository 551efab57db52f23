/*
 * Holds one entry of an alert list as read by Gson, and passes it between components as a
 * Parcelable. The parcel stream carries seven fields in a fixed order: featureId, featureCode,
 * alertName, alertDesc, alertType, alertId, featureName. The Parcel constructor reads them back in
 * that same order. status sits outside that layout.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CVAlertListData implements Parcelable {
    @SerializedName("featureId")
    private Integer featureId;

    @SerializedName("featureCode")
    private String featureCode;

    @SerializedName("alertName")
    private String alertName;

    @SerializedName("alertDesc")
    private String alertDesc;

    /**
     * Kept as a String here, whereas CVAlertDetailData keeps alertType as an Integer.
     */
    @SerializedName("alertType")
    private String alertType;

    @SerializedName("alertId")
    private Integer alertId;

    @SerializedName("featureName")
    private String featureName;

    /**
     * Without SerializedName, Gson maps this by its field name. It is not part of the parcel, so
     * an instance rebuilt from a Parcel holds 0 here until setStatus is called.
     */
    private int status;

    /**
     * Reads in the same order writeToParcel writes; the two ints are the first and sixth values in
     * the stream.
     */
    public CVAlertListData(Parcel in) {
        featureId = in.readInt();
        featureCode = in.readString();
        alertName = in.readString();
        alertDesc = in.readString();
        alertType = in.readString();
        alertId = in.readInt();
        featureName = in.readString();
    }

    /**
     * Leaves every boxed field null and status at 0, for building an entry through the setters.
     */
    public CVAlertListData() {

    }

    public static final Creator<CVAlertListData> CREATOR = new CVAlertListDataCreator();

    public String getAlertDesc() {
        return alertDesc;
    }

    public Integer getAlertId() {
        return alertId;
    }

    public String getAlertName() {
        return alertName;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public Integer getFeatureId() {
        return featureId;
    }

    public String getFeatureName() {
        return featureName;
    }

    public int getStatus() {
        return status;
    }

    public void setAlertDesc(String alertDesc) {
        this.alertDesc = alertDesc;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public void setFeatureId(Integer featureId) {
        this.featureId = featureId;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order defines the layout the Parcel constructor expects; any new field must be
        // added at the same position on both sides.
        parcel.writeInt(featureId);
        parcel.writeString(featureCode);
        parcel.writeString(alertName);
        parcel.writeString(alertDesc);
        parcel.writeString(alertType);
        // alertId is written sixth, matching the sixth read.
        parcel.writeInt(alertId);
        parcel.writeString(featureName);
    }
}
