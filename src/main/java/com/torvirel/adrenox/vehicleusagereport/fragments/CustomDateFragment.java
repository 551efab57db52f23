/*
 * Lets the user pick a start and an end day, requests a vehicle usage report for that range and
 * fills a manual or an automatic transmission layout with it. A click on either date text opens
 * showDatePicker, which tags the picker so onDateSet knows which field was picked; onDateSet
 * stores startDate or endDate, copies them into static fields of VehicleUsageReportActivity and
 * calls loadReport. loadReport shows a progress dialog and sends the request with this fragment as
 * callback, so the answer lands in onDataModelReceived or onError. The start day must be set
 * before the end picker opens, as its minimum comes from startDate.
 */
package com.torvirel.adrenox.vehicleusagereport.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.vehicleusagereport.activities.VehicleUsageReportActivity;
import com.torvirel.adrenox.vehicleusagereport.interfaces.DataModelCallback;
import com.torvirel.adrenox.vehicleusagereport.interfaces.ReportObserver;
import com.torvirel.adrenox.vehicleusagereport.models.DataModel;
import com.torvirel.adrenox.vehicleusagereport.requests.VehicleUsageReportApi;
import com.torvirel.adrenox.vehicleusagereport.requests.ReportRequest;
import com.torvirel.adrenox.vehicleusagereport.viewmodels.VehicleUsageViewModel;
import com.torvirel.bluesensepluscv.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.internal.platform.SharedHelpers;

/**
 * One object serves as click listener, date-set listener and report callback, so the date fields,
 * views and progress dialog set by one flow are read by the others.
 */
public class CustomDateFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, DataModelCallback {

    public TextView startDateText;
    public TextView endDateText;
    /**
     * startDate holds 00:00:00 of the chosen start day and endDate 23:59:59 of the chosen end day;
     * onResume also puts the current time into endDate, so a start pick has something to compare
     * with before any end day is picked.
     */
    public Date startDate, endDate;
    public DatePickerDialog datePickerDialog;
    public VehicleUsageViewModel viewModel;
    /**
     * Read only as a VehicleUsageReportActivity to reach its footerView; nothing in this class
     * assigns it, so it must be set before onResume resets the form or any report answer arrives.
     */
    public ReportObserver listener;
    public TextView noDataText;
    public View rootView;
    public View mtLayout;
    public View atLayout;
    public ConstraintLayout parentContainer;
    /**
     * Shared instance from ProgressDialogCallback.getInstance(); loadReport shows it and both
     * callbacks dismiss it only while its showing flag is set.
     */
    public ProgressDialogCallback progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment; loadReport reaches the report API through this view model's
        // restClient target.
        viewModel = (VehicleUsageViewModel) new androidx.lifecycle.ViewModelProvider(this).get(VehicleUsageViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached to the container here, since the fragment manager adds the returned view;
        // rootView is kept because onDataModelReceived looks up the result texts through it.
        rootView = inflater.inflate(R.layout.fragment_vur_customdate, container, false);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Only one of these two result layouts is made visible for a report, chosen by the model's
        // transmission type.
        mtLayout = view.findViewById(R.id.layout_custom_vur_mt);
        atLayout = view.findViewById(R.id.layout_custom_vur_at);

        startDateText = view.findViewById(R.id.txt_vur_start_date);
        // Both date texts send their clicks to onClick, which tells them apart by view id.
        startDateText.setOnClickListener(this);

        endDateText = view.findViewById(R.id.txt_vur_end_date);
        endDateText.setOnClickListener(this);

        noDataText = view.findViewById(R.id.vur_nodata_available_customdate);
        // Fetched here so it exists before loadReport or either callback uses it.
        progressDialog = ProgressDialogCallback.getInstance();
    }

