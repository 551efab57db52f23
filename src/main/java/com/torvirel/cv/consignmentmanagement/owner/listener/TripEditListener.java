package com.torvirel.cv.consignmentmanagement.owner.listener;

import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;

/**
 * Receives the details of one trip, or the text of why they could not be loaded.
 */
public interface TripEditListener {
    void onTripEdited(TripEditResponse response);

    void onEditFailed(String message);
}
