/*
 * Rebuilds AssetDetails by passing the Parcel to its Parcel constructor, and makes typed arrays
 * when Parcel reads an array of them.
 */
package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates {@link AssetDetails} instances from a {@code Parcel}.
 */
public final class AssetDetailsCreator
        implements
            Parcelable.Creator {

    @SuppressWarnings({
            "unchecked"
    })
    @Override
    public AssetDetails createFromParcel(Parcel in) {
        return new AssetDetails(in);
    }

    @Override
    public AssetDetails[] newArray(int size) {
        return (new AssetDetails[size]);
    }

}
