package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds InputParams from a Parcel.
 */
public final class InputParamsCreator implements Parcelable.Creator<InputParams> {

  @Override
  public InputParams createFromParcel(Parcel in) {
    return new InputParams(in);
  }

  @Override
  public InputParams[] newArray(int size) {
    return new InputParams[size];
  }
}
