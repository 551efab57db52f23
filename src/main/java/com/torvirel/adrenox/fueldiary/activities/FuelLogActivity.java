/*
 * Shows a vehicle's fuel diary as a combined bar-and-line chart of refill cost and quantity, with
 * a swipeable list under it, in three views: up to five single refills, logs grouped by month, and
 * a range the user picks. onCreate asks the remote service for the last 365 days, while the tabs
 * and the search reload from the local store through loadFuelLogs or filterLogsByDate, and each
 * path ends in renderChart and then populateLogList. The flags recentMode, rangeSelected and
 * dateSearchMode are set before each reload and decide how logs are grouped, labelled and
 * totalled. clearLogData must run before any rebuild, because the month buckets in FuelDiaryUtils,
 * the view model's entry lists and the running totals keep growing between loads. Sharing zips the
 * cached diary folder and hands it to other apps once permission request 44 is granted.
 */
package com.torvirel.adrenox.fueldiary.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.Sticky;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.fueldiary.adapter.FuelLogAdapter;
import com.torvirel.adrenox.fueldiary.interfaces.DialogCallback;
import com.torvirel.adrenox.fueldiary.interfaces.ImageUploadListener;
import com.torvirel.adrenox.fueldiary.models.ChartEntries;
import com.torvirel.adrenox.fueldiary.models.FuelLog;
import com.torvirel.adrenox.fueldiary.models.FuelTotals;
import com.torvirel.adrenox.fueldiary.requests.FuelLogService;
import com.torvirel.adrenox.fueldiary.util.FuelDiaryUtils;
import com.torvirel.adrenox.fueldiary.view.FuelChartMarker;
import com.torvirel.adrenox.fueldiary.viewmodels.FuelChartViewModel;
import com.torvirel.bluesensepluscv.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.internal.platform.AppHelpers;

/**
 * Acts as the chart's selection listener, the click handler for every tab, input and button, and
 * the listener passed to the service, adapter and swipe callback, so those objects all call back
 * into this activity.
 */
public class FuelLogActivity extends BaseActivity implements OnChartValueSelectedListener, View.OnClickListener, ImageUploadListener, ActionListener, Sticky, DialogCallback {
    public static final int DEFAULT_STATE = 0;
    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;
    /**
     * X-axis labels for the recent view, one slot per bar index 0 to 4, filled by renderChart from
     * summaryMap; slots that are never filled stay empty strings and draw no label.
     */
    public final String[] days = {"", "", "", "", ""};
    /**
     * X-axis labels for the month views, indexed by bar x from 0 to 11; clearLogData replaces the
     * array so labels from one load don't show on the next.
     */
    public String[] months = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Local log store read by loadFuelLogs and filterLogsByDate; every reload that isn't the first
     * network call reads from here.
     */
    public final androidx.appcompat.view.FuelDiaryStore logStore = new androidx.appcompat.view.FuelDiaryStore(this);
    public final int PERMISSION_REQUEST_CODE = 44;
    /**
     * One-based month numbers (January is 1) worked out from the current range and passed to the
     * view model's buildChartData.
     */
    public int startMonth, endMonth;
    public TextView searchButton, totalPriceText, totalQuantityText, fuelUnitText;
    public View logContainer, totalLayout;
    public ImageView amountIcon, quantityIcon;
    public RecyclerView logList;
    public TextView noDataText, recentTab, monthTab;
    public CombinedChart chart;
    public FuelChartViewModel viewModel;
    public String vin;
    public FuelLogAdapter logAdapter;
    public String pendingEndDate = "";
    /**
     * Per-month FuelTotals built by populateLogList in range mode and handed to the adapter.
     */
    public ArrayList summaries;
    public CombinedData combinedData;
    public ProgressDialogCallback loadingDialog;
    /**
     * Logs currently shown; replaced by loadFuelLogs from the store or by applyDateRangeFilter
     * with the filtered subset.
     */
    public ArrayList fuelLogs;
    /**
     * True in the month and date-search views: renderChart then takes labels from monthlyLogs and
     * months, and populateLogList builds monthly totals; false gives the five-refill view with day
     * labels.
     */
    public boolean rangeSelected = false;
    /**
     * True only while the user works with the start and end date inputs; onActivityResult uses it
     * to decide whether to re-run the date filter.
     */
    public boolean dateSearchMode = false;
    /**
     * Epoch-millisecond bounds of the first request, set in onCreate to the last 365 days;
     * loadFuelLogs reads them in month mode to get startMonth, endMonth and whether both fall in
     * one year.
     */
    public long rangeStartMillis, rangeEndMillis;
    public String sortOrder;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
    public int selectedPosition;
    public ItemTouchHelper logItemTouchHelper;
    public EditText startDateInput, endDateInput;
    public TextInputLayout startDateLayout, endDateLayout;
    public String pendingStartDate = "";
    public boolean showAllLogs = true;
    /**
     * True only in the recent view; given to the adapter as its expanded flag and checked by
     * onActivityResult to pick loadFuelLogs as the reload.
     */
    public boolean recentMode = true;
    // Fuel Cost
    public float totalPrice, totalQuantity;

    /**
     * Selection callbacks are required by OnChartValueSelectedListener; the marker set up in
     * renderChart shows the selected value, so nothing else is done here.
     */
    @Override
    public final void onValueSelected(Entry e, Highlight highlight) { // listener for chart value.

    }

