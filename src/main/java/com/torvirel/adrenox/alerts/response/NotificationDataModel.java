/*
 * Notification record filled by Gson from the annotated JSON keys and carried through a Parcel as
 * thirteen values. The Parcel constructor and writeToParcel must list the fields in the same
 * order, because readValue returns whatever comes next and the casts decide the types. Boxed
 * fields may be null, so callers that unbox them must check first.
 */
package com.torvirel.adrenox.alerts.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NotificationDataModel implements Parcelable {

    /**
     * Gson fills an Object field with whatever the JSON holds: a String, a Double for any number,
     * a Boolean, a List or a Map, so readers must check the runtime type.
     */
    @SerializedName("userId")
    private Object userId;
    /**
     * An Integer here, while RemindMeRequest carries vehicleId as a String, so moving the value
     * between them needs an explicit conversion.
     */
    @SerializedName("vehicleId")
    private Integer vehicleId;
    /**
     * Gson matches this key literally, so changing the annotation value changes which JSON field
     * is read; the Java field name can change freely.
     */
    @SerializedName("notificationdate")
    private String notificationdate;
    @SerializedName("offerId")
    private Object offerId;
    @SerializedName("expiryDate")
    private Object expiryDate;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("notificationType")
    private Integer notificationType;
    @SerializedName("distance")
    private Double distance;
    /**
     * The same literal-key rule applies: the annotation must keep the server's exact spelling.
     */
    @SerializedName("lattitude")
    private Double lattitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("place")
    private String place;
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    public final static Creator<NotificationDataModel> CREATOR = new NotificationDataModelCreator();

    /**
     * Reads in the order writeToParcel writes; for example, reading place before longitude would
     * cast a Double to String and throw ClassCastException.
     */
    public NotificationDataModel(Parcel in) {
        this.userId = in.readValue(Object.class.getClassLoader());
        this.vehicleId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.notificationdate = ((String) in.readValue((String.class.getClassLoader())));
        this.offerId = in.readValue(Object.class.getClassLoader());
        this.expiryDate = in.readValue(Object.class.getClassLoader());
        this.mobileNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.notificationType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.distance = ((Double) in.readValue((Double.class.getClassLoader())));
        this.lattitude = ((Double) in.readValue((Double.class.getClassLoader())));
        this.longitude = ((Double) in.readValue((Double.class.getClassLoader())));
        this.place = ((String) in.readValue((String.class.getClassLoader())));
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
    }

    public NotificationDataModel() {
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getNotificationdate() {
        return notificationdate;
    }

    public void setNotificationdate(String notificationdate) {
        this.notificationdate = notificationdate;
    }

    public Object getOfferId() {
        return offerId;
    }

    public void setOfferId(Object offerId) {
        this.offerId = offerId;
    }

    public Object getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Object expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Integer getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(Integer notificationType) {
        this.notificationType = notificationType;
    }

    /**
     * Returns the boxed value, which stays null when the JSON omitted the key; unboxing that null
     * into a double throws NullPointerException.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getLattitude() {
        return lattitude;
    }

    public void setLattitude(Double lattitude) {
        this.lattitude = lattitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Must mirror the Parcel constructor's thirteen reads one for one; a new field has to be added
     * at the same position on both sides.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(vehicleId);
        dest.writeValue(notificationdate);
        dest.writeValue(offerId);
        dest.writeValue(expiryDate);
        dest.writeValue(mobileNumber);
        dest.writeValue(notificationType);
        dest.writeValue(distance);
        dest.writeValue(lattitude);
        dest.writeValue(longitude);
        dest.writeValue(place);
        dest.writeValue(id);
        dest.writeValue(title);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
