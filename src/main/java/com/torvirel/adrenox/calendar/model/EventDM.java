/*
 * Holds one calendar event as a data model that Gson fills from JSON and that Android passes
 * between components as a Parcelable. The Parcel constructor, readFromParcel and writeToParcel
 * must handle the fields in the same order, because a Parcel stores values by position, not by
 * name. getEventTime and getEventTimeInMS derive the event's time from departureTime, then
 * notificationTime, then startBy, taking the first one that is set. getReminderDaysShort turns the
 * comma-separated reminderDays into a short label. CREATOR hands rebuilding to EventDMCreator,
 * which calls the Parcel constructor.
 */
package com.torvirel.adrenox.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.journeyplanner.models.Destination;
import com.torvirel.adrenox.journeyplanner.models.Reassessment;
import com.torvirel.adrenox.journeyplanner.models.SightSeeing;
import com.torvirel.adrenox.journeyplanner.models.Source;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Setters store values without checks, and each getter returns the stored reference directly, so a
 * returned list is the same object the model holds.
 */
public class EventDM implements Parcelable {

    @SerializedName("journeyId")
    private String journeyId;
    @SerializedName("vehicleId")
    private String vehicleId;
    /**
     * Read as epoch milliseconds by getEventTime and getEventTimeInMS, and used only when both
     * departureTime and notificationTime are null or empty.
     */
    @SerializedName("startBy")
    private Long startBy;
    @SerializedName("reachBy")
    private Long reachBy;
    @SerializedName("source")
    private Source source;
    @SerializedName("destination")
    private Destination destination;
    @SerializedName("tripDuration")
    private Long tripDuration;
    @SerializedName("waypoints")
    private List<Waypoint> waypoints;
    /**
     * Primitive, so it defaults to 0.0 and can never be null; it is parcelled with writeDouble and
     * readDouble rather than writeValue and readValue.
     */
    @SerializedName("distance")
    private double distance;
    @SerializedName("eta")
    private Long eta;
    @SerializedName("routeData")
    private String routeData;
    @SerializedName("tripType")
    private String tripType;
    @SerializedName("days")
    private Long days;
    @SerializedName("flightNumber")
    private String flightNumber;
    @SerializedName("alarmTime")
    private Long alarmTime;
    @SerializedName("reminderTime")
    private String reminderTime;
    /**
     * Starts as null; like waypoints, a null list goes through writeTypedList and
     * createTypedArrayList and comes back as null.
     */
    @SerializedName("sightSeeing")
    private List<SightSeeing> sightSeeing = null;
    @SerializedName("reassessmentTime")
    private Long reassessmentTime;
    @SerializedName("journeyCompleted")
    private Boolean journeyCompleted;
    @SerializedName("reassessment")
    private Reassessment reassessment;
    @SerializedName("alarmIdForAndroid")
    private Integer alarmIdForAndroid;
    @SerializedName("alarmIdForIOS")
    private String alarmIdForIOS;
    @SerializedName("eventId")
    private Integer eventId;
    @SerializedName("reminderEventName")
    private String reminderEventName;
    @SerializedName("pickuplocation")
    private String pickuplocation;
    /**
     * Parsed with the pattern yyyy-MM-dd HH:mm after any 'T' is replaced by a space. When it is
     * non-empty, it takes priority over notificationTime and startBy in both time getters.
     */
    @SerializedName("departureTime")
    private String departureTime;
    @SerializedName("vin")
    private String vin;
    @SerializedName("reminderNotificationTime")
    private String reminderNotificationTime;
    @SerializedName("reminderType")
    private String reminderType;
    @SerializedName("eventType")
    private String eventType;
    /**
     * A comma-separated list of day names. getReminderDaysShort trims each entry and keeps its
     * first three characters, so each entry needs at least three characters after trimming or
     * substring throws.
     */
    @SerializedName("reminderDays")
    private String reminderDays;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    /**
     * Expected as hour:minute and split on ':'. It is consulted only when departureTime is null or
     * empty.
     */
    @SerializedName("notificationTime")
    private String notificationTime;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    /**
     * When an event of type TO_DO has a non-empty departureTime, a non-empty location makes
     * getEventTime return an empty string.
     */
    @SerializedName("location")
    private String location;
    @SerializedName("sharedFrom")
    private String sharedFrom;
    @SerializedName("copiedfromId")
    private String copiedfromId;
    @SerializedName("radius")
    private Integer radius;
    @SerializedName("priorTime")
    private Integer priorTime;
    @SerializedName("nextReminderTime")
    private String nextReminderTime;
    @SerializedName("alertCount")
    private String alertCount;
    @SerializedName("checklistStatus")
    private Integer checklistStatus;
    /**
     * getEventTime calls type.equals whenever departureTime is non-empty, so type must be non-null
     * in that case.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("calendarId")
    private String calendarId;

    private String eventDateTime;
    private String endDates;

    /**
     * Used by Gson and by callers that fill the object through setters. Every field keeps its
     * default, so lists and boxed values start as null and distance starts as 0.0.
     */
    public EventDM() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field here without the same change in writeToParcel and readFromParcel shifts every later
     * value into the wrong field.
     */
    public EventDM(Parcel in) {
        journeyId = in.readString();
        vehicleId = in.readString();
        // readValue with the Long class loader restores a boxed value written by writeValue,
        // including null, so startBy can come back as null.
        startBy = (Long) in.readValue(Long.class.getClassLoader());
        reachBy = (Long) in.readValue(Long.class.getClassLoader());
        // readParcelable rebuilds the nested object with the given class loader, and a null
        // written by writeParcelable comes back as null.
        source = in.readParcelable(Source.class.getClassLoader());
        destination = in.readParcelable(Destination.class.getClassLoader());
        tripDuration = (Long) in.readValue(Long.class.getClassLoader());
        // createTypedArrayList builds each Waypoint through its CREATOR, which pairs with
        // writeTypedList on the writing side.
        waypoints = in.createTypedArrayList(Waypoint.CREATOR);
        distance = in.readDouble();
        eta = (Long) in.readValue(Long.class.getClassLoader());
        routeData = in.readString();
        tripType = in.readString();
        days = (Long) in.readValue(Long.class.getClassLoader());
        flightNumber = in.readString();
        alarmTime = (Long) in.readValue(Long.class.getClassLoader());
        reminderTime = in.readString();
        sightSeeing = in.createTypedArrayList(SightSeeing.CREATOR);
        reassessmentTime = (Long) in.readValue(Long.class.getClassLoader());
        journeyCompleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        reassessment = in.readParcelable(Reassessment.class.getClassLoader());
        alarmIdForAndroid = (Integer) in.readValue(Integer.class.getClassLoader());
        alarmIdForIOS = in.readString();

        eventId = (Integer) in.readValue(Integer.class.getClassLoader());
        reminderEventName = in.readString();
        pickuplocation = in.readString();
        departureTime = in.readString();
        vin = in.readString();
        reminderNotificationTime = in.readString();
        reminderType = in.readString();
        eventType = in.readString();
        reminderDays = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        notificationTime = in.readString();
        mobileNumber = in.readString();
        location = in.readString();
        sharedFrom = in.readString();
        copiedfromId = in.readString();
        radius = (Integer) in.readValue(Integer.class.getClassLoader());
        priorTime = (Integer) in.readValue(Integer.class.getClassLoader());
        nextReminderTime = in.readString();
        alertCount = in.readString();
        checklistStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readString();
        calendarId = in.readString();
        eventDateTime = in.readString();
        endDates = in.readString();
    }

