package com.torvirel.cv.common.requests.models;

/**
 * Request body to unlink a fleet manager: the manager's id and whether the link stays active
 * (false unlinks).
 */
public final class UnlinkFleetManagerRequest {

    private int managerId;
    private boolean active;

    public UnlinkFleetManagerRequest(int managerId, boolean active) {
        this.managerId = managerId;
        this.active = active;
    }
}
