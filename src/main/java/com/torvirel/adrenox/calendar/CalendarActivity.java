/*
 * Runs the calendar screen: a month view marked with the days that have events, and a swipeable
 * list of one selected day's events. onResume builds the view models, pickers, adapter and swipe
 * helper, then starts two loads: loadCalendarEvents requests the selected day's events once both
 * calendar permissions are held, and loadEventsInRange requests the dates to mark across a window
 * from three months back to two months ahead. Each load hands a fresh LiveData to a
 * CalendarCallback and observes it with a CalendarDataObserver of the same type number, which
 * calls back into refreshEventList, loadScheduledEvents or mergeScheduledEvents. The dialog, sync
 * and permission callbacks reset permissionRequestState and rerun the loads, so events,
 * selectedDate and rangeStart/rangeEnd are the state these paths share.
 */
package com.torvirel.adrenox.calendar;

import android.content.pm.PackageManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvara.calendar.views.EventsCalendar;
import com.obvara.calendar.views.OnDateSelectedListener;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.calendar.fragments.NewPickerFragment;
import com.torvirel.adrenox.calendar.fragments.ReminderOccurrencePickerCalFragment;
import com.torvirel.adrenox.calendar.fragments.TodoOptionPickerFragment;
import com.torvirel.adrenox.calendar.interfaces.CalendarMarker;
import com.torvirel.adrenox.calendar.model.EventDM;
import com.torvirel.adrenox.calendar.rest.CalendarCallback;
import com.torvirel.adrenox.calendar.viewmodel.CalendarViewModel;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.ViewActionListener;
import com.torvirel.adrenox.databinding.CalendarScreenBaseBinding;
import com.torvirel.adrenox.databinding.CalendarScreenBinding;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.interfaces.StatusCallback;
import com.torvirel.adrenox.journeyplanner.viewmodel.JourneyPlannerViewModel;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.EventSelectionListener;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.SyncListener;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.DatabaseTask;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.EventRepository;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsTable;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.viewmodel.EventViewModel;
import com.torvirel.bluesensepluscv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Calendar screen listing the events and reminders of the selected day.
 */
