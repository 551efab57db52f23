/*
 * Carries one alert type's summary for a list row: a display name, and the serialized name that
 * AlertTypeViewHolder sends on as the "AlertKey" extra. It also holds an occurrence count, an
 * affected-vehicle count and a colour code. Every value is set only by the constructor and read
 * through getters, as no setters exist.
 */
package com.torvirel.cv.alerttrends.models;

public final class AlertSummary {
  private String alertName;
  private String alertSerializedName;
  private int noOfAlertOccurances;
  private int vehicleCount;
  private String colorCode;

  public AlertSummary(String alertName, String alertSerializedName, int noOfAlertOccurances, int vehicleCount, String colorCode) {
    this.alertName = alertName;
    this.alertSerializedName = alertSerializedName;
    this.noOfAlertOccurances = noOfAlertOccurances;
    this.vehicleCount = vehicleCount;
    this.colorCode = colorCode;
  }

  public String getAlertName() {
    return this.alertName;
  }

  public String getAlertSerializedName() {
    return this.alertSerializedName;
  }

  public String getColorCode() {
    return this.colorCode;
  }

  public int getNoOfAlertOccurances() {
    return this.noOfAlertOccurances;
  }

  public int getVehicleCount() {
    return this.vehicleCount;
  }
}