    @Override
    public final void onNothingSelected() {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Emptying the bundle after the super call drops all saved state, so a recreated activity
        // always starts fresh and reloads its data rather than restoring views or fragments.
        outState.clear();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_log_info_new_ui_layout); //Fuel Log activity layout.
        FragmentManager fragmentManager = getSupportFragmentManager(); // fragment manager.
        List<Fragment> fragments = fragmentManager.getFragments();
        // Any fragments the fragment manager restored are removed, so the layout starts with none
        // of them attached.
        for (Fragment fragment :
                fragments) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
        // Pins dateFormat to the India time zone so its output does not change with the device's
        // zone setting.
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        searchButton = findViewById(R.id.iv_search);
        amountIcon = findViewById(R.id.iv_amount);
        quantityIcon = findViewById(R.id.iv_quantity);
        logContainer = findViewById(R.id.include_log_view);

        TitleBarView titleHeaderView = findViewById(R.id.fd_title_bar);
        startDateLayout = findViewById(R.id.start_date_inputLayout);
        endDateLayout = findViewById(R.id.end_date_inputLayout);
        totalLayout = findViewById(R.id.layout_total);
        totalPriceText = findViewById(R.id.tv_total_price);
        totalQuantityText = findViewById(R.id.tv_fuel_filled_total);
        fuelUnitText = findViewById(R.id.tv_fuel_filled_total_unit);

        titleHeaderView.fuelDiaryShareIcon.setVisibility(View.GONE);
        noDataText = findViewById(R.id.tv_no_data_available);
        logList = findViewById(R.id.rv_fuel_log_all_day_list);
        loadingDialog = ProgressDialogCallback.getInstance();

