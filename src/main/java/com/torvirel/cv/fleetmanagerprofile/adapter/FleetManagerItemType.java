/*
 * Empty marker interface with no members and no behaviour.
 */
package com.torvirel.cv.fleetmanagerprofile.adapter;

public interface FleetManagerItemType {}
