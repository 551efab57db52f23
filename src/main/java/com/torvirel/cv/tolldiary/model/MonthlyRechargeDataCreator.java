/*
 * Builds MonthlyRechargeData through its Parcel constructor and allocates typed arrays of the
 * requested size for Android unparcelling.
 */
package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MonthlyRechargeDataCreator implements Parcelable.Creator<MonthlyRechargeData> {

  @Override
  public MonthlyRechargeData createFromParcel(Parcel in) {
    return new MonthlyRechargeData(in);
  }

  @Override
  public MonthlyRechargeData[] newArray(int size) {
    return new MonthlyRechargeData[size];
  }
}
