/*
 * Wraps a biller's list of ParamInfo entries, filled by Gson from "paramInfo" and parcelled as a
 * typed list.
 */
package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InputParams implements Parcelable {

  public static final Creator<InputParams> CREATOR = new InputParamsCreator();
  @SerializedName("paramInfo")
  private List<ParamInfo> paramInfo = null;

  public InputParams(Parcel in) {
    // Rebuilds each entry through ParamInfo.CREATOR; a null list written by writeTypedList comes
    // back as null.
    paramInfo = in.createTypedArrayList(ParamInfo.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public List<ParamInfo> getParamInfo() {
    return paramInfo;
  }

  public void setParamInfo(List<ParamInfo> paramInfo) {
    this.paramInfo = paramInfo;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeTypedList(paramInfo);
  }
}
