package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

/**
 * One named input of a bill request, such as the amount or the vehicle number.
 */
public final class BillInput {

  @SerializedName("paramName")
  private final String paramName;
  @SerializedName("paramValue")
  private final String paramValue;

  public BillInput(String paramName, String paramValue) {
    this.paramName = paramName;
    this.paramValue = paramValue;
  }

  public String getParamName() {
    return paramName;
  }

  public String getParamValue() {
    return paramValue;
  }
}
