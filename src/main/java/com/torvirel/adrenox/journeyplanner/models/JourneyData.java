/*
 * Describes one planned journey as Gson maps it from JSON, covering times, endpoints, route data,
 * sightseeing stops and waypoints, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor walk all 22 fields in the same order, and that order
 * alone defines the byte layout. Nullable numbers and the Boolean are preceded by a flag byte,
 * while strings rely on Parcel's own null handling. Nested objects go through writeParcelable and
 * readParcelable, and the two lists use the typed list calls with each element type's CREATOR.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JourneyData implements Parcelable {

    @SerializedName("alarmIdForAndroid")
    private Integer alarmIdForAndroid;
    @SerializedName("alarmIdForIOS")
    private String alarmIdForIOS;
    @SerializedName("alarmTime")
    private Long alarmTime;
    @SerializedName("days")
    private Long days;
    @SerializedName("destination")
    private Destination destination;
    /**
     * A primitive double, so a value missing from the JSON leaves 0.0 and it can never be null; it
     * is written and read without a flag byte.
     */
    @SerializedName("distance")
    private double distance;
    @SerializedName("eta")
    private Long eta;
    @SerializedName("flightNumber")
    private String flightNumber;
    /**
     * Boxed Boolean with three states (true, false, or null when absent), and the parcel form
     * keeps all three.
     */
    @SerializedName("journeyCompleted")
    private Boolean journeyCompleted;
    @SerializedName("journeyId")
    private String journeyId;
    @SerializedName("reachBy")
    private Long reachBy;
    @SerializedName("reassessment")
    private Reassessment reassessment;
    @SerializedName("reassessmentTime")
    private Long reassessmentTime;
    @SerializedName("reminderTime")
    private Long reminderTime;
    @SerializedName("routeData")
    private String routeData;
    /**
     * Null until Gson fills it or a setter runs, and the parcel form brings a null list back as
     * null.
     */
    @SerializedName("sightSeeing")
    private List<SightSeeing> sightSeeing = null;
    @SerializedName("source")
    private Source source;
    @SerializedName("startBy")
    private Long startBy;
    @SerializedName("tripDuration")
    private Long tripDuration;
    @SerializedName("tripType")
    private String tripType;
    @SerializedName("vehicleId")
    private String vehicleId;
    @SerializedName("waypoints")
    private List<Waypoint> waypoints = null;
    /**
     * CREATOR that Parcelable requires; JourneyPlannedListResponse passes it to
     * createTypedArrayList, and readParcelable in JourneyResponse finds it through the class
     * loader.
     */
    public final static Creator<JourneyData> CREATOR = new JourneyDataCreator();

    /**
     * Leaves every field at its default, and Gson fills the annotated fields by reflection.
     */
    public JourneyData() {
    }

    /**
     * Assigns each argument as given, storing the two list references without copying them.
     */
    public JourneyData(Integer alarmIdForAndroid, String alarmIdForIOS, Long alarmTime, Long days, Destination destination, double distance, Long eta, String flightNumber, Boolean journeyCompleted, String journeyId, Long reachBy, Reassessment reassessment, Long reassessmentTime, Long reminderTime, String routeData, List<SightSeeing> sightSeeing, Source source, Long startBy, Long tripDuration, String tripType, String vehicleId, List<Waypoint> waypoints) {
        super();
        this.alarmIdForAndroid = alarmIdForAndroid;
        this.alarmIdForIOS = alarmIdForIOS;
        this.alarmTime = alarmTime;
        this.days = days;
        this.destination = destination;
        this.distance = distance;
        this.eta = eta;
        this.flightNumber = flightNumber;
        this.journeyCompleted = journeyCompleted;
        this.journeyId = journeyId;
        this.reachBy = reachBy;
        this.reassessment = reassessment;
        this.reassessmentTime = reassessmentTime;
        this.reminderTime = reminderTime;
        this.routeData = routeData;
        this.sightSeeing = sightSeeing;
        this.source = source;
        this.startBy = startBy;
        this.tripDuration = tripDuration;
        this.tripType = tripType;
        this.vehicleId = vehicleId;
        this.waypoints = waypoints;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each readByte before a
     * number consumes that number's presence flag, and a 0 means no number follows.
     */
    public JourneyData(Parcel in) {
        if (in.readByte() == 0) {
            this.alarmIdForAndroid = null;
        } else {
            // Example: an alarmIdForAndroid of 7 was written as byte 1 then int 7, so the flag is
            // 1 and readInt returns 7; a null was written as a lone byte 0.
            this.alarmIdForAndroid = in.readInt();
        }
        this.alarmIdForIOS = in.readString();
        if (in.readByte() == 0) {
            this.alarmTime = null;
        } else {
            this.alarmTime = in.readLong();
        }
        if (in.readByte() == 0) {
            this.days = null;
        } else {
            this.days = in.readLong();
        }
        // readParcelable reads the class name that writeParcelable stored, loads the class with
        // this class loader, and returns null if a null object was written.
        this.destination = (Destination)in.readParcelable(Destination.class.getClassLoader());
        // No flag byte here, because writeToParcel always writes the double.
        this.distance = in.readDouble();
        if (in.readByte() == 0) {
            this.eta = null;
        } else {
            this.eta = in.readLong();
        }
        this.flightNumber = in.readString();
        byte journeyCompletedVal = in.readByte();
        // A flag of 0 gives null, 1 gives true, and any other value, including the 2 written for
        // false, gives false.
        this.journeyCompleted = (journeyCompletedVal == 0) ? (null) : ((journeyCompletedVal == 1) ? true : false);
        this.journeyId = in.readString();
        if (in.readByte() == 0) {
            this.reachBy = null;
        } else {
            this.reachBy = in.readLong();
        }
        this.reassessment = (Reassessment)in.readParcelable(Reassessment.class.getClassLoader());
        if (in.readByte() == 0) {
            this.reassessmentTime = null;
        } else {
            this.reassessmentTime = in.readLong();
        }
        if (in.readByte() == 0) {
            this.reminderTime = null;
        } else {
            this.reminderTime = in.readLong();
        }
        this.routeData = in.readString();
        // createTypedArrayList returns null when a null list was written as length -1; otherwise
        // it builds each element with SightSeeing.CREATOR.
        this.sightSeeing = in.createTypedArrayList(SightSeeing.CREATOR);
        this.source = (Source)in.readParcelable(Source.class.getClassLoader());
        if (in.readByte() == 0) {
            this.startBy = null;
        } else {
            this.startBy = in.readLong();
        }
        if (in.readByte() == 0) {
            this.tripDuration = null;
        } else {
            this.tripDuration = in.readLong();
        }
        this.tripType = in.readString();
        this.vehicleId = in.readString();
        // Last value in the parcel, so a new field must go at the same position in both methods,
        // for example appended after this read and after writeTypedList(waypoints).
        this.waypoints = in.createTypedArrayList(Waypoint.CREATOR);
    }

    public Integer getAlarmIdForAndroid() {
        return alarmIdForAndroid;
    }

    public String getAlarmIdForIOS() {
        return alarmIdForIOS;
    }

    public Long getAlarmTime() {
        return alarmTime;
    }

    public Long getDays() {
        return days;
    }

    public Destination getDestination() {
        return destination;
    }

    public double getDistance() {
        return distance;
    }

    public Long getEta() {
        return eta;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public Boolean getJourneyCompleted() {
        return journeyCompleted;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public Long getReachBy() {
        return reachBy;
    }

    public Reassessment getReassessment() {
        return reassessment;
    }

    public Long getReassessmentTime() {
        return reassessmentTime;
    }

    public Long getReminderTime() {
        return reminderTime;
    }

    public String getRouteData() {
        return routeData;
    }

    public List<SightSeeing> getSightSeeing() {
        return sightSeeing;
    }

    public Source getSource() {
        return source;
    }

    public Long getStartBy() {
        return startBy;
    }

    public Long getTripDuration() {
        return tripDuration;
    }

    public String getTripType() {
        return tripType;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    public void setAlarmIdForAndroid(Integer alarmIdForAndroid) {
        this.alarmIdForAndroid = alarmIdForAndroid;
    }

    public void setAlarmIdForIOS(String alarmIdForIOS) {
        this.alarmIdForIOS = alarmIdForIOS;
    }

    public void setAlarmTime(Long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setDays(Long days) {
        this.days = days;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEta(Long eta) {
        this.eta = eta;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setJourneyCompleted(Boolean journeyCompleted) {
        this.journeyCompleted = journeyCompleted;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setReachBy(Long reachBy) {
        this.reachBy = reachBy;
    }

    public void setReassessment(Reassessment reassessment) {
        this.reassessment = reassessment;
    }

    public void setReassessmentTime(Long reassessmentTime) {
        this.reassessmentTime = reassessmentTime;
    }

    public void setReminderTime(Long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public void setRouteData(String routeData) {
        this.routeData = routeData;
    }

    public void setSightSeeing(List<SightSeeing> sightSeeing) {
        this.sightSeeing = sightSeeing;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setStartBy(Long startBy) {
        this.startBy = startBy;
    }

    public void setTripDuration(Long tripDuration) {
        this.tripDuration = tripDuration;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setWaypoints(List<Waypoint> waypoints) {
        this.waypoints = waypoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of the blocks below is the parcel layout and must match the Parcel constructor
        // field by field.
        if (alarmIdForAndroid == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            // The null check comes first, because writeInt takes a primitive and unboxing a null
            // Integer would throw.
            parcel.writeInt(this.alarmIdForAndroid);
        }
        // writeString accepts null and readString returns it as null, so strings need no separate
        // flag byte.
        if (alarmIdForIOS == null) {
            parcel.writeString(null);
        } else {
            parcel.writeString(alarmIdForIOS);
        }
        if (alarmTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.alarmTime);
        }
        if (days == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.days);
        }
        // writeParcelable stores the nested object's class name and passes the flags argument
        // through to that object's own writeToParcel.
        parcel.writeParcelable(destination, i);
        parcel.writeDouble(distance);
        if (eta == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.eta);
        }
        parcel.writeString(flightNumber);
        // 0 = null, 1 = true, 2 = false
        parcel.writeByte((byte) ((journeyCompleted == null) ? 0 : (journeyCompleted ? 1 : 2)));
        if (journeyId == null) {
            parcel.writeString(null);
        } else {
            parcel.writeString(journeyId);
        }
        if (reachBy == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.reachBy);
        }
        parcel.writeParcelable(reassessment, i);
        if (reassessmentTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.reassessmentTime);
        }
        if (reminderTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.reminderTime);
        }
        parcel.writeString(routeData);
        // writeTypedList writes the size, or -1 for a null list, followed by each element, and the
        // reader rebuilds the elements with SightSeeing.CREATOR.
        parcel.writeTypedList(sightSeeing);
        parcel.writeParcelable(source, i);
        if (startBy == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.startBy);
        }
        if (tripDuration == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.tripDuration);
        }
        parcel.writeString(tripType);
        if (vehicleId == null) {
            parcel.writeString(null);
        } else {
            parcel.writeString(vehicleId);
        }
        // Closes the layout, mirroring the final createTypedArrayList call in the Parcel
        // constructor.
        parcel.writeTypedList(waypoints);
    }
}
