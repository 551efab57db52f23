/*
 * Shows one day of driver trips with a date header, a found-count and a list, plus a calendar
 * panel for choosing another day. Arrow taps step selectedDate by a day, and the OK button commits
 * the calendar tap held in pickedDate; either way loadTrips shows a progress dialog and asks the
 * view model for that day, with the reply coming back through this fragment's listener methods. A
 * loaded list is sorted, copied into the adapter and mirrored by tripIds, so a row position from
 * onResult maps to a trip id. Each loaded list also triggers a trip-dates request, and a bracketed
 * date string passed to onTripDatesLoaded becomes calendar marks. Views are bound in onCreateView,
 * and every later method expects them to be present.
 */
package com.torvirel.cv.consignmentmanagement.driver.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvara.calendar.views.EventsCalendar;
import com.obvara.calendar.views.OnDateSelectedListener;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverConsignmentOrderActivity;
import com.torvirel.cv.consignmentmanagement.driver.adapter.ConsignmentTripAdapter;
import com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.ListListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.ProgressListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.ResultListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.internal.platform.AppHelpers;

/**
 * The fragment is its own listener for the view model, adapter, calendar and clicks, so every
 * result and tap lands on this one instance and its shared date fields.
 */
public class UpcomingFragment extends MahindraBaseFragment implements ResultListener, ListListener, ProgressListener, OnDateSelectedListener, View.OnClickListener, DatePickerDialog.OnDateSetListener, TripEditListener, ErrorListener {

    /**
     * Both bounds sent by loadTrips use this pattern, so they carry the clock time held in
     * selectedDate rather than midnight.
     */
    public final String serverDatePattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * Used only for the last-update stamp: a 12-hour clock with an am/pm marker, formatted in
     * English.
     */
    public final String displayDatePattern = "dd MMM yyyy hh:mm aa";
    public TextView lastUpdateText;
    public TextView foundCountText, noScheduledText;
    public TextView dateText;
    public TextView okButton, cancelButton;
    public RecyclerView recyclerView;
    public LinearLayout countLayout;
    public EventsCalendar calendar;
    public ImageView rightArrow, leftArrow;
    /**
     * minDate and maxDate are set in onResume to now and to three months ahead, and are passed to
     * setMonthRange as the calendar's month bounds.
     */
    public final Calendar minDate = Calendar.getInstance();
    public final Calendar maxDate = Calendar.getInstance();
    /**
     * selectedDate is the committed day shown in dateText and sent to loadTrips; pickedDate only
     * stages a calendar tap until OK copies it across.
     */
    public final Calendar selectedDate = Calendar.getInstance();
    public final Calendar pickedDate = Calendar.getInstance();
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat serverDateFormat;
    public SimpleDateFormat displayDateFormat;
    public SimpleDateFormat lastUpdateFormat;
    public ConsignmentTripAdapter tripAdapter;
    public ConsignmentViewModel viewModel;
    /**
     * Trip detail ids in the same order as the adapter's rows; null until the first non-null list
     * arrives, and rebuilt on each one.
     */
    public ArrayList tripIds;

    public ProgressDialogCallback loadingDialog;

