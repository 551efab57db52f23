/*
 * Gson maps this payload to the JSON keys vehicleId, fromDate, toDate and exporterType.
 * VehicleUsageReportApi sends it for both the report data request and the report download or email
 * request. Its values are set only in the constructor and there are no getters.
 */
package com.torvirel.adrenox.vehicleusagereport.requests;

import com.google.gson.annotations.SerializedName;

/** request payload for vehicle report api */
public final class ReportRequest {

  @SerializedName(value = "vehicleId")
  private String vehicleID;

  @SerializedName(value = "fromDate")
  private long fromDate;

  @SerializedName(value = "toDate")
  private long toDate;

  @SerializedName(value = "exporterType")
  private int type;

  public ReportRequest(String vehicleID, long fromDate, long toDate, int type) {
    this.vehicleID = vehicleID;
    this.fromDate = fromDate;
    this.toDate = toDate;
    this.type = type;
  }
}
