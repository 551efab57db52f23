/*
 * Request body carrying a single event id in a public, unvalidated field.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.request;

public final class EventRequest {
    public String eventId;
}
