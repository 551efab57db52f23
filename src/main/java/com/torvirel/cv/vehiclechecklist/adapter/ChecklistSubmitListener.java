package com.torvirel.cv.vehiclechecklist.adapter;

import java.util.List;

/**
 * Receives the checked rows together with the vehicle and checklist they belong to.
 */
public interface ChecklistSubmitListener {
    /**
     * Raw List: callers and implementers must agree on the element type.
     */
    void submit(List data, String vehicleId, String checklistId);
}
