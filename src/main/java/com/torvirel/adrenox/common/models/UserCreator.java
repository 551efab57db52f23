package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs User.CREATOR: reads a User back from its parcel.
 */
public final class UserCreator implements Parcelable.Creator<User> {

    public User createFromParcel(Parcel source) {
        return new User(source);
    }

    public User[] newArray(int size) {
        return new User[size];
    }
}