    /**
     * The Parcelable framework looks up this static field, named CREATOR, to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<EventDM> CREATOR = new EventDMCreator();

    public Integer getAlarmIdForAndroid() {
        return alarmIdForAndroid;
    }

    public String getAlarmIdForIOS() {
        return alarmIdForIOS;
    }

    public Long getAlarmTime() {
        return alarmTime;
    }

    public String getAlertCount() {
        return alertCount;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public Integer getChecklistStatus() {
        return checklistStatus;
    }

    public String getCopiedfromId() {
        return copiedfromId;
    }

    public Long getDays() {
        return days;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public Destination getDestination() {
        return destination;
    }

    public double getDistance() {
        return distance;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndDates() {
        return endDates;
    }

    public Long getEta() {
        return eta;
    }

    public String getEventDateTime() {
        return this.eventDateTime;
    }

    public Integer getEventId() {
        return eventId;
    }

    /**
     * Returns AppHelpers.formatClockTime's result for the event's hour and minute. It takes the first source that is
     * set: departureTime, then notificationTime, then startBy. It returns an empty string when
     * none is set.
     */
    public String getEventTime() {
        // Stays empty when no source is set, when a TO_DO event has a location, or when
        // departureTime fails to parse.
        String calenderEventTime = "";
        if (departureTime != null && !departureTime.equals("")) {
            if (type.equals("TO_DO") && (location != null && !location.equals(""))) {
                // to-do events with a location show no time
            } else {
                // Locale.ENGLISH keeps the parse independent of the device's locale; the formatter
                // uses the device's default time zone.
                final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                try {
                    // Replacing 'T' turns a date-T-time value into the space-separated form the
                    // pattern expects. Parsing starts at the beginning and ignores trailing text,
                    // so a seconds part after the minutes is dropped.
                    final Date date = format.parse(departureTime.replace("T", " "));
                    // Both the formatter and Date.getHours/getMinutes use the default time zone,
                    // so the hour and minute passed to AppHelpers.formatClockTime are the ones
                    // written in departureTime.
                    calenderEventTime = com.bumptech.glide.AppHelpers.formatClockTime(date.getHours(), date.getMinutes());
                } catch (Exception e) {
                    // Any exception is swallowed here; only the message is read and then
                    // discarded, so the result stays empty.
                    e.getMessage();
                }

            }

        } else if (notificationTime != null && !notificationTime.equals("")) {
            // For "07:45", time[0] is "07" and time[1] is "45", giving formatClockTime(7, 45).
            // Nothing is caught in this branch, so a value without ':' or with non-digit parts
            // throws to the caller.
            String[] time = notificationTime.split(":");
            calenderEventTime = com.bumptech.glide.AppHelpers.formatClockTime(Integer.parseInt(time[0]), Integer.parseInt(time[1]));
        } else if (startBy != null) {
            // startBy is treated as epoch milliseconds and converted to hour of day and minute in
            // the device's default time zone.
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(startBy);
            calenderEventTime = com.bumptech.glide.AppHelpers.formatClockTime(mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE));

        }
        return calenderEventTime;
    }

    public Long getEventTimeInMS() {
        // Uses the same source priority as getEventTime but has no TO_DO/location exception. A
        // result of 0 means no source was set or departureTime failed to parse.
        long calenderEventTime = 0;
        if (departureTime != null && !departureTime.equals("")) {
            final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            try {
                // Parsed in the default time zone, so the same departureTime gives different
                // milliseconds on devices set to different zones.
                final Date date = format.parse(departureTime.replace("T", " "));
                calenderEventTime = date.getTime();
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (notificationTime != null && !notificationTime.equals("")) {
            String[] time = notificationTime.split(":");
            // Starts from the current moment and replaces only the hour and minute, so the date is
            // today and seconds and milliseconds come from the time of the call. For example,
            // "08:30" at 14:10:25.500 gives today at 08:30:25.500.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(time[1]));
            calenderEventTime = cal.getTimeInMillis();
        } else if (startBy != null) {
            // startBy is unboxed here; this branch runs only after the null check, so the unboxing
            // cannot meet a null.
            calenderEventTime = startBy;

        }
        return calenderEventTime;
    }

    public String getEventType() {
        return eventType;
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

    public String getLocation() {
        return location;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNextReminderTime() {
        return nextReminderTime;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public String getPickuplocation() {
        return pickuplocation;
    }

    public Integer getPriorTime() {
        return priorTime;
    }

    public Integer getRadius() {
        return radius;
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

    public String getReminderDays() {
        return reminderDays;
    }

    /**
     * Returns an empty string when reminderDays is null or empty. For example, "Monday, Wednesday"
     * splits into "Monday" and " Wednesday", which trim and cut to "Mon" and "Wed".
     */
    public String getReminderDaysShort() {

        String repeatDaysToShow = "";
        if (reminderDays != null && !reminderDays.equals("")) {
            ArrayList<String> reminderDaysList = new ArrayList<>();
            // This local array shadows the field of the same name, so the field is reached through
            // this.
            String[] reminderDays = this.reminderDays.split(",");
            // Seven or more entries give "Every Day". Entries are counted without removing
            // duplicates, so seven entries that repeat a day still give "Every Day".
            if (reminderDays.length < 7) {
                for (int i = 0; reminderDays.length > i; i++) {
                    reminderDaysList.add(reminderDays[i].trim().substring(0, 3));
                }
                // ArrayList.toString gives "[Mon, Wed]"; removing both brackets leaves "Mon, Wed",
                // so the result is "Every Mon, Wed".
                repeatDaysToShow = ("Every "+reminderDaysList.toString().replace("[", "").replace("]", ""));
            } else {
                repeatDaysToShow = "Every Day";
            }
        }
        return repeatDaysToShow;
    }

    public String getReminderEventName() {
        return reminderEventName;
    }

    public String getReminderNotificationTime() {
        return reminderNotificationTime;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public String getReminderType() {
        return reminderType;
    }

    public String getRouteData() {
        return routeData;
    }

    public String getSharedFrom() {
        return sharedFrom;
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

    public String getStartDate() {
        return startDate;
    }

    public Long getTripDuration() {
        return tripDuration;
    }

    public String getTripType() {
        return tripType;
    }

    public String getType() {
        return type;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVin() {
        return vin;
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    /**
     * Overwrites every field of this existing instance, in the same order as the Parcel
     * constructor. Its body must stay in step with both that constructor and writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        journeyId = parcel.readString();
        vehicleId = parcel.readString();
        startBy = (Long) parcel.readValue(Long.class.getClassLoader());
        reachBy = (Long) parcel.readValue(Long.class.getClassLoader());
        source = parcel.readParcelable(Source.class.getClassLoader());
        destination = parcel.readParcelable(Destination.class.getClassLoader());
        tripDuration = (Long) parcel.readValue(Long.class.getClassLoader());
        waypoints = parcel.createTypedArrayList(Waypoint.CREATOR);
        distance = parcel.readDouble();
        eta = (Long) parcel.readValue(Long.class.getClassLoader());
        routeData = parcel.readString();
        tripType = parcel.readString();
        days = (Long) parcel.readValue(Long.class.getClassLoader());
        flightNumber = parcel.readString();
        alarmTime = (Long) parcel.readValue(Long.class.getClassLoader());
        reminderTime = parcel.readString();
        sightSeeing = parcel.createTypedArrayList(SightSeeing.CREATOR);
        reassessmentTime = (Long) parcel.readValue(Long.class.getClassLoader());
        journeyCompleted = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        reassessment = parcel.readParcelable(Reassessment.class.getClassLoader());
        alarmIdForAndroid = (Integer) parcel.readValue(Integer.class.getClassLoader());
        alarmIdForIOS = parcel.readString();
        eventId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        reminderEventName = parcel.readString();
        pickuplocation = parcel.readString();
        departureTime = parcel.readString();
        vin = parcel.readString();
        reminderNotificationTime = parcel.readString();
        reminderType = parcel.readString();
        eventType = parcel.readString();
        reminderDays = parcel.readString();
        startDate = parcel.readString();
        endDate = parcel.readString();
        notificationTime = parcel.readString();
        mobileNumber = parcel.readString();
        location = parcel.readString();
        sharedFrom = parcel.readString();
        copiedfromId = parcel.readString();
        radius = (Integer) parcel.readValue(Integer.class.getClassLoader());
        priorTime = (Integer) parcel.readValue(Integer.class.getClassLoader());
        nextReminderTime = parcel.readString();
        alertCount = parcel.readString();
        checklistStatus = (Integer) parcel.readValue(Integer.class.getClassLoader());
        type = parcel.readString();
        calendarId = parcel.readString();
        eventDateTime = parcel.readString();
        endDates = parcel.readString();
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

    public void setAlertCount(String alertCount) {
        this.alertCount = alertCount;
    }

    public void setCalendarId(String calender_id) {
        this.calendarId = calender_id;
    }

    public void setChecklistStatus(Integer checklistStatus) {
        this.checklistStatus = checklistStatus;
    }

    public void setCopiedfromId(String copiedfromId) {
        this.copiedfromId = copiedfromId;
    }

    public void setDays(Long days) {
        this.days = days;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndDates(String endDates) {
        this.endDates = endDates;
    }

    public void setEta(Long eta) {
        this.eta = eta;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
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

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNextReminderTime(String nextReminderTime) {
        this.nextReminderTime = nextReminderTime;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public void setPickuplocation(String pickuplocation) {
        this.pickuplocation = pickuplocation;
    }

    public void setPriorTime(Integer priorTime) {
        this.priorTime = priorTime;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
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

    public void setReminderDays(String reminderDays) {
        this.reminderDays = reminderDays;
    }

    public void setReminderEventName(String reminderEventName) {
        this.reminderEventName = reminderEventName;
    }

    public void setReminderNotificationTime(String reminderNotificationTime) {
        this.reminderNotificationTime = reminderNotificationTime;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public void setRouteData(String routeData) {
        this.routeData = routeData;
    }

    public void setSharedFrom(String sharedFrom) {
        this.sharedFrom = sharedFrom;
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

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTripDuration(Long tripDuration) {
        this.tripDuration = tripDuration;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWaypoints(List<Waypoint> waypoints) {
        this.waypoints = waypoints;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents, such as file descriptors, in the flattened
        // form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order defines the parcel layout that both readers depend on. Boxed numbers
        // and Boolean go through writeValue so that null is kept, strings through writeString, and
        // nested objects through writeParcelable with the caller's flags.
        out.writeString(journeyId);
        out.writeString(vehicleId);
        out.writeValue(startBy);
        out.writeValue(reachBy);
        out.writeParcelable(source, flags);
        out.writeParcelable(destination, flags);
        out.writeValue(tripDuration);
        out.writeTypedList(waypoints);
        // Written as a raw double in this slot, which the readers take back with readDouble.
        out.writeDouble(distance);
        out.writeValue(eta);
        out.writeString(routeData);
        out.writeString(tripType);
        out.writeValue(days);
        out.writeString(flightNumber);
        out.writeValue(alarmTime);
        out.writeString(reminderTime);
        out.writeTypedList(sightSeeing);
        out.writeValue(reassessmentTime);
        out.writeValue(journeyCompleted);
        out.writeParcelable(reassessment, flags);
        out.writeValue(alarmIdForAndroid);
        out.writeString(alarmIdForIOS);
        out.writeValue(eventId);
        out.writeString(reminderEventName);
        out.writeString(pickuplocation);
        out.writeString(departureTime);
        out.writeString(vin);
        out.writeString(reminderNotificationTime);
        out.writeString(reminderType);
        out.writeString(eventType);
        out.writeString(reminderDays);
        out.writeString(startDate);
        out.writeString(endDate);
        out.writeString(notificationTime);
        out.writeString(mobileNumber);
        out.writeString(location);
        out.writeString(sharedFrom);
        out.writeString(copiedfromId);
        out.writeValue(radius);
        out.writeValue(priorTime);
        out.writeString(nextReminderTime);
        out.writeString(alertCount);
        out.writeValue(checklistStatus);
        out.writeString(type);
        out.writeString(calendarId);
        // eventDateTime and endDates go last, matching the final two reads in the Parcel
        // constructor and readFromParcel.
        out.writeString(eventDateTime);
        out.writeString(endDates);
    }
}
