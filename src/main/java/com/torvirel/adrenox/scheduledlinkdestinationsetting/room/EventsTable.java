package com.torvirel.adrenox.scheduledlinkdestinationsetting.room;

/**
 * A row of calender_events: a calendar event kept as a destination, with where it is (latLong) and
 * whether it was handled (eventState). vin, status, addedToCar and serverEventId come from the server's
 * copy of the event and are not stored in the table.
 */
public class EventsTable {
    public int id;
    public String calendarId;
    public String eventId;
    public String eventName;
    public String eventDateTime;
    public String endDate;
    public String description;
    public String eventLocation;
    public Boolean eventState;
    public String latLong;
    public String pickupLocation;
    public String address;
    public String vin;
    public String status;
    public boolean addedToCar;
    public String serverEventId;

    public EventsTable() {
    }

    public EventsTable(String eventId, String eventName, String description, String eventDateTime, String endDate,
                       String pickupLocation, String address) {
        this.eventId = eventId;
        this.calendarId = eventId;
        this.eventName = eventName;
        this.description = description;
        this.eventDateTime = eventDateTime;
        this.endDate = endDate;
        this.pickupLocation = pickupLocation;
        this.address = address;
        this.eventLocation = address;
    }
}
