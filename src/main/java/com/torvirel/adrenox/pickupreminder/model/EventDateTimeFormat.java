/*
 * Holds a date-time that Gson maps from JSON through the SerializedName keys, and carries it
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the fields in one identical order: dayOfMonth, dayOfWeek, month, year, dayOfYear, monthValue,
 * hour, minute, nano, second, era, leapYear, chronology. CREATOR hands unparcelling to
 * EventDateTimeFormatCreator, which calls the Parcel constructor.
 */
package com.torvirel.adrenox.pickupreminder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EventDateTimeFormat implements Parcelable {
    
    /**
     * The boxed Integer fields stay null when Gson finds no matching key, and the parcel format
     * keeps that null distinct from 0.
     */
    @SerializedName("dayOfMonth")
    private Integer dayOfMonth;
    @SerializedName("dayOfWeek")
    private String dayOfWeek;
    @SerializedName("dayOfYear")
    private Integer dayOfYear;
    @SerializedName("era")
    private String era;
    @SerializedName("hour")
    private Integer hour;
    /**
     * Primitive, so an absent leapYear key leaves it false, and it needs no presence byte in the
     * parcel.
     */
    @SerializedName("leapYear")
    private boolean leapYear;
    @SerializedName("minute")
    private Integer minute;
    @SerializedName("month")
    private String month;
    @SerializedName("monthValue")
    private Integer monthValue;
    @SerializedName("nano")
    private Integer nano;
    @SerializedName("second")
    private Integer second;
    @SerializedName("year")
    private Integer year;
    @SerializedName("chronology")
    private Chronology chronology;
    
    /**
     * Gives Gson and callers an empty instance whose fields start null, with leapYear false.
     */
    public EventDateTimeFormat() {
    }
    
    public EventDateTimeFormat(Parcel in) {
        // Each boxed Integer is preceded by a presence byte. A byte of 0 means null with no int
        // following, and any other value means an int follows. Example: hour 14 was written as
        // byte 1 then int 14, and a null hour as the single byte 0.
        if (in.readByte() == 0) {
            dayOfMonth = null;
        } else {
            dayOfMonth = in.readInt();
        }
        // Strings need no presence byte, because readString returns null for a string written as
        // null.
        dayOfWeek = in.readString();
        month = in.readString();
        if (in.readByte() == 0) {
            year = null;
        } else {
            year = in.readInt();
        }
        if (in.readByte() == 0) {
            dayOfYear = null;
        } else {
            dayOfYear = in.readInt();
        }
        if (in.readByte() == 0) {
            monthValue = null;
        } else {
            monthValue = in.readInt();
        }
        if (in.readByte() == 0) {
            hour = null;
        } else {
            hour = in.readInt();
        }
        if (in.readByte() == 0) {
            minute = null;
        } else {
            minute = in.readInt();
        }
        if (in.readByte() == 0) {
            nano = null;
        } else {
            nano = in.readInt();
        }
        if (in.readByte() == 0) {
            second = null;
        } else {
            second = in.readInt();
        }
        era = in.readString();
        leapYear = in.readByte() != 0;
        // readValue needs Chronology's class loader to rebuild the nested object that writeValue
        // stored.
        chronology = (Chronology) in.readValue(Chronology.class.getClassLoader());
    }
    
    /**
     * Any change to the order or encoding here must also be made in the Parcel constructor.
     * Otherwise every field read after the change comes back shifted and wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dayOfMonth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dayOfMonth);
        }
        dest.writeString(dayOfWeek);
        dest.writeString(month);
        if (year == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(year);
        }
        if (dayOfYear == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dayOfYear);
        }
        if (monthValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(monthValue);
        }
        if (hour == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hour);
        }
        if (minute == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minute);
        }
        if (nano == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(nano);
        }
        if (second == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(second);
        }
        dest.writeString(era);
        // leapYear is one byte, 1 for true and 0 for false, and the reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (leapYear ? 1 : 0));
        dest.writeValue(chronology);
    }
    
    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Required by the Parcelable contract: Android looks up this exact field name when rebuilding
     * the object.
     */
    public static final Creator<EventDateTimeFormat> CREATOR = new EventDateTimeFormatCreator();
    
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
    
    public String getEra() {
        return era;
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
    
    public boolean isLeapYear() {
        return leapYear;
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
    
    public void setEra(String era) {
        this.era = era;
    }
    
    public void setHour(Integer hour) {
        this.hour = hour;
    }
    
    public void setLeapYear(boolean leapYear) {
        this.leapYear = leapYear;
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
}
