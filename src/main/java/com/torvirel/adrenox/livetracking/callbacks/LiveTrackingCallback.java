package com.torvirel.adrenox.livetracking.callbacks;

import com.torvirel.adrenox.common.models.DataModel;

/**
 * Marks a home screen that opens live tracking for a vehicle once the tracking status is known.
 */
public interface LiveTrackingCallback {
    void onLiveTrackingStatus(boolean trackingEnabled, boolean isOnline, String mode, DataModel dataModel);
}
