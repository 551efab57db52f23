/*
 * Lists consignments for one selected day and lets the user move that day with left and right
 * arrows or pick it from a calendar with OK and Cancel buttons. onResume sets the day to now,
 * bounds the calendar from today to three months ahead and calls refreshList. refreshList asks the
 * view model for consignments, and onListLoaded fills the adapter, builds a trip id list in the
 * same order and requests the trip dates. onTripDatesLoaded strips the response's brackets and
 * hands the dates to markEventDates. A swipe reaches onResult, which saves the row position;
 * onTripDeleted later removes that same position from both the adapter data and the id list.
 */
package com.torvirel.cv.consignmentmanagement.owner.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvara.calendar.views.EventsCalendar;
import com.obvara.calendar.views.OnDateSelectedListener;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverConsignmentOrderActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.AddConsignmentActivity;
import com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.ListListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.ProgressListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.ResultListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditCallback;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.internal.platform.AppHelpers;

/**
 * The fragment passes itself as the callback to the view model, adapter, calendar, swipe helper
 * and API dispatcher, so every result returns to this one instance.
 */
public class ScheduledFragment extends MahindraBaseFragment implements ResultListener, ListListener, ProgressListener, OnDateSelectedListener, View.OnClickListener, DatePickerDialog.OnDateSetListener, TripEditListener, ErrorListener, TripEditCallback {
    public ConsignmentViewModel viewModel;
    public ProgressDialogCallback loader;
    public RecyclerView recyclerView;
    public LinearLayout countLayout;
    public TextView lastUpdateText, foundCountText, okButton, cancelButton,
            dateText, noScheduledText;
    /**
     * Holds the trip ids in the same order as the loaded results, so one adapter position indexes
     * both lists. It is rebuilt on each onListLoaded and is null before the first load.
     */
    public ArrayList tripIds;
    /**
     * serverFormat formats request dates, displayFormat formats the last-update label, and
     * fullFormat uses AppConstants.dateFormat with the device's default locale.
     */
    public SimpleDateFormat serverFormat, displayFormat, fullFormat;
    /**
     * Assigned only in onResume, and only when the fragment is visible; the arrow and OK handlers
     * call it, so it must be set before they run.
     */
    public SimpleDateFormat dayFormat;
    public EventsCalendar calendarView;
    public MultiViewAdapter adapter;
    /**
     * The adapter position saved by the last onResult, which onTripDeleted reads back.
     */
    public int position;
    /**
     * todayCalendar and maxCalendar bound the calendar's months. selectedCalendar is the day the
     * list shows, and pickerCalendar holds a calendar tap until OK copies it over.
     */
    public final Calendar todayCalendar = Calendar.getInstance(), maxCalendar = Calendar.getInstance(),
            selectedCalendar = Calendar.getInstance(), pickerCalendar = Calendar.getInstance();
    public final String serverPattern = "yyyy-MM-dd HH:mm:ss", displayPattern = "dd MMM yyyy, hh:mm:ss aa";
    public ImageView rightArrow, leftArrow;

