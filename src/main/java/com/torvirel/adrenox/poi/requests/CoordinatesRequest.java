/*
 * Request body for the nearby-dealer lookup in PoiApiClient.dealerApi, carrying latitude and
 * longitude as Strings plus an optional poi flag, each under the JSON key in its annotation.
 */
package com.torvirel.adrenox.poi.requests;

import com.google.gson.annotations.SerializedName;

public final class CoordinatesRequest {
  @SerializedName("latitude")
  private String latitude;

  @SerializedName("longitude")
  private String longitude;

  /**
   * Boxed Boolean, so it has three states: true, false, or null when never set.
   */
  @SerializedName("poi")
  private Boolean poi;

  /**
   * Leaves poi null; use the three-argument form or setPoi to send the flag.
   */
  public CoordinatesRequest(String latitude, String longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public CoordinatesRequest(String latitude, String longitude, Boolean poi) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.poi = poi;
  }

  public String getLatitude() {
    return this.latitude;
  }

  public String getLongitude() {
    return this.longitude;
  }

  public Boolean getPoi() {
    return this.poi;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setPoi(Boolean poi) {
    this.poi = poi;
  }
}
