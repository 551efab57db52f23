/*
 * Rebuilds DealerModel instances from a parcel through its Parcel constructor and supplies typed
 * arrays of the requested size.
 */
package com.torvirel.adrenox.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class DealerModelCreator implements Parcelable.Creator<DealerModel> {
    @Override
    public DealerModel createFromParcel(Parcel in) {
        return new DealerModel(in);
    }

    @Override
    public DealerModel[] newArray(int size) {
        return new DealerModel[size];
    }
}
