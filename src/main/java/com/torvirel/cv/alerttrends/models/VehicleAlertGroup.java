/*
 * Represents one vehicle as a collapsible group in an expandable list, carrying its model,
 * registration number and alert count together with one list of alerts per alert kind. As an
 * ExpandableGroup it supplies cvAlertOccurs as its child rows and always starts collapsed. The
 * constructor sets only the three header values. Every list stays null until its setter is called,
 * and each setter and getter passes the list reference through without copying.
 */
package com.torvirel.cv.alerttrends.models;

import com.torvirel.adrenox.tripsummary.util.custom.ExpandableGroup;
import com.torvirel.cv.alerttrends.responses.DeviceUnPlugAlert;
import com.torvirel.cv.alerttrends.responses.EngineIdleAlert;
import com.torvirel.cv.alerttrends.responses.LowFuelAlert;
import com.torvirel.cv.alerttrends.responses.OverSpeedAlert;
import com.torvirel.cv.alerttrends.responses.VehicleStartAlert;
import com.torvirel.cv.alerttrends.responses.VehicleStopAlert;
import com.torvirel.cv.alerttrends.util.AlertOccurrence;

import java.util.List;

public final class VehicleAlertGroup implements ExpandableGroup {
  private String model;
  private String registrationNo;
  /**
   * Stored as given rather than computed from the lists, so it need not match their sizes.
   */
  private int alertCount;
  /**
   * Child rows of the group; getChildItemList and getCvAlertOccurs both return this same list,
   * null until setCvAlertOccurs runs.
   */
  private List<AlertOccurrence> cvAlertOccurs;
  /**
   * Typed as Object, unlike the other per-kind lists, so callers must cast its entries themselves.
   */
  private List<Object> geofenceAlertList;
  private List<VehicleStopAlert> vehicleStopAlertList;
  private List<VehicleStartAlert> vehicleStartAlertList;
  private List<OverSpeedAlert> overSpeedAlertList;
  private List<LowFuelAlert> lowFuelAlertList;
  private List<EngineIdleAlert> engineIdleAlertList;
  private List<DeviceUnPlugAlert> deviceUnPlugAlertList;

  public VehicleAlertGroup(String model, String registrationNo, int alertCount) {
    this.model = model;
    this.registrationNo = registrationNo;
    this.alertCount = alertCount;
  }

  public int getAlertCount() {
    return this.alertCount;
  }

  /**
   * Returns cvAlertOccurs, not any of the per-kind alert lists, so only AlertOccurrence entries
   * appear as children.
   */
  @Override
  public List<?> getChildItemList() {
    return this.cvAlertOccurs;
  }

  public List<AlertOccurrence> getCvAlertOccurs() {
    return this.cvAlertOccurs;
  }

  public List<DeviceUnPlugAlert> getDeviceUnPlugAlertList() {
    return this.deviceUnPlugAlertList;
  }

  public List<EngineIdleAlert> getEngineIdleAlertList() {
    return this.engineIdleAlertList;
  }

  public List<Object> getGeofenceAlertList() {
    return this.geofenceAlertList;
  }

  public List<LowFuelAlert> getLowFuelAlertList() {
    return this.lowFuelAlertList;
  }

  public String getModel() {
    return this.model;
  }

  public List<OverSpeedAlert> getOverSpeedAlertList() {
    return this.overSpeedAlertList;
  }

  public String getRegistrationNo() {
    return this.registrationNo;
  }

  public List<VehicleStartAlert> getVehicleStartAlertList() {
    return this.vehicleStartAlertList;
  }

  public List<VehicleStopAlert> getVehicleStopAlertList() {
    return this.vehicleStopAlertList;
  }

  /**
   * Fixed at false, so a group opens collapsed regardless of its alert count or children.
   */
  @Override
  public boolean isInitiallyExpanded() {
    return false;
  }

  public void setCvAlertOccurs(List<AlertOccurrence> cvAlertOccurs) {
    this.cvAlertOccurs = cvAlertOccurs;
  }

  public void setDeviceUnPlugAlertList(List<DeviceUnPlugAlert> deviceUnPlugAlertList) {
    this.deviceUnPlugAlertList = deviceUnPlugAlertList;
  }

  public void setEngineIdleAlertList(List<EngineIdleAlert> engineIdleAlertList) {
    this.engineIdleAlertList = engineIdleAlertList;
  }

  public void setGeofenceAlertList(List<Object> geofenceAlertList) {
    this.geofenceAlertList = geofenceAlertList;
  }

  public void setLowFuelAlertList(List<LowFuelAlert> lowFuelAlertList) {
    this.lowFuelAlertList = lowFuelAlertList;
  }

  /**
   * Model and registration number can be replaced after construction, unlike alert count, which
   * has no setter.
   */
  public void setModel(String model) {
    this.model = model;
  }

  public void setOverSpeedAlertList(List<OverSpeedAlert> overSpeedAlertList) {
    this.overSpeedAlertList = overSpeedAlertList;
  }

  public void setRegistrationNo(String registrationNo) {
    this.registrationNo = registrationNo;
  }

  public void setVehicleStartAlertList(List<VehicleStartAlert> vehicleStartAlertList) {
    this.vehicleStartAlertList = vehicleStartAlertList;
  }

  public void setVehicleStopAlertList(List<VehicleStopAlert> vehicleStopAlertList) {
    this.vehicleStopAlertList = vehicleStopAlertList;
  }
}
