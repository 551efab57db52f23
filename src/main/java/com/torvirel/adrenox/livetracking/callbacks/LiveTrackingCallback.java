package com.torvirel.adrenox.livetracking.callbacks;

import com.torvirel.adrenox.common.models.DataModel;

/**
 * Marks a home screen that opens live tracking for a vehicle once the tracking status is known:
 * the live-track answer under this home's name for it.
 */
public interface LiveTrackingCallback extends LiveTrackCallback {
    void onLiveTrackingStatus(boolean trackingEnabled, boolean isOnline, String mode, DataModel dataModel);

    @Override
    default void onLiveTrackResult(boolean trackingEnabled, boolean isOnline, String mode, DataModel dataModel) {
        onLiveTrackingStatus(trackingEnabled, isOnline, mode, dataModel);
    }

    @Override
    default void onError3(String message) {
    }
}
