/*
 * ViewModel that exposes a process-wide ResultCallbackDispatcher to the calendar screen; the
 * object outlives any single ViewModel because it lives in a static field.
 */
package com.torvirel.adrenox.calendar.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;

public final class CalendarViewModel extends ViewModel {
    /**
     * Copied from the static holder once, in the constructor, so replacing the holder later does
     * not change this field.
     */
    public final ResultCallbackDispatcher manager;

    /**
     * Every instance shares the single ResultCallbackDispatcher.calendarHolder, created on first use.
     */
    public CalendarViewModel() {
        if (ResultCallbackDispatcher.calendarHolder == null) {
            ResultCallbackDispatcher.calendarHolder = new ResultCallbackDispatcher(15);
        }
        this.manager = ResultCallbackDispatcher.calendarHolder;
    }
}
