/*
 * Carries the two personalization flags between the preferences screen, the network service and
 * parcels.
 */
package com.torvirel.adrenox.common.personalization.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalizationPrefDatamodel implements Parcelable {
    /**
     * Boxed, so either flag can be null, as it is after the no-argument constructor.
     */
    public Boolean periodicRoutinesEnabled;
    public Boolean navigationEnabled;

    // Creator
    public static final Parcelable.Creator CREATOR = new android.support.v4.media.MediaParcelCreator(17);

    public PersonalizationPrefDatamodel(){}

    public PersonalizationPrefDatamodel(Boolean periodicRoutinesEnabled, Boolean navigationEnabled) {

        this.periodicRoutinesEnabled = periodicRoutinesEnabled;
        this.navigationEnabled = navigationEnabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes periodic routines first, then navigation; a reader must take the values in that
        // order.
        dest.writeValue(periodicRoutinesEnabled);
        dest.writeValue(navigationEnabled);
    }
}
