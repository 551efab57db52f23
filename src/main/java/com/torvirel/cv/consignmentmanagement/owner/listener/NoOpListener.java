package com.torvirel.cv.consignmentmanagement.owner.listener;

/**
 * Marks a trip screen that takes no list callbacks.
 */
public interface NoOpListener {
}
