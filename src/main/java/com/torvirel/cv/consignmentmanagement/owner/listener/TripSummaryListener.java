package com.torvirel.cv.consignmentmanagement.owner.listener;

import com.torvirel.cv.consignmentmanagement.owner.models.TripSummaryDataModel;

/**
 * Receives a trip summary. onRefresh is called when no summary could be had.
 */
public interface TripSummaryListener {
    void onSummaryLoaded(TripSummaryDataModel summary);

    void onRefresh();
}
