package com.torvirel.cv.consignmentmanagement.owner.listener;

/**
 * The trip publish screen's side of the publish callback, which casts it to TripPublishListener.
 */
public interface EmptyCallback extends TripPublishListener {
}