    public UpcomingFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scheduled, container, false);
        // A ViewModelProvider scoped to this fragment returns the same ConsignmentViewModel for
        // the fragment's lifetime, even if the view is recreated.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        loadingDialog = ProgressDialogCallback.getInstance();
        recyclerView = rootView.findViewById(R.id.cm_recyclerView);
        countLayout = rootView.findViewById(R.id.cm_llCount);
        lastUpdateText = rootView.findViewById(R.id.cm_tv_lastupdate);
        foundCountText = rootView.findViewById(R.id.cm_tv_found);
        calendar = rootView.findViewById(R.id.cv_cm_calendar);
        dateText = rootView.findViewById(R.id.scheduled_tv_date);
        okButton = rootView.findViewById(R.id.cm_btn_ok);
        cancelButton = rootView.findViewById(R.id.cm_btn_cancel);
        rightArrow = rootView.findViewById(R.id.cv_rightArrow);
        leftArrow = rootView.findViewById(R.id.cv_leftArrow);
        noScheduledText = rootView.findViewById(R.id.cm_tv_no_scheduled);
        // Every click goes to onClick, which branches on the view id; lastUpdateText has no branch
        // there, so tapping it does nothing.
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        dateText.setOnClickListener(this);
        lastUpdateText.setOnClickListener(this);
        // The English locale fixes the digits and separators sent to the server regardless of
        // device language; dateFormat below uses the device's default locale.
        serverDateFormat = new SimpleDateFormat(serverDatePattern, Locale.ENGLISH);
        dateFormat = new SimpleDateFormat(AppConstants.dateFormat);
        lastUpdateFormat = new SimpleDateFormat(displayDatePattern, Locale.ENGLISH);
        getActivity();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal, unreversed
        // order.
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(mLayoutManager1);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        getActivity();
        // Setting the adapter's listener to this fragment lets the adapter call back into it.
        tripAdapter = new ConsignmentTripAdapter(0);
        tripAdapter.listener = this;
        recyclerView.setAdapter(tripAdapter);
        // The panel and its OK and Cancel buttons start hidden; a tap on dateText opens them.
        calendar.setVisibility(View.GONE);
        setCalendarButtonsVisibility(View.GONE);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // isVisible is false unless the fragment is added, not hidden and has an attached view, so
        // in any other state resuming neither resets the date nor reloads.
        if (isVisible()) {
            displayDateFormat = new SimpleDateFormat(AppConstants.dateFormat, Locale.ENGLISH);
            Calendar today = Calendar.getInstance();
            displayDateFormat.format(today.getTime());
            dateText.setText(AppHelpers.dayText(today.getTimeInMillis()));
            // Each visible resume resets selectedDate to now, so a day chosen before leaving the
            // screen is replaced by today.
            selectedDate.setTimeInMillis(today.getTimeInMillis());
            displayDateFormat.format(today.getTime());
            today.add(Calendar.MONTH, -3);
            displayDateFormat.format(today.getTime());
            // The month range passed to setMonthRange runs from the current moment to three months
            // ahead.
            Calendar maxCal = Calendar.getInstance();
            maxCal.add(Calendar.MONTH, 3);
            maxDate.setTimeInMillis(maxCal.getTimeInMillis());
            minDate.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
            new Date().setTime(selectedDate.getTimeInMillis());
            // CalendarSettings fields are static, so these values apply to every EventsCalendar in
            // the process, not just this one.
            com.obvara.calendar.utils.CalendarSettings.firstDayOfWeek = 0;
            calendar.setSelectedDate(selectedDate);
            calendar.setMonthRange(minDate, maxDate);
            com.obvara.calendar.utils.CalendarSettings.pagingMode = 1;
            calendar.setCurrentMonth(selectedDate);
            // Calendar taps then reach onDateSelected, which only stages the day; nothing reloads
            // until OK is pressed.
            calendar.dateSelectedListener = this;
            calendar.build();
            // The first load sends empty start and end strings instead of today's date; later
            // loads send the selected day as both bounds.
            loadTrips("", "");
        }
    }

    @Override
    public final void onTripDatesLoaded(String prevMonthTripDatesList) {
        try {
            if (getActivity() != null && isAdded()) {
                // The dialog is dismissed only while the fragment is attached and only if the
                // dialog reports itself showing.
                if (loadingDialog != null && loadingDialog.showing) {
                    loadingDialog.dismissCircularProgress();
                }
            }
            if (!TextUtils.isEmpty(prevMonthTripDatesList)) {
                // strip the surrounding brackets, then split the comma separated dates
                StringBuilder sb = new StringBuilder(prevMonthTripDatesList);
                sb.deleteCharAt(prevMonthTripDatesList.length() - 1);
                sb.deleteCharAt(0);
                String str = sb.toString();
                String[] strings = str.split(",");
                ArrayList<String> arrayList = new ArrayList<>();
                for (String s : strings) {
                    arrayList.add(s.toString());
                }
                // A body of only commas, such as "[,,]", splits into no elements because split
                // drops trailing empty strings, and this check skips that case; "[]" yields one
                // empty piece and still reaches markCalendarDates.
                if (arrayList.size() > 0) {
                    markCalendarDates(arrayList);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onStatus(String errorMsg) {
        tripAdapter.notifyDataSetChanged();
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.showing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        // Once detached, getActivity returns null and the message is skipped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ArrayList<String> messages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMsg);
            if (messages.size() == 2)
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(messages.get(0)), messages.get(1), getActivity(), true, 6);
            else
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", true, 1);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.scheduled_tv_date) {
            if (calendar.getVisibility() == View.GONE) {
                calendar.setVisibility(View.VISIBLE);
                updateListVisibility(true);
                setCalendarButtonsVisibility(View.VISIBLE);
                // Seeding from selectedDate on each opening discards any tap left over from a
                // panel closed with Cancel or by a second date tap.
                pickedDate.setTimeInMillis(selectedDate.getTimeInMillis());
                calendar.setSelectedDate(selectedDate);
                calendar.setCurrentMonth(selectedDate);
                calendar.setSelected(true);
                com.obvara.calendar.utils.CalendarSettings.selectedDayColor = R.color.colorBlue2380E2;
            } else {
                setCalendarButtonsVisibility(View.GONE);
                calendar.setVisibility(View.GONE);
                updateListVisibility(false);
            }
        } else if (v.getId() == R.id.cm_btn_cancel) {
            // pickedDate may still hold an uncommitted tap here; it is overwritten the next time
            // the panel opens.
            calendar.setVisibility(View.GONE);
            setCalendarButtonsVisibility(View.GONE);
            updateListVisibility(false);
        } else if (v.getId() == R.id.cm_btn_ok) {
            updateListVisibility(false);
            // With no tap since the calendar opened, pickedDate still holds the shown day.
            selectedDate.setTimeInMillis(pickedDate.getTimeInMillis());
            displayDateFormat.format(selectedDate.getTimeInMillis());
            dateText.setText(AppHelpers.dayText(selectedDate.getTimeInMillis()));

            try {
                String reDate = dateFormat.format(selectedDate.getTime());
                dateFormat.parse(reDate);
            } catch (Exception e) {
                e.getMessage();
            }
            calendar.setVisibility(View.GONE);
            setCalendarButtonsVisibility(View.GONE);
            loadTrips(serverDateFormat.format(selectedDate.getTime()), serverDateFormat.format(selectedDate.getTime()));
        } else if (v.getId() == R.id.cv_rightArrow) {
            if (calendar.getVisibility() == View.VISIBLE) {
                calendar.setVisibility(View.GONE);
                setCalendarButtonsVisibility(View.GONE);
                updateListVisibility(false);
            }
            // Calendar.add rolls over month and year ends, so stepping forward from the last day
            // of a month lands on the first day of the next.
            selectedDate.add(Calendar.DATE, 1);
            displayDateFormat.format(selectedDate.getTime());
            dateText.setText(AppHelpers.dayText(selectedDate.getTimeInMillis()));
            try {
                String reDate = dateFormat.format(selectedDate.getTime());
                dateFormat.parse(reDate);
            } catch (Exception e) {
                e.getMessage();
            }
            updateListVisibility(false);
            loadTrips(serverDateFormat.format(selectedDate.getTime()), serverDateFormat.format(selectedDate.getTime()));
        } else if (v.getId() == R.id.cv_leftArrow) {
            if (calendar.getVisibility() == View.VISIBLE) {
                calendar.setVisibility(View.GONE);
                updateListVisibility(false);
                setCalendarButtonsVisibility(View.GONE);
            }
            // Works like the right arrow but moves one day back; stepping back from the first of a
            // month lands on the previous month's last day.
            selectedDate.add(Calendar.DATE, -1);
            displayDateFormat.format(selectedDate.getTime());
            dateText.setText(AppHelpers.dayText(selectedDate.getTimeInMillis()));
            try {
                String reDate = dateFormat.format(selectedDate.getTime());
                dateFormat.parse(reDate);
            } catch (Exception e) {
                e.getMessage();
            }
            updateListVisibility(false);
            loadTrips(serverDateFormat.format(selectedDate.getTime()), serverDateFormat.format(selectedDate.getTime()));
        }
    }

    /**
     * Stamps lastUpdateText with the current time, shows the progress dialog when attached, then
     * hands the range to editConsignment with this fragment as the callback target, so results
     * arrive through the listener methods below.
     */
    public final void loadTrips(String startDate, String endDate) {
        lastUpdateText.setText(getString(R.string.cv_last_update) + ": " + lastUpdateFormat.format(Calendar.getInstance().getTime()));
        try {
            String reDate = dateFormat.format(Calendar.getInstance().getTime());
            dateFormat.parse(reDate);
        } catch (Exception e) {
            e.getMessage();
        }
        // When the fragment is not added the dialog is skipped, but the request below is still
        // sent.
        if (isAdded()) {
            getString(R.string.please_wait);
            loadingDialog.showCircularProgress(getActivity());
        }
        viewModel.editConsignment("1", startDate, endDate, MahindraApplication.getInstance().lastRequestCode, this);
    }

    @Override
    public final void onListLoaded(List orders) {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null)
                loadingDialog.dismissCircularProgress();
        }
        // A null list changes nothing, so the previous list and count stay. An empty list shows a
        // count of 0 and the no-trips text.
        if (orders != null) {
            // Sorting in place before tripIds is built keeps ids and adapter rows in the same
            // order, which onResult relies on when it looks up tripIds by position.
            orders.sort(new androidx.core.provider.ModeComparator(18));
            ApiService apiService = ServiceFactory.getInstance().apiService;
            String authToken = MahindraApplication.getInstance().getAuthToken();
            // Every non-null list triggers a trip-dates request, whose response is handled through
            // ApiCallbackDispatcher with this fragment.
            apiService.fetchTripDates(authToken, 0, 0, 0).enqueue(new ApiCallbackDispatcher(this, 26));
            tripIds = new ArrayList();
            for (int i = 0; i < orders.size(); i++) {
                // Each element is cast to DataModel, so an element of any other type throws
                // ClassCastException here.
                tripIds.add(((DataModel) orders.get(i)).getTripDetailsId());
            }
            noScheduledText.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            // The adapter holds this same list object, so later in-place changes such as the
            // removal in onTripDeleted act on it directly.
            tripAdapter.trips = orders;
            tripAdapter.notifyDataSetChanged();
            foundCountText.setText(String.valueOf(orders.size()));
        }
    }

    @Override
    public final void onListFailed(String error) {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.showing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        noScheduledText.setVisibility(View.VISIBLE);
    }

    /**
     * Converts each string with dateMillis and keeps only positive results, in order. The array is
     * sized to all inputs, so skipped strings leave null slots at the end: three strings with one
     * unconvertible give two Calendars followed by null.
     */
    public final void markCalendarDates(ArrayList<String> occasionDateList) {
        try {
            Calendar[] occasionsDatesList = new Calendar[occasionDateList.size()];
            int index = 0;
            for (String date : occasionDateList) {
                long convertedDate = com.bumptech.glide.AppHelpers.dateMillis(date);
                if (convertedDate > 0) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(convertedDate);
                    occasionsDatesList[index] = cal;
                    index++;
                }
            }
            // Clearing first makes the marks reflect only the latest list rather than accumulating
            // across loads.
            calendar.clearEvents();
            calendar.addEvents(occasionsDatesList);
            calendar.build();
        } catch (Exception e) {
            e.getMessage();
        }
        // Runs after every marking attempt, so a panel left open closes and the list returns when
        // the dates arrive.
        calendar.setVisibility(View.GONE);
        setCalendarButtonsVisibility(View.GONE);
        updateListVisibility(false);
    }

    public final void updateListVisibility(boolean isCalendarOpen) {
        // true hides the count row and the list to give the calendar panel their space; false
        // brings both back.
        if (isCalendarOpen) {
            countLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            countLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void setCalendarButtonsVisibility(int visibility) {
        // visibility is a View constant such as VISIBLE or GONE, applied to both buttons together.
        okButton.setVisibility(visibility);
        cancelButton.setVisibility(visibility);
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }

    @Override
    public final void onTripDeleted() {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.showing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        tripAdapter.trips.remove(0);
        tripAdapter.notifyItemRemoved(0);
        tripAdapter.notifyDataSetChanged();
        foundCountText.setText(String.valueOf(tripAdapter.getItemCount()));
    }

    @Override
    public final void onRetry() {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.showing) {
                loadingDialog.dismissCircularProgress();
            }
        }
    }

    @Override
    public final void onEditFailed(String errorMsg) {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.showing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            ArrayList<String> messages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMsg);
            if (messages.size() == 2)
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(messages.get(0)), messages.get(1), getActivity(), true, 6);
            else
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", true, 1);
        }
    }

    @Override
    public final void onResult(int position, String isEqual) {
        String result = CvUtils.compareWithToday(isEqual);
        if (result.equalsIgnoreCase("equal")) {
            if (isAdded()) {
                getString(R.string.please_wait);
                loadingDialog.showCircularProgress(getActivity());
            }
            viewModel.loadServiceList(((String) tripIds.get(position)), this);

        } else if (result.equalsIgnoreCase("after")) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getResources().getString(R.string.cv_trip_expiry_driver), "", false, true, getResources().getString(R.string.ok), true);
        } else if (result.equalsIgnoreCase("before")) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getResources().getString(R.string.cv_trip_not_started_driver), "", false, true, getResources().getString(R.string.ok), true);
        }
    }

    @Override
    public final void onTripEdited(TripEditResponse response) {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null) {
                loadingDialog.dismissCircularProgress();
            }
        }
        if (getActivity() != null) {
            CommonHelper.storeVin(getActivity(), MahindraApplication.getInstance().selectedVin);
        }
        MahindraApplication.getInstance().tripEditResponseCopy = response;
        startActivity(new Intent(getActivity(), DriverConsignmentOrderActivity.class));
    }

    @Override
    public final void onDateSelected(Calendar date) {
        // A null date throws here before pickedDate changes; otherwise the tap is only staged
        // until OK is pressed.
        Objects.requireNonNull(date);
        pickedDate.setTimeInMillis(date.getTimeInMillis());
    }
}
