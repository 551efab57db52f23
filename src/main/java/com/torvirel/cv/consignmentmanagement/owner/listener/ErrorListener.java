package com.torvirel.cv.consignmentmanagement.owner.listener;

/**
 * Receives the dates that hold trips, as the list text of the calendar response; onRetry is
 * called when they could not be loaded.
 */
public interface ErrorListener {
    void onTripDatesLoaded(String dates);

    void onRetry();
}
