package com.obvara.calendar.views;

/**
 * Empty interface. Implementers need to provide no methods at all.
 */
public interface CalendarRangeListener {
}
