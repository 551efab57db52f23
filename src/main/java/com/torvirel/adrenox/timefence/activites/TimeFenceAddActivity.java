/*
 * Lets the user create a new time fence for a vehicle, or edit an existing one, by entering a
 * name, start and end times and a set of days. onCreate reads the user id and VIN from the
 * launching intent. If the intent carries "hasExtra", it switches to edit mode and fills the
 * fields from the extras. Tapping the time and day fields opens a time picker or a day-selection
 * fragment. The save button validates every field, converts both times from local to UTC
 * "HH:mm:ss", and sends an add or update request. The service callbacks then come back into this
 * activity to dismiss the spinner, show a message and finish.
 */
package com.torvirel.adrenox.timefence.activites;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.CompletionListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback;
import com.torvirel.adrenox.timefence.callbacks.DaySelectionHost;
import com.torvirel.adrenox.timefence.callbacks.TimeFenceActionListener;
import com.torvirel.adrenox.timefence.fragment.SelectTimeFenceDaysFragment;
import com.torvirel.adrenox.timefence.models.TimeFenceListResponse;
import com.torvirel.adrenox.timefence.models.TimeFenceRequest;
import com.torvirel.adrenox.timefence.viewmodel.TimeFenceViewModel;
import com.torvirel.bluesensepluscv.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

/**
 * The activity is registered as the listener for its own views, its pickers and its service
 * callbacks, so state changes from all of these land in the fields below.
 */
public class TimeFenceAddActivity extends BaseActivity implements View.OnClickListener, TimeFenceActionListener, View.OnTouchListener, ProgressHost, CompletionListener, DaySelectionHost, ActionListener {

    public Button updateButton;
    public EditText dateInput;
    public EditText startTimeInput;
    public EditText endTimeInput;
    public EditText fenceNameInput;

    public String userId = "";
    /**
     * Spinner shown while a save request is in flight; onClick shows it before the call is
     * enqueued.
     */
    public ProgressDialogCallback loadingDialog;
    /**
     * Day names chosen for the fence. On save they are upper-cased in place, so this same list
     * holds the upper-case names afterwards.
     */
    public List days = null;
    /**
     * Decides whether save sends an update carrying fenceId or an add, and whether the delete menu
     * item is visible.
     */
    public boolean isEditing = false;
    public int fenceId;
    public boolean isEnabled;
    public String vehicleVin="";
    /**
     * 24-hour "HH:mm:ss" form of the start time in the device's zone. This is the value that gets
     * validated and converted to UTC, not the text shown in startTimeInput.
     */
    public String startTime;
    public String endTime;

    public Dialog errorDialog;
    public Dialog hoursDialog;
    public Dialog deleteDialog;

