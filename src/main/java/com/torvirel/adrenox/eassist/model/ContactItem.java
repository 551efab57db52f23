/*
 * Represents one row of a contact list, either a section heading built from a name and the
 * isSection flag, or a contact with a phone number, checked state and presence flag, and carries
 * it between Android components as a Parcelable.
 */
package com.torvirel.adrenox.eassist.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContactItem implements Parcelable {
    private String name;
    private String phoneNumber;
    private Boolean isChecked;
    public boolean isSection;
    private Boolean isPresent;

    public Boolean getChecked() {
        return isChecked;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getPresent() {
        return isPresent;
    }

    public void setChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPresent(Boolean isPresent) {
        this.isPresent = isPresent;
    }

    /**
     * Heading rows leave phoneNumber, isChecked and isPresent null, so their Boolean getters
     * return null rather than false.
     */
    public ContactItem(final String name, boolean isSection) {
        this.name = name;
        this.isSection = isSection;
    }

    /**
     * Contact rows keep isSection false, and the boolean arguments are boxed into the Boolean
     * fields.
     */
    public ContactItem(final String name, final String phoneNumber, final boolean isChecked, boolean isPresent) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.isChecked = isChecked;
        this.isPresent = isPresent;
    }

    /** Contact lists travel between the emergency-assist screens as the "EA_LIST" extra. */
    public static final Creator<ContactItem> CREATOR = new Creator<ContactItem>() {
        @Override
        public ContactItem createFromParcel(Parcel in) {
            // Reads fields in the same order writeToParcel writes them: name, section flag as 1 or
            // 0, phone number, then the two nullable Booleans; reordering either side shifts every
            // later field.
            ContactItem item = new ContactItem(in.readString(), in.readInt() == 1);
            item.phoneNumber = in.readString();
            item.isChecked = (Boolean) in.readValue(Boolean.class.getClassLoader());
            item.isPresent = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return item;
        }

        @Override
        public ContactItem[] newArray(int size) {
            return new ContactItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(isSection ? 1 : 0);
        dest.writeString(phoneNumber);
        // writeValue, rather than a primitive write, lets the null Booleans of heading rows
        // survive the round trip.
        dest.writeValue(isChecked);
        dest.writeValue(isPresent);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
