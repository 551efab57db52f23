package com.torvirel.cv.consignmentmanagement.owner.listener;

/**
 * Marks the screen that the trip publish callback reports to.
 */
public interface TripPublishListener {
}
