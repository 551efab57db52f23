/*
 * Screen for requesting a report export: the user picks a report type from a spinner, a set of
 * vehicles, alert types, a date range and a file format, and btnDownload builds and sends the
 * request. On each resume the fleet is fetched through the DriverViewModel, and onItemsLoaded2
 * seeds the vehicle ids from the favourite vehicles. The vehicle and alert pickers are started for
 * results with request codes 2 and 3, and onActivityResult writes their answers into the same
 * fields. Dates are kept as English "dd MMM yyyy" strings and split apart again at download time.
 * The PDF and Excel buttons hold the chosen format in their view tags, which btnDownload compares
 * with string resources.
 */
package com.torvirel.cv.alertreport.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.AppHelpers;
import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.CloseListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.fueldiary.util.FuelDiaryUtils;
import com.torvirel.adrenox.requestaccess.activities.ItemSelectionDispatcher;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alertreport.adapters.ReportListAdapter;
import com.torvirel.cv.alertreport.model.AlertReportItem;
import com.torvirel.cv.alerttrends.activities.CVAllVehiclesActivity;
import com.torvirel.cv.common.callbacks.CallbackMarkerI;
import com.torvirel.cv.common.callbacks.ListCallback;
import com.torvirel.cv.common.requests.models.DriverReportModel;
import com.torvirel.cv.common.requests.models.ExportReportRequest;
import com.torvirel.cv.common.requests.models.FleetParamRequest;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.common.viewmodels.DriverViewModel;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * This instance is passed as the callback to fetchFleetData, exportReport, ApiCallbackDispatcher
 * and ItemSelectionDispatcher, so their results come back through the methods below.
 */
