/*
 * Holds one driver record from a JSON reply and carries it between Android components as a
 * Parcelable. Gson fills the fields through the SerializedName keys. The Parcel constructor and
 * writeToParcel copy the same seven fields in one fixed order that both sides must share.
 */
package com.torvirel.cv.digilocker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DLDriverDataModel implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("driverName")
    private String driverName;

    @SerializedName("dlNumber")
    private String dlNumber;

    @SerializedName("expiryDate")
    private String expiryDate;

    /**
     * Boxed Integer, so a value missing from the JSON stays null rather than becoming 0; the same
     * holds for requestSentSince.
     */
    @SerializedName("requestStatus")
    private Integer requestStatus;

    @SerializedName("requestSentSince")
    private Integer requestSentSince;

    @SerializedName("driverImg")
    private String driverImg;

    /**
     * Android looks up this static CREATOR to rebuild instances, and it hands each Parcel to the
     * Parcel constructor below.
     */
    public final static Parcelable.Creator<DLDriverDataModel> CREATOR = new DLDriverDataModelCreator();

    @SuppressWarnings({
            "unchecked"
    })
    public DLDriverDataModel(Parcel in) {
        // Reads values in exactly the order writeToParcel writes them: id, driverName, dlNumber,
        // expiryDate, requestStatus, requestSentSince, driverImg. Reordering either side shifts
        // every later field into the wrong slot or makes a cast fail.
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.driverName = ((String) in.readValue((String.class.getClassLoader())));
        this.dlNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.expiryDate = ((String) in.readValue((String.class.getClassLoader())));
        this.requestStatus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.requestSentSince = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.driverImg = ((String) in.readValue((String.class.getClassLoader())));
    }

    public DLDriverDataModel() {
    }

    public String getDlNumber() {
        return dlNumber;
    }

    public String getDriverImg() {
        return driverImg;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getId() {
        return id;
    }

    public Integer getRequestSentSince() {
        return requestSentSince;
    }

    public Integer getRequestStatus() {
        return requestStatus;
    }

    public void setDlNumber(String dlNumber) {
        this.dlNumber = dlNumber;
    }

    public void setDriverImg(String driverImg) {
        this.driverImg = driverImg;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRequestSentSince(Integer requestSentSince) {
        this.requestSentSince = requestSentSince;
    }

    public void setRequestStatus(Integer requestStatus) {
        this.requestStatus = requestStatus;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null fields survive the round trip and come
        // back as null.
        dest.writeValue(id);
        dest.writeValue(driverName);
        dest.writeValue(dlNumber);
        dest.writeValue(expiryDate);
        dest.writeValue(requestStatus);
        dest.writeValue(requestSentSince);
        dest.writeValue(driverImg);
    }

}
