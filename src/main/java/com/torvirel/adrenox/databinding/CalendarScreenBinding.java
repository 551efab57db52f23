/*
 * Binds the calendar screen. executeBindings shows either the events list or the empty-events text
 * and installs the adapter, and on a full rebind it attaches click and refresh listeners built
 * with this binding and a numeric id. onIndexSelected switches on that id to move the selected
 * date, toggle the month calendar or jump to the focus date, each time acting on
 * calendarActivity's fields. invalidateAll must run after the listener fields are set, as the
 * constructor does.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvara.calendar.views.EventsCalendar;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.generated.callback.GeneratedCallback;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.adrenox.generated.callback.RefreshCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

import java.util.Calendar;
import java.util.List;

public final class CalendarScreenBinding extends CalendarScreenBaseBinding implements GeneratedCallback, IndexCallback {
    /**
     * Maps views found by id to slots 9 to 13 of the bindings array; the constructor casts slot 13
     * to the EventsCalendar and slot 9 to the title bar.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bit set of pending work, tested by the masks in executeBindings; invalidateAll,
     * hasPendingBindings and executeBindings access it under the lock on this.
     */
    public long mDirtyFlags;
    public final RefreshCallback refreshListener;
    public final VehicleClickListener hideCalendarListener;
    public final VehicleClickListener toggleCalendarListener;
    public final VehicleClickListener dateTextListener;
    public final VehicleClickListener nextDayListener;
    public final VehicleClickListener previousDayListener;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and passes every mask executeBindings() tests: 0x9, 0x8
            // and 0xa.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a request that arrives while binding runs
            // leaves fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List events = this.events;
        MultiViewTypeAdapter eventAdapter = this.eventAdapter;
        int recyclerVisibility = 0;
        int emptyTextVisibility = 0;

        // dirty bits: 0x1 events, 0x2 eventAdapter, 0x8 rebind all
        if ((dirtyFlags & 0x9L) != 0) {
            // A null list counts as empty. For example, three events give VISIBLE for the list and
            // GONE for the empty text, while null or zero events give the reverse.
            boolean hasEvents = (events != null ? events.size() : 0) > 0;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hasEvents ? 0xa0L : 0x50L;
            }

            recyclerVisibility = hasEvents ?
                    View.VISIBLE
                    :
                    View.GONE;
            emptyTextVisibility = hasEvents ?
                    View.GONE
                    :
                    View.VISIBLE;
        }
        // Only the full-rebind bit attaches listeners, so they are set once per invalidateAll
        // rather than on every change of events or adapter.
        if ((dirtyFlags & 0x8L) != 0) {
            // The previous-month button gets the listener with id 5 and the next-month button the
            // one with id 4; see those cases in onIndexSelected.
            this.previousButton.setOnClickListener(this.dateTextListener);
            this.nextButton.setOnClickListener(this.hideCalendarListener);
            this.previousDayImage.setOnClickListener(this.previousDayListener);
            this.nextDayImage.setOnClickListener(this.nextDayListener);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            this.dateText.setOnClickListener(this.toggleCalendarListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.eventsRecycler.setVisibility(recyclerVisibility);
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs for a changed adapter or a full rebind; a null eventAdapter leaves the recycler
            // without an adapter.
            this.eventsRecycler.setAdapter(eventAdapter);
        }
    }

    static {
        VIEW_IDS.put(R.id.calendar_title_bar, 9);
        VIEW_IDS.put(R.id.guideline_title_bar, 10);
        VIEW_IDS.put(R.id.guideline_left, 11);
        VIEW_IDS.put(R.id.guideline_right, 12);
        VIEW_IDS.put(R.id.calendar, 13);
    }

    public CalendarScreenBinding(final View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 14, null, VIEW_IDS));
    }

    private CalendarScreenBinding(final View root, final Object[] bindings) {
        super(null, root, (Button) bindings[6], (Button) bindings[5], (EventsCalendar) bindings[13], (TitleBarView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[7], (TextView) bindings[2], (TextView) bindings[4]);
        // Every bit is dirty until invalidateAll below replaces the value with 8.
        this.mDirtyFlags = -1L;
        // mapBindings has already placed these views, so each tag is cleared and the root is then
        // tagged with this binding.
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.previousDayImage.setTag(null);
        this.nextDayImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.eventsRecycler.setTag(null);
        this.refreshLayout.setTag(null);
        this.dateText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);

        // Listener ids are 11 for refresh and 1 to 5 for clicks, matching the cases of
        // onIndexSelected; the second argument 2 is the same for all five click listeners.
        this.refreshListener = new RefreshCallback(this, 11);

        this.hideCalendarListener = new VehicleClickListener(this, 4, 2);

        this.toggleCalendarListener = new VehicleClickListener(this, 2, 2);

        this.dateTextListener = new VehicleClickListener(this, 5, 2);

        this.nextDayListener = new VehicleClickListener(this, 3, 2);

        this.previousDayListener = new VehicleClickListener(this, 1, 2);
        // invalidateAll() runs after every listener field is assigned. The full-rebind bit it sets
        // makes executeBindings() attach those listeners to the views.
        invalidateAll();
    }

    /** The pull-to-refresh of the events list reloads the calendar screen's events. */
    @Override
    public final void onRefresh(final int sourceId) {
        final CalendarActivity calendarActivity = this.calendarActivity;
        // With no activity set, a refresh does nothing.
        if (calendarActivity != null) {
            calendarActivity.onRefresh();
        }
    }

    /**
     * Does nothing when calendarActivity is null or the id is not 1 to 5. Cases 1, 3, 4 and 5
     * reset permissionRequestState to 0 and call loadCalendarEvents, while case 2 only changes
     * visibility and calendar state.
     */
    @Override
    public final void onIndexSelected(final int sourceId) {
        final CalendarActivity calendarActivity = this.calendarActivity;

        switch (sourceId) {
            case 1: {
                if (calendarActivity != null) {
                    final Calendar selectedDate = calendarActivity.selectedDate;
                    // Calendar field 5 is DATE, so this moves the activity's own selected date
                    // back one day in place. The permission request state is then reset to 0 and events reloaded.
                    selectedDate.add(5, -1);
                    calendarActivity.permissionRequestState = 0;
                    calendarActivity.loadCalendarEvents();
                    // 8 is the value of View.GONE.
                    calendarActivity.setLoadingVisibility(8);
                    calendarActivity.binding.dateText.setText(okhttp3.internal.platform.AppHelpers.dayText(selectedDate.getTimeInMillis()));
                    break;
                }
                break;
            }
            case 2: {

                if (calendarActivity != null) {
                    // 8 here is View.GONE, so a hidden month calendar is opened and a shown one is
                    // closed.
                    if (calendarActivity.binding.calendarView.getVisibility() == 8) {
                        calendarActivity.binding.calendarView.setVisibility(View.VISIBLE);
                        calendarActivity.setLoadingVisibility(0);

                        // Opening the calendar sets its selected date and visible month from the
                        // activity's selectedDate, and writes CalendarSettings.selectedDayColor, a
                        // static setting shared by every user of that class.
                        calendarActivity.binding.calendarView.setSelectedDate(calendarActivity.selectedDate);
                        calendarActivity.binding.calendarView.setCurrentMonth(calendarActivity.selectedDate);
                        calendarActivity.binding.calendarView.setSelected(true);
                        com.obvara.calendar.utils.CalendarSettings.selectedDayColor = R.color.colorBlue2380E2;
                        // The events list is hidden while the calendar is open and shown again
                        // when it closes.
                        calendarActivity.binding.refreshLayout.setVisibility(View.GONE);
                    }
                    else {
                        calendarActivity.setLoadingVisibility(8);
                        calendarActivity.binding.calendarView.setVisibility(View.GONE);
                        calendarActivity.binding.refreshLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                break;
            }
            case 3: {
                if (calendarActivity != null) {
                    final Calendar selectedDate2 = calendarActivity.selectedDate;
                    // Same as case 1 but one day forward; Calendar.add carries into larger fields,
                    // so the 31st of a month becomes the 1st of the next.
                    selectedDate2.add(5, 1);
                    calendarActivity.setLoadingVisibility(8);
                    calendarActivity.permissionRequestState = 0;
                    calendarActivity.loadCalendarEvents();
                    calendarActivity.binding.dateText.setText(okhttp3.internal.platform.AppHelpers.dayText(selectedDate2.getTimeInMillis()));
                    break;
                }
                break;
            }
            // Closes the calendar without changing selectedDate and reloads events for the current
            // date.
            case 4: {
                if (calendarActivity != null) {
                    calendarActivity.binding.calendarView.setVisibility(View.GONE);
                    calendarActivity.setLoadingVisibility(8);
                    calendarActivity.permissionRequestState = 0;
                    calendarActivity.loadCalendarEvents();
                    break;
                }
                break;
            }
            case 5: {

                if (calendarActivity != null) {
                    // Copies the focus date's time into the existing selectedDate object instead
                    // of replacing it, so every holder of that Calendar reference sees the new
                    // date.
                    final long timeInMillis = calendarActivity.focusDate.getTimeInMillis();
                    final Calendar selectedDate5 = calendarActivity.selectedDate;
                    selectedDate5.setTimeInMillis(timeInMillis);
                    calendarActivity.binding.dateText.setText(okhttp3.internal.platform.AppHelpers.dayText(selectedDate5.getTimeInMillis()));
                    calendarActivity.binding.calendarView.setVisibility(View.GONE);
                    calendarActivity.setLoadingVisibility(8);
                    calendarActivity.binding.refreshLayout.setVisibility(View.VISIBLE);
                    calendarActivity.permissionRequestState = 0;
                    calendarActivity.loadCalendarEvents();
                    break;
                }
                break;
            }
        }
    }
}
