/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package com.torvirel.adrenox.calendar.interfaces;

public interface CalendarMarker {
}
