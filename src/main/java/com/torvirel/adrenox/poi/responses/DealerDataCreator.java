/*
 * Rebuilds DealerData through its Parcel constructor and allocates DealerData arrays;
 * DealerData.CREATOR holds the instance Android calls.
 */
package com.torvirel.adrenox.poi.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class DealerDataCreator implements Parcelable.Creator {
    @Override
    public DealerData createFromParcel(Parcel source) {
        return new DealerData(source);
    }

    @Override
    public DealerData[] newArray(int size) {
        return new DealerData[size];
    }
}
