/*
 * Callback pair: showChecklist receives the loaded checkpoints, and showMessage receives text to
 * display.
 */
package com.torvirel.cv.vehiclechecklist.callbacks;

import com.torvirel.cv.vehiclechecklist.models.CheckpointsDataModel;

public interface ChecklistEventListener {

    void showChecklist(CheckpointsDataModel vehicleChecklistItems);

    void showMessage(String message);
}
