package com.torvirel.adrenox.timefence.callbacks;

import com.torvirel.adrenox.timefence.models.TimeFenceListResponse;

/**
 * Callbacks for edits to one time fence: start and end times as strings, name, cleared days,
 * update and dismissal.
 */
public interface TimeFenceActionListener {
    void onFenceUpdated(TimeFenceListResponse timeFenceListResponse);

    void onDismissed();

    void onStartTimeSet(String selectedTime);

    void onEndTimeSet(String selectedTime);

    void onNameChanged(String newName);

    void onDaysCleared();
}