public class CalendarActivity extends BaseActivity implements ProgressHost, ViewActionListener, ActionListener,
        CalendarMarker, DatePickerDialog.OnDateSetListener, DialogInterface.OnCancelListener, SyncListener, EventSelectionListener,
        SwipeRefreshLayout.OnRefreshListener, OnDateSelectedListener, StatusCallback {

    public static final int UNUSED_FLAG = 0;
    /**
     * The selected day's events as shown in the list. The type 0 observer clears and refills it in
     * place, and mergeScheduledEvents appends device calendar entries and re-sorts it.
     */
    public final ArrayList<EventDM> events = new ArrayList<>();
    /**
     * Day whose events are listed. Its millis feed the date label and the yyyy-MM-dd day query.
     * onDateSet sets the hour and minute to 0 but leaves seconds and milliseconds as they were.
     */
    public final Calendar selectedDate = Calendar.getInstance();
    public CalendarScreenBaseBinding binding;
    /**
     * Parses the eventDateTime strings of scheduled entries in mergeScheduledEvents using a
     * 12-hour clock with an AM/PM marker. A time of 02:30:00 PM in this pattern becomes "14:30"
     * through timeFormat.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    /**
     * Holds only the event last passed to handleMenuAction, because the list is cleared before
     * each add.
     */
    public final ArrayList<EventDM> selectedEvents = new ArrayList<>();
    /**
     * Read from the launching intent on each onResume. The extra is overwritten before its event
     * dialog is shown, so a later resume skips the dialog.
     */
    public String addToCarEventId = "";
    /**
     * Written only by onDateSelected, which copies the time in and does not keep the caller's Calendar.
     */
    public final Calendar focusDate = Calendar.getInstance();
    /**
     * Replaced on every onResume. refreshEventList refills its item list in place.
     */
    public MultiViewTypeAdapter eventAdapter;
    /**
     * All three pickers are recreated on each onResume through getInstance with this activity.
     * onRetry2 shows newOptionPicker, and handleMenuAction dismisses reminderPicker while it is
     * attached.
     */
    public ReminderOccurrencePickerCalFragment reminderPicker;
    public NewPickerFragment newOptionPicker;
    public TodoOptionPickerFragment todoOptionPicker;
    public CalendarViewModel calendarViewModel;
    public JourneyPlannerViewModel journeyPlannerViewModel;
    /**
     * Window of months whose event dates are marked. onResume sets it from now minus three months
     * to now plus two months, and onRefresh and the completion callbacks reuse it.
     */
    public final Calendar rangeStart = Calendar.getInstance();
    public final Calendar rangeEnd = Calendar.getInstance();
    public EventViewModel scheduledLinkViewModel;
    /**
     * 0 lets loadCalendarEvents ask for calendar permissions. It sets 1 while a request is out,
     * which blocks further requests until a callback sets it back to 0.
     */
    public int permissionRequestState = 0;
    /**
     * Kept so that onResume can detach the previous helper before attaching a new one, which stops
     * repeated resumes from stacking swipe handlers on the list.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Shows the done or the delete confirmation dialog for the given event.
     */
    public final void showConfirmationDialog(String eventId, boolean isDone, EventDM eventDM) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.delete_confirmation_dialog);
        ImageView deleteIcon = dialog.findViewById(R.id.delete_icon);
        TextView primaryMessage = dialog.findViewById(R.id.tv_alert_primary_message);
        TextView secondaryMessageOne = dialog.findViewById(R.id.tv_alert_secondary_message_one);
        TextView secondaryMessageTwo = dialog.findViewById(R.id.tv_alert_secondary_message_two);
        Button yesButton = dialog.findViewById(R.id.btn_yes);
        Button noButton = dialog.findViewById(R.id.btn_no);
        // isDone selects the info icon and done wording; otherwise the error icon and delete
        // wording are used. The second secondary line is hidden in both cases.
        if (isDone) {

            deleteIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_info_dialog));
            primaryMessage.setText(getString(R.string.checklist_primary_msg_done));
            secondaryMessageOne.setText(getString(R.string.checklist_wish_to_continue));
            yesButton.setText(getString(R.string.button_done_text));

        } else {
            deleteIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_error_64));
            primaryMessage.setText(getString(R.string.checklist_primary_msg_delete));
            secondaryMessageOne.setText(getString(R.string.checklist_wish_to_proceed));
            yesButton.setText(getString(R.string.delete));
        }
        secondaryMessageTwo.setVisibility(View.GONE);
        noButton.setText(getString(R.string.cancelText));

        if (dialog.getWindow() != null) {

            com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.getWindow());

        }

        // Back presses and outside touches do not close the dialog. The two button listeners below
        // receive the dialog itself to act on.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // For the done case handleMenuAction passes an empty id, so the listener must work from
        // eventDM.
        yesButton.setOnClickListener(new CalendarDialogListener(this, dialog, isDone, eventDM, eventId));
        noButton.setOnClickListener(new ActionClickListener(this, dialog, isDone));
    }

    /**
     * Applies the visibility to the next and previous buttons only. onResume passes View.GONE.
     */
    public final void setLoadingVisibility(int visibility) {
        binding.nextButton.setVisibility(visibility);
        binding.previousButton.setVisibility(visibility);
    }

    /**
     * Pushes the list into the generated binding's events variable and into the adapter, then runs
     * pending bindings at once so the screen updates before this method returns.
     */
    public final void refreshEventList(ArrayList<EventDM> events) {
        // Store the binding variable, mark it dirty and request a rebind
        CalendarScreenBinding bindingImpl = (CalendarScreenBinding) binding;
        bindingImpl.events = events;
        synchronized (bindingImpl) {
            // Bit 1 marks events. onResume uses bit 2 for eventAdapter and onCreate uses bit 4 for
            // calendarActivity.
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        // The adapter's existing list is cleared and refilled rather than replaced, so the adapter
        // keeps the same list reference.
        ArrayList items = (ArrayList) eventAdapter.items;
        items.clear();
        items.addAll(events);
        eventAdapter.notifyDataSetChanged();
        binding.executePendingBindings();
    }

    @Override
    public final void onEventSelected(Event event) {
        showLoader();
        EventViewModel eventViewModel = scheduledLinkViewModel;
        String[] eventIds = {event.id};
        MutableLiveData liveData = new MutableLiveData();
        EventRepository repository = (EventRepository) eventViewModel.apiClient.target;
        List coordinates = new ArrayList<>();

        try {
            CalendarEventsDao calendarDao = repository.database;
            DatabaseTask databaseTask = new DatabaseTask(0);
            databaseTask.database = calendarDao;
            coordinates = (List) databaseTask.execute(eventIds).get();
        } catch (Exception e) {
            e.getMessage();
        }

        liveData.setValue(coordinates);
        liveData.observe(this, new CalendarObserver(0, CalendarActivity.this, event));
    }

    @Override
    public final void onDateSelected(Calendar calendar) {
        Objects.requireNonNull(calendar);
        {
            long longDate = calendar.getTimeInMillis();
            focusDate.setTimeInMillis(longDate);
        }
    }

    @Override
    public final void onRefresh() {
        binding.refreshLayout.setRefreshing(false);
        loadCalendarEvents();
        loadEventsInRange(rangeStart, rangeEnd);
    }

    @Override
    public final void onSyncComplete(Boolean success) {
        hideLoader();
        if (!success) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.add_to_car_removed), "", true, false, "", true);
        } else {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.add_to_car_success), "", true, false, "", true);
        }
        permissionRequestState = 0;
        loadCalendarEvents();
        loadEventsInRange(rangeStart, rangeEnd);
    }

    @Override
    public final void onComplete2() {
        hideLoader();
        permissionRequestState = 0;
        loadCalendarEvents();
        loadEventsInRange(rangeStart, rangeEnd);
    }

    @Override
    public final void showError(String errorMessage) {
        hideLoader();
        permissionRequestState = 0;
        loadCalendarEvents();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
    }

    @Override
    public final void onMessage(String message) {
        hideLoader();
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
        }
        refreshEventList(new ArrayList<>());
    }

    @Override
    public final void onRetry2() {
        newOptionPicker.show(getSupportFragmentManager(), "NEW_OPTION_FRAGMENT");
    }

    @Override
    public final void onAction2() {
    }

    @Override
    public final void onPermissionGranted(int requestCode) {

        permissionRequestState = 0;
        loadCalendarEvents();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        binding.dateText.setText(okhttp3.internal.platform.AppHelpers.dayText(selectedDate.getTimeInMillis()));
        permissionRequestState = 0;
        loadCalendarEvents();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar);
        TitleBarView titleView = binding.titleBar;
        String title = getString(R.string.calendar_events);
        if (title != null) {
            titleView.titleText.setText(title);
        }
        titleView.backIcon.setImageResource(R.drawable.ic_arrow_18);
        titleView.addIcon.setImageResource(R.drawable.ic_btn_add_blue);
        CalendarScreenBinding bindingImpl = (CalendarScreenBinding) binding;
        bindingImpl.calendarActivity = this;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // month arrives zero-based, as Calendar.set expects, so it is passed through unchanged.
        selectedDate.set(year, month, day, 0, 0);
        binding.dateText.setText(okhttp3.internal.platform.AppHelpers.dayText(selectedDate.getTimeInMillis()));
        permissionRequestState = 0;
        loadCalendarEvents();
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public final void onResume() {
        super.onResume();

        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats null
        // and empty alike.
        addToCarEventId = getIntent().getStringExtra("addToCarEventId");
        if (!TextUtils.isEmpty(addToCarEventId)) {
            ArrayList<Event> events = okhttp3.internal.platform.SharedHelpers.readEvents(this, addToCarEventId);
            if (!(isFinishing())) {
                // The extra is cleared before the dialog opens so the dialog is not shown again on
                // the next resume.
                if (events.size() > 0) {
                    (getIntent()).putExtra("addToCarEventId", "");
                    Event event = events.get(0);
                    String YES_BTN = getString(R.string.yestext);
                    String NO_BTN = getString(R.string.notext);
                    okhttp3.internal.platform.SharedHelpers.showEventDialog(this, event, this);
                }
            }
        }

        calendarViewModel = (CalendarViewModel) new androidx.lifecycle.ViewModelProvider(this).get(CalendarViewModel.class);
        journeyPlannerViewModel = (JourneyPlannerViewModel) new androidx.lifecycle.ViewModelProvider(this).get(JourneyPlannerViewModel.class);
        scheduledLinkViewModel = (EventViewModel) new androidx.lifecycle.ViewModelProvider(this).get(EventViewModel.class);
        reminderPicker = ReminderOccurrencePickerCalFragment.getInstance(this);
        newOptionPicker = NewPickerFragment.getInstance(this);
        todoOptionPicker = TodoOptionPickerFragment.getInstance(this);

        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(0);
        adapter.items = new ArrayList<>();
        adapter.source = this;
        eventAdapter = adapter;
        CalendarScreenBinding bindingImpl = (CalendarScreenBinding) binding;
        bindingImpl.eventAdapter = adapter;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        binding.dateText.setText(okhttp3.internal.platform.AppHelpers.dayText(selectedDate.getTimeInMillis()));
        loadCalendarEvents();
        // Example: opened in June, the window runs from the same day in March to the same day in
        // August. The calendar view's month range and the range query both use it.
        Calendar startMonthCal = Calendar.getInstance();
        startMonthCal.add(Calendar.MONTH, -3);
        rangeStart.setTimeInMillis(startMonthCal.getTimeInMillis());
        Calendar endMonthCal = Calendar.getInstance();
        endMonthCal.add(Calendar.MONTH, 2);
        rangeEnd.setTimeInMillis(endMonthCal.getTimeInMillis());
        Date date = new Date();
        date.setTime(selectedDate.getTimeInMillis());

        EventsCalendar eventsCalendar = binding.calendarView;
        // These are static settings, so they apply to every EventsCalendar. They are written
        // before build() is called.
        com.obvara.calendar.utils.CalendarSettings.firstDayOfWeek = 0;
        eventsCalendar.setSelectedDate(selectedDate);
        eventsCalendar.setMonthRange(startMonthCal, endMonthCal);
        com.obvara.calendar.utils.CalendarSettings.pagingMode = 1;

        eventsCalendar.setCurrentMonth(selectedDate);
        // Taps on a day are routed to onDateSelected.
        eventsCalendar.dateSelectedListener = this;
        eventsCalendar.build();

        // The local Calendars hold the same instants as rangeStart and rangeEnd.
        loadEventsInRange(startMonthCal, endMonthCal);
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        SwipeToDeleteCallback mCallback = new SwipeToDeleteCallback(this, this);
        itemTouchHelper = new ItemTouchHelper(mCallback);
        itemTouchHelper.attachToRecyclerView(binding.eventsRecycler);

        setLoadingVisibility(View.GONE);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * The month view is hidden and the list shown on every call, even when permission is missing.
     */
    public final void loadCalendarEvents() {

        binding.calendarView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);

        // Both READ and WRITE must be granted. If either is missing, at most one request is made
        // until permissionRequestState is reset.
        if (checkSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED) {
            showLoader();
            String dateFormat = "yyyy-MM-dd";
            String formattedDate = DateFormat.format(dateFormat, selectedDate.getTimeInMillis()).toString();
            MutableLiveData liveData = new MutableLiveData();
            // The request carries the application's JWT and refresh token cache. CalendarCallback
            // mode 0 pairs with observer type 0, which replaces events with the result.
            ServiceFactory.getInstance().apiService.getEventsForDate(MahindraApplication.getInstance().getJwtToken(), formattedDate, MahindraApplication.getInstance().refreshTokenCache)
                    .enqueue(new CalendarCallback(liveData, this, 0));

            liveData.observe(this, new CalendarDataObserver(CalendarActivity.this, 0));

        } else {
            if (permissionRequestState == 0) {
                permissionRequestState = 1;
                requestPermissionsWithRationale(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"}, R.string.main_permission_request, 8);
            }
        }
    }

    /**
     * Unlike loadCalendarEvents, this has no permission check and no loader. The type 1 observer
     * turns the returned map's date keys into calendar marks.
     */
    public final void loadEventsInRange(Calendar startDate, Calendar endDate) {

        String dateFormat = "yyyy-MM-dd";
        String startDateFormatted = DateFormat.format(dateFormat, startDate.getTimeInMillis()).toString();
        String endDateFormatted = DateFormat.format(dateFormat, endDate.getTimeInMillis()).toString();

        MutableLiveData liveData = new MutableLiveData();
        ServiceFactory.getInstance().apiService.getEventsInRange(MahindraApplication.getInstance().getJwtToken(), startDateFormatted, endDateFormatted, MahindraApplication.getInstance().refreshTokenCache)
                .enqueue(new CalendarCallback(liveData, this, 1));

        liveData.observe(this, new CalendarDataObserver(CalendarActivity.this, 1));
    }

    /**
     * An existing event matches an entry only when it has an event id and a pickup location and
     * its calendarId equals the entry's, compared as text ignoring case. A match just takes the
     * entry's name as its reminder name. Each entry with no match becomes a one-time
     * SCHEDULED_EVENT that carries the entry's dates and location, and all new events are appended
     * together before sorting.
     */
    public final void mergeScheduledEvents(List<EventsTable> scheduledEvents) {
        ArrayList<EventDM> tempEvents = new ArrayList<>();
        for (EventsTable item : scheduledEvents) {
            boolean itemAvailable = false;
            for (EventDM eventDM : events) {
                if (eventDM.getEventId() != null && eventDM.getPickuplocation() != null) {
                    // String.valueOf turns object ids into text before comparing, so two null ids
                    // both become "null" and match.
                    if (String.valueOf(eventDM.getCalendarId()).equalsIgnoreCase(String.valueOf(item.calendarId))) {
                        itemAvailable = true;
                        eventDM.setReminderEventName(item.eventName);
                    }
                }
            }
            if (!itemAvailable) {
                EventDM eventDM = new EventDM();
                eventDM.setCalendarId(item.calendarId);
                eventDM.setReminderEventName(item.eventName);
                eventDM.setPickuplocation(item.pickupLocation);
                eventDM.setEventDateTime(item.eventDateTime);
                eventDM.setEndDates(item.endDate);
                eventDM.setType("SCHEDULED_EVENT");
                eventDM.setReminderType("one-time");
                try {
                    // If parsing fails, the event is still added, just without a notification
                    // time.
                    Date date = dateTimeFormat.parse(item.eventDateTime);
                    if (date != null) {
                        String timeString = timeFormat.format(date);
                        eventDM.setNotificationTime(timeString);
                    }
                } catch (ParseException e) {
                    e.getMessage();
                }
                tempEvents.add(eventDM);
            }
        }
        events.addAll(tempEvents);
        // Sorting runs after appending, so new entries are placed among the server events rather
        // than left at the end.
        events.sort(new androidx.core.provider.ModeComparator(5));
        refreshEventList(events);
    }

    public final void loadScheduledEvents() {

        EventViewModel eventViewModel = scheduledLinkViewModel;
        MutableLiveData liveData = new MutableLiveData();
        EventRepository repository = (EventRepository) eventViewModel.apiClient.target;

        try {
            CalendarEventsDao calendarDao = repository.database;
            DatabaseTask databaseTask = new DatabaseTask(1);
            databaseTask.database = calendarDao;
            liveData.postValue((List) databaseTask.execute(new Void[0]).get());
        } catch (Exception e) {
            e.getMessage();
        }

        liveData.observe(this, new CalendarDataObserver(CalendarActivity.this, 2));
    }

    /**
     * Afterwards selectedEvents holds just this event, and an attached reminder picker is closed
     * before the action runs. Case 6 only shows the loader, and any other code does nothing
     * further.
     */
    public final void handleMenuAction(int menu, EventDM eventDm) {
        try {
            selectedEvents.clear();
            selectedEvents.add(eventDm);
            if (reminderPicker != null && reminderPicker.isAdded()) {
                reminderPicker.dismiss();
            }

            // 5 deletes the event, 7 marks it done, 11 opens the journey planner
            switch (menu) {
                case 5:
                    showConfirmationDialog(String.valueOf(eventDm.getEventId()), false, eventDm);
                    break;
                case 7:
                    showConfirmationDialog("", true, eventDm);
                    break;
                case 6:
                    showLoader();
                    break;
                case 11:
                    startActivity(new Intent(this, JourneyPlannerCreateActivity.class));
                    break;
            }
        } catch (Exception e) {
        }
    }
}
