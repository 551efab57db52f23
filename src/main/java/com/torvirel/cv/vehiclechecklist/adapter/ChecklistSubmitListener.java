package com.torvirel.cv.vehiclechecklist.adapter;

import com.torvirel.cv.vehiclechecklist.models.VehicleCheckListItem;

import java.util.List;

/**
 * Receives the checked rows of one history entry together with its remarks and vehicle number.
 */
public interface ChecklistSubmitListener {
    void openHistoryDetails(List<VehicleCheckListItem> checkList, String overallRemarks, String vehicleNumber);
}
