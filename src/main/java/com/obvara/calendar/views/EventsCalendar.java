package com.obvara.calendar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvara.calendar.utils.AbstractDays;
import com.obvara.calendar.utils.CalendarState;
import com.obvara.calendar.utils.CalendarSettings;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar that pages between the months of a range, marks the days that have events and
 * tells dateSelectedListener which date the user picks (the main view of the month calendar view
 * library, which is not served; written from its callers).
 */
public class EventsCalendar extends ViewPager {
    private static final Map<Integer, AbstractDays> EVENTS = new HashMap<>();

    public OnDateSelectedListener dateSelectedListener;
    public boolean initialized;
    public MonthAdapter datesAdapter;
    public Calendar selectedDate;
    DateText selectedCell;
    private Calendar minMonth;
    private Calendar maxMonth;
    private Calendar shownMonth;

    public EventsCalendar(Context context) {
        super(context);
    }

    public EventsCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static int monthKey(int year, int month) {
        return year * 12 + month;
    }

    /** The event days of a month; month may run past 0..11. */
    static AbstractDays eventDays(int year, int month) {
        AbstractDays days = EVENTS.get(monthKey(year, month));
        return days != null ? days : new AbstractDays();
    }

    public static void clearEvents() {
        EVENTS.clear();
    }

    /** Null dates are skipped. */
    public static void addEvents(Calendar[] dates) {
        for (Calendar date : dates) {
            if (date == null) {
                continue;
            }
            int key = monthKey(date.get(Calendar.YEAR), date.get(Calendar.MONTH));
            AbstractDays days = EVENTS.get(key);
            if (days == null) {
                days = new AbstractDays();
                EVENTS.put(key, days);
            }
            days.days[date.get(Calendar.DAY_OF_MONTH)] = true;
        }
    }

    public void setSelectedDate(Calendar selected) {
        selectedDate = (Calendar) selected.clone();
    }

    public void setMonthRange(Calendar min, Calendar max) {
        minMonth = (Calendar) min.clone();
        maxMonth = (Calendar) max.clone();
    }

    public void setCurrentMonth(Calendar current) {
        shownMonth = (Calendar) current.clone();
    }

    boolean isInRange(Calendar day) {
        return (minMonth == null || !day.before(startOfDay(minMonth))) && (maxMonth == null || !day.after(maxMonth));
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar start = (Calendar) date.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    private int pageOf(Calendar date) {
        return monthKey(date.get(Calendar.YEAR), date.get(Calendar.MONTH))
                - monthKey(minMonth.get(Calendar.YEAR), minMonth.get(Calendar.MONTH));
    }

    /** Builds the pages on the first call, shows the current month and marks the event days. */
    public void build() {
        if (datesAdapter == null) {
            if (minMonth == null || maxMonth == null) {
                Calendar now = selectedDate != null ? selectedDate : Calendar.getInstance();
                setMonthRange(now, now);
            }
            CalendarState.mode = CalendarSettings.pagingMode;
            datesAdapter = new MonthAdapter(pageOf(maxMonth) + 1);
            setAdapter(datesAdapter);
            addOnPageChangeListener(new PageChangeHandler(this, 0));
            Calendar shown = shownMonth != null ? shownMonth : selectedDate != null ? selectedDate : minMonth;
            setCurrentItem(Math.max(0, Math.min(pageOf(shown), datesAdapter.getCount() - 1)), false);
            if (selectedDate != null) {
                CalendarState.selectedIndex = pageOf(selectedDate);
                CalendarState.selectedDay = selectedDate.get(Calendar.DAY_OF_MONTH);
                for (int field = 0; field < Calendar.FIELD_COUNT; field++) {
                    CalendarState.today[field] = selectedDate.get(field);
                }
            }
        }
        for (MonthHolder holder : datesAdapter.holders) {
            if (holder != null) {
                holder.gridLayout.refreshEvents();
            }
        }
    }

    /** A page of the calendar: the month grid in its layout. */
    public static final class MonthHolder {
        public final CalendarView gridLayout;
        public final DatesLayout layout;

        MonthHolder(CalendarView gridLayout, DatesLayout layout) {
            this.gridLayout = gridLayout;
            this.layout = layout;
        }
    }

    /** One page a month from the first month of the range. */
    public final class MonthAdapter extends PagerAdapter {
        public final MonthHolder[] holders;

        MonthAdapter(int count) {
            holders = new MonthHolder[count];
        }

        @Override
        public int getCount() {
            return holders.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Calendar month = (Calendar) minMonth.clone();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, position);
            Context context = container.getContext();
            CalendarView grid = new CalendarView(context, EventsCalendar.this,
                    month.get(Calendar.YEAR), month.get(Calendar.MONTH), position);
            DatesLayout layout = new DatesLayout(context);
            layout.mContext = context;
            layout.mDatesGridLayout = grid;
            layout.addView(grid);
            holders[position] = new MonthHolder(grid, layout);
            container.addView(layout);
            grid.refreshEvents();
            if (selectedDate != null && position == pageOf(selectedDate)) {
                grid.selectDay(selectedDate.get(Calendar.DAY_OF_MONTH));
            }
            return holders[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(((MonthHolder) object).layout);
            holders[position] = null;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return ((MonthHolder) object).layout == view;
        }
    }
}
