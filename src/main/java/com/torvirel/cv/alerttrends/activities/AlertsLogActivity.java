/*
 * Shows an alert-trends screen. On creation it sets up a bar chart, date fields, a vehicle field
 * and a summary list, then asks the fleet view model for fleet data. That fleet callback fills the
 * vehicle label, and it builds a comma-separated VIN filter from the vehicles flagged as
 * favourite. Tapping the vehicle field opens CVAllVehiclesActivity for a result under request code
 * 1, and a returned selection starts another fleet fetch. Search needs both dates set: it zeroes
 * the per-type counters, turns the two date strings into start and end timestamps, and sends them
 * with the VIN filter to the alert-trends repository, with this activity as callback. Errors hide
 * the progress dialog and show a message.
 */
package com.torvirel.cv.alerttrends.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.bumptech.glide.AppHelpers;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.fueldiary.activities.DatePickerListener;
import com.torvirel.adrenox.fueldiary.util.FuelDiaryUtils;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerttrends.callbacks.AlertLogCallback;
import com.torvirel.cv.alerttrends.callbacks.AlertSelectionCallback;
import com.torvirel.cv.alerttrends.requests.AlertTrendRequest;
import com.torvirel.cv.alerttrends.responses.DataModel;
import com.torvirel.cv.alerttrends.viewmodels.AlertTrendsViewModel;
import com.torvirel.cv.common.callbacks.ListCallback;
import com.torvirel.cv.common.requests.models.FleetParamRequest;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.common.viewmodels.DriverViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlertsLogActivity extends BaseActivity2 implements View.OnClickListener, ProgressHost, ActionListener, AlertLogCallback, AlertSelectionCallback, ListCallback {
    public BarChart alertChart;
    public RecyclerView summaryList;
    public AlertTrendsViewModel alertTrendsViewModel;
    public DriverViewModel fleetViewModel;
    public DataModel alertData;
    public ConstraintLayout summaryHeader;
    public TextView alertCountView, vehicleCountView, noDataView;
    public ImageView slashImage;
    public EditText startDateInput, endDateInput, vehicleCountInput;
    /**
     * Both dates start empty, and Search is refused until each one is non-empty. At search time
     * each must read as three space-separated parts (a number, a three-letter month name, a
     * number), or parsing throws.
     */
    public String startDate = "", endDate = "";
    /**
     * Reset to today's year, month (0-based, as Calendar gives it) and day each time a picker
     * opens; they are only the picker's opening values.
     */
    public int pickerYear, pickerMonth, pickerDay;
    public int overSpeedCount = 0, engineIdleCount = 0, lowFuelCount = 0, geofenceExitCount = 0, geofenceEntryCount = 0,
            vehicleStartCount = 0, vehicleStopCount = 0, deviceUnplugCount = 0, highEngineTemperatureCount = 0, fuelPilferageCount = 0,
            aggressiveAccelerationCount = 0, suddenBrakingCount = 0, routeDeviationCount = 0, routeRejoinedCount = 0, timeFenceCount = 0,
            vehicleChecklistCount = 0, vehicleHealthStatusCount = 0;
    /**
     * Comma-separated VINs with all whitespace removed, for example "V1,V2", sent as the filter of
     * each search. It is null at start and after the picker is cancelled; a fleet with nothing
     * flagged gives an empty string, not null.
     */
    public String selectedVehicleVins = null;


    /**
     * Hides the progress dialog only while the activity is not finishing, then shows the message
     * either way through showToast.
     */
    @Override
    public void showError4(String errorCode) {
        if (!isFinishing()) {
            hideProgressDialog();
        }
        showToast(errorCode);
    }

    /**
     * Does the same two steps as showError4.
     */
    public final void showErrorMessage(String errorCode) {
        if (!isFinishing()) {
            hideProgressDialog();
        }
        showToast(errorCode);
    }

    /**
     * Fleet callback: it reads only the first item, as MyFleetData, and derives both the search
     * filter and the vehicle label from it.
     */
    @Override
    public void onItemsLoaded2(List items) {
        if (!isFinishing()) {
            hideProgressDialog();
        }
        // A null list leaves the filter and the label unchanged.
        if (items != null) {
            int vehiclesCount = ((MyFleetData) items.get(0)).getVehicleList().size();
            int selectedVehicls = ((MyFleetData) items.get(0)).getSelectedVehCount();

            List<String> vehiclelis = new ArrayList<String>();

            // Only vehicles flagged favourite join the filter, in list order, and whitespace
            // inside any VIN is stripped too.
            for (MyFleetVehicle fleetVehicle : ((MyFleetData) items.get(0)).getVehicleList()) {
                if (fleetVehicle.getFavourite())
                    vehiclelis.add(fleetVehicle.getVin());
            }
            selectedVehicleVins = TextUtils.join(",", vehiclelis).replaceAll("\\s", "");

            // Label choice: if every vehicle is selected, the all-vehicles text is used; more than
            // one selected uses the plural text; anything else (0 or 1) uses the singular. For
            // example, 10 vehicles with 3 selected gives the plural text with "3".
            if (vehiclesCount == selectedVehicls) {
                vehicleCountInput.setText(getString(R.string.all_vehicles, String.valueOf(vehiclesCount)));
            } else if (selectedVehicls > 1) {
                vehicleCountInput.setText(getString(R.string.vehicle_counts, String.valueOf(selectedVehicls)));
            } else {
                vehicleCountInput.setText(getString(R.string.vehicle_count, String.valueOf(selectedVehicls)));
            }
        }
    }

    @Override
    public void onAction2() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the vehicle field opens CVAllVehiclesActivity.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns its VIN list and a count string. The count is the literal
                // "All" when the picker saved no list, and it goes into the singular label as is.
                selectedVehicleVins = data.getStringExtra("SelectedVehicleVins");
                vehicleCountInput.setText(getString(R.string.vehicle_count, data.getStringExtra("NoOfVehicles")));

                if (!isFinishing()) {
                    showProgressDialog();
                }
                // Then fetches the fleet again with the same request onCreate sends, with this
                // activity as the callback.
                FleetParamRequest fleetParamRequest = new FleetParamRequest("0");
                fleetViewModel.getMyFleetData(fleetParamRequest, this);

            }

            // Backing out of the picker leaves the default cancelled result, which clears the
            // filter so the next search is sent with a null VIN list.
            if (resultCode == Activity.RESULT_CANCELED) {
                selectedVehicleVins = null;
            }
        }
    }

    // on clicking start date, end date, vehicles or search
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_cv_input_start_date:
                showDatePicker(true);
                break;
            case R.id.et_cv_input_end_date:
                showDatePicker(false);
                break;

            case R.id.et_cv_no_vehicles:
                startActivityForResult(new Intent(this, CVAllVehiclesActivity.class), 1);
                break;

            // on click of search
            case R.id.cv_btn_search:
                // Both date strings must be non-empty; otherwise only a long validation toast is
                // shown and nothing is sent.
                if (startDate != null && !startDate.isEmpty() && endDate != null && !endDate.isEmpty()) {

                    showProgressDialog();

                    // Every per-alert-type counter is zeroed before the request goes out, so
                    // whatever fills them starts the new range from zero.
                    overSpeedCount = 0;
                    engineIdleCount = 0;
                    lowFuelCount = 0;
                    geofenceExitCount = 0;
                    geofenceEntryCount = 0;
                    vehicleStartCount = 0;
                    vehicleStopCount = 0;
                    deviceUnplugCount = 0;
                    highEngineTemperatureCount = 0;
                    fuelPilferageCount = 0;
                    aggressiveAccelerationCount = 0;
                    suddenBrakingCount = 0;
                    routeDeviationCount = 0;
                    routeRejoinedCount = 0;
                    timeFenceCount = 0;
                    vehicleChecklistCount = 0;
                    vehicleHealthStatusCount = 0;
     
                    // Each date splits on single spaces. The middle part goes through
                    // parseMonthIndex, so "Mar" becomes 2, and the outer parts are parsed as ints.
                    // A non-numeric part throws NumberFormatException, and fewer than three parts
                    // throws on the array index.
                    String[] startDt = startDate.split(" ");
                    // Start and end go through separate helpers with the same three kinds of
                    // argument, and the two resulting strings form the request together with the
                    // VIN filter.
                    String sDate = AppHelpers.dayStartTimestamp(Integer.parseInt(startDt[0]), parseMonthIndex(startDt[1]), Integer.parseInt(startDt[2]));
                    String[] endDt = endDate.split(" ");
                    String eDate = AppHelpers.dayEndTimestamp(Integer.parseInt(endDt[0]), parseMonthIndex(endDt[1]), Integer.parseInt(endDt[2]));
                    AlertTrendRequest alertTrendRequest = new AlertTrendRequest(sDate, eDate, selectedVehicleVins);
                    // Sent straight to the view model's repository with this activity as callback;
                    // the VIN filter may be null or empty here.
                    alertTrendsViewModel.repository.getCVAlertTrendsData(alertTrendRequest, this);
                } else {
                    Toast.makeText(this, getString(R.string.cv_select_date_range_validation), Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    // converting from string month to Integer
    public static int parseMonthIndex(String month) {
        // Case-insensitive match of three-letter English month names to Calendar's 0-based month
        // constants, e.g. "mar" or "Mar" gives 2.
        if ("Jan".equalsIgnoreCase(month)) {
            return Calendar.JANUARY;
        } else if ("Feb".equalsIgnoreCase(month)) {
            return Calendar.FEBRUARY;
        } else if ("Mar".equalsIgnoreCase(month)) {
            return Calendar.MARCH;
        } else if ("Apr".equalsIgnoreCase(month)) {
            return Calendar.APRIL;
        } else if ("May".equalsIgnoreCase(month)) {
            return Calendar.MAY;
        } else if ("Jun".equalsIgnoreCase(month)) {
            return Calendar.JUNE;
        } else if ("Jul".equalsIgnoreCase(month)) {
            return Calendar.JULY;
        } else if ("Aug".equalsIgnoreCase(month)) {
            return Calendar.AUGUST;
        } else if ("Sep".equalsIgnoreCase(month)) {
            return Calendar.SEPTEMBER;
        } else if ("Oct".equalsIgnoreCase(month)) {
            return Calendar.OCTOBER;
        } else if ("Nov".equalsIgnoreCase(month)) {
            return Calendar.NOVEMBER;
        } else if ("Dec".equalsIgnoreCase(month)) {
            return Calendar.DECEMBER;
        }
        // Any other string ends here with 0, which is also the value of Calendar.JANUARY. Null
        // ends here too, since equalsIgnoreCase(null) is false.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv_activity_alerttrends_layout);


        // Scoped to this activity through ViewModelProvider, so both view models outlive
        // configuration changes such as rotation.
        alertTrendsViewModel = new androidx.lifecycle.ViewModelProvider(this).get(AlertTrendsViewModel.class);
        fleetViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);

        //bar chart initilization
        alertChart = findViewById(R.id.cv_alert_charts);
        // Empty no-data text keeps the chart blank, instead of showing the library's default
        // message, before any data is set.
        alertChart.setNoDataText("");

        // to disable zooming in & out
        alertChart.setScaleEnabled(false);
        // to disable description
        alertChart.getDescription().setEnabled(false);

        //x-axis initilization
        XAxis xAxis = alertChart.getXAxis();
        // Steps of 1 keep DividerItemDecoration positions on whole values. The labels themselves are hidden below.
        xAxis.setGranularity(1.0f);
        // Labels, axis line and grid lines on the x axis are all off, so bars are told apart only
        // by position.
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        alertChart.getDescription().setEnabled(false);
        alertChart.getLegend().setEnabled(false);

        //Left side Y - axis
        YAxis rightAxis = alertChart.getAxisLeft();
        // Despite its name, rightAxis holds the chart's left Y axis. It shows the labels and the
        // grey grid lines, and its minimum of 0 keeps bars on a zero baseline.
        rightAxis.setTextColor(getColor(R.color.cv_8D8D8D));
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawAxisLine(true);

        //right side Y - axis
        YAxis leftAxis = alertChart.getAxisRight();
        leftAxis.setDrawLabels(false); // disable y-axis(right) labels
        // leftAxis is the right Y axis. It also starts at 0, so both axes share the zero baseline,
        // and it draws only its light axis line.
        leftAxis.setTextColor(getColor(R.color.cv_8D8D8D));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setCenterAxisLabels(false);
        leftAxis.setAxisLineColor(getColor(R.color.cv_E1E1E1));

        rightAxis.setAxisLineColor(getColor(R.color.cv_E1E1E1));
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(Color.GRAY);
        rightAxis.setGridLineWidth(1f);

        ((TitleBarView) findViewById(R.id.title_bar_alerttrends)).setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_alerttrends_titlebar), false);

        summaryHeader = findViewById(R.id.layout_summary_header);
        summaryHeader.setVisibility(View.GONE);

        alertCountView = findViewById(R.id.cv_alert_count);
        vehicleCountView = findViewById(R.id.cv_vehicle_count);
        slashImage = findViewById(R.id.cv_slash_img);
        noDataView = findViewById(R.id.cv_nodatavailable);

        startDateInput = findViewById(R.id.et_cv_input_start_date);
        endDateInput = findViewById(R.id.et_cv_input_end_date);
        vehicleCountInput = findViewById(R.id.et_cv_no_vehicles);
        Button searcBtn = findViewById(R.id.cv_btn_search);

        searcBtn.setOnClickListener(this);
        startDateInput.setOnClickListener(this);
        endDateInput.setOnClickListener(this);
        vehicleCountInput.setOnClickListener(this);
        // The label starts as the all-vehicles text until the first fleet callback replaces it.
        vehicleCountInput.setText(R.string.cv_all_vehicles);


        //Summary recycler view
        summaryList = findViewById(R.id.summary_list);
        RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        summaryList.setLayoutManager(layoutMgr);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        summaryList.setItemAnimator(animator);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.recycle_view_item_separator));
        summaryList.addItemDecoration(dividerItemDecoration);
        summaryList.setLayoutManager(layoutMgr);
        summaryList.setNestedScrollingEnabled(false);

        // First fleet fetch, with this activity as callback, matching the fetch made after a
        // picker result.
        if (!isFinishing()) {
            showProgressDialog();
        }
        FleetParamRequest fleetParamRequest = new FleetParamRequest("0");
        fleetViewModel.getMyFleetData(fleetParamRequest, this);
    }

    public final void showToast(String message) {
        // A non-empty message is run through the errorMessages helper. When that returns exactly
        // two parts, they are joined with no separator and shown instead; any other count shows
        // the original. Null or empty text is passed on unchanged.
        if (message != null && !message.isEmpty()) {
            ArrayList errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (errorMessages.size() == 2) {
                String tempMessage = (String) errorMessages.get(0) + (String) errorMessages.get(1);
                android.support.v4.media.session.ScreenHelpers.showMessage(this, tempMessage, true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    // DatePckerDialog
    public final void showDatePicker(boolean s) {
        // The picker opens on today unless the matching field already holds a date.
        final Calendar c = Calendar.getInstance();
        pickerYear = c.get(Calendar.YEAR);
        pickerMonth = c.get(Calendar.MONTH);
        pickerDay = c.get(Calendar.DAY_OF_MONTH);
        // The same flag s chooses which field is read below and is also handed to the listener.
        DatePickerListener dateListener = new DatePickerListener(this, s, 1);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, dateListener, pickerYear, pickerMonth, pickerDay);
        final Calendar cal = Calendar.getInstance();
        final Calendar calendar1 = Calendar.getInstance();
        // calendar1 is one year before now and cal is now, so either picker allows only dates from
        // the last year up to today.
        calendar1.add(Calendar.YEAR, -1);
        if (s) {
            datePickerDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
            // A date already in the field is parsed with FuelDiaryUtils.parseDate and replaces
            // today as the opening date; the range set above still applies.
            if (startDateInput != null && !startDateInput.getText().toString().isEmpty()) {
                Calendar startDateCal = Calendar.getInstance();
                startDateCal.setTime(FuelDiaryUtils.parseDate(startDateInput.getText().toString()));
                int mYear = startDateCal.get(Calendar.YEAR);
                int mMonth = startDateCal.get(Calendar.MONTH);
                int mDay = startDateCal.get(Calendar.DAY_OF_MONTH);
                datePickerDialog.getDatePicker().init(mYear, mMonth, mDay, null);
            }
        } else {
            datePickerDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
            // Same steps as the start branch, but reading the end-date field.
            if (endDateInput != null && !endDateInput.getText().toString().isEmpty()) {
                Calendar endDateCal = Calendar.getInstance();
                endDateCal.setTime(FuelDiaryUtils.parseDate(endDateInput.getText().toString()));
                int mYear = endDateCal.get(Calendar.YEAR);
                int mMonth = endDateCal.get(Calendar.MONTH);
                int mDay = endDateCal.get(Calendar.DAY_OF_MONTH);
                datePickerDialog.getDatePicker().init(mYear, mMonth, mDay, null);
            }
        }
        datePickerDialog.show();
    }
}
