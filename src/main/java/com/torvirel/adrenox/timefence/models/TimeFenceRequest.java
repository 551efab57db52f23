/*
 * Request body for a time fence, carrying the fence fields plus the caller's phone number and
 * vehicle id.
 */
package com.torvirel.adrenox.timefence.models;

import java.util.List;

public final class TimeFenceRequest {

  /**
   * Primitive int, so an unset id is 0 rather than null.
   */
  private int id;
  private String phoneNo;
  private String vehId;
  private String timeFenceName;
  private String startTime;
  private String endTime;
  private List<String> days = null;
  /**
   * Integer here, while TimeFenceDataModel carries enabled as a Boolean; callers convert between
   * the two.
   */
  private Integer enabled;

  public List<String> getDays() {
    return days;
  }

  public Integer getEnabled() {
    return enabled;
  }

  public String getEndTime() {
    return endTime;
  }

  public int getId() {
    return id;
  }

  /**
   * The mobile-number accessors read and write the phoneNo field, so the field name and accessor
   * name differ.
   */
  public String getMobileNumber() {
    return phoneNo;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getTimeFenceName() {
    return timeFenceName;
  }

  public String getVehId() {
    return vehId;
  }

  public void setDays(List<String> days) {
    this.days = days;
  }

  public void setEnabled(Integer enabled) {
    this.enabled = enabled;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setMobileNumber(String mobileNumber) {
    this.phoneNo = mobileNumber;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public void setTimeFenceName(String timeFenceName) {
    this.timeFenceName = timeFenceName;
  }

  public void setVehId(String vehId) {
    this.vehId = vehId;
  }
}
