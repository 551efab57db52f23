/*
 * Holds one contact row, either a header built from a name and section flag or a full entry with
 * number, photo and two flags, and passes it between Android components through Parcel. Gson maps
 * only name and mobileNumber by key; the flags and photo carry no serialized names. The Parcel
 * constructor and writeToParcel visit name, phoneNumber, isPresent, isChecked and photo in the
 * same order.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushToCarContacts implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("mobileNumber")
    private String phoneNumber;
    /**
     * Boxed so they can be null; rows built by the two-argument constructor leave both null, so
     * callers unboxing getPresent or getChecked must allow for that.
     */
    private Boolean isPresent;
    private Boolean isChecked;
    public boolean isSection;
    private String photo;
    /**
     * Android finds this public static final CREATOR by name when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<PushToCarContacts> CREATOR = new PushToCarContactsCreator();

    /**
     * Header form: only name and isSection are set, while phoneNumber, photo and both flags stay
     * null.
     */
    public PushToCarContacts(String name, boolean isSection) {
        this.name = name;
        this.isSection = isSection;
    }

    public PushToCarContacts(String name, String phoneNumber, String photo, boolean isChecked, boolean isPresent) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.isChecked = isChecked;
        this.isPresent = isPresent;
        this.photo = photo;
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone shifts every later
     * value onto the wrong field.
     */
    public PushToCarContacts(Parcel in) {
        name = in.readString();
        phoneNumber = in.readString();
        // readValue pairs with writeValue, which keeps a null flag null instead of turning it into
        // false.
        isPresent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isChecked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        photo = in.readString();
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public Boolean getPresent() {
        return isPresent;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPresent(Boolean present) {
        isPresent = present;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeValue(isPresent);
        dest.writeValue(isChecked);
        dest.writeString(photo);
    }
}
