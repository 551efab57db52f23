/*
 * Empty listener interface with no callbacks declared.
 */
package com.torvirel.cv.fleetmanagerprofile.listeners;

public interface FleetManagerListener {
}
