/*
 * Method-less interface; it only tags implementing classes as this type.
 */
package com.torvirel.cv.consignmentmanagement.driver.listener;

public interface TripEventListener {
}
