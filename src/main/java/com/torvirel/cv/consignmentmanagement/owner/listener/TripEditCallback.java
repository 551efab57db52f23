package com.torvirel.cv.consignmentmanagement.owner.listener;

import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;

/**
 * Receives a trip loaded for editing, or the text of why it could not be loaded.
 */
public interface TripEditCallback {
    void onSuccess(TripEditResponse response);

    void onError(String message);
}
