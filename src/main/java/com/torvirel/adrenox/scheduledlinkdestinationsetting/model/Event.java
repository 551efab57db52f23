package com.torvirel.adrenox.scheduledlinkdestinationsetting.model;

import java.io.Serializable;

/**
 * A phone calendar event, as read from CalendarContract.Events (id, title, description, start and end
 * in the display format, location and time zone) or as shown in the calendar lists (eventId, eventDate,
 * dateTime and address).
 */
public class Event implements Serializable {
    public String id;
    public String title;
    public String description;
    public String startDateTime;
    public String endDateTime;
    public String location;
    public String timeZone;
    public String eventId;
    public String eventDate;
    public String dateTime;
    public String address;
    public String status;
    public String createdBy;
}
