package com.torvirel.cv.fleetmanagerprofile.listeners;

import java.util.List;

/**
 * Result of the fleet-manager list request: the managers, or an error message.
 */
public interface FleetManagerListListener {
    void onFleetManagerListFetched(List managers);
    void onFleetManagerListError(String message);
}
