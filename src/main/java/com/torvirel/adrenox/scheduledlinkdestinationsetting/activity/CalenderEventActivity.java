/*
 * Screen that lists the phone calendar's events for a chosen day and lets the user send one to the
 * server as a destination. Each reload goes through loadDay's permission request, and once
 * permission is granted, showDay queries CalendarContract and fills the events list and the
 * ListView adapter in the same order. onEventSelected geocodes the event's location and hands the
 * result to SaveEventCallback, which reports back through onSyncComplete or showError. The
 * calendar field holds the selected day and is shared by the date picker, the refresh path and the
 * reload path.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.CalendarListener;
import com.evtetro.sdk.services.api.geocoding.EvtetroGeoCoding;
import com.evtetro.sdk.services.api.geocoding.EvtetroGeoCodingManager;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.EventSelectionListener;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.SyncListener;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.EventRepository;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.SaveEventCallback;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsTable;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.viewmodel.EventViewModel;
import com.torvirel.bluesensepluscv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CalenderEventActivity extends BaseActivity implements SyncListener, CalendarListener, ProgressHost, EventSelectionListener,
        SwipeRefreshLayout.OnRefreshListener, DatePickerDialog.OnDateSetListener, DialogInterface.OnCancelListener, ActionListener {
    /**
     * Events in the order they are displayed. The row click handler indexes into this list by
     * position, so it must be refilled together with the adapter.
     */
    public final ArrayList events = new ArrayList();

    /**
     * The selected day. It starts at the current date and time, is moved by onDateSet, and is only
     * read, never changed, by showDay.
     */
    public final Calendar calendar = Calendar.getInstance();
    public TextView dateText;
    public SwipeRefreshLayout refreshLayout;
    public ListView eventList;

    public CalenderEventActivity() {
        new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
    }

    //region Override Section
    @Override
    public final void onEventSelected(Event event) {
        // Both onSyncComplete and showError hide this loader again.
        showLoader();
        String eid = event.eventId;
        // Its location is looked up; SaveEventCallback then saves the event as a destination.
        EventsTable table = new EventsTable(eid, event.title, event.description, event.startDateTime, event.endDateTime, event.location, event.location);
        // The repository is taken from the activity-scoped EventViewModel's apiClient target; the
        // cast throws at runtime if that target is not an EventRepository.
        EventRepository repository = (EventRepository) new androidx.lifecycle.ViewModelProvider(this).get(EventViewModel.class).apiClient.target;
        EvtetroGeoCodingManager.newInstance(EvtetroGeoCoding.builder().setAddress(event.location).build())
                .call(new SaveEventCallback(repository, table, this));
    }

    @Override
    public final void onRefresh() {
        // The pull indicator is cleared at once; the reload itself waits on the permission
        // request.
        refreshLayout.setRefreshing(false);
        loadDay();
    }

    @Override
    public final void onSyncComplete(Boolean event) {
        hideLoader();
        // On true the day is rebuilt from the calendar; on false only the loader is hidden and the
        // list stays as it is. A null argument throws when unboxed.
        if (event.booleanValue()) {
            this.events.clear();
            Calendar calendar = this.calendar;
            showDay(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Long.valueOf(calendar.getTimeInMillis())));
        }
    }

    @Override
    public final void showError(String message) {
        hideLoader();
        // No message is shown once the activity is finishing, since the network callback can
        // arrive after the user has left the screen.
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // The request code is not checked, so any granted request shows the selected day.
        Calendar calendar = this.calendar;
        showDay(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Long.valueOf(calendar.getTimeInMillis())));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the picker still reloads, keeping the previously selected date.
        loadDay();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender_event);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.calendar_events), false);
        titleBar.calendarSettingsIcon.setVisibility(View.VISIBLE);
        dateText = findViewById(R.id.tv_event_date);
        dateText.setOnClickListener(view -> {
            // The picker opens on the selected day. Calendar.MONTH is zero-based, as
            // DatePickerDialog expects, so no adjustment is needed.
            DatePickerDialog picker = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            picker.setOnCancelListener(this);
            picker.show();
        });
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        eventList = findViewById(R.id.lv_calendar_events);
        // position indexes events, which showDay fills in the same order as the adapter's titles,
        // so the clicked row and the event match.
        eventList.setOnItemClickListener((parent, view, position, id) -> okhttp3.internal.platform.SharedHelpers.showEventDialog(this, (Event) events.get(position), this));
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // month is zero-based, matching Calendar.set. Hour and minute are reset to 0 but seconds
        // and milliseconds keep their old values; showDay clears those on its own copy.
        this.calendar.set(year, month, day, 0, 0);
        loadDay();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up calendar changes made while the screen was in the
        // background.
        this.events.clear();
        loadDay();
    }
    //endregion

    /** Asks for the calendar; once granted, onPermissionGranted shows the selected day. */
    public final void loadDay() {
        // Both read and write calendar permissions are requested under request code 8.
        requestPermissionsWithRationale(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, R.string.main_permission_request, 8);
    }

    /** Lists the phone calendar's events of the selected day that have a location, earliest first. */
    public final void showDay(String day) {
        dateText.setText(day);
        events.clear();
        // A clone is used so that moving to the day's boundaries leaves the selected calendar
        // untouched, because the picker still reads it.
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // from is local midnight of the selected day. Adding one day gives the next midnight, so
        // the range is half-open and covers exactly one calendar day, even across a
        // daylight-saving change.
        long from = start.getTimeInMillis();
        start.add(Calendar.DAY_OF_MONTH, 1);
        // Selects only events that start inside the day and have a non-empty location, sorted by
        // start time, with the bounds bound as arguments. A null location is excluded too, because
        // comparing NULL with an empty string is not true in SQL.
        Cursor cursor = getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE,
                        CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.EVENT_TIMEZONE},
                "(dtstart >= ?) AND (dtstart < ?) AND (eventLocation <> '')", new String[]{String.valueOf(from), String.valueOf(start.getTimeInMillis())}, "dtstart ASC");
        ArrayList<String> titles = new ArrayList<>();
        // query may return null, in which case the list simply ends up empty.
        while (cursor != null && cursor.moveToNext()) {
            Event event = okhttp3.internal.platform.SharedHelpers.eventFromCursor(cursor);
            // eventId is copied from the calendar row id so that onEventSelected, which reads
            // eventId, sends that id.
            event.eventId = event.id;
            events.add(event);
            // Each row reads as the title, a comma, then the location.
            titles.add(event.title + ", " + event.location);
        }
        if (cursor != null) cursor.close();
        // A new adapter is set on each call, so the rows always match the current contents of
        // events.
        eventList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }
}
