package com.torvirel.cv.consignmentmanagement.owner.listener;

/**
 * Receives the action picked on a list row, with the row position.
 */
public interface ResultListener {
    void onResult(int position, String value);
}
