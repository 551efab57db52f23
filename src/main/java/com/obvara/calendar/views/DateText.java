package com.obvara.calendar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.obvara.calendar.utils.CalendarState;
import com.obvara.calendar.utils.CalendarSettings;

import java.util.Calendar;

/**
 * One day cell of a month page (a missing part of the month calendar view library, written from its
 * callers). enabled tells whether the date can be selected, hasEvent draws a dot under the number.
 */
public class DateText extends AppCompatTextView {
    public final EventsCalendar owner;
    public final Calendar date;
    public final int page;
    public boolean enabled;
    public boolean hasEvent;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DateText(Context context, EventsCalendar owner, Calendar date, int page, boolean enabled) {
        super(context);
        this.owner = owner;
        this.date = date;
        this.page = page;
        this.enabled = enabled;
        setGravity(Gravity.CENTER);
        setText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
        setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
        dotPaint.setColor(Color.GRAY);
        setOnClickListener(v -> {
            if (this.enabled) {
                select();
            }
        });
    }

    public void setHasEvent(boolean hasEvent) {
        this.hasEvent = hasEvent;
        invalidate();
    }

    /** Marks this day as the selection, remembers it and tells the calendar's listener. */
    public void select() {
        if (owner.selectedCell != null && owner.selectedCell != this) {
            owner.selectedCell.deselect();
        }
        owner.selectedCell = this;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(CalendarSettings.selectedDayColor != 0 ? ContextCompat.getColor(getContext(), CalendarSettings.selectedDayColor) : Color.DKGRAY);
        setBackground(circle);
        setTextColor(Color.WHITE);
        CalendarState.selectedIndex = page;
        CalendarState.selectedDay = date.get(Calendar.DAY_OF_MONTH);
        for (int field = 0; field < Calendar.FIELD_COUNT; field++) {
            CalendarState.today[field] = date.get(field);
        }
        owner.selectedDate = (Calendar) date.clone();
        if (owner.dateSelectedListener != null) {
            owner.dateSelectedListener.onDateSelected((Calendar) date.clone());
        }
    }

    void deselect() {
        setBackground(null);
        setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasEvent) {
            float radius = getResources().getDisplayMetrics().density * 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() - radius * 2f, radius, dotPaint);
        }
    }
}
