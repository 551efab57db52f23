package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.databinding.e;

import com.torvirel.adrenox.calendar.CalendarActivity;

public abstract class AbstractCalendarActivityBinding extends e {
    public CalendarActivity mCalendarActivity;

    /**
     * Unlike its siblings, this passes its int argument through instead of fixing it at 0.
     */
    public AbstractCalendarActivityBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
