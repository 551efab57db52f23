/*
 * Loads a vehicle usage report for a fixed window, from the first day of the month two months back
 * to the last day of the current month, and fills a manual or automatic transmission layout with
 * it. onResume computes the window, shows it in dateRangeText, copies it into static fields of
 * CommonHelper and VehicleUsageReportActivity, and calls loadReport, which shows a progress dialog
 * and sends the request with this fragment as callback. The answer lands in onDataModelReceived or
 * onError. Nothing here takes user input; the load runs only on a resume where
 * VehicleUsageReportActivity.isVisible is already true.
 */
package com.torvirel.adrenox.vehicleusagereport.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.internal.platform.SharedHelpers;

/**
 * Acts as its own report callback, so the views and progress dialog found in onViewCreated are
 * used by both response paths.
 */
public class LastThreeMonthsFragment extends Fragment implements View.OnClickListener, DataModelCallback {

    public VehicleUsageViewModel viewModel;
    public TextView dateRangeText;
    /**
     * Read only as a VehicleUsageReportActivity to reach its footerView; nothing in this class
     * assigns it, so it must be set before a report answer or error arrives.
     */
    public ReportObserver listener;
    public TextView noDataText;
    public ProgressDialogCallback progressDialog;
    public ConstraintLayout parentContainer;
    public View rootView;
    public View mtLayout;
    public View atLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment; loadReport reaches the report API through this view model's
        // restClient target.
        viewModel = (VehicleUsageViewModel) new androidx.lifecycle.ViewModelProvider(this).get(VehicleUsageViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is kept for the result lookups in onDataModelReceived.
        rootView = inflater.inflate(R.layout.fragment_vur_lastthreemonths, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Only one of these result layouts becomes visible per answer, chosen by transmission
        // type.
        mtLayout = view.findViewById(R.id.layout_3month_vur_mt);
        atLayout = view.findViewById(R.id.layout_3month_vur_at);

        dateRangeText = view.findViewById(R.id.vur_last3_txt_date_range);
        noDataText = view.findViewById(R.id.vur_nodata_available_3month);
        // Fetched before onResume, whose load shows it.
        progressDialog = ProgressDialogCallback.getInstance();
    }

    @Override
    public final void onResume() {
        // Recomputes the window and reloads on each resume where the activity's isVisible flag is
        // true, then sets the flag, so a resume that finds it false sends no request.
        super.onResume();
        if (VehicleUsageReportActivity.isVisible) {

            // first day of the month two months back
            Calendar minDate = Calendar.getInstance();
            // From today, MONTH -2 keeps the day and clock time, clamping the day if the target
            // month is shorter (the 31st becomes the 30th of a 30-day month); setting the day to
            // its actual minimum of 1 then gives that month's first day at the current clock time,
            // not midnight.
            minDate.add(Calendar.MONTH, -2);
            minDate.set(Calendar.DAY_OF_MONTH, minDate.getActualMinimum(Calendar.DAY_OF_MONTH));
            Date last3MonthsMin = minDate.getTime();
            // Kept in CommonHelper's static field and passed on to loadReport as the start.
            CommonHelper.tempMillis = minDate.getTimeInMillis();

            // The English locale keeps the month abbreviation independent of the device language;
            // the pattern gives a two-digit day, a short month name and a four-digit year.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            String date1 = dateFormat.format(last3MonthsMin);

            // last day of the current month
            minDate.add(Calendar.MONTH, 2);
            // The actual maximum is that month's length, 28 to 31, so the end is its last day,
            // again at the current clock time rather than 23:59:59.
            minDate.set(Calendar.DAY_OF_MONTH, minDate.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date last3MonthsMax = minDate.getTime();
            CommonHelper.tempMillisAlt = minDate.getTimeInMillis();
            String date2 = dateFormat.format(last3MonthsMax);

            String last3MonthsRange = android.support.v4.media.session.StringConcat.joinWith(date1, " - ", date2);

            dateRangeText.setText(last3MonthsRange);

            // Writes the same window to the activity's static range fields, as the custom fragment
            // does for a picked range.
            VehicleUsageReportActivity.startDate = last3MonthsMin.getTime();
            VehicleUsageReportActivity.endDate = last3MonthsMax.getTime();

            // The CommonHelper values equal the two Date times computed above.
            loadReport(CommonHelper.tempMillis, CommonHelper.tempMillisAlt, this);
        }
        VehicleUsageReportActivity.isVisible = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onClick(View view) {

    }


    /**
     * Shows the progress dialog and hides both result layouts only while attached, but always
     * sends the request: vehicle id as a string, start and end in epoch milliseconds and the
     * constant 3, with the application's JWT token; callback receives the answer.
     */
    private void loadReport(long startDate, long endDate, DataModelCallback callback) {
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
            // Only "MT", ignoring case, selects the manual layout with its eco, idling,
            // acceleration and gear texts; every other value goes to the automatic layout.
            if (dataModel.getTransmissionType().equalsIgnoreCase("MT")) {
                mtLayout.setVisibility(View.VISIBLE);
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
                TextView vurGear1 = rootView.findViewById(R.id.gear1_score);
                TextView vurGear2 = rootView.findViewById(R.id.gear2_score);
                TextView vurGear3 = rootView.findViewById(R.id.gear3_score);
                TextView vurGear4 = rootView.findViewById(R.id.gear4_score);
                TextView vurGear5 = rootView.findViewById(R.id.gear5_score);
                TextView vurGear6 = rootView.findViewById(R.id.gear6_score);
                TextView vurGearN = rootView.findViewById(R.id.gear_n_score);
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
                    vurGear1.setText(String.valueOf(dataModel.getGearUtilization1()));
                } else {
                    vurGear1.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilization2()))) {
                    vurGear2.setText(String.valueOf(dataModel.getGearUtilization2()));
                } else {
                    vurGear2.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilization3()))) {
                    vurGear3.setText(String.valueOf(dataModel.getGearUtilization3()));
                } else {
                    vurGear3.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilization4()))) {
                    vurGear4.setText(String.valueOf(dataModel.getGearUtilization4()));
                } else {
                    vurGear4.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilization5()))) {
                    vurGear5.setText(String.valueOf(dataModel.getGearUtilization5()));
                } else {
                    vurGear5.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilization6()))) {
                    vurGear6.setText(String.valueOf(dataModel.getGearUtilization6()));
                } else {
                    vurGear6.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(dataModel.getGearUtilizationN()))) {
                    vurGearN.setText(String.valueOf(dataModel.getGearUtilizationN()));
                } else {
                    vurGearN.setText("");
                }
                vurAlertCount.setText(String.valueOf(dataModel.getAlertCount()));

            } else {
                // The automatic layout has no eco or gear texts; its remaining values use the same
                // formatting as the manual branch.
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
            // The footer is shown only after a successful answer; onError hides it.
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
