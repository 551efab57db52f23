/*
 * Builds ParamInfo through its Parcel constructor and allocates typed arrays of the requested size
 * for unparcelling.
 */
package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParamInfoCreator implements Parcelable.Creator<ParamInfo> {

  @Override
  public ParamInfo createFromParcel(Parcel in) {
    return new ParamInfo(in);
  }

  @Override
  public ParamInfo[] newArray(int size) {
    return new ParamInfo[size];
  }
}
