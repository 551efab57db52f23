/*
 * Wraps a status code and the preferences model returned by the network service.
 */
package com.torvirel.adrenox.common.personalization.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalizationPreferencesResponse implements Parcelable {
    public PersonalizationPrefDatamodel preferences;

    public Integer statusCode;

    public static final Parcelable.Creator CREATOR = new android.support.v4.media.MediaParcelCreator(18);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Parcel order is status code, then a null list, then the nested preferences; reading must
        // follow the same sequence.
        dest.writeValue(statusCode);
        dest.writeList(null);
        dest.writeValue(preferences);
    }
}
