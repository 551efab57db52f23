/*
 * Holds a date-time split into fields: year, month name and number, day of month, hour, minute,
 * second, nano, weekday name, day of year and a nested Chronology. Gson fills it by key. In the
 * Parcel form the Integers go through writeValue, the two name strings through writeString and the
 * Chronology through writeParcelable. The Parcel constructor reads them back with the matching
 * calls in the same order, and toString builds a short display text from five fields.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvirel.adrenox.pickupreminder.model.Chronology;

import com.google.gson.annotations.SerializedName;

public class SharedDateTime implements Parcelable {

    @SerializedName("year")
    private Integer year;
    /**
     * Month appears twice, as this name string and as monthValue; the two are not cross-checked
     * here.
     */
    @SerializedName("month")
    private String month;
    @SerializedName("monthValue")
    private Integer monthValue;
    @SerializedName("dayOfMonth")
    private Integer dayOfMonth;
    @SerializedName("hour")
    private Integer hour;
    @SerializedName("minute")
    private Integer minute;
    @SerializedName("second")
    private Integer second;
    @SerializedName("nano")
    private Integer nano;
    @SerializedName("dayOfWeek")
    private String dayOfWeek;
    @SerializedName("dayOfYear")
    private Integer dayOfYear;
    @SerializedName("chronology")
    private Chronology chronology;
    /**
     * Android looks up this CREATOR by name when recreating instances.
     */
    public static final Creator<SharedDateTime> CREATOR = new SharedDateTimeCreator();

    /**
     * Each read must match its write in both kind and position: readValue with writeValue,
     * readString with writeString, readParcelable with writeParcelable, or every later field
     * desynchronises.
     */
    public SharedDateTime(Parcel in) {
        year = (Integer) in.readValue(Integer.class.getClassLoader());
        month = in.readString();
        monthValue = (Integer) in.readValue(Integer.class.getClassLoader());
        dayOfMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        hour = (Integer) in.readValue(Integer.class.getClassLoader());
        minute = (Integer) in.readValue(Integer.class.getClassLoader());
        second = (Integer) in.readValue(Integer.class.getClassLoader());
        nano = (Integer) in.readValue(Integer.class.getClassLoader());
        dayOfWeek = in.readString();
        dayOfYear = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable uses Chronology's class loader to find its CREATOR; writeParcelable
        // accepts only a Parcelable, so Chronology must implement it.
        chronology = (Chronology) in.readParcelable(Chronology.class.getClassLoader());
    }

    /**
     * Leaves all fields null; only the setters or Gson fill them.
     */
    public SharedDateTime() {
    }

    public Chronology getChronology() {
        return chronology;
    }

    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public Integer getDayOfYear() {
        return dayOfYear;
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public String getMonth() {
        return month;
    }

    public Integer getMonthValue() {
        return monthValue;
    }

    public Integer getNano() {
        return nano;
    }

    public Integer getSecond() {
        return second;
    }

    public Integer getYear() {
        return year;
    }

    public void setChronology(Chronology chronology) {
        this.chronology = chronology;
    }

    public void setDayOfMonth(Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDayOfYear(Integer dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthValue(Integer monthValue) {
        this.monthValue = monthValue;
    }

    public void setNano(Integer nano) {
        this.nano = nano;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Joins dayOfWeek, month name and year with slashes, then hour and minute, without zero
     * padding or seconds, and prints any null field as the word null; for example, hour 9 and
     * minute 5 come out as 9:5.
     */
    @Override
    public String toString() {
        return dayOfWeek + "/" + month + "/" + year + " " + hour + ":" + minute;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(year);
        dest.writeString(month);
        dest.writeValue(monthValue);
        dest.writeValue(dayOfMonth);
        dest.writeValue(hour);
        dest.writeValue(minute);
        dest.writeValue(second);
        dest.writeValue(nano);
        dest.writeString(dayOfWeek);
        dest.writeValue(dayOfYear);
        // Passes the caller's flags on to the nested Chronology's own write.
        dest.writeParcelable(chronology, flags);
    }
}