    public TitleBarView titleBar;
    public TimeFenceViewModel viewModel;
    /**
     * One filter instance shared by every instance of the activity; onCreate pairs it with a
     * 45-character length limit on the fence name.
     */
    public static final InputCharFilter INPUT_FILTER = new InputCharFilter(10);
    public TextInputLayout fenceNameLayout;
    public TextInputLayout startTimeLayout;
    public TextInputLayout endTimeLayout;
    public TextInputLayout dayLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_fencing_layout);
        errorDialog = new Dialog(this);
        hoursDialog=new Dialog(this);
        titleBar = findViewById(R.id.title_Bar);
        loadingDialog = ProgressDialogCallback.getInstance();
        viewModel = (TimeFenceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(TimeFenceViewModel.class);
        titleBar.setDeleteTitle(getString(R.string.addTimeFence), false);
        dateInput = findViewById(R.id.input_selectdate);
        dateInput.requestFocus();
        // Turning off the soft keyboard for the date and time fields means a tap reaches onClick
        // and opens a picker or dialog instead of typing.
        dateInput.setShowSoftInputOnFocus(false);
        dateInput.setOnClickListener(this);
        startTimeInput = findViewById(R.id.input_startTime);
        startTimeInput.requestFocus();
        startTimeInput.setShowSoftInputOnFocus(false);
        startTimeInput.setOnClickListener(this);
        endTimeInput = findViewById(R.id.input_endTime);
        endTimeInput.requestFocus();
        endTimeInput.setShowSoftInputOnFocus(false);
        endTimeInput.setOnClickListener(this);
        updateButton = findViewById(R.id.update_fence);
        updateButton.setOnClickListener(this);
        fenceNameInput = findViewById(R.id.input_fencename);
        fenceNameInput.setFilters(new InputFilter[]{INPUT_FILTER, new InputFilter.LengthFilter(45)});
        fenceNameInput.setOnFocusChangeListener(new ClearHintOnFocusListener(this));
        fenceNameLayout = findViewById(R.id.fencename_inputLayout);
        startTimeLayout = findViewById(R.id.start_time_inputLayout);
        endTimeLayout = findViewById(R.id.end_time_inputLayout);
        dayLayout = findViewById(R.id.selectdate_inputLayout);
        Intent intent = getIntent();
        deleteDialog = new Dialog(TimeFenceAddActivity.this);
        // Both branches read "userID" from the extras; getExtras() must be non-null here or the
        // activity fails during creation.
        if (getIntent().getIntExtra("vehiclelist", 0) == 1) {
            userId = intent.getExtras().getString("userID");
        } else {
            userId = intent.getExtras().getString("userID");
        }
        vehicleVin = intent.getExtras().getString("vin");
        // Edit mode is chosen by the mere presence of the "hasExtra" key; its value is never read.
        if (intent.hasExtra("hasExtra")) {
            isEditing = true;
            updateButton.setText(getString(R.string.update_text));
            titleBar.setDeleteTitle(getString(R.string.editTimeFence), false);
            if (intent.getExtras() != null) {
                // startTime and endTime hold the values passed through CommonHelpers.to24HourTime, which are parsed as
                // "HH:mm:ss" on save; the fields show the extras unchanged.
                startTime = _COROUTINE.CommonHelpers.to24HourTime(intent.getExtras().getString("startName"));
                endTime = _COROUTINE.CommonHelpers.to24HourTime(intent.getExtras().getString("endTime"));
                fenceNameInput.setText(intent.getExtras().getString("name"));
                startTimeInput.setText(intent.getExtras().getString("startName"));
                endTimeInput.setText(intent.getExtras().getString("endTime"));
                fenceId = intent.getExtras().getInt("id");
                isEnabled = intent.getExtras().getBoolean("enable");
                // The day list passes through two CommonHelper calls before display, and the
                // result replaces the list from the intent.
                days = intent.getExtras().getStringArrayList("dayList");
                assert days != null;
                days = CommonHelper.capitalizeEach((ArrayList) days);
                days = CommonHelper.filterDaysOfWeek((ArrayList) days);
                // Seven days show the every-day label. Any other count shows the list's toString
                // without brackets, for example [Mon, Wed] becomes "Mon, Wed".
                if (days.size() == 7) {
                    dateInput.setText(getString(R.string.everydayText));
                } else {
                    assert days != null;
                    dateInput.setText(days.toString().replace("[", "").replace("]", ""));
                }
            }
        } else {
            isEditing = false;
            titleBar.setDeleteTitle(getString(R.string.addTimeFence), false);
            updateButton.setText(getString(R.string.save));
        }
    }

    // Converts the hour of an "hh:mm AM/PM" time string to 24-hour format
    public static int parseHour24(String time) {
        // Precondition: the first two characters are the hour digits and the string contains "AM"
        // or "PM". Traces: "09:30 AM" gives 9, "12:15 AM" gives 0, "03:45 PM" gives 15 and "12:00
        // PM" gives 12.
        String[] at = time.split(":");
        int charOne = time.charAt(1) - '0'; // get units digit of hour
        int charTwo = time.charAt(0) - '0'; // get tens digit of hour
        int numHour = charOne % 10 + charTwo * 10; // get hour in 12 hour format
        if (time.contains("AM")) {
            if (numHour == 12) {
                numHour = Integer.parseInt("00"); // hour is 12 AM
            } else numHour = Integer.parseInt(at[0]); // hour is before 12 AM
        } else {
            if (numHour == 12) {
                numHour = Integer.parseInt("12"); // hour is 12 PM
            } else numHour = numHour + 12; // hour is after 12 PM
        }
        return numHour;
    }

    @Override
    public void onClick(View v) {
        // Start and end open the same picker with type 1 or 2, the day field opens a dialog
        // fragment seeded with the current days, and the button validates and saves.
        switch (v.getId()) {
            case R.id.input_startTime:
                fenceNameInput.clearFocus();
                showTimePicker(1); // Show time picker when the user want to select the start time
                break;
            case R.id.input_endTime:
                showTimePicker(2); // Show time picker when the user want to select the end time
                break;
            case R.id.input_selectdate:
                SelectTimeFenceDaysFragment selectTimeFenceDaysFragment = new SelectTimeFenceDaysFragment();
                Bundle bundle = new Bundle();
                // The current days list, which may be null, is passed so the fragment can
                // pre-select the existing days.
                bundle.putSerializable("dayList", (Serializable) days);
                selectTimeFenceDaysFragment.setArguments(bundle);
                selectTimeFenceDaysFragment.show(getSupportFragmentManager(), "SelectDays");
                break;
            case R.id.update_fence:
                // validate input
                boolean isValid = true;
                // A name equal to the sample hint text counts as empty and is cleared so the error
                // shows against a blank field.
                if (fenceNameInput.getText().toString().trim().isEmpty() || fenceNameInput.getText().toString().equalsIgnoreCase(getString(R.string.time_fence_eg))) {
                    fenceNameInput.setText("");
                    fenceNameLayout.setError(getString(R.string.err_fence_name));
                    isValid = false;
                } else {
                    fenceNameLayout.setErrorEnabled(false);
                }

                if (startTimeInput.getText().toString().isEmpty()) {
                    startTimeLayout.setError(getString(R.string.err_start_time));
                    isValid = false;
                } else {
                    startTimeLayout.setErrorEnabled(false);
                }

                if (endTimeInput.getText().toString().isEmpty()) {
                    endTimeLayout.setError(getString(R.string.err_end_time));
                    isValid = false;
                } else {
                    endTimeLayout.setErrorEnabled(false);
                }

                // A day field that is empty or just "-" is treated as having no days chosen.
                if (!dateInput.getText().toString().isEmpty() && !dateInput.getText().toString().equals("-")) {
                    dayLayout.setErrorEnabled(false);
                } else {
                    dayLayout.setError(getString(R.string.err_day));
                    isValid = false;
                }

                // This duration rule is skipped while either 24-hour time is still null and
                // applies only when all seven days are selected.
                if (startTime != null && endTime != null) {
                    if (days != null && days.size() == 7) {
                        // An every-day fence must span at least one hour; unparseable times are rejected too
                        boolean tooShort = true;
                        SimpleDateFormat checkFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                        try {
                            Date fenceStart = checkFormat.parse(startTime);
                            Date fenceEnd = checkFormat.parse(endTime);
                            if (fenceStart != null && fenceEnd != null) {
                                long minutes = Math.abs(fenceEnd.getTime() - fenceStart.getTime()) / 60000L;
                                // The fence is too short only when start is at or before end and
                                // they are under 60 minutes apart. For 10:00 to 10:30, minutes is
                                // 30 and the fence is rejected. For 23:30 to 00:15, start is after
                                // end, so this overnight fence passes. For 10:00 to 11:00, minutes
                                // is 60 and the fence passes. If parsing throws, tooShort keeps
                                // its initial true and the save is rejected.
                                tooShort = (fenceStart.before(fenceEnd) || fenceStart.equals(fenceEnd)) && minutes < 60L;
                            }
                        } catch (ParseException e) {
                            e.getMessage();
                        }
                        if (tooShort) {
                            // The hours message is shown only once at a time and never on a
                            // finishing activity, but isValid is cleared either way.
                            if (!isFinishing() && hoursDialog != null && !hoursDialog.isShowing()) {
                                ScreenHelpers.showInfoInDialog(this, hoursDialog, "", getString(R.string.time_fence_hours), "");
                            }
                            isValid = false;
                        }
                    }
                }

                if (isValid) {
                    TimeFenceRequest timeFenceRequest = new TimeFenceRequest();
                    String strtTime;
                    String endsTime;
                    if (isEditing) {
                        timeFenceRequest.setId(fenceId);
                    }
                    try {
                        // Both times are parsed in the device's default zone and then formatted in
                        // UTC, so the server gets UTC clock times. For example, "09:00:00" on a
                        // device at UTC+05:30 becomes "03:30:00".
                        SimpleDateFormat stdTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                        Date startingTime = stdTimeFormat.parse(startTime);
                        Date endingTime = stdTimeFormat.parse(endTime);
                        // If the end time does not parse to a date, nothing is sent and no message
                        // is shown.
                        if (endingTime != null) {
                            timeFenceRequest.setTimeFenceName(fenceNameInput.getText().toString());
                            timeFenceRequest.setMobileNumber(userId);
                            timeFenceRequest.setVehId(vehicleVin);
                            SimpleDateFormat formatUTC = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                            formatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
                            strtTime = startingTime != null ? formatUTC.format(startingTime) : null;
                            endsTime = formatUTC.format(endingTime);
                            timeFenceRequest.setStartTime(strtTime);
                            timeFenceRequest.setEndTime(endsTime);
                            // Upper-cases each day through the iterator, which changes the days
                            // field itself, so days must be non-null by this point.
                            for (ListIterator<String> it = days.listIterator(); it.hasNext(); ) {
                                String day = it.next();
                                it.set(day.toUpperCase());
                            }
                            timeFenceRequest.setDays(days);
                            if (!isFinishing()) {
                                getResources().getString(R.string.please_wait);
                                loadingDialog.showCircularProgress(this);
                            }
                            // An update keeps the fence's existing enabled flag as 1 or 0 and uses
                            // ServiceCallback with the request attached. A new fence is always
                            // sent enabled and uses ApiCallbackDispatcher. Each call is authorised
                            // with the application's access token.
                            if (isEditing) {
                                if (isEnabled) {
                                    timeFenceRequest.setEnabled(1);
                                } else {
                                    timeFenceRequest.setEnabled(0);
                                }
                                ServiceFactory.getInstance().apiService
                                        .updateTimeFence(MahindraApplication.getInstance().getAccessToken(), timeFenceRequest)
                                        .enqueue((retrofit2.Callback) new ServiceCallback(5, this, timeFenceRequest));
                            } else {
                                timeFenceRequest.setEnabled(1);
                                ServiceFactory.getInstance().apiService
                                        .addTimeFence(MahindraApplication.getInstance().getAccessToken(), timeFenceRequest)
                                        .enqueue(new ApiCallbackDispatcher(this, 15));
                            }
                        }
                    } catch (ParseException e) {
                        e.getMessage();
                    }
                }
                break;
        }
    }

    public void showTimePicker(int timeType) {
        TimePickerDialog timePickerDialog;
        // Hides the soft keyboard so it does not cover the picker.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The picker defaults to the current local time and is seeded from the field only when the
        // field already has text.
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        if (timeType == 1) {
            if ((startTimeInput.getText() != null) && !(startTimeInput.getText().toString().isEmpty())) {
                String tempTime = startTimeInput.getText().toString();
                // Takes the minutes between ":" and the following space. For "07:05 PM", setMinute
                // is "05", so mMinute is 5 and parseHour24 gives 19.
                String setMinute = tempTime.split(":")[1].split(" ")[0];
                mMinute = Integer.parseInt(setMinute);
                mHour = parseHour24(tempTime);
            }
        }
        if (timeType == 2) {
            if ((endTimeInput.getText() != null) && !(endTimeInput.getText().toString().isEmpty())) {
                String eTime = endTimeInput.getText().toString();
                String eMinute = eTime.split(":")[1].split(" ")[0];
                mMinute = Integer.parseInt(eMinute);
                mHour = parseHour24(eTime);
            }
        }
        // The picker's 12- or 24-hour layout follows the device setting, while the seed hour is
        // always 24-hour.
        boolean is24HourFormat = android.text.format.DateFormat.is24HourFormat(getApplicationContext());
        timePickerDialog = new TimePickerDialog(TimeFenceAddActivity.this, new TimeSetListener(this, timeType), mHour, mMinute, is24HourFormat);
        timePickerDialog.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true, so any touch event delivered to this listener is consumed.
        return true;
    }

    @Override
    public void hideProgress() {
        // Ends the activity instead of hiding a progress view.
        finish();
    }

    @Override
    public void onDismissed() {
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.showing) {
                progressDialog.dismissCircularProgress();
            }
        }
        if (!isFinishing()) {
            ScreenHelpers.showCommonAlert(this, "", "Saved Successfully", "", true, false, "", true);
        }
        final Timer timer = new Timer();
        timer.schedule(new FinishAfterDelayTask(this, timer, 0), 2100L);
    }

    @Override
    public void onStartTimeSet(String error) {
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.showing) {
                progressDialog.dismissCircularProgress();
            }
        }
        if (!isFinishing()) {
            ScreenHelpers.showCommonAlert(this, "", error, "", true, false, "", true);
        }
        final Timer timer = new Timer();
        timer.schedule(new FinishAfterDelayTask(this, timer, 1), 2100L);
    }

    @Override
    public void onEndTimeSet(String error) {
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.showing) {
                progressDialog.dismissCircularProgress();
                showResponseDialog(error);
            }
        }
    }

    @Override
    public void onNameChanged(String error) {
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.showing) {
                progressDialog.dismissCircularProgress();
                showResponseDialog(error);
            }
        }
    }

    @Override
    public void onDaysCleared() {

    }

    public void showResponseDialog(String error) {
        // Does nothing on a finishing activity or while errorDialog is already showing.
        if (!isFinishing()) {
            if (errorDialog != null && !errorDialog.isShowing()) {
                try {
                    if (error != null) {
                        // When the error string splits into exactly two parts, they are joined
                        // without a separator and shown as one message.
                        ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
                        if (errorList.size() == 2) {
                            ScreenHelpers.showMessage(this, errorList.get(0) + errorList.get(1), true, 6);
                        } else {
                            // Only this exact server text is replaced by the localized
                            // overlapping-fence alert with an OK button. Any other text is shown
                            // as received.
                            if (error.equals("Overlapping Timefence found")) {
                                ScreenHelpers.showCommonAlert(this, "", getString(R.string.overlapping_tf_found), getString(R.string.different_time_slot), false, true, getString(R.string.ok), true);
                            } else {
                                ScreenHelpers.showMessage(this, error, true, 6);
                            }
                        }
                    } else {
                        // A null error still shows a message, with empty text and message type 1.
                        ScreenHelpers.showMessage(this, "", true, 1);
                    }
                } catch (Exception ignored) {
                }
            }
        }

    }

    @Override
    public void onFenceUpdated(TimeFenceListResponse listResponse) {

    }

    @Override
    public void onComplete() {
        showDeleteConfirmation();
    }

    // Shows the dialog asking the user to confirm deleting the time fence
    public void showDeleteConfirmation() {
        // The same deleteDialog instance is reused for every confirmation; its layout and
        // listeners are rebuilt on each call.
        if (getApplicationContext() != null) {
            deleteDialog.setContentView(R.layout.delete_confirmation_dialog);
            Button btnYes = deleteDialog.findViewById(R.id.btn_yes);
            Button btnNo = deleteDialog.findViewById(R.id.btn_no);
            TextView primaryMsg = deleteDialog.findViewById(R.id.tv_alert_primary_message);
            primaryMsg.setText(getString(R.string.time_fence_delete_alert_title));
            if (deleteDialog.getWindow() != null) {
                com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, deleteDialog.getWindow());
            }
            // The dialog cannot be dismissed by back or by an outside touch, so it closes only
            // through its two buttons.
            deleteDialog.setCancelable(false);
            deleteDialog.setCanceledOnTouchOutside(false);
            deleteDialog.show();
            // Both buttons share one listener class, with 0 marking Yes and 1 marking No.
            btnYes.setOnClickListener(new ConfirmDeleteListener(this, 0));
            btnNo.setOnClickListener(new ConfirmDeleteListener(this, 1));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.time_fence_delete_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_timefence) {
            showDeleteConfirmation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The delete item is shown only in edit mode, since a fence that is being added has
        // nothing to delete yet.
        MenuItem delete = menu.findItem(R.id.delete_timefence);
        if (isEditing) {
            invalidateOptionsMenu();
            delete.setVisible(true);
        } else {
            invalidateOptionsMenu();
            delete.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses an open delete confirmation when the activity stops, so it is not left showing
        // over a hidden activity.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
