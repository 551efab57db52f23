package com.torvirel.adrenox.tripsummary.interfaces;

import java.util.List;

/**
 * Receives the result of a trip details request: the list of details, or an error message.
 */
public interface TripItemObserver {
    void onTripSummaryDetailsResonseListFromRequest(List<Object> details);

    void onTripSummaryDetailsResonseErrorFromRequest(String message);
}
