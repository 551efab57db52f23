package com.torvirel.cv.consignmentmanagement.owner.listener;

/**
 * Told when a trip was deleted, or given the text of why the request failed.
 */
public interface ProgressListener {
    void onTripDeleted();

    void onStatus(String message);
}
