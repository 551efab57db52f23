package com.torvirel.adrenox.timefence.callbacks;

import com.torvirel.adrenox.timefence.models.TimeFenceResponse;

/**
 * Results of the time-fence calls, as ServiceCallback reports them. The screens receive them
 * through TimeFenceActionListener.
 */
public interface TimeFenceCallback {
    void onTimeFenceFetched(TimeFenceResponse response);

    void onTimeFenceActionSuccess(String message);

    void onTimeFenceError(String message);

    void onTimeFenceDeleteError(String message);

    void onTimeFenceVehicleUpdated();
}
