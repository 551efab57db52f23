/*
 * Parcelable.Creator for TimeFenceDataModel: createFromParcel hands the Parcel to the model's
 * reading constructor and newArray allocates a null-filled array.
 */
package com.torvirel.adrenox.timefence.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeFenceDataModelCreator implements Parcelable.Creator<TimeFenceDataModel> {
  @Override
  public TimeFenceDataModel createFromParcel(Parcel source) {
    return new TimeFenceDataModel(source);
  }

  @Override
  public TimeFenceDataModel[] newArray(int size) {
    return new TimeFenceDataModel[size];
  }
}
