package com.torvirel.cv.vehiclechecklist.callbacks;

import com.torvirel.cv.vehiclechecklist.models.VehicleHistoryDataModel;

import java.util.List;

public interface DocumentListListener {
    /**
     * Receives the checklist history entries; showError receives the failure text.
     */
    void showItems(List<VehicleHistoryDataModel> vehicleChecklistItems);

    void showError(String response);
}
