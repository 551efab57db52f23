/*
 * Routes five callback events into its own abstract methods through default methods. A fetched
 * response goes to onFenceUpdated, a success message to onStartTimeSet, an error to onEndTimeSet,
 * a delete error to onNameChanged, and a vehicle update to onDaysCleared. Implementers supply only
 * the six abstract methods; onDismissed is the one that no default forwards into.
 */
package com.torvirel.adrenox.timefence.callbacks;

import com.torvirel.adrenox.timefence.models.TimeFenceListResponse;
import com.torvirel.adrenox.timefence.models.TimeFenceResponse;

public interface TimeFenceActionListener extends TimeFenceCallback {
    @Override
    default void onTimeFenceFetched(TimeFenceResponse response) {
        onFenceUpdated(response);
    }

    @Override
    default void onTimeFenceActionSuccess(String message) {
        onStartTimeSet(message);
    }

    @Override
    default void onTimeFenceError(String message) {
        onEndTimeSet(message);
    }

    @Override
    default void onTimeFenceDeleteError(String message) {
        onNameChanged(message);
    }

    @Override
    default void onTimeFenceVehicleUpdated() {
        onDaysCleared();
    }

    void onFenceUpdated(TimeFenceListResponse timeFenceListResponse);

    void onDismissed();

    void onStartTimeSet(String selectedTime);

    void onEndTimeSet(String selectedTime);

    void onNameChanged(String newName);

    void onDaysCleared();
}
