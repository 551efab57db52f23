/*
 * Maps one alert definition from JSON (type, status, threshold, id and its per-vehicle VinObject
 * list) and makes it Parcelable. The Parcel order differs from the field declaration order: the
 * three integers come first, then the vehicle list, then alertId. The constructor and
 * writeToParcel keep that order by hand.
 */
package com.torvirel.cv.alerts.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataModel implements Parcelable {
    public static final Parcelable.Creator<DataModel> CREATOR = new DataModelCreator();
    @SerializedName("alertId")
    private Integer alertId;
    @SerializedName("alertStatus")
    private Integer alertStatus;
    @SerializedName("alertThreshold")
    private Integer alertThreshold;
    @SerializedName("alertType")
    private Integer alertType;
    @SerializedName("vinObject")
    private List<VinObject> vinObject = null;

    /**
     * The three reads match the first three writes in writeToParcel.
     */
    public DataModel(Parcel parcel) {
        this.alertType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.alertStatus = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.alertThreshold = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.vinObject = new ArrayList<>();
        // writeToParcel writes the vehicle list before alertId, so this helper call must fill
        // vinObject first and then return the Integer that follows it. Moving alertId earlier in
        // either method would make every later read consume the wrong value.
        this.alertId = ViewHelpers.readListThenValue(VinObject.class, parcel, this.vinObject, Integer.class);
    }

    /**
     * A no-argument constructor lets Gson create the object and then set its fields from the JSON.
     */
    public DataModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public Integer getAlertId() {
        return this.alertId;
    }

    public Integer getAlertStatus() {
        return this.alertStatus;
    }

    /**
     * May be null when the JSON omits the key.
     */
    public Integer getAlertThreshold() {
        return this.alertThreshold;
    }

    public Integer getAlertType() {
        return this.alertType;
    }

    public List<VinObject> getVinObject() {
        return this.vinObject;
    }

    public void setAlertId(Integer num) {
        this.alertId = num;
    }

    public void setAlertStatus(Integer num) {
        this.alertStatus = num;
    }

    public void setAlertThreshold(Integer num) {
        this.alertThreshold = num;
    }

    public void setAlertType(Integer num) {
        this.alertType = num;
    }

    public void setVinObject(List<VinObject> list) {
        this.vinObject = list;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.alertType);
        parcel.writeValue(this.alertStatus);
        parcel.writeValue(this.alertThreshold);
        parcel.writeList(this.vinObject);
        // alertId goes last, after the list, to match the read in the Parcel constructor.
        parcel.writeValue(this.alertId);
    }
}
