package com.torvirel.cv.common.callbacks;

/**
 * Receives the error text of a failed achievement or driver data request.
 */
public interface AchievementCallback {
    void onDataError(String errorMessage);
}
