package com.torvirel.cv.consignmentmanagement.owner.listener;

/**
 * Marks the screen that the add-consignment callback reports to.
 */
public interface BaseListener {
}
