package com.torvirel.adrenox.calendar.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.android.play.core.splitcompat.d;

public final class CalendarViewModel extends ViewModel {
    public final d manager;

    /**
     * Every instance shares the single d.k, created on first use.
     */
    public CalendarViewModel() {
        if (d.k == null) {
            d.k = new d(15);
        }
        this.manager = d.k;
    }
}
