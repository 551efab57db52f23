package com.obvara.calendar.views;

import android.content.Context;
import android.widget.GridLayout;

import com.obvara.calendar.utils.AbstractDays;
import com.obvara.calendar.utils.CalendarSettings;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The grid of day cells of one month, seven a row, led by the end of the previous month and closed
 * by the start of the next (a missing part of the month calendar view library, written from its
 * callers). BackgroundTask kind 0 marks the days that have events.
 */
public class CalendarView extends GridLayout {
    public final EventsCalendar owner;
    public final int month;
    public final int year;
    public final int leadingDays;
    public final int monthLength;
    public final int cellCount;
    /** The index of the first day of the month among the cells. */
    public final int dayOffset;
    public final Calendar currentCalendar;
    public final ArrayList<DateText> eventsToAdd = new ArrayList<>();
    public final ArrayList<DateText> eventsToRemove = new ArrayList<>();
    public AbstractDays previousDays;
    public AbstractDays currentDays;
    public AbstractDays nextDays;
    public boolean isUpdating;

    public CalendarView(Context context, EventsCalendar owner, int year, int month, int page) {
        super(context);
        this.owner = owner;
        this.year = year;
        this.month = month;
        setColumnCount(7);
        currentCalendar = Calendar.getInstance();
        currentCalendar.clear();
        currentCalendar.set(year, month, 1);
        monthLength = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        leadingDays = ((currentCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY - CalendarSettings.firstDayOfWeek) % 7 + 7) % 7;
        dayOffset = leadingDays;
        cellCount = (leadingDays + monthLength + 6) / 7 * 7;
        Calendar day = (Calendar) currentCalendar.clone();
        day.add(Calendar.DAY_OF_MONTH, -leadingDays);
        for (int i = 0; i < cellCount; i++) {
            boolean inMonth = day.get(Calendar.MONTH) == month;
            DateText cell = new DateText(context, owner, (Calendar) day.clone(), page, inMonth && owner.isInRange(day));
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            params.width = 0;
            params.height = (int) (40 * context.getResources().getDisplayMetrics().density);
            addView(cell, params);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void selectDay(int dayOfMonth) {
        if (dayOfMonth >= 1 && dayOfMonth <= monthLength) {
            ((DateText) getChildAt(dayOffset + dayOfMonth - 1)).select();
        }
    }

    /** Takes the event days of this month and its neighbours and marks the cells in the background. */
    public void refreshEvents() {
        if (isUpdating) {
            return;
        }
        previousDays = EventsCalendar.eventDays(year, month - 1);
        currentDays = EventsCalendar.eventDays(year, month);
        nextDays = EventsCalendar.eventDays(year, month + 1);
        new BackgroundTask(this, 0).execute();
    }
}
