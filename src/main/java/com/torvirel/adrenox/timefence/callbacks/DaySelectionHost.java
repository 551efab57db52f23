package com.torvirel.adrenox.timefence.callbacks;

/**
 * Implemented by the activity hosting SelectTimeFenceDaysFragment, which
 * receives the selected days.
 */
public interface DaySelectionHost {
}
