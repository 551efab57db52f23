/*
 * Holds the original and thumbnail image URLs of a place; the home screen loads original as its
 * cover image. writeValue tags each string with its type, so null URLs survive parceling.
 */
package com.torvirel.adrenox.common.thrillophilia.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaParcelCreator;

public class ImageUrls implements Parcelable {
    public String original;
    public String thumbnail;
    public static final Parcelable.Creator CREATOR = new MediaParcelCreator(20);

    @Override
    public final String toString() {
        return "ImageUrls{" +
                "original='" + original + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(original);
        dest.writeValue(thumbnail);
    }
    @Override
    public final int describeContents() {
        return 0;
    }

}
