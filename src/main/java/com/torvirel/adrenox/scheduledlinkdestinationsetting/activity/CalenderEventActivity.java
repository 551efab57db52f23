package com.torvirel.adrenox.scheduledlinkdestinationsetting.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.CalendarListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.EventSelectionListener;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.SyncListener;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event;
import com.torvirel.bluesensepluscv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CalenderEventActivity extends BaseActivity implements SyncListener, CalendarListener, ProgressHost, EventSelectionListener,
        SwipeRefreshLayout.OnRefreshListener, DatePickerDialog.OnDateSetListener, DialogInterface.OnCancelListener, ActionListener {
    /**
     * Cleared on every resume and after a successful sync, so it holds only the current load.
     */
    public final ArrayList events = new ArrayList();

    /**
     * Selected day. onDateSet moves it to hour and minute 0; the seconds keep their earlier value.
     */
    public final Calendar calendar = Calendar.getInstance();

    public CalenderEventActivity() {
        new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
    }

    //region Override Section
    @Override
    public final void onEventSelected(Event event) {
        showLoader();
        String eid = event.eventId;
        throw null;
    }

    @Override
    public final void onRefresh() {
        throw null;
    }

    @Override
    public final void onSyncComplete(Boolean event) {
        // Hidden before the branch, so the loader goes away on both success and failure.
        hideLoader();
        if (event.booleanValue()) {
            this.events.clear();
            Calendar calendar = this.calendar;
            // Formats the selected day as dd/MM/yyyy with English digits and separators.
            new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Long.valueOf(calendar.getTimeInMillis()));
            throw null;
        }
    }

    @Override
    public final void showError(String message) {
        hideLoader();
        // Nothing is shown once the activity is finishing.
        if (!isFinishing()) {
            android.support.v4.media.session.b.G(this, message, false, 6);
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        Calendar calendar = this.calendar;
        new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Long.valueOf(calendar.getTimeInMillis()));
        throw null;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender_event);
        getString(R.string.calendar_events);
        throw null;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker delivers a zero-based month, which Calendar.set also expects, so no
        // adjustment is needed.
        this.calendar.set(year, month, day, 0, 0);
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.events.clear();
        throw null;
    }
    //endregion
}
