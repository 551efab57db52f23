/*
 * Wraps one machine id string, fixed at construction with no accessor.
 */
package com.torvirel.cv.common.requests.models;

public final class MachineRequest {
    private String machineId;

    public MachineRequest(String machineId) {
        this.machineId = machineId;
    }
}
