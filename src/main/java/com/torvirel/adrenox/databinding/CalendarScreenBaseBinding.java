/*
 * Holds the calendar screen's views as final fields, plus three plain fields (events,
 * eventAdapter, calendarActivity) that CalendarScreenBinding reads when it binds and when it
 * handles clicks. setVariable returns false for every id and onFieldChange ignores every change,
 * so the three fields are set by direct assignment. Assigning them does not by itself schedule a
 * rebind.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvara.calendar.views.EventsCalendar;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.views.TitleBarView;

import java.util.List;

public abstract class CalendarScreenBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Arguments are stored under other names: btnPrevMonth and btnNextMonth become previousButton
     * and nextButton, floatPrevious and floatNext become the day images, tvDay becomes dateText
     * and tvNoEvents becomes emptyText.
     */
    public CalendarScreenBaseBinding(Object _bindingComponent, View _root, Button btnPrevMonth, Button btnNextMonth, EventsCalendar calendarView, TitleBarView calendarTitleBar, ImageView floatPrevious, ImageView floatNext, RecyclerView eventsRecycler, SwipeRefreshLayout refreshLayout, TextView tvDay, TextView tvNoEvents) {
        // Zero observable fields, which is why onFieldChange has nothing to react to.
        super(_bindingComponent, _root, 0);
        this.calendarView = calendarView;
        this.dateText = tvDay;
        this.emptyText = tvNoEvents;
        this.eventsRecycler = eventsRecycler;
        this.nextButton = btnNextMonth;
        this.nextDayImage = floatNext;
        this.previousButton = btnPrevMonth;
        this.previousDayImage = floatPrevious;
        this.refreshLayout = refreshLayout;
        this.titleBar = calendarTitleBar;
    }

    public final EventsCalendar calendarView;public final TextView dateText;public final TextView emptyText;public final RecyclerView eventsRecycler;public final Button nextButton;
    public final ImageView nextDayImage;public final Button previousButton;public final ImageView previousDayImage;public final SwipeRefreshLayout refreshLayout;public final TitleBarView titleBar;
    public List events;public MultiViewTypeAdapter eventAdapter;public CalendarActivity calendarActivity;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
