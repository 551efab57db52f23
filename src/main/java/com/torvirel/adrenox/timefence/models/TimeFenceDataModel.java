/*
 * Models one time fence (name, vehicle, start and end times, enabled flag, days) and makes it
 * Parcelable so it can travel in Android Bundles and Intents. writeToParcel and the Parcel
 * constructor must stay in lockstep: both handle id, the four strings, the enabled byte and the
 * day list in the same order. TimeFenceDataModelCreator routes unparceling to that constructor.
 */
package com.torvirel.adrenox.timefence.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TimeFenceDataModel implements Parcelable {

  private Integer id;
  private String timeFenceName;
  private String vehicleId;
  private String startTime;
  private String endTime;
  private Boolean enabled;

  private List<String> days;
  public static final Creator<TimeFenceDataModel> CREATOR = new TimeFenceDataModelCreator();

  /**
   * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
   * every later read.
   */
  public TimeFenceDataModel(Parcel in) {
    this.days = null;
    // A leading presence byte lets a null id survive the trip, since a Parcel int has no null.
    if (in.readByte() == 0) {
      this.id = null;
    } else {
      this.id = in.readInt();
    }
    this.timeFenceName = in.readString();
    this.vehicleId = in.readString();
    this.startTime = in.readString();
    this.endTime = in.readString();
    byte enabledVal = in.readByte();
    // Decodes the tri-state byte: 0 gives null, 1 gives true, and 2 (written for false) gives
    // false because it is neither 0 nor 1.
    this.enabled = enabledVal == 0 ? null : enabledVal == 1;
    this.days = in.createStringArrayList();
  }

  public List<String> getDays() {
    return days;
  }

  public Boolean getEnabled() {
    return enabled;
  }

  public String getEndTime() {
    return endTime;
  }

  public Integer getId() {
    return id;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getTimeFenceName() {
    return timeFenceName;
  }

  public String getVehicleId() {
    return vehicleId;
  }

  public void setDays(List<String> days) {
    this.days = days;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public void setTimeFenceName(String timeFenceName) {
    this.timeFenceName = timeFenceName;
  }

  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(id);
    }
    dest.writeString(timeFenceName);
    dest.writeString(vehicleId);
    dest.writeString(startTime);
    dest.writeString(endTime);
    // 0 = unset, 1 = enabled, 2 = disabled
    dest.writeByte((byte) (enabled == null ? 0 : enabled ? 1 : 2));
    dest.writeStringList(days);
  }
}
