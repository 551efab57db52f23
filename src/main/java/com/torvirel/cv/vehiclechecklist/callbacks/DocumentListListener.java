package com.torvirel.cv.vehiclechecklist.callbacks;

import java.util.List;

public interface DocumentListListener {
    /**
     * Raw List, so element type is not checked; showError receives the failure text.
     */
    void showItems(List vehicleChecklistItems);

    void showError(String response);
}