public class AlertReportActivity extends BaseActivity implements ProgressHost, ActionListener, View.OnClickListener,
        ListCallback,
        CloseListener, CallbackMarkerI {
    /**
     * Position of the day in a date string split on spaces, with the month name at 1 and the year
     * at 2.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * The two format toggles keep their selection in their tags, set only by onCreate and the two
     * click handlers.
     */
    public Button btnExcel;
    public Button btnPDF;
    /**
     * End of the range as "dd MMM yyyy". onCreate seeds it to today, and btnDownload splits it
     * into three parts and parses the day and year as integers, so any other shape throws there.
     */
    public String endDate;
    public EditText etReportAlerts;
    public Spinner etReportType;
    public EditText etStartDate;
    public EditText etVehicle;
    /**
     * Bound to the end-date input. showDatePicker(false) reads it to preset the picker.
     */
    public EditText expense_start_date;
    public DriverViewModel viewModel;
    /**
     * Today's date as read by the last showDatePicker call, used as the dialog's starting value.
     */
    public int mYear, mMonth, mDay;
    public ConstraintLayout reportAlert;
    /**
     * Type code of the chosen report. btnDownload dispatches on it and calls equalsIgnoreCase on
     * it with no null check, so it must be set before a download is tapped.
     */
    public String reportType;
    /**
     * Spinner entries, filled once in onCreate.
     */
    public final ArrayList<AlertReportItem> reportTypes;
    public String startDate;
    public TextInputLayout vehicleLayout;
    /**
     * Comma-joined vehicle ids, taken from the favourites in onItemsLoaded2 or from the vehicle
     * picker. btnDownload will not run while this is null or empty.
     */
    public String vehicleList = null;
    /**
     * The ids from vehicleList, split and deduplicated. This list is what the export requests
     * carry.
     */
    public final ArrayList<String> vehiclenumberlist;
    /**
     * Selected alert codes. onCreate adds ten defaults, the alert picker replaces the whole list,
     * and btnDownload may append codes for report type 2.
     */
    public ArrayList<Integer> alertTypes = new ArrayList<>();


    /**
     * The final lists are created once here and afterwards only cleared and refilled.
     */
    public AlertReportActivity() {
        startDate = "";
        endDate = "";
        reportTypes = new ArrayList<>();
        vehiclenumberlist = new ArrayList<>();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The loader is shown only while the activity is not finishing, but the fetch runs on
        // every resume. Because onActivityResult runs before onResume, a vehicle pick is followed
        // by this fetch, and its onItemsLoaded2 then rewrites vehicleList and the label from the
        // favourite flags.
        if (!isFinishing()) {
            showLoader();
        }
        viewModel.fetchFleetData(new FleetParamRequest("0"), this);
    }

    /**
     * Shows str as a message. Non-empty text goes through SharedHelpers.errorMessages, and when
     * that returns exactly two parts they are joined with no separator. Any other count, and empty
     * or null text, is shown as it is.
     */
    public final void showMessage(String str) {
        if (!TextUtils.isEmpty(str)) {
            ArrayList<String> arrayList = okhttp3.internal.platform.SharedHelpers.errorMessages(str);
            if (arrayList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, arrayList.get(0) + arrayList.get(1), true, 6);
                return;
            }
            android.support.v4.media.session.ScreenHelpers.showMessage(this, str, true, 6);
            return;
        }
        android.support.v4.media.session.ScreenHelpers.showMessage(this, str, true, 6);
    }

    /**
     * Runs the base back-press handling.
     */
    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    /**
     * Hides the loader unless the activity is finishing, then shows the text. showError4 does the
     * same.
     */
    public final void showError2(String str) {
        if (!isFinishing()) {
            hideLoader();
        }
        showMessage(str);
    }

    @Override
    public final void showError4(String str) {
        if (!isFinishing()) {
            hideLoader();
        }
        showMessage(str);
    }

    /**
     * Handles the fleet fetched in onResume. A null list only hides the loader. A non-null list
     * must hold a MyFleetData as its first element, and only vehicles flagged as favourites
     * contribute ids.
     */
    @Override
    public final void onItemsLoaded2(List list) {
        if (!isFinishing()) {
            hideLoader();
        }
        if (list != null) {
            MyFleetData myFleetData = ((MyFleetData) list.get(0));
            int size = ((MyFleetData) list.get(0)).getVehicleList().size();
            int selectedVehCount = myFleetData.getSelectedVehCount();
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (MyFleetVehicle vehicle : myFleetData.getVehicleList()) {
                if (vehicle.getFavourite()) {
                    arrayList.add(vehicle.getVin());
                    arrayList2.add(String.valueOf(vehicle.getId()));
                }
            }
            TextUtils.join(",", arrayList).replaceAll("\\s", "");
            // Whitespace is stripped so the ids split cleanly: ids 12 and 7 give "12,7". With no
            // favourites this is empty, which blocks btnDownload, although split(",") on it still
            // puts one empty string into vehiclenumberlist.
            this.vehicleList = TextUtils.join(",", arrayList2).replaceAll("\\s", "");
            // Equal counts mean every vehicle is selected: 10 of 10 shows the all-vehicles text
            // with 10, and 4 of 10 shows the count text with 4.
            if (size == selectedVehCount) {
                etVehicle.setText(getString(R.string.all_vehicles, String.valueOf(size)));
            } else {
                etVehicle.setText(getString(R.string.vehicle_count, String.valueOf(selectedVehCount)));
            }
            String[] split = this.vehicleList.split(",");
            // The ids replace those held; passing through a HashSet drops duplicates and loses
            // order.
            this.vehiclenumberlist.clear();
            this.vehiclenumberlist.addAll(Arrays.asList(split));
            HashSet hashSet = new HashSet(this.vehiclenumberlist);
            this.vehiclenumberlist.clear();
            this.vehiclenumberlist.addAll(hashSet);
        }
    }

    /**
     * Opens the report list screen without finishing this one.
     */
    @Override
    public final void onClose() {
        startActivity(new Intent(this, AlertReportListActivity.class));
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 2 is the vehicle picker started from onClick.
        if (requestCode == 2) {
            // A cancelled pick keeps the current selection.
            if (resultCode == RESULT_OK) {
                // An OK reply must carry the ids and both counts. parseInt throws on a missing or
                // non-numeric count, and nothing here catches it.
                Objects.requireNonNull(intent);
                intent.getStringExtra("SelectedVehicleVins");
                this.vehicleList = intent.getStringExtra("SelectedVehicleVinsID");
                // Equal counts mean every vehicle was picked: "noofveh" 8 and "NoOfVehicles" 8
                // shows the all-vehicles text. In both branches the label shows the "NoOfVehicles"
                // value.
                if (Integer.parseInt(intent.getStringExtra("noofveh")) == Integer.parseInt(intent.getStringExtra("NoOfVehicles"))) {
                    etVehicle.setText(getString(R.string.all_vehicles, intent.getStringExtra("NoOfVehicles")));
                } else {
                    etVehicle.setText(getString(R.string.vehicle_count, intent.getStringExtra("NoOfVehicles")));
                }
                // Same split and dedupe as in onItemsLoaded2, so vehiclenumberlist matches the new
                // vehicleList.
                String[] split = this.vehicleList.split(",");
                this.vehiclenumberlist.clear();
                this.vehiclenumberlist.addAll(Arrays.asList(split));
                HashSet hashSet = new HashSet(this.vehiclenumberlist);
                this.vehiclenumberlist.clear();
                this.vehiclenumberlist.addAll(hashSet);
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                try {
                    alertTypes.clear();
                    Objects.requireNonNull(intent);
                    // The picker's list replaces the field object rather than being merged into
                    // it.
                    alertTypes = intent.getIntegerArrayListExtra("NoOfAlerts");
                    // Nine or more codes show the all-alerts text. Fewer codes show the count: 3
                    // gives "3 " followed by the cv_alert_selected text.
                    if (alertTypes.size() >= 9) {
                        etReportAlerts.setText(getResources().getString(R.string.cv_all_alert_selected));
                    } else {
                        etReportAlerts.setText(alertTypes.size() + " " + getResources().getString(R.string.cv_alert_selected));
                    }
                } catch (Exception ignored) {

                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Makes Excel the chosen format. btnDownload reads the tags, not the drawables, so each tag
     * has to change together with its drawable.
     */
    public void btnExcelClicked(View view) {
        btnPDF.setTag(getString(R.string.unselected_pdf));
        btnPDF.setBackgroundResource(R.drawable.pdf_unselected);
        btnExcel.setTag(getString(R.string.selected_excel));
        btnExcel.setBackgroundResource(R.drawable.excel_selected);
    }

    /**
     * Mirror of btnExcelClicked, making PDF the chosen format.
     */
    public void btnPDFClicked(View view) {
        btnExcel.setTag(getString(R.string.unselected_excel));
        btnExcel.setBackgroundResource(R.drawable.excel_unselected);
        btnPDF.setTag(getString(R.string.selected_pdf));
        btnPDF.setBackgroundResource(R.drawable.pdf_selected);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The date fields open the picker for the start (true) or the end (false). The two pickers
        // use request codes 2 and 3, which onActivityResult matches.
        switch (view.getId()) {
            case R.id.et_cv_input_end_date:
                showDatePicker(false);
                return;
            case R.id.et_cv_input_start_date:
                showDatePicker(true);
                return;
            case R.id.et_cv_report_alerts: {
                Intent intent = new Intent(this, CVAllVehiclesAlertsActivity.class);
                // Passes the current codes, including any that btnDownload appended, as
                // "selectedData".
                intent.putExtra("selectedData", alertTypes);
                startActivityForResult(intent, 3);
                return;
            }
            case R.id.et_cv_vehicle:
                startActivityForResult(new Intent(this, CVAllVehiclesActivity.class), 2);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cv_alert_report);
        // Created here because every onResume calls fetchFleetData on it.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        TitleBarView titleBarView = findViewById(R.id.cvtitlebar);
        String string = getString(R.string.cv_report);
        if (string != null) {
            titleBarView.titleText.setText(string);
        }
        titleBarView.backIcon.setImageResource(R.drawable.ic_arrow_18);
        titleBarView.addIcon.setVisibility(View.GONE);
        titleBarView.vurSettingIcon.setVisibility(View.VISIBLE);
        etVehicle = findViewById(R.id.et_cv_vehicle);
        etReportAlerts = findViewById(R.id.et_cv_report_alerts);
        reportAlert = findViewById(R.id.btn_report_alert);
        vehicleLayout = findViewById(R.id.cv_btn_vehicle);
        etStartDate = findViewById(R.id.et_cv_input_start_date);
        expense_start_date = findViewById(R.id.et_cv_input_end_date);
        etReportType = findViewById(R.id.et_cv_report_type);
        btnPDF = findViewById(R.id.btn_pdf);
        btnExcel = findViewById(R.id.btn_excel);
        // PDF is the format chosen at start. These tag strings are the ones compared in
        // btnDownload.
        btnPDF.setTag(getString(R.string.selected_pdf));
        btnPDF.setBackgroundResource(R.drawable.pdf_selected);
        btnExcel.setTag(getString(R.string.unselected_excel));
        btnExcel.setBackgroundResource(R.drawable.excel_unselected);
        // Entries in display order, each pairing a name resource with the type code btnDownload
        // dispatches on: 3, 4 and 23 go to downloadReport, and 2 and 50 to 53 go to exportReport.
        reportTypes.clear();
        AlertReportItem alertReportItem = new AlertReportItem();
        alertReportItem.setName(MahindraApplication.getInstance().getResources().getString(R.string.alert_report));
        alertReportItem.setType("2");
        reportTypes.add(alertReportItem);
        AlertReportItem alertReportItem6 = new AlertReportItem();
        alertReportItem6.setName(MahindraApplication.getInstance().getResources().getString(R.string.cv_driver_expense_report));
        alertReportItem6.setType("50");
        reportTypes.add(alertReportItem6);
        AlertReportItem alertReportItem5 = new AlertReportItem();
        alertReportItem5.setName(MahindraApplication.getInstance().getResources().getString(R.string.cv_fleet_report));
        alertReportItem5.setType("3");
        reportTypes.add(alertReportItem5);
        AlertReportItem alertReportItem2 = new AlertReportItem();
        alertReportItem2.setName(MahindraApplication.getInstance().getResources().getString(R.string.cv_fuel_consumption_alert));
        alertReportItem2.setType("53");
        reportTypes.add(alertReportItem2);
        AlertReportItem alertReportItem4 = new AlertReportItem();
        alertReportItem4.setName(MahindraApplication.getInstance().getResources().getString(R.string.cv_fuel_diary_report));
        alertReportItem4.setType("4");
        reportTypes.add(alertReportItem4);
        AlertReportItem alertReportItem3 = new AlertReportItem();
        alertReportItem3.setName(MahindraApplication.getInstance().getResources().getString(R.string.cv_health_status_report));
        alertReportItem3.setType("23");
        reportTypes.add(alertReportItem3);
        AlertReportItem alertReportItem7 = new AlertReportItem();
        alertReportItem7.setName(MahindraApplication.getInstance().getResources().getString(R.string.cv_trip_summary_alert));
        alertReportItem7.setType("52");
        reportTypes.add(alertReportItem7);
        AlertReportItem alertReportItem8 = new AlertReportItem();
        alertReportItem8.setName(MahindraApplication.getInstance().getResources().getString(R.string.cv_vehicle_expense_report));
        alertReportItem8.setType("51");
        reportTypes.add(alertReportItem8);
        ReportListAdapter reportListAdapter = new ReportListAdapter();
        reportListAdapter.context = this;
        reportListAdapter.setItems(reportTypes);
        etReportType.setAdapter(reportListAdapter);
        etReportType.setOnItemSelectedListener(new ItemSelectionDispatcher(this, 1));
        etVehicle.setOnClickListener(this);
        etReportAlerts.setOnClickListener(this);
        etStartDate.setOnClickListener(this);
        expense_start_date.setOnClickListener(this);

        // Ten default codes, sent unchanged until the alert picker returns a new list.
        alertTypes.add(10);
        alertTypes.add(9);
        alertTypes.add(1);
        alertTypes.add(107);
        alertTypes.add(14);
        alertTypes.add(2);
        alertTypes.add(216);
        alertTypes.add(3);
        alertTypes.add(4);
        alertTypes.add(108);

        // Seeds the range to the last seven days, from seven days ago to today. Locale.ENGLISH
        // keeps the month part an English abbreviation that parseMonth can match. A failure here
        // is swallowed and leaves the dates empty, which btnDownload rejects.
        try {
            LocalDate today = LocalDate.now();
            LocalDate now = today.minusDays(7);
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
            String nowDate = now.format(formatter);
            String todayDate = today.format(formatter);

            etStartDate.setText(nowDate);
            expense_start_date.setText(todayDate);

            startDate = nowDate;
            endDate = todayDate;
        } catch (Exception e) {
        }
    }

    /**
     * Opens a date dialog for the start field when dateSelected is true, and for the end field
     * otherwise. Both are limited to the last year up to now and open on the field's current date
     * when it has one. Any exception, for example from parseDate, is swallowed and no dialog is
     * shown.
     */
    public final void showDatePicker(boolean dateSelected) {
        try {
            // Obtain the current date and time
            final Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

            // Create the DatePickerDialog

            AlertReportDateListener alertReportDateListener = new AlertReportDateListener(this, dateSelected,0);
            final DatePickerDialog datePickerDialog = new DatePickerDialog(
                    this, R.style.DialogTheme, alertReportDateListener,
                    mYear, mMonth, mDay);

            final Calendar myCalendar = Calendar.getInstance();
            final Calendar oneYearBack = Calendar.getInstance();
            // Both fields share the range from one year ago to now, so no future date can be
            // chosen.
            oneYearBack.add(Calendar.YEAR, -1);

            if (dateSelected) {
                datePickerDialog.getDatePicker().setMinDate(oneYearBack.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
                // With no stored date, the picker stays on today as set by the constructor.
                if (etStartDate != null && !etStartDate.getText().toString().isEmpty()) {
                    Calendar calSND = Calendar.getInstance();
                    calSND.setTime(FuelDiaryUtils.parseDate(etStartDate.getText().toString()));
                    datePickerDialog.getDatePicker().init(calSND.get(Calendar.YEAR), calSND.get(Calendar.MONTH), calSND.get(Calendar.DAY_OF_MONTH), null);
                }
            } else {
                datePickerDialog.getDatePicker().setMinDate(oneYearBack.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
                // Same presetting as for the start field, read from the end field.
                if (expense_start_date != null && !expense_start_date.getText().toString().isEmpty()) {
                    Calendar calEND = Calendar.getInstance();
                    calEND.setTime(FuelDiaryUtils.parseDate(expense_start_date.getText().toString()));
                    datePickerDialog.getDatePicker().init(calEND.get(Calendar.YEAR), calEND.get(Calendar.MONTH), calEND.get(Calendar.DAY_OF_MONTH), null);
                }
            }

            // Display the dialog
            datePickerDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Maps a three-letter month name, ignoring case, to the 0-based index that Calendar uses:
     * "Mar" gives 2 and "dec" gives 11. Anything else, null included, returns 0, the same as
     * January.
     */
    public static int parseMonth(String monthName) {
        int index = 0;

        if ("Jan".equalsIgnoreCase(monthName)) {
            index = 0;
        } else if ("Feb".equalsIgnoreCase(monthName)) {
            index = 1;
        } else if ("Mar".equalsIgnoreCase(monthName)) {
            index = 2;
        } else if ("Apr".equalsIgnoreCase(monthName)) {
            index = 3;
        } else if ("May".equalsIgnoreCase(monthName)) {
            index = 4;
        } else if ("Jun".equalsIgnoreCase(monthName)) {
            index = 5;
        } else if ("Jul".equalsIgnoreCase(monthName)) {
            index = 6;
        } else if ("Aug".equalsIgnoreCase(monthName)) {
            index = 7;
        } else if ("Sep".equalsIgnoreCase(monthName)) {
            index = 8;
        } else if ("Oct".equalsIgnoreCase(monthName)) {
            index = 9;
        } else if ("Nov".equalsIgnoreCase(monthName)) {
            index = 10;
        } else if ("Dec".equalsIgnoreCase(monthName)) {
            index = 11;
        }

        return index;
    }

    /**
     * Validates the selection and sends an export request. Vehicles are checked before dates, so
     * with both missing only the vehicle message appears. The from and to values come from
     * dayStartTimestamp and dayEndTimestamp, called with the day, month index and year of each
     * date.
     */
    public void btnDownload(View view) {
        if (!TextUtils.isEmpty(vehicleList)) {
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                // dates are stored as "dd MMM yyyy"
                String[] startDate1 = startDate.split(" ");

                String str = AppHelpers.dayStartTimestamp(Integer.parseInt(startDate1[INITIAL_INDEX]),
                        parseMonth(startDate1[1]), Integer.parseInt(startDate1[2]));
                String[] endDate1 = endDate.split(" ");
                String str2 = AppHelpers.dayEndTimestamp(Integer.parseInt(endDate1[INITIAL_INDEX]), parseMonth(endDate1[1]),
                        Integer.parseInt(endDate1[2]));
                ExportReportRequest exportReportRequest = new ExportReportRequest();

                exportReportRequest.setReportType(reportType);
                exportReportRequest.setIsMobile(1);
                exportReportRequest.setFromDate(str);
                exportReportRequest.setToDate(str2);
                exportReportRequest.setAlertTypes(alertTypes);

                // Vehicles are sent twice: VehId as "ALL", and the deduplicated ids as VehicleId.
                exportReportRequest.setVehId("ALL");
                exportReportRequest.setVehicleId(vehiclenumberlist);
                // The Excel check runs second, so EXCEL wins if both tags read as selected. The
                // toggle methods always leave exactly one selected.
                if (btnPDF.getTag().equals(this.getString(R.string.selected_pdf))) {
                    exportReportRequest.setExporterType("PDF");
                }
                if (btnExcel.getTag().equals(this.getString(R.string.selected_excel))) {
                    exportReportRequest.setExporterType("EXCEL");
                }
                // The loader goes up before dispatch, and the error callbacks above hide it.
                showLoader();
                // Types 3, 4 and 23 call the API service directly, with ApiCallbackDispatcher code
                // 28 as the callback.
                if (reportType.equalsIgnoreCase("3") || reportType.equalsIgnoreCase("4") || reportType.equalsIgnoreCase("23")) {
                    ServiceFactory.getInstance().apiService.downloadReport(MahindraApplication.getInstance().getAuthToken(), exportReportRequest)
                            .enqueue(new ApiCallbackDispatcher(this, 28));
                } else if (reportType.equalsIgnoreCase("50")) {
                    // Type 50 sends no vehicle or alert data.
                    viewModel.exportReport(new DriverReportModel(reportType, str, str2, exportReportRequest.getExporterType(), 1, null, null, null), this);
                } else if (reportType.equalsIgnoreCase("51") || reportType.equalsIgnoreCase("52") || reportType.equalsIgnoreCase("53")) {
                    // Types 51, 52 and 53 send "ALL" together with the vehicle ids and the alert
                    // codes.
                    viewModel.exportReport(new DriverReportModel(reportType, str, str2, exportReportRequest.getExporterType(), 1, "ALL", vehiclenumberlist, alertTypes), this);
                } else if (reportType.equalsIgnoreCase("2")) {
                    // For type 2, code 10 brings in 9, and 107 brings in 105 and 106, each added
                    // once only: [10, 107] becomes [10, 107, 9, 105, 106]. The additions stay in
                    // alertTypes, so they carry into later requests and into the alert picker.
                    if (alertTypes.contains(10)) {
                        if (!alertTypes.contains(9)) {
                            alertTypes.add(9);
                        }
                    }

                    if (alertTypes.contains(107)) {
                        if (!alertTypes.contains(105)) {
                            alertTypes.add(105);
                        }
                    }

                    if (alertTypes.contains(107)) {
                        if (!alertTypes.contains(106)) {
                            alertTypes.add(106);
                        }
                    }

                    viewModel.exportReport(new DriverReportModel(reportType, str, str2, exportReportRequest.getExporterType(), 1, "ALL", vehiclenumberlist, alertTypes), this);
                }
            } else {
                // Reached when either date string is null or empty.
                Toast.makeText(this, getString(R.string.cv_select_date_range_validation), Toast.LENGTH_LONG).show();
            }
        } else {
            // Reached when vehicleList is null or empty.
            Toast.makeText(this, getString(R.string.cv_select_vehicle_validation), Toast.LENGTH_LONG).show();
        }
    }
}