    public ScheduledFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheduled, container, false);
        // Passing the fragment as the ViewModelProvider owner scopes the view model to this
        // fragment, not to the host activity.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this)
                .get(ConsignmentViewModel.class);
        this.loader = ProgressDialogCallback.getInstance();
        this.recyclerView = view.findViewById(R.id.cm_recyclerView);
        this.countLayout = view.findViewById(R.id.cm_llCount);
        this.lastUpdateText = view.findViewById(R.id.cm_tv_lastupdate);
        this.foundCountText = view.findViewById(R.id.cm_tv_found);
        this.calendarView = view.findViewById(R.id.cv_cm_calendar);
        this.dateText = view.findViewById(R.id.scheduled_tv_date);
        this.okButton = view.findViewById(R.id.cm_btn_ok);
        this.cancelButton = view.findViewById(R.id.cm_btn_cancel);
        this.rightArrow = view.findViewById(R.id.cv_rightArrow);
        this.leftArrow = view.findViewById(R.id.cv_leftArrow);
        this.noScheduledText = view.findViewById(R.id.cm_tv_no_scheduled);

        // All six views share the one onClick below, which branches on the clicked view's id.
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        dateText.setOnClickListener(this);
        lastUpdateText.setOnClickListener(this);

        // Locale.ENGLISH keeps the server's digits, month names and AM/PM marker in English.
        serverFormat = new SimpleDateFormat(serverPattern, Locale.ENGLISH);
        displayFormat = new SimpleDateFormat(displayPattern, Locale.ENGLISH);
        // Unlike the other two formats, this one is given no locale, so it follows the device
        // setting.
        fullFormat = new SimpleDateFormat(AppConstants.dateFormat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        // The adapter gets the host activity and this fragment here, but it receives its row data
        // only later, when onListLoaded assigns adapter.extra.
        adapter = new MultiViewAdapter(16);
        adapter.host = getActivity();
        adapter.items = this;
        recyclerView.setAdapter(adapter);
        // The calendar and its OK and Cancel buttons start hidden; tapping the date text opens
        // them.
        calendarView.setVisibility(View.GONE);
        setButtonsVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDateSelected(@NonNull Calendar calendar) {
        // Copying the millis keeps pickerCalendar as its own instance. The list is not reloaded
        // until OK is pressed.
        pickerCalendar.setTimeInMillis(calendar.getTimeInMillis());
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
    }

    @Override
    public void onClick(View view) {
        // cal is the same object as selectedCalendar, not a copy, so every add or set below moves
        // the fragment's selected day in place.
        Calendar cal = selectedCalendar;
        switch (view.getId()) {
            case R.id.cv_rightArrow:
                // Pressing an arrow while the calendar is open closes it, and any tap still
                // pending in pickerCalendar is dropped.
                if (calendarView.getVisibility() == View.VISIBLE) {
                    calendarView.setVisibility(View.GONE);
                    setButtonsVisibility(View.GONE);
                    showList();
                }
                // Calendar.add rolls across month and year ends, so the last day of a month steps
                // to the first day of the next.
                cal.add(Calendar.DATE, 1);
                dayFormat.format(cal.getTime());
                dateText.setText(AppHelpers.dayText(cal.getTimeInMillis()));
                try {
                    String formattedDate = fullFormat.format(cal.getTime());
                    fullFormat.parse(formattedDate);
                } catch (Exception e) {
                    e.getMessage();
                }
                showList();
                // Both bounds get the same serverPattern string for the selected day, time of day
                // included.
                refreshList(serverFormat.format(cal.getTime()), serverFormat.format(cal.getTime()));
                break;
            case R.id.cv_leftArrow:
                if (calendarView.getVisibility() == View.VISIBLE) {
                    calendarView.setVisibility(View.GONE);
                    showList();
                    setButtonsVisibility(View.GONE);
                }
                // The arrows check no bound, so they can step to days outside the calendar's month
                // range.
                cal.add(Calendar.DATE, -1);
                dayFormat.format(cal.getTime());
                dateText.setText(AppHelpers.dayText(cal.getTimeInMillis()));
                try {
                    String formattedDate = fullFormat.format(cal.getTime());
                    fullFormat.parse(formattedDate);
                } catch (Exception e) {
                    e.getMessage();
                }

                showList();
                refreshList(serverFormat.format(cal.getTime()), serverFormat.format(cal.getTime()));
                break;
            case R.id.scheduled_tv_date:
                if (calendarView.getVisibility() == View.GONE) {
                    // Opening the calendar shows the OK and Cancel buttons and seeds
                    // pickerCalendar with the current day. It also selects that day and pages to
                    // its month.
                    calendarView.setVisibility(View.VISIBLE);
                    setButtonsVisibility(View.VISIBLE);
                    pickerCalendar.setTimeInMillis(cal.getTimeInMillis());
                    calendarView.setSelectedDate(cal);
                    calendarView.setCurrentMonth(cal);
                    calendarView.setSelected(true);
                    // This assigns a static field of the calendar library, so it applies to every
                    // calendar that reads CalendarSettings, not only this one.
                    com.obvara.calendar.utils.CalendarSettings.selectedDayColor = R.color.colorBlue2380E2;
                } else {
                    // Closing the calendar through the date text, like Cancel, leaves
                    // selectedCalendar as it was and ignores any tap in pickerCalendar.
                    setButtonsVisibility(View.GONE);
                    calendarView.setVisibility(View.GONE);
                }
                break;
            // OK is the only path that copies pickerCalendar into the selected day; it then closes
            // the calendar and reloads the list for that day.
            case R.id.cm_btn_ok:
                showList();
                // With no tap since the calendar opened, pickerCalendar still holds the shown day.
                cal.setTimeInMillis(pickerCalendar.getTimeInMillis());
                dayFormat.format(cal.getTimeInMillis());
                dateText.setText(AppHelpers.dayText(cal.getTimeInMillis()));
                try {
                    String formattedDate = fullFormat.format(cal.getTime());
                    fullFormat.parse(formattedDate);
                } catch (Exception e) {
                    e.getMessage();
                }

                calendarView.setVisibility(View.GONE);
                setButtonsVisibility(View.GONE);
                refreshList(serverFormat.format(cal.getTime()), serverFormat.format(cal.getTime()));
                break;
            case R.id.cm_btn_cancel:
                // Cancel keeps the old day, and the next opening reseeds pickerCalendar from it.
                calendarView.setVisibility(View.GONE);
                setButtonsVisibility(View.GONE);
                showList();
                break;
        }
    }

    @Override
    public void onTripDeleted() {
        // The loader is dismissed only while the fragment is attached, but the list edits below
        // run in either case.
        if (getActivity() != null && isAdded()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
        ((List) adapter.extra).remove(position);
        tripIds.remove(position);
        adapter.notifyItemRemoved(position);
        // notifyDataSetChanged after notifyItemRemoved rebinds every row, so positions shown after
        // the removed one are refreshed.
        adapter.notifyDataSetChanged();
        foundCountText.setText(String.valueOf(adapter.getItemCount()));
    }

    @Override
    public void onResult(int position, String action) {
        // The position is saved before the asynchronous call so that onTripDeleted can find the
        // row afterwards.
        this.position = position;
        if (isAdded()) {
            getString(R.string.please_wait);
            loader.showCircularProgress(getActivity());
        }
        // The trip id is looked up by adapter position, which relies on tripIds matching the order
        // of the results.
        viewModel.loadServiceList((String) tripIds.get(position), this);
    }

    public final void refreshList(String fromDate, String toDate) {
        // The label shows the current clock time of the request, not the selected day.
        lastUpdateText.setText(getString(R.string.cv_last_update) + ": " + displayFormat.format((Calendar.getInstance().getTime())));
        try {
            String formattedDate = fullFormat.format(Calendar.getInstance().getTime());
            fullFormat.parse(formattedDate);
        } catch (Exception e) {
            e.getMessage();
        }
        if (isAdded()) {
            getString(R.string.please_wait);
            loader.showCircularProgress(getActivity());
        }
        // The first argument and the -1 are passed exactly as written. The results come back
        // through onListLoaded or onListFailed on this fragment.
        viewModel.fetchConsignments("1,7", fromDate, toDate, -1, this);
        // The loader is dismissed as soon as fetchConsignments returns; the result callbacks
        // dismiss it again if it is still showing.
        loader.dismissCircularProgress();
    }

    public final void showList() {
        // showList only ever sets these views to VISIBLE.
        countLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public final void setButtonsVisibility(int visibility) {
        okButton.setVisibility(visibility);
        cancelButton.setVisibility(visibility);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup runs only if the fragment is visible at resume; otherwise dayFormat and the
        // calendar stay as they were.
        if (isVisible()) {
            dayFormat = new SimpleDateFormat(AppConstants.dateFormat, Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            dayFormat.format(cal.getTime());
            dateText.setText(AppHelpers.dayText(cal.getTimeInMillis()));
            // Each visible resume resets the selected day to now, so a day picked before a pause
            // is lost.
            selectedCalendar.setTimeInMillis(cal.getTimeInMillis());
            dayFormat.format(cal.getTime());
            cal.add(Calendar.MONTH, -3);
            dayFormat.format(cal.getTime());
            Calendar cal1 = Calendar.getInstance();
            // maxCalendar becomes three months after now and todayCalendar becomes now; the two
            // together form the calendar's month range below.
            cal1.add(Calendar.MONTH, 3);
            long nextMonth = cal1.getTimeInMillis();
            maxCalendar.setTimeInMillis(nextMonth);
            long today = Calendar.getInstance().getTimeInMillis();
            todayCalendar.setTimeInMillis(today);
            java.util.Date date = new Date();
            date.setTime(selectedCalendar.getTimeInMillis());
            // These are static library settings and must be assigned before build() so the
            // calendar is built with them.
            com.obvara.calendar.utils.CalendarSettings.firstDayOfWeek = 0;
            calendarView.setSelectedDate(selectedCalendar);
            calendarView.setMonthRange(todayCalendar, maxCalendar);
            com.obvara.calendar.utils.CalendarSettings.pagingMode = 1;
            calendarView.setCurrentMonth(selectedCalendar);
            // The listener is set before build() so that date taps reach onDateSelected.
            calendarView.dateSelectedListener = this;
            calendarView.build();
            // On resume both bounds are empty strings, whereas the arrows and OK pass formatted
            // dates.
            refreshList("", "");
        }
    }

    public final void markEventDates(ArrayList list) {
        try {
            // The array is sized to the whole list, but only strings whose millis come back
            // positive fill a slot. With three strings and one that fails, the array is [c1, c2,
            // null].
            Calendar[] calendarDates = new Calendar[list.size()];
            int counter = 0;
            Iterator it_date = list.iterator();
            while (it_date.hasNext()) {
                String date = (String) it_date.next();
                long millis = com.bumptech.glide.AppHelpers.dateMillis(date);
                if (millis > 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(millis);
                    calendarDates[counter++] = calendar;
                }
            }
            // Old events are cleared before the new ones are added, then the calendar is rebuilt
            // to show them.
            calendarView.clearEvents();
            calendarView.addEvents(calendarDates);
            calendarView.build();
        } catch (Exception e) {
            e.getMessage();
        }
        // This runs even after an exception, and it hides the calendar even if the user had it
        // open.
        calendarView.setVisibility(View.GONE);
        setButtonsVisibility(View.GONE);
    }

    @Override
    public void onListLoaded(List results) {
        if (getActivity() != null && isAdded()) {
            if (loader != null) {
                loader.dismissCircularProgress();
            }
        }
        // Every list load also requests the trip dates, using the application's JWT. The
        // dispatcher is given this fragment as its target, and the 0, 0, 1 arguments are passed as
        // written.
        ServiceFactory.getInstance().apiService.fetchTripDates(MahindraApplication.getInstance().getJwtToken(), 0, 0, 1)
                .enqueue(new ApiCallbackDispatcher(this, 26));
        // The ids are rebuilt from scratch so they always match the order of the new results.
        tripIds = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            DataModel data = (DataModel) results.get(i);
            tripIds.add(data.getTripDetailsId());
        }
        // The empty-state text shows when results is empty; the count then reads 0.
        noScheduledText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        try {
            // A new ItemTouchHelper is attached on every load. Any exception from building it is
            // swallowed, and the list still updates.
            ItemTouchHelper.Callback simpleItemTouchCallback = new SwipeDeleteCallback(this, getActivity(), 13);
            new ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(recyclerView);
        } catch (Exception ex) {
            ex.getMessage();
        }
        // adapter.extra holds this same list object, which onTripDeleted later removes rows from.
        adapter.extra = results;
        adapter.notifyDataSetChanged();
        foundCountText.setText(String.valueOf(results.size()));
    }

    @Override
    public void onListFailed(String error) {
        if (getActivity() != null && isAdded()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
        noScheduledText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatus(String a4DErrorType) {
        // The adapter is refreshed before the loader is dismissed and the message is shown.
        adapter.notifyDataSetChanged();
        if (getActivity() != null && isAdded()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
        // Once detached, getActivity returns null and the message is skipped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // When errorMessages returns exactly two entries, the first is shown with the second;
            // any other count falls back to a message with empty text. onError and onEditFailed
            // repeat this logic.
            ArrayList msgList = okhttp3.internal.platform.SharedHelpers.errorMessages(a4DErrorType);
            if (msgList.size() == 2)
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append((String) msgList.get(0)), (String) msgList.get(1), getActivity(), true, 6);
            else
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "",
                        true, 1);
        }
    }

    @Override
    public void onTripDatesLoaded(String dates) {
        try {
            if (getActivity() != null && isAdded()) {
                if (loader != null && loader.showing) {
                    loader.dismissCircularProgress();
                }
            }
            // Drop the surrounding brackets and split the comma-separated dates
            StringBuilder sb = new StringBuilder(dates);
            // The last character is deleted first, so dates.length() - 1 is still a valid index on
            // the builder, which has not yet changed.
            sb.deleteCharAt(dates.length() - 1);
            sb.deleteCharAt(0);
            String s = sb.toString();
            String[] shit = s.split(",");
            ArrayList list = new ArrayList();
            for (String fk : shit) {
                list.add(fk.toString());
            }
            if (list.size() > 0) {
                markEventDates(list);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onTripEdited(TripEditResponse tripEditResponse) {
        if (getActivity() != null && isAdded()) {
            if (loader != null) {
                loader.dismissCircularProgress();
            }
        }
        // The full response is passed through the application object, while the intent carries
        // only its trip details id.
        MahindraApplication.getInstance().tripEditResponse = tripEditResponse;
        Intent intent = new Intent(getActivity(), AddConsignmentActivity.class);
        intent.putExtra("trip_edit_data", tripEditResponse.getTripDetailsId());
        startActivity(intent);
    }

    @Override
    public void onError(String action) {
        if (getActivity() != null && isAdded()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            ArrayList msgList = okhttp3.internal.platform.SharedHelpers.errorMessages(action);
            if (msgList.size() == 2)
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append((String) msgList.get(0)), (String) msgList.get(1), getActivity(), true, 6);
            else
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "",
                        true, 1);
        }
    }

    @Override
    public void onRetry() {
        if (getActivity() != null && isAdded()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
    }

    @Override
    public void onSuccess(@NonNull TripEditResponse response) {
        if (getActivity() != null && isAdded()) {
            if (loader != null) {
                loader.dismissCircularProgress();
            }
        }
        String vinNumber = MahindraApplication.getInstance().vinNumber;
        // The VIN is read from the application object and stored before the activity starts.
        CommonHelper.storeVin(getActivity(), vinNumber);
        // Stored in tripEditResponseCopy, a different field from the one onTripEdited sets.
        MahindraApplication.getInstance().tripEditResponseCopy = response;
        // This intent carries no extras, so this code hands the response over only through the
        // application field set above.
        Intent consingment = new Intent(getActivity(), DriverConsignmentOrderActivity.class);
        startActivity(consingment);
    }

    @Override
    public void onEditFailed(String a4DErrorType) {
        if (getActivity() != null && isAdded()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            ArrayList msgList = okhttp3.internal.platform.SharedHelpers.errorMessages(a4DErrorType);
            if (msgList.size() == 2)
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append((String) msgList.get(0)), (String) msgList.get(1), getActivity(), true, 6);
            else
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "",
                        true, 1);
        }
    }
}
