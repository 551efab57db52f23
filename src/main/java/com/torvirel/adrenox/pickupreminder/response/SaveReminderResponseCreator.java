/*
 * Rebuilds SaveReminderResponse instances from a Parcel by calling its Parcel constructor, and
 * allocates arrays of them; SaveReminderResponse.CREATOR holds one instance.
 */
package com.torvirel.adrenox.pickupreminder.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class SaveReminderResponseCreator implements Parcelable.Creator<SaveReminderResponse> {
    @Override
    public SaveReminderResponse createFromParcel(Parcel source) {
        return new SaveReminderResponse(source);
    }

    @Override
    public SaveReminderResponse[] newArray(int size) {
        return new SaveReminderResponse[size];
    }
}