    @Override
    public final void onClick(View view) {
        // Clicks from any other view fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.txt_vur_start_date:
                showDatePicker("start_date");
                break;
            case R.id.txt_vur_end_date:
                showDatePicker("end_date");
                break;
        }
    }

    /**
     * Opens a date dialog set to today in which no moment after now can be chosen, and the
     * earliest day depends on datePickerType: 90 days back for "start_date", the chosen startDate
     * otherwise. The type string is stored as the picker's tag and read back in onDateSet to
     * decide which field to fill.
     */
    public final void showDatePicker(String datePickerType) {
        // getIdentifier returns 0 when no such framework id exists, which the check further down
        // relies on before searching for the year header.
        int yearPickerId = getResources().getIdentifier("android:id/date_picker_header_year", null, null);
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Caps selection at the current moment, so future days stay disabled in both pickers.
        datePicker.setMaxDate(new Date().getTime());

        // the start date may go back at most 90 days, the end date not before the start date
        if (datePickerType.toString().equalsIgnoreCase("start_date")) {
            // c still holds today, so this steps back 90 calendar days and keeps the clock time:
            // day 152 of a non-leap year becomes day 62.
            c.add(Calendar.DAY_OF_MONTH, -90);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        } else {
            // startDate is midnight of the chosen start day, so that same day stays selectable and
            // a one-day range is possible; this branch requires startDate to be set already.
            datePickerDialog.getDatePicker().setMinDate(startDate.getTime());
        }

        // The year header is hidden only when the id resolved and the picker's current style
        // actually contains that view.
        if (yearPickerId != 0) {
            View yearPickerView = datePickerDialog.getDatePicker().findViewById(yearPickerId);
            if (null != yearPickerView) {
                yearPickerView.setVisibility(View.GONE);
            }
        }
        // Both the title text and the custom title are cleared so the dialog shows no header text.
        datePickerDialog.setTitle("");
        datePickerDialog.setCustomTitle(null);
        // The tag sits on the DatePicker that the dialog passes back as the view argument to
        // onDateSet.
        datePickerDialog.getDatePicker().setTag(datePickerType);
        datePickerDialog.show();
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        if ("start_date".equalsIgnoreCase(view.getTag().toString())) {
            // The six-argument set leaves the milliseconds from getInstance untouched, so the
            // start keeps the current millisecond value.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            startDate = calendar.getTime();
            startDateText.setText(CommonHelper.formatDateShortMonthYear(startDate.getTime()));
            // Enables and undims the end date text that onResume disables, so the end picker can
            // be opened once a start exists.
            endDateText.setEnabled(true);
            endDateText.setAlpha(1f);
            // A start change reloads only when the end text is neither empty nor equal to "TO"
            // ignoring case; otherwise the user still has to pick an end.
            if (!TextUtils.isEmpty(endDateText.getText()) && !endDateText.getText().toString().equalsIgnoreCase("TO")) {
                // Strict comparison: a start at midnight against an end at 23:59:59 of the same
                // day passes, so single-day ranges are accepted.
                if (startDate.before(endDate)) {
                    // Only the start is written to the activity here; its endDate field keeps the
                    // value stored by the last end pick.
                    VehicleUsageReportActivity.startDate = startDate.getTime();
                    if (endDate != null) {
                        loadReport(startDate.getTime(), endDate.getTime(), this);
                    }

                } else {
                    // When the start is not before the end, no request is sent, but the new start
                    // stays stored and shown.
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), getString(R.string.vur_custom_invalid_date), getString(R.string.fd_select_startdate_enddate), "", false, true, getString(R.string.ok), true);
                }
            }
        } else if ("end_date".equalsIgnoreCase(view.getTag().toString())) {
            // Ends the range at the last whole second of the chosen day.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            endDate = calendar.getTime();
            endDateText.setText(CommonHelper.formatDateShortMonthYear(endDate.getTime()));
            // With the end picker's minimum at startDate, this holds for any day the picker
            // allows; both static range fields are written before loading so the activity holds
            // the same range as the request.
            if (endDate.after(startDate)) {
                VehicleUsageReportActivity.endDate = endDate.getTime();
                VehicleUsageReportActivity.startDate = startDate.getTime();
                if (startDate != null)
                    loadReport(startDate.getTime(), endDate.getTime(), this);
                else
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), getString(R.string.vur_custom_please_start_date), "", "", false, true, getString(R.string.ok), true);
            } else {
                // Reached when the end is not after the start; the end text already shows the new
                // day but no request is sent.
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), getString(R.string.vur_custom_invalid_date), getString(R.string.fd_select_startdate_enddate), "", false, true, getString(R.string.ok), true);
            }
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        // When VehicleUsageReportActivity.isVisible is true, returns the form to its initial
        // state: placeholder texts, end text disabled at half alpha, no-data text, both result
        // layouts and the footer hidden. The flag is set to true afterwards, so the reset is
        // skipped on a resume that finds it false and runs on later ones.
        super.onResume();
        if (VehicleUsageReportActivity.isVisible) {

            // endDate becomes now, so the start branch of onDateSet has a value to compare with.
            endDate = new Date(new Date().getTime());

            noDataText.setVisibility(View.GONE);
            endDateText.setText(getString(R.string.fd_enddate_to));
            startDateText.setText(getString(R.string.fd_startdate_from));
            endDateText.setEnabled(false);
            endDateText.setAlpha(0.5f);
            // INVISIBLE hides stale results while keeping the layouts' space.
            mtLayout.setVisibility(View.INVISIBLE);
            atLayout.setVisibility(View.INVISIBLE);
            ((VehicleUsageReportActivity) listener).footerView.setVisibility(View.GONE);
        }
        VehicleUsageReportActivity.isVisible = true;
    }

    /**
     * Shows the progress dialog and hides both result layouts only while attached to an activity,
     * but always sends the request. The ReportRequest carries the vehicle id as a string, the
     * start and end in epoch milliseconds and the constant 3; the JWT token from the application
     * goes with it, and callback receives the answer.
     */
    public final void loadReport(long startDate, long endDate, DataModelCallback callback) {

        if (null != getActivity()) {
            FragmentActivity activity = getActivity();
            getString(R.string.progress_msg);
            progressDialog.showCircularProgress(activity);
            mtLayout.setVisibility(View.INVISIBLE);
            atLayout.setVisibility(View.INVISIBLE);
        }

        ReportRequest requestObject = new ReportRequest(Integer.toString(VehicleUsageReportActivity.vehicleId), startDate, endDate, 3);
        String token = MahindraApplication.getInstance().getJwtToken();
        ((VehicleUsageReportApi) viewModel.restClient.target).vehicleReportApi(token, requestObject, callback);
    }

    @Override
    public final void onDataModelReceived(DataModel dataModel) {
        if (null != dataModel) {
            if (null != getActivity()) {
                if (progressDialog != null && progressDialog.showing)
                    progressDialog.dismissCircularProgress();
            }
            // Only "MT", ignoring case, selects the manual layout with its eco score, idling,
            // acceleration and gear texts; every other value goes to the automatic layout.
            if (dataModel.getTransmissionType().equalsIgnoreCase("MT")) {
                mtLayout.setVisibility(View.VISIBLE);
                // Views are looked up through rootView on each answer rather than cached; the MT
                // and AT layouts use separate ids for their texts.
                parentContainer = rootView.findViewById(R.id.vur_parentcontainer);
                TextView vurEcoScore = rootView.findViewById(R.id.vur_eco_score);
                TextView vurEcoIdling = rootView.findViewById(R.id.eco_idling_score);
                TextView vurEcoAccele = rootView.findViewById(R.id.eco_accle_score);
                TextView vurFuelQty = rootView.findViewById(R.id.vur_fuel_quantity);
                TextView vurFuelAvg = rootView.findViewById(R.id.vur_fuel_avg);
                TextView vurSpeedQty = rootView.findViewById(R.id.vur_speed_quantity);
                TextView vurSpeedAvg = rootView.findViewById(R.id.vur_speed_avg);
                TextView vurDistCov = rootView.findViewById(R.id.vur_dist_score);
                TextView vurTripDur = rootView.findViewById(R.id.vur_eco_tmt_score);
                TextView vurTripTitle = rootView.findViewById(R.id.vur_dist_tit);
                TextView gear1Txt = rootView.findViewById(R.id.gear1_score);
                TextView gear2Txt = rootView.findViewById(R.id.gear2_score);
                TextView gear3Txt = rootView.findViewById(R.id.gear3_score);
                TextView gear4Txt = rootView.findViewById(R.id.gear4_score);
                TextView gear5Txt = rootView.findViewById(R.id.gear5_score);
                TextView gear6Txt = rootView.findViewById(R.id.gear6_score);
                TextView gearNTxt = rootView.findViewById(R.id.gear_n_score);
                TextView vurAlertCount = rootView.findViewById(R.id.vur_alert_count_mt);

                vurEcoScore.setText(String.valueOf(dataModel.getEcoScore()));
                // intValue drops any fraction before the millisecond value is formatted as a
                // duration.
                vurEcoIdling.setText(CommonHelper.formatMillisDuration(dataModel.getIdling().intValue()));
                vurEcoAccele.setText(String.valueOf(dataModel.getAcceleration()));
                // At most one fraction digit with half-even rounding: 12.34 shows as 12.3 and 12.0
                // as 12.
                DecimalFormat df = new DecimalFormat("#.#");
                vurFuelQty.setText(df.format(dataModel.getFuelfilled()));
                vurFuelAvg.setText(String.valueOf(dataModel.getAvgfuelEconomy()));
                vurSpeedQty.setText(String.valueOf(dataModel.getTopSpeed()));
                vurSpeedAvg.setText(String.valueOf(dataModel.getAvgSpeed()));
                vurDistCov.setText(df.format(dataModel.getDistanceCovered()));
                vurTripDur.setText(String.valueOf(dataModel.getTripDuration()));
                // This text receives the formatted idle time from getIdletime, not the trip
                // duration.
                vurTripTitle.setText(CommonHelper.formatMillisDuration(dataModel.getIdletime().intValue()));

                // Gears 1 to 6 and neutral are each written to their own text as String.valueOf of
                // the model's value.
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilization1()))) {
                    gear1Txt.setText(String.valueOf(dataModel.getGearUtilization1()));
                } else {
                    gear1Txt.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilization2()))) {
                    gear2Txt.setText(String.valueOf(dataModel.getGearUtilization2()));
                } else {
                    gear2Txt.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilization3()))) {
                    gear3Txt.setText(String.valueOf(dataModel.getGearUtilization3()));
                } else {
                    gear3Txt.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilization4()))) {
                    gear4Txt.setText(String.valueOf(dataModel.getGearUtilization4()));
                } else {
                    gear4Txt.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilization5()))) {
                    gear5Txt.setText(String.valueOf(dataModel.getGearUtilization5()));
                } else {
                    gear5Txt.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilization6()))) {
                    gear6Txt.setText(String.valueOf(dataModel.getGearUtilization6()));
                } else {
                    gear6Txt.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilizationN()))) {
                    gearNTxt.setText(String.valueOf(dataModel.getGearUtilizationN()));
                } else {
                    gearNTxt.setText("");
                }
                vurAlertCount.setText(String.valueOf(dataModel.getAlertCount()));

            } else {
                // The automatic layout shows the same fuel, speed, distance, duration, idle and
                // alert values but has no eco or gear texts.
                atLayout.setVisibility(View.VISIBLE);
                parentContainer = rootView.findViewById(R.id.vur_parentcontainer_at);
                TextView vurFuelQty = rootView.findViewById(R.id.vur_fuel_quantity_at);
                TextView vurFuelAvg = rootView.findViewById(R.id.vur_fuel_avg_at);
                TextView vurSpeedQty = rootView.findViewById(R.id.vur_speed_quantity_at);
                TextView vurSpeedAvg = rootView.findViewById(R.id.vur_speed_avg_at);
                TextView vurDistCov = rootView.findViewById(R.id.vur_dist_score_at);
                TextView vurTripDur = rootView.findViewById(R.id.vur_eco_tmt_score_at);
                TextView vurTripTitle = rootView.findViewById(R.id.vur_dist_tit_at);
                TextView vurAlertCount = rootView.findViewById(R.id.vur_alert_count);

                DecimalFormat df = new DecimalFormat("#.#");
                vurFuelQty.setText(df.format(dataModel.getFuelfilled()));
                vurFuelAvg.setText(String.valueOf(dataModel.getAvgfuelEconomy()));
                vurSpeedQty.setText(String.valueOf(dataModel.getTopSpeed()));
                vurSpeedAvg.setText(String.valueOf(dataModel.getAvgSpeed()));
                vurDistCov.setText(df.format(dataModel.getDistanceCovered()));
                vurTripDur.setText(String.valueOf(dataModel.getTripDuration()));
                vurTripTitle.setText(CommonHelper.formatMillisDuration(dataModel.getIdletime().intValue()));
                vurAlertCount.setText(String.valueOf(dataModel.getAlertCount()));
            }
            // The footer is shown only after a successful answer; onResume and onError hide it
            // again.
            noDataText.setVisibility(View.GONE);
            ((VehicleUsageReportActivity) listener).footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onError(String errorMessage) {
        if (null != getActivity()) {
            if (progressDialog != null && progressDialog.showing)
                progressDialog.dismissCircularProgress();
        }
        ((VehicleUsageReportActivity) listener).footerView.setVisibility(View.GONE);
        if (errorMessage.equalsIgnoreCase("no_data_available")) {
            noDataText.setVisibility(View.VISIBLE);
        } else if (!errorMessage.isEmpty()) {

            ArrayList<String> error = SharedHelpers.errorMessages(errorMessage);

            if (error.size() == 2) {
                if (null != getActivity())
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", error.get(0), error.get(1), false, true, getString(R.string.ok), true);
            } else {
                if (null != getActivity())
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", errorMessage, "", false, true, getString(R.string.ok), true);
            }
        }
    }
}