        ImageView backIcon = findViewById(R.id.img_back);
        backIcon.setOnClickListener(this);
        titleHeaderView.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_myfleet_fuel_log), false);
        recentTab = findViewById(R.id.tv_recent);
        monthTab = findViewById(R.id.tv_month);
        startDateInput = findViewById(R.id.et_input_start_date);
        endDateInput = findViewById(R.id.et_input_end_date);
        recentTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);
        startDateInput.setOnClickListener(this);
        endDateInput.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        chart = findViewById(R.id.fuelactivity_chart); //Graph View of Chart. (Main Chart)
        chart.setOnChartValueSelectedListener(this);

        // Zoom is turned off; the x-axis uses granularity 1 so each integer bar index gets at most
        // one label, and up to 12 labels fit the month view.
        chart.setScaleEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(getColor(R.color.cv_8D8D8D));
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(12);
        xAxis.setTextSize(8f);


        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(getColor(R.color.cv_8D8D8D));
        // Both y-axes start at zero: the left one carries the cost bars and the right one the
        // quantity line, as renderChart assigns them.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(8f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTextColor(getColor(R.color.cv_8D8D8D));
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setTextSize(8f);

        rightAxis.setAxisLineColor(getColor(R.color.cv_E1E1E1));
        leftAxis.setAxisLineColor(getColor(R.color.cv_E1E1E1));

        chart.getXAxis().setDrawAxisLine(true);
        chart.getAxisRight().setGridColor(getColor(R.color.cv_E1E1E1));
        chart.getAxisLeft().setGridColor(getColor(R.color.cv_E1E1E1));

        // The view model holds the bar and line entry lists, summaryMap, monthlyLogs and the
        // service component, and renderChart and loadFuelLogs read and write them.
        viewModel = (FuelChartViewModel) new androidx.lifecycle.ViewModelProvider(this).get(FuelChartViewModel.class);
        // The vehicle id comes from the launching intent's "vin" extra and is sent with the log
        // request.
        vin = getIntent().getStringExtra("vin");
        Calendar calendar = Calendar.getInstance();
        // Initial range is today minus 365 days up to now; for example, opened in March it starts
        // in March of the previous year, so startMonth and endMonth are both 3 and isCurrentYear
        // is false.
        calendar.add(Calendar.DATE, -365);
        long startTime = calendar.getTimeInMillis();
        long endTime = new Date().getTime();
        rangeStartMillis = startTime;
        rangeEndMillis = endTime;
        try {
            // The progress dialog is shown only if the activity is still alive; loadFuelLogs,
            // showErrorMessage and showMessage dismiss it.
            if (!isFinishing()) {
                getResources().getString(R.string.please_wait);
                loadingDialog.showCircularProgress(this);
            }
            // Clearing before the request means old month buckets and chart entries can't mix with
            // the new response.
            clearLogData();
            EncryptedPreferences preferences = EncryptedPreferences.getInstance();
            // The JWT is read from encrypted preferences; if it is missing,
            // PreferenceNotFoundException skips the request and the stack trace is printed.
            String jwtToken = EncryptedPreferences.getString(MahindraApplication.appContext, "JWTTOKEN");
            ((FuelLogService) viewModel.appComponent.target).fuelLogApi(jwtToken, startTime, endTime, vin, this);
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Each tab sets the four mode flags first and then reloads, because renderChart and
     * populateLogList read those flags while they build the chart and list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Recent tab hides the date inputs, reloads from the store in the five-refill view and
            // underlines this tab in the accent colour.
            case R.id.tv_recent:
                startDateLayout.setVisibility(View.GONE);
                endDateLayout.setVisibility(View.GONE);
                recentMode = true;
                rangeSelected = false;
                dateSearchMode = false;
                showAllLogs = true;
                clearLogData();
                loadFuelLogs();
                recentTab.setBackground(ContextCompat.getDrawable(this, R.drawable.txt_underline_bg_fd_tabs));
                monthTab.setBackgroundColor(getColor(R.color.transparent));
                searchButton.setBackgroundColor(getColor(R.color.transparent));
                recentTab.setTextColor(getColor(R.color.cv_E31837));
                monthTab.setTextColor(getColor(R.color.cv_606060));
                searchButton.setTextColor(getColor(R.color.cv_606060));
                noDataText.setText(MahindraApplication.appContext.getString(R.string.fd_no_data_available));
                break;
            // Month tab sets rangeSelected so loadFuelLogs groups all stored logs by month across
            // rangeStartMillis to rangeEndMillis.
            case R.id.tv_month:
                startDateLayout.setVisibility(View.GONE);
                endDateLayout.setVisibility(View.GONE);
                recentMode = false;
                dateSearchMode = false;
                rangeSelected = true;
                showAllLogs = false;
                clearLogData();
                loadFuelLogs();
                recentTab.setBackgroundColor(getColor(R.color.transparent));
                monthTab.setBackground(ContextCompat.getDrawable(this, R.drawable.txt_underline_bg_fd_tabs));
                searchButton.setBackgroundColor(getColor(R.color.transparent));
                recentTab.setTextColor(getColor(R.color.cv_606060));
                monthTab.setTextColor(getColor(R.color.cv_E31837));
                searchButton.setTextColor(getColor(R.color.cv_606060));
                noDataText.setText(MahindraApplication.appContext.getString(R.string.fd_no_data_available));
                break;
            // Tapping either date field switches to date-search mode and opens the picker for that
            // field.
            case R.id.et_input_start_date:
                recentMode = false;
                rangeSelected = true;
                dateSearchMode = true;
                showAllLogs = true;
                showDatePicker(true);
                break;
            case R.id.et_input_end_date:
                recentMode = false;
                rangeSelected = true;
                dateSearchMode = true;
                showAllLogs = true;
                showDatePicker(false);
                break;
            // Search shows the date inputs and runs the filter only when they hold a valid range.
            case R.id.iv_search:
                recentMode = false;
                rangeSelected = true;
                dateSearchMode = true;
                showAllLogs = true;
                startDateLayout.setVisibility(View.VISIBLE);
                endDateLayout.setVisibility(View.VISIBLE);
                recentTab.setBackgroundColor(getColor(R.color.transparent));
                monthTab.setBackgroundColor(getColor(R.color.transparent));
                searchButton.setBackground(ContextCompat.getDrawable(this, R.drawable.txt_underline_bg_fd_tabs));
                recentTab.setTextColor(getColor(R.color.cv_606060));
                monthTab.setTextColor(getColor(R.color.cv_606060));
                searchButton.setTextColor(getColor(R.color.cv_E31837));
                // If both inputs are empty, the chart and data are cleared and the user is asked
                // to pick a range, and nothing is filtered.
                if (startDateInput.getText()!=null && startDateInput.getText().toString().isEmpty()
                        && endDateInput.getText()!=null && endDateInput.getText().toString().isEmpty()) {
                    clearLogData();
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(MahindraApplication.appContext.getString(R.string.please_select_range));
                    MahindraApplication.appContext.getString(R.string.please_select_range);
                    showNoDataChart();
                } else {
                    // When only one input is filled, isValidDateRange returns true and the filter
                    // runs; filterLogsByDate then returns an empty list because one bound is
                    // empty, so the no-data text shows.
                    if(startDateInput.getText()!=null && endDateInput.getText()!=null && !isValidDateRange(startDateInput.getText().toString(), endDateInput.getText().toString())){
                        return;
                    }
                    if (startDateInput != null && endDateInput != null && startDateInput.getText()!=null && endDateInput.getText()!=null) {
                        applyDateRangeFilter();
                    }
                }
                break;
        }
    }


    /**
     * A result code of 1 from a child screen means the logs may have changed, so the current view
     * is cleared and rebuilt.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            clearLogData();
            // Only the recent and date-search views are reloaded here; any other mode is left
            // cleared.
            if (recentMode) {
                loadFuelLogs();
            } else if (dateSearchMode && startDateInput != null && endDateInput != null
                    && startDateInput.getText() != null && endDateInput.getText() != null) {
                applyDateRangeFilter();
            }
        }
    }

    /**
     * Only request code 44 (PERMISSION_REQUEST_CODE) starts the zip share; any other grant is
     * ignored.
     */
    @Override
    public final void onPermissionGranted(int requestCode) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            shareFuelDiaryZip();
        }
    }

    //region Date Picker Handling.
    public final void showDatePicker(boolean isStartDate) {
        // Opens a date picker starting at today, or at the date already in the matching input, and
        // limits it to the span from one year ago to now; errors opening it are swallowed.
        try {
            Calendar calendar = Calendar.getInstance();
            pickerYear = calendar.get(Calendar.YEAR);
            pickerMonth = calendar.get(Calendar.MONTH);
            pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
            // DatePickerListener gets the activity and a flag saying which field the picked date
            // belongs to.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerListener(this, isStartDate, 0), pickerYear, pickerMonth, pickerDay);
            Calendar maxCal = Calendar.getInstance();
            Calendar minCal = Calendar.getInstance();
            // The lower bound is the current moment minus one year, and the upper bound is the
            // current moment, for both fields.
            minCal.add(Calendar.YEAR, -1);
            if (isStartDate) {
                datePickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                // A filled input is parsed with FuelDiaryUtils.parseDate and moves the picker to
                // that day; init passes a null listener, so no change callback is added here.
                if (startDateInput != null && !startDateInput.getText().toString().isEmpty()) {
                    Calendar calendarStartDate = Calendar.getInstance();
                    calendarStartDate.setTime(FuelDiaryUtils.parseDate(startDateInput.getText().toString()));
                    datePickerDialog.getDatePicker().init(calendarStartDate.get(Calendar.YEAR), calendarStartDate.get(Calendar.MONTH), calendarStartDate.get(Calendar.DAY_OF_MONTH), null);
                }
            } else {
                datePickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                if (endDateInput != null && !endDateInput.getText().toString().isEmpty()) {
                    Calendar calendarEndDate = Calendar.getInstance();
                    calendarEndDate.setTime(FuelDiaryUtils.parseDate(endDateInput.getText().toString()));
                    datePickerDialog.getDatePicker().init(calendarEndDate.get(Calendar.YEAR), calendarEndDate.get(Calendar.MONTH), calendarEndDate.get(Calendar.DAY_OF_MONTH), null);
                }
            }
            datePickerDialog.show();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Resets all state that a chart or list build adds to: the twelve static month buckets, the
     * view model's monthlyLogs, summaryMap and entry lists, the chart, the running totals and the
     * month labels.
     */
    public final void clearLogData() {
        FuelDiaryUtils.january.clear();
        FuelDiaryUtils.february.clear();
        FuelDiaryUtils.march.clear();
        FuelDiaryUtils.april.clear();
        FuelDiaryUtils.may.clear();
        FuelDiaryUtils.june.clear();
        FuelDiaryUtils.july.clear();
        FuelDiaryUtils.august.clear();
        FuelDiaryUtils.september.clear();
        FuelDiaryUtils.october.clear();
        FuelDiaryUtils.november.clear();
        FuelDiaryUtils.december.clear();
        // The entry lists are cleared here because loadFuelLogs only appends to them; without this
        // a second load would plot ten bars at indices 0 to 4.
        viewModel.monthlyLogs.clear();
        viewModel.summaryMap.clear();
        viewModel.barEntries.clear();
        viewModel.lineEntries.clear();
        chart.clear();
        chart.invalidate();
        totalPrice = 0;
        totalQuantity = 0;
        // days is not reset here, so recent-view labels are overwritten slot by slot on the next
        // render.
        months = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};
    }

    /**
     * Returns false and shows a message only when both strings are non-empty and
     * FuelDiaryUtils.isAfterDate reports start after end; empty or null input counts as valid.
     */
    public final boolean isValidDateRange(String startDate, String endDate) {
        if(startDate!=null && !startDate.isEmpty() && endDate!=null && !endDate.isEmpty()) {
            if (FuelDiaryUtils.isAfterDate(startDate, endDate)) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "Start Date should be less than end date", true, 6);
                return false;
            }
        }
        return true;
    }
    //endregion

    public final void renderChart(ChartEntries chartEntries) {
        // Builds a CombinedData of cost bars on the left axis and an optional quantity line on the
        // right, labels the x-axis from days or months, and attaches the marker; null or empty
        // entries switch the screen to its no-data state.
        combinedData = new CombinedData();
        LineData lineData = new LineData();
        if (chartEntries != null) {
            List<BarEntry> barEntries = chartEntries.getBarEntriesList();
            if (barEntries != null && !barEntries.isEmpty()) {
                logContainer.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
                for (BarEntry entry : barEntries) {
                    // Recent view: each bar's x is an index 0 to 4 into summaryMap, and the label
                    // is that log's refill date formatted as a day number and short month name.
                    if (!rangeSelected) {
                        if (viewModel.summaryMap != null && viewModel.summaryMap.size() > 0 && viewModel.summaryMap.get(entry.getX()) != null) {
                            FuelLog log = viewModel.summaryMap.get(entry.getX());
                            if (log != null) {
                                long refillDate = log.getRefillDate();
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(refillDate);
                                String date = new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(calendar.getTime());
                                // Indices of 5 or more are not written into the five-slot days
                                // array.
                                if ((int) entry.getX() < 5) {
                                    days[(int) entry.getX()] = date;
                                }
                            }
                        }
                    } else {
                        // Month view: the label is the short month name of the first log in
                        // monthlyLogs for that x, so x 0 to 11 fills months; higher x values are
                        // dropped.
                        if (viewModel.monthlyLogs != null && viewModel.monthlyLogs.size() > 0 && viewModel.monthlyLogs.get(entry.getX()) != null && viewModel.monthlyLogs.get(entry.getX()).size() > 0) {
                            FuelLog log = viewModel.monthlyLogs.get(entry.getX()).get(0);
                            if (log != null) {
                                long refillDate = log.getRefillDate();
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(refillDate);
                                String date = new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime());
                                if ((int) entry.getX() < 12) {
                                    months[(int) entry.getX()] = date;
                                }
                            }
                        }
                    }
                    // The formatter is set once per bar, but it always wraps the same days or
                    // months array, so the final labels match a single call after the loop.
                    if (rangeSelected) {
                        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(months));
                    } else {
                        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(days));
                    }
                }
                // A gradient with the same colour at both ends gives plain bars; a bar width of
                // 0.2 leaves space between the integer x positions.
                BarDataSet barDataSet = new BarDataSet(barEntries, "Months");
                barDataSet.setGradientColor(ContextCompat.getColor(chart.getContext(), R.color.cv_2465A9), ContextCompat.getColor(this, R.color.cv_2465A9));
                barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                BarData barData = new BarData(barDataSet);
                barData.setDrawValues(false);
                barData.setBarWidth(0.2f);
                chart.getXAxis().setDrawLabels(true);
                combinedData.setData(barData);
                // The line data is only added when quantity entries exist, so a chart without it
                // shows bars alone.
                if (chartEntries.getLineEntriesList() != null && chartEntries.getLineEntriesList().size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(chartEntries.getLineEntriesList(), "Line DataSet");
                    lineDataSet.setColor(Color.rgb(58, 202, 130));
                    lineDataSet.setLineWidth(2.5f); // set line width
                    lineDataSet.setCircleColor(Color.rgb(58, 202, 130));
                    lineDataSet.setCircleRadius(5f);
                    lineDataSet.setFillColor(Color.rgb(58, 202, 130));
                    lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    lineDataSet.setDrawValues(false);
                    lineDataSet.setValueTextColor(Color.rgb(58, 202, 130));
                    // The quantity line is plotted against the right axis, so litres and cost each
                    // keep their own scale on the same chart.
                    lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                    lineData.addDataSet(lineDataSet);
                    combinedData.setData(lineData);
                }
                chart.setData(combinedData);
                chart.invalidate();
                chart.animateY(800);
                // The marker receives the same ChartEntries so it can show values for the
                // highlighted point.
                FuelChartMarker mv = new FuelChartMarker(this, R.layout.custom_marker_view_for_graph);
                mv.valueText = (TextView) mv.findViewById(R.id.tvContent);
                mv.chartData = chartEntries;
                mv.setChartView(chart);
                chart.setMarker(mv);
            } else {
                // Bars are empty but the wrapper exists: the list area is removed and the chart
                // made invisible, and this is skipped once the activity is finishing.
                if (!isFinishing()) {
                    logContainer.setVisibility(View.GONE);
                    chart.setVisibility(View.INVISIBLE);
                    noDataText.setText(MahindraApplication.appContext.getString(R.string.fd_no_data_available));
                    noDataText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null ChartEntries goes to showNoDataChart, which keeps the layout space but blanks
            // the chart.
            MahindraApplication.appContext.getString(R.string.fd_no_data_available);
            showNoDataChart();
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads every log from the store, sorts it, then builds either the five-refill chart or the
     * month chart, and finally the list.
     */
    public final void loadFuelLogs() {
        List<FuelLog> fuelLogList = logStore.readAll();
        // fuelLogs is replaced only when the store returns a non-empty list.
        if (fuelLogList != null && fuelLogList.size() > 0) {
            fuelLogs = (ArrayList) fuelLogList;
            // The store list is sorted in place with ModeComparator(11), and because fuelLogs
            // refers to the same list, the adapter sees this order.
            Collections.sort(fuelLogs, new androidx.core.provider.ModeComparator(11));
            // The quantity icon switches to the CNG drawable when the first sorted log's fuel type
            // contains "CNG".
            if (fuelLogList.get(0).getFuelType().contains("CNG")) {
                quantityIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cng_fill));
            }
        }
        // Dismissing here closes the spinner that onCreate opened for the network request.
        if (loadingDialog != null && loadingDialog.showing) {
            loadingDialog.dismissCircularProgress();
        }
        if (fuelLogs != null && !fuelLogs.isEmpty()) {
            noDataText.setVisibility(View.GONE);
            quantityIcon.setVisibility(View.VISIBLE);
            amountIcon.setVisibility(View.VISIBLE);
            chart.setVisibility(View.VISIBLE);
            if (!rangeSelected) {
                // Chart the five most recent refills, one bar and one line point each
                List<FuelLog> recentLogs = fuelLogs;
                // recentLogs is the same object as fuelLogs, so this sort with ModeComparator(12)
                // also reorders the list the adapter will show.
                Collections.sort(recentLogs, new androidx.core.provider.ModeComparator(12));
                ArrayList<FuelLog> latestLogs = new ArrayList<>();
                // Takes up to the first five logs; fewer stored logs give fewer bars, for example
                // three logs give indices 0 to 2.
                for (int i = 0; i < 5; i++) {
                    if (i < recentLogs.size()) {
                        latestLogs.add(recentLogs.get(i));
                    }
                }
                // The picked five are re-sorted with ModeComparator(13) before being assigned bar
                // indices 0 to 4, so the plotted order can differ from the pick order.
                Collections.sort(latestLogs, new androidx.core.provider.ModeComparator(13));
                for (int i = 0; i < 5; i++) {
                    if (i < latestLogs.size()) {
                        FuelLog log = latestLogs.get(i);
                        // Cost is rounded to two decimals through formatting; for example
                        // "1234.567" becomes 1234.57. A missing or empty cost plots as 0, while a
                        // non-numeric one throws NumberFormatException.
                        if (log.getTotalCost() != null && !log.getTotalCost().isEmpty()) {
                            viewModel.barEntries.add(new BarEntry(i, Float.parseFloat(String.format(Locale.US, "%.2f", Float.parseFloat(log.getTotalCost())))));
                        } else {
                            viewModel.barEntries.add(new BarEntry(i, 0f));
                        }
                        if (log.getQuantity() != null && !log.getQuantity().isEmpty()) {
                            // Quantity is rounded to one decimal the same way, so "40.27" plots as
                            // 40.3; a missing value plots as 0.
                            viewModel.lineEntries.add(new Entry(i, Float.parseFloat(String.format(Locale.US, "%.1f", Float.parseFloat(log.getQuantity())))));
                        } else {
                            viewModel.lineEntries.add(new Entry(i, 0f));
                        }
                        // Keying summaryMap by the float bar index lets renderChart look up the
                        // log behind each bar from entry.getX().
                        viewModel.summaryMap.put((float) i, log);
                    }
                }
                renderChart(new ChartEntries(viewModel.barEntries, viewModel.lineEntries));
            } else {
                // isCurrentYear stays false unless the calendar math finishes; it is true only
                // when both range ends fall in the same calendar year.
                boolean isCurrentYear = false;
                try {
                    Calendar startCal = Calendar.getInstance();
                    Calendar endCal = Calendar.getInstance();
                    startCal.setTimeInMillis(rangeStartMillis);
                    endCal.setTimeInMillis(rangeEndMillis);
                    // Calendar months are zero-based, so adding one gives 1 for January through 12
                    // for December.
                    startMonth = startCal.get(Calendar.MONTH) + 1;
                    endMonth = endCal.get(Calendar.MONTH) + 1;
                    isCurrentYear = startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR);
                } catch (Exception ex) {

                }
                // In month mode the view model turns the logs and month bounds into ChartEntries,
                // which renderChart then draws.
                renderChart(viewModel.buildChartData(fuelLogs, isCurrentYear, startMonth, endMonth));
            }
            // The list is built after the chart, so it uses the sorted fuelLogs and the flags this
            // load used.
            populateLogList();
        } else {
            noDataText.setVisibility(View.VISIBLE);
            chart.setVisibility(View.INVISIBLE);
            MahindraApplication.appContext.getString(R.string.fd_no_data_available);
            showNoDataChart();
        }
    }

    /**
     * Sets up the list as a vertical RecyclerView, computes per-month totals in range mode, then
     * gives a new adapter the logs and mode flags and attaches a swipe-to-delete helper.
     */
    public final void populateLogList() {
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(logList, RecyclerView.VERTICAL);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(logList);
        logList.setHasFixedSize(true);
        // Monthly totals and the totals bar are built only in the range views; the recent view
        // hides the totals layout.
        if (fuelLogs != null && fuelLogs.size() > 0 && rangeSelected) {
            summaries = new ArrayList<>();

            // sumP and sumQ collect cost and quantity for one month, and timestamp ends up as the
            // refill date of the last log in that month's bucket.
            float sumP = 0, sumQ = 0;
            FuelTotals fuelTotals;
            long timestamp = 0L;

            // Each non-empty static bucket from January to December adds one FuelTotals; for
            // example January logs costing "500" and "300.5" with quantities "5" and "3" give
            // FuelTotals(ts, 8.0, 800.5).
            if (FuelDiaryUtils.january != null && FuelDiaryUtils.january.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.january) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                // Sums are reset after each month so the next bucket starts from zero; December
                // comes last, so it needs no reset.
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
                sumP = 0;
                sumQ = 0;
            }
            if (FuelDiaryUtils.february != null && FuelDiaryUtils.february.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.february) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
                sumP = 0;
                sumQ = 0;
            }
            if (FuelDiaryUtils.march != null && FuelDiaryUtils.march.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.march) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
                sumP = 0;
                sumQ = 0;
            }
            if (FuelDiaryUtils.april != null && FuelDiaryUtils.april.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.april) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
                sumP = 0;
                sumQ = 0;
            }
            if (FuelDiaryUtils.may != null && FuelDiaryUtils.may.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.may) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
                sumP = 0;
                sumQ = 0;
            }
            if (FuelDiaryUtils.june != null && FuelDiaryUtils.june.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.june) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
                sumP = 0;
                sumQ = 0;
            }
            if (FuelDiaryUtils.july != null && FuelDiaryUtils.july.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.july) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
                sumP = 0;
                sumQ = 0;
            }
            if (FuelDiaryUtils.august != null && FuelDiaryUtils.august.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.august) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
                sumP = 0;
                sumQ = 0;
            }
            if (FuelDiaryUtils.september != null && FuelDiaryUtils.september.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.september) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
                sumP = 0;
                sumQ = 0;
            }
            if (FuelDiaryUtils.october != null && FuelDiaryUtils.october.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.october) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
                sumP = 0;
                sumQ = 0;
            }
            if (FuelDiaryUtils.november != null && FuelDiaryUtils.november.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.november) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
                sumP = 0;
                sumQ = 0;
            }
            if (FuelDiaryUtils.december != null && FuelDiaryUtils.december.size() > 0) {
                for (FuelLog fuelLog : FuelDiaryUtils.december) {
                    if (fuelLog.getTotalCost() != null && !fuelLog.getTotalCost().isEmpty()) {
                        sumP += Float.parseFloat(fuelLog.getTotalCost());
                    }
                    if (fuelLog.getQuantity() != null && !fuelLog.getQuantity().isEmpty()) {
                        sumQ += Float.parseFloat(fuelLog.getQuantity());
                    }
                    timestamp = fuelLog.getRefillDate();
                }
                fuelTotals = new FuelTotals(timestamp, sumQ, sumP);
                summaries.add(fuelTotals);
            }
            // Monthly summaries are sorted with ModeComparator(10) before the adapter receives
            // them.
            Collections.sort(summaries, new androidx.core.provider.ModeComparator(10));
            totalLayout.setVisibility(View.VISIBLE);
            if (summaries != null && summaries.size() > 0) {

                // totalQuantity and totalPrice are added to, not assigned, so they are correct
                // only after clearLogData has zeroed them for this build.
                for (FuelTotals fuelTotals1 : (ArrayList<FuelTotals>) summaries) {
                    totalQuantity = totalQuantity + fuelTotals1.getTotalQuantity();
                    totalPrice = totalPrice + fuelTotals1.getTotalPrice();
                }
            }
            // For CNG logs the total gets the CNG icon and the gas unit string instead of the
            // default unit.
            if (((FuelLog) fuelLogs.get(0)).getFuelType().contains("CNG")) {
                totalQuantityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cng_fill, 0, 0, 0);
                fuelUnitText.setText(getResources().getString(R.string.cv_gas_stations_unit));
            }
            // Totals are shown with one decimal for quantity and two for price, using the device's
            // default locale for the decimal mark.
            totalQuantityText.setText(String.format("%.1f", totalQuantity));
            totalPriceText.setText(String.format("%.2f", totalPrice));
        } else {
            totalLayout.setVisibility(View.GONE);
        }

        // A new adapter is made on each build and given the current mode flags: summaryMode from
        // rangeSelected, truncated from dateSearchMode and expanded from recentMode.
        logAdapter = new FuelLogAdapter();
        logAdapter.context = this;
        logAdapter.logs = fuelLogs;
        logAdapter.mListener = this;
        logAdapter.summaries = summaries;
        logAdapter.summaryMode = rangeSelected;
        logAdapter.truncated = dateSearchMode;
        logAdapter.expanded = recentMode;
        logList.setAdapter(logAdapter);
        // The old touch helper is detached before the new one is attached, so only one swipe
        // handler acts on the list after repeated rebuilds.
        SwipeDeleteCallback swipeDeleteCallback = new SwipeDeleteCallback(this, this, 2);
        if (logItemTouchHelper != null) {
            logItemTouchHelper.attachToRecyclerView(null);
        }
        logItemTouchHelper = new ItemTouchHelper(swipeDeleteCallback);
        logItemTouchHelper.attachToRecyclerView(logList);
    }

    /**
     * Returns the stored logs whose refill time lies strictly between the start day's midnight and
     * 23:59 on the end day; empty or null bounds, or a parse error, give whatever list has been
     * collected, usually empty.
     */
    public final ArrayList filterLogsByDate(String startDate, String endDate) {
        List<FuelLog> fuelLogList = logStore.readAll();
        ArrayList<FuelLog> filteredList = new ArrayList<>();
        if (fuelLogList != null && startDate != null && endDate != null && !startDate.isEmpty() && !endDate.isEmpty()) {
            // Input dates are expected as day, short English month and four-digit year, parsed in
            // the device's default time zone.
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss", Locale.ENGLISH);
            try {
                Date startDateParse = inputFormat.parse(startDate);
                long startMillis = (startDateParse != null) ? startDateParse.getTime() : 0L;
                // Appending " 23:59:00" makes the end day inclusive up to its last minute.
                Date endDateParse = outputFormat.parse(endDate.concat(" 23:59:00"));
                long endMillis = (endDateParse != null) ? endDateParse.getTime() : 0L;
                // A reversed range shows a warning, but filtering still runs and matches nothing,
                // because no time is both after the start and before the earlier end.
                if (startDateParse != null && endDateParse != null && startDateParse.after(endDateParse)) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "Start Date should be less than end date", true, 6);
                }
                for (FuelLog fuelLog : fuelLogList) {
                    Long refillDate = fuelLog.getRefillDate();
                    // Both comparisons are strict, so a refill timestamped exactly at the start
                    // day's midnight is left out.
                    if (refillDate > startMillis && refillDate < endMillis) {
                        filteredList.add(fuelLog);
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return filteredList;
    }

    /**
     * Filters stored logs by the two inputs, toggles the icons by whether anything matched, then
     * rebuilds chart and list in month grouping; any exception ends the update quietly.
     */
    public final void applyDateRangeFilter() {
        try {
            // The filter runs before clearLogData, so the icon visibility set here survives the
            // clear that follows.
            ArrayList filteredLogs = filterLogsByDate(startDateInput.getText().toString(), endDateInput.getText().toString());
            if (filteredLogs.isEmpty()) {
                noDataText.setText(MahindraApplication.appContext.getString(R.string.fd_no_data_available));
                amountIcon.setVisibility(View.GONE);
                quantityIcon.setVisibility(View.GONE);
            } else {
                amountIcon.setVisibility(View.VISIBLE);
                quantityIcon.setVisibility(View.VISIBLE);
                chart.setVisibility(View.VISIBLE);
            }
            // Clearing here and then setting rangeSelected makes renderChart use month labels and
            // populateLogList build totals for the filtered set.
            clearLogData();
            rangeSelected = true;
            fuelLogs = filteredLogs;
            String start = startDateInput.getText().toString();
            String end = endDateInput.getText().toString();
            boolean isCurrentYear = false;
            try {
                Calendar startCal = Calendar.getInstance();
                Calendar endCal = Calendar.getInstance();
                // Month bounds come from the input text through FuelDiaryUtils.parseDate; on
                // failure, startMonth and endMonth keep their last values and isCurrentYear stays
                // false.
                startCal.setTime(FuelDiaryUtils.parseDate(start));
                endCal.setTime(FuelDiaryUtils.parseDate(end));
                startMonth = startCal.get(Calendar.MONTH) + 1;
                endMonth = endCal.get(Calendar.MONTH) + 1;
                isCurrentYear = startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR);
            } catch (Exception ex) {

            }
            renderChart(viewModel.buildChartData(filteredLogs, isCurrentYear, startMonth, endMonth));
            populateLogList();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // VIEW SHARING
    public final void shareFuelDiaryZip() {
        // Any earlier zip is deleted first so the share never sends a stale archive.
        String zipFile = getExternalCacheDir() + "/CV/FuelZip/FuelDiary.zip";
        File delFile = new File(zipFile);
        if (delFile.exists()) {
            delFile.delete();
        }
        // The source is the FuelDiary folder under the internal cache directory; the zip goes to
        // CV/FuelZip in the external cache directory.
        String no = android.support.v4.media.session.StringConcat.appendAndBuild(new StringBuilder().append(getCacheDir()), File.separator, "AdrenoxConnect/FuelDiary/");
        String downloadPath = getExternalCacheDir() + "/CV/FuelZip";
        File folder = new File(downloadPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String zip_path = folder.getPath() + File.separator + "FuelDiary.zip";
        File file = new File(no);
        boolean status;

        try (FileOutputStream dest = new FileOutputStream(zip_path);
             ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest))) {
            // An empty diary folder leaves nothing to share
            if (file.isDirectory()) {
                // A directory that lists zero files sets status false, which later shows the
                // attach-bill message and shares nothing.
                if (file.listFiles() != null && file.listFiles().length == 0) {
                    status = false;
                } else {
                    status = true;
                }
            } else {
                status = true;
            }
            // If the source path is not a directory and does not exist, FileInputStream throws,
            // the catch sets status false, and the message path is taken.
            if (status) {
                if (file.isDirectory()) {
                    // Directories go to FuelDiaryUtils.addFilesToZip with the zip stream, the
                    // folder and the length of its parent path.
                    FuelDiaryUtils.addFilesToZip(out, file, file.getParent().length());
                } else {
                    byte[] data = new byte[2048];
                    try (FileInputStream fileInputStream = new FileInputStream(no);
                         BufferedInputStream in = new BufferedInputStream(fileInputStream, 2048)) {
                        // A single file becomes one entry named after the last segment of its
                        // path, with the file's modified time.
                        String[] tokens = no.split("/");
                        String zipFileName;
                        if (tokens.length == 0) {
                            zipFileName = "";
                        } else {
                            zipFileName = tokens[tokens.length - 1];
                        }
                        ZipEntry entry = new ZipEntry(zipFileName);
                        entry.setTime(file.lastModified());
                        out.putNextEntry(entry);
                        int count;
                        // Bytes are copied in chunks of up to 2048 until read returns -1 at end of
                        // file.
                        while ((count = in.read(data, 0, 2048)) != -1) {
                            out.write(data, 0, count);
                        }
                    }
                }
                // The zip is closed here so the archive is complete on disk before the share
                // intent points at it.
                out.close();
            }
        } catch (Exception e) {
            // Any I/O failure marks the share as failed rather than letting the exception leave
            // the method.
            e.getMessage();
            status = false;
        }
        if (status) {
            String zipFileName = getExternalCacheDir() + "/CV/FuelZip/FuelDiary.zip";
            // The zip is exposed through a content URI instead of a file path, since other apps
            // can't read this app's cache files directly.
            Uri uri = AppHelpers.contentUri(this, new File(zipFileName));
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("application/zip");
            // Read access to the URI is granted to every activity that can take the send intent,
            // so whichever one the user picks can open the zip.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(Intent.createChooser(share, "Share with"));
            return;
        }
        // Reached only when status is false: an empty folder, a missing file or a failed write.
        android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.please_attach_bill), true, 6);
    }

    /**
     * Dismisses the spinner, refreshes the adapter and shows the message; logAdapter must already
     * be set by populateLogList, since it is used without a null check.
     */
    public final void showErrorMessage(final String message) {
        if (loadingDialog != null && loadingDialog.showing) {
            loadingDialog.dismissCircularProgress();
        }
        logAdapter.notifyDataSetChanged();
        if (!isFinishing() && message != null && !message.isEmpty()) {
            // The message is split by SharedHelpers.errorMessages; exactly two parts are shown
            // joined as title then content, and any other count shows the raw message.
            ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (errorList.size() == 2) {
                String title = errorList.get(0);
                String content = errorList.get(1);
                android.support.v4.media.session.ScreenHelpers.showMessage(this, title + content, true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
            }
        }
    }

    /**
     * Same display logic as showErrorMessage but without the adapter refresh, so it can be used
     * before the list exists.
     */
    public final void showMessage(final String message) {
        if (loadingDialog != null && loadingDialog.showing) {
            loadingDialog.dismissCircularProgress();
        }
        if (!isFinishing() && message != null && !message.isEmpty()) {
            ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (errorList.size() == 2) {
                String title = errorList.get(0);
                String content = errorList.get(1);
                android.support.v4.media.session.ScreenHelpers.showMessage(this, title + content, true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
            }
        }
    }

    /**
     * Asks for media-image and camera permissions on API 33 and above, and for external storage
     * read/write plus camera on older versions, with the same rationale string.
     */
    public final void requestStoragePermissions(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, R.string.main_permission_request, requestCode);
        } else {
            requestPermissionsWithRationale(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, R.string.main_permission_request, requestCode);
        }
    }

    /**
     * Puts the chart in an empty state: both icons gone, the list area invisible but still taking
     * space, and an empty no-data text so the chart draws blank.
     */
    public final void showNoDataChart() {
        amountIcon.setVisibility(View.GONE);
        quantityIcon.setVisibility(View.GONE);
        logContainer.setVisibility(View.INVISIBLE);
        // An empty string is set so the chart shows no placeholder; the screen's own noDataText
        // view carries the message.
        chart.setNoDataText("");
        chart.setNoDataTextColor(ContextCompat.getColor(MahindraApplication.appContext, R.color.cv_606060));
        chart.invalidate();
    }
}
