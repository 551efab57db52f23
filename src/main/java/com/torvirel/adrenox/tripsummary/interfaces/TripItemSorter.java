package com.torvirel.adrenox.tripsummary.interfaces;

import com.torvirel.adrenox.tripsummary.models.TripDetails;

import java.util.List;

/**
 * Receives the result of a trip summary request: the trips of the day, or an error message.
 */
public interface TripItemSorter {
    void onTripSummaryResponseListFromRequest(List<TripDetails> trips);

    void onTripSummaryResponseErrorFromRequest(String message);
}
