/*
 * Reports a live-track result (update and cache flags, message, DataModel) or an error message.
 */
package com.torvirel.adrenox.livetracking.callbacks;

import com.torvirel.adrenox.common.models.DataModel;

public interface LiveTrackCallback {
    void onLiveTrackResult(boolean isUpdateApplicable,boolean isCached,String message, DataModel dataModel);
    void onError3(String message);
}
