/*
 * Shows a vehicle usage report one week at a time, and lets the user step back up to 13 weeks
 * before the current one. onResume returns to the current week, derives weekLimit, copies the week
 * bounds into static fields on VehicleUsageReportActivity and calls loadReport. The prev and next
 * buttons shift periodOffset and weekLimit together by one and repeat those steps. loadReport
 * passes this fragment as the callback, so results come back through onDataModelReceived, which
 * fills the manual or automatic layout, or through onError. The range label and bounds come from
 * CommonHelper's static state, so getWeekRange must run before they are read.
 */
package com.torvirel.adrenox.vehicleusagereport.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.vehicleusagereport.activities.VehicleUsageReportActivity;
import com.torvirel.adrenox.vehicleusagereport.interfaces.ReportObserver;
import com.torvirel.adrenox.vehicleusagereport.interfaces.DataModelCallback;
import com.torvirel.adrenox.vehicleusagereport.models.DataModel;
import com.torvirel.adrenox.vehicleusagereport.requests.VehicleUsageReportApi;
import com.torvirel.adrenox.vehicleusagereport.requests.ReportRequest;
import com.torvirel.adrenox.vehicleusagereport.viewmodels.VehicleUsageViewModel;
import com.torvirel.bluesensepluscv.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.platform.SharedHelpers;

/**
 * Serves as the click listener for both arrow buttons and as the callback for the report request's
 * outcome.
 */
public class WeekFragment extends Fragment implements View.OnClickListener, DataModelCallback {
    /**
     * WEEK_OF_YEAR taken in onResume and shared by every WeekFragment instance; the next-button
     * test in onClick cancels it out, so its value never changes the outcome.
     */
    public static int currentPeriod;
    // Number of weeks that may still be stepped back (within the last 90 days)
    public static int weekLimit;
    public ImageButton nextButton;
    public ImageButton prevButton;
    // where 0 = the current week
    public int periodOffset;
    public TextView dateRangeText;
    public TextView noDataText;
    public VehicleUsageViewModel viewModel;
    public View rootView;
    public ConstraintLayout parentContainer;
    /**
     * Result containers for manual and automatic transmissions; loadReport hides both, and
     * onDataModelReceived reveals the one that matches.
     */
    public View mtLayout, atLayout;
    /**
     * Must refer to a VehicleUsageReportActivity before a result or error arrives, because both
     * callbacks cast it to reach footerView; this class never assigns it.
     */
    public ReportObserver host;
    /**
     * Taken from the shared getInstance() in onViewCreated; loadReport uses it, so a report can
     * load only once the view exists.
     */
    public ProgressDialogCallback loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment-scoped view model whose REST client loadReport uses to send the request.
        viewModel = (VehicleUsageViewModel) new androidx.lifecycle.ViewModelProvider(this).get(VehicleUsageViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept so onDataModelReceived can look up the result labels.
        rootView = inflater.inflate(R.layout.fragment_vur_week, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mtLayout = view.findViewById(R.id.layout_week_vur_mt);
        atLayout = view.findViewById(R.id.layout_week_vur_at);

        prevButton = (ImageButton) view.findViewById(R.id.week_imgBtn_prev);
        nextButton = (ImageButton) view.findViewById(R.id.week_imgBtn_next);
        dateRangeText = (TextView) view.findViewById(R.id.vur_txt_date_range);
        noDataText = (TextView)view.findViewById(R.id.vur_nodata_available);
        loadingDialog = ProgressDialogCallback.getInstance();

        // Both arrow buttons share onClick, which switches on the view id.
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        String dateRangeString;

        switch (v.getId()) {
            case R.id.week_imgBtn_prev:
                // Update dates
                --periodOffset;

                // Use the utility class to get a nice looking dateRange string.
                dateRangeString = CommonHelper.getWeekRange(periodOffset);
                dateRangeText.setText(dateRangeString);

                // The bounds are read after getWeekRange(periodOffset) has run for the new offset,
                // matching what loadReport reads next.
                VehicleUsageReportActivity.startDate = CommonHelper.weekStartMillis;
                VehicleUsageReportActivity.endDate = CommonHelper.weekEndMillis;

                // Enable the next button
                nextButton.setEnabled(true);
                nextButton.setAlpha(1.0f);

                // Once no more weeks are left within the limit, stop using the button.
                if (weekLimit > 0) {
                    // weekLimit is tested before it is decremented, and every prev or next click
                    // moves it with periodOffset, so before this click it equals 12 + the old
                    // offset. The click to offset -12 sees 1 and keeps prev enabled; the click to
                    // -13 sees 0 and disables it, so -13 is the furthest week reachable.
                    prevButton.setEnabled(true);
                    prevButton.setAlpha(1.0f);
                } else {
                    prevButton.setEnabled(false);
                    prevButton.setAlpha(0.5f);
                }
                // Decrementing only after the check means the test above uses the count from
                // before this step.
                --weekLimit;
                break;


            case R.id.week_imgBtn_next:
                // Update dates
                ++periodOffset;

                dateRangeString = CommonHelper.getWeekRange(periodOffset);
                dateRangeText.setText(dateRangeString);

                VehicleUsageReportActivity.startDate = CommonHelper.weekStartMillis;
                VehicleUsageReportActivity.endDate = CommonHelper.weekEndMillis;

                prevButton.setEnabled(true);
                prevButton.setAlpha(1.0f);


                // This reduces to periodOffset < 0, so next is disabled once the current week is
                // back in view.
                if ((currentPeriod + periodOffset) < currentPeriod) {
                    nextButton.setEnabled(true);
                    nextButton.setAlpha(1.0f);
                } else {
                    nextButton.setEnabled(false);
                    nextButton.setAlpha(0.5f);
                }
                // Reverses the decrement from a prev click, keeping weekLimit equal to 12 +
                // periodOffset.
                ++weekLimit;
                break;
        }

        // Now reload the report
        loadReport();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reset and reload happen only when the activity's static isVisible flag is already
        // true; the flag is set true afterwards either way.
        if(VehicleUsageReportActivity.isVisible) {
            periodOffset = 0;
            Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
            currentPeriod = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
            Calendar calendar = Calendar.getInstance();
            Date today = calendar.getTime();
            calendar.add(Calendar.DATE, -90);
            Date lastWeek = calendar.getTime();
            // The 90-day gap is measured in milliseconds and truncated to whole days. A
            // daylight-saving shift can make it 89 days plus some hours, but 89 / 7 and 90 / 7
            // both give 12, so weekLimit always starts at 12.
            long diff = Math.abs(lastWeek.getTime() - today.getTime());
            int diffInDays = (int)TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            weekLimit = diffInDays /7;
            // Offset 0 gives the current week's label and the bounds read below.
            String dateRangeString = CommonHelper.getWeekRange(periodOffset);
            dateRangeText.setText(dateRangeString);

            // The current week has no later week, so next starts disabled.
            nextButton.setEnabled(false);
            nextButton.setAlpha(0.5f);

            prevButton.setEnabled(true);
            prevButton.setAlpha(1.0f);

            VehicleUsageReportActivity.startDate = CommonHelper.weekStartMillis;
            VehicleUsageReportActivity.endDate = CommonHelper.weekEndMillis;
            loadReport();
        }
        VehicleUsageReportActivity.isVisible = true;
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDataModelReceived(DataModel dataModel) {
        // A null model is ignored, which leaves the progress dialog showing and both layouts
        // invisible.
        if(dataModel != null) {
            if (getActivity() != null) {
                // The dismissal happens only while the fragment is attached and the dialog reports
                // that it is showing.
                if (loadingDialog != null && loadingDialog.showing) {
                    loadingDialog.dismissCircularProgress();
                }
            }
            // Any transmission type other than "MT", compared case-insensitively, takes the
            // automatic branch.
            if (dataModel.getTransmissionType().equalsIgnoreCase("MT")) {
                mtLayout.setVisibility(View.VISIBLE);
                parentContainer = rootView.findViewById(R.id.vur_parentcontainer);
                TextView ecoScore = (TextView) rootView.findViewById(R.id.vur_eco_score);
                TextView ecoIdlingScore = (TextView) rootView.findViewById(R.id.eco_idling_score);
                TextView ecoAccleScore = (TextView) rootView.findViewById(R.id.eco_accle_score);
                TextView fuelQuantity = (TextView) rootView.findViewById(R.id.vur_fuel_quantity);
                TextView fuelAvg= (TextView) rootView.findViewById(R.id.vur_fuel_avg);
                TextView speedQuantity= (TextView) rootView.findViewById(R.id.vur_speed_quantity);
                TextView speedAvg =(TextView) rootView.findViewById(R.id.vur_speed_avg);

                TextView distanceScore= (TextView) rootView.findViewById(R.id.vur_dist_score);
                TextView ecoTmtScore= (TextView) rootView.findViewById(R.id.vur_eco_tmt_score);
                TextView distTit= (TextView) rootView.findViewById(R.id.vur_dist_tit);
                TextView tx_gear1_score = rootView.findViewById(R.id.gear1_score);
                TextView tx_gear2_score = rootView.findViewById(R.id.gear2_score);
                TextView tx_gear3_score = rootView.findViewById(R.id.gear3_score);
                TextView tx_gear4_score = rootView.findViewById(R.id.gear4_score);
                TextView tx_gear5_score = rootView.findViewById(R.id.gear5_score);
                TextView tx_gear6_score = rootView.findViewById(R.id.gear6_score);
                TextView tx_gearN_score = rootView.findViewById(R.id.gear_n_score);
                TextView mtAlertCount = rootView.findViewById(R.id.vur_alert_count_mt);

                ecoScore.setText(String.valueOf(dataModel.getEcoScore()));
                // intValue() passes formatDuration a whole number and drops any fraction.
                ecoIdlingScore.setText(CommonHelper.formatDuration(dataModel.getIdling().intValue()));
                ecoAccleScore.setText(String.valueOf(dataModel.getAcceleration()));
                // The "#.#" pattern keeps one fraction digit at most; for example, 7.26 shows as
                // "7.3" and 15.0 as "15".
                DecimalFormat df = new DecimalFormat("#.#");
                String formatFuelConsumption = df.format(dataModel.getFuelfilled());
                fuelQuantity.setText(formatFuelConsumption);
                fuelAvg.setText(String.valueOf(dataModel.getAvgfuelEconomy()));
                speedQuantity.setText(String.valueOf(dataModel.getTopSpeed()));
                speedAvg.setText(String.valueOf(dataModel.getAvgSpeed()));
                String formatKmsConsumption = df.format(dataModel.getDistanceCovered());
                distanceScore.setText(formatKmsConsumption);
                ecoTmtScore.setText(String.valueOf(dataModel.getTripDuration()));
                distTit.setText(CommonHelper.formatDuration(dataModel.getIdletime().intValue()));

                // Because String.valueOf turns null into "null", a gear label is blanked only when
                // its value's text is empty.
                String gearscore1 = String.valueOf(dataModel.getGearUtilization1());
                String gearscore2 = String.valueOf(dataModel.getGearUtilization2());
                String gearscore3 = String.valueOf(dataModel.getGearUtilization3());
                String gearscore4 = String.valueOf(dataModel.getGearUtilization4());
                String gearscore5 = String.valueOf(dataModel.getGearUtilization5());
                String gearscore6 = String.valueOf(dataModel.getGearUtilization6());
                String gearN = String.valueOf(dataModel.getGearUtilizationN());


                if (!TextUtils.isEmpty(gearscore1)) {
                    tx_gear1_score.setText(String.valueOf(dataModel.getGearUtilization1()));
                } else {
                    tx_gear1_score.setText("");
                }

                if (!TextUtils.isEmpty(gearscore2)) {
                    tx_gear2_score.setText(String.valueOf(dataModel.getGearUtilization2()));
                } else {
                    tx_gear2_score.setText("");
                }

                if (!TextUtils.isEmpty(gearscore3)) {
                    tx_gear3_score.setText(String.valueOf(dataModel.getGearUtilization3()));
                } else {
                    tx_gear3_score.setText("");
                }

                if (!TextUtils.isEmpty(gearscore4)) {
                    tx_gear4_score.setText(String.valueOf(dataModel.getGearUtilization4()));
                } else {
                    tx_gear4_score.setText("");
                }
                if (!TextUtils.isEmpty(gearscore5)) {
                    tx_gear5_score.setText(String.valueOf(dataModel.getGearUtilization5()));
                } else {
                    tx_gear5_score.setText("");
                }
                if (!TextUtils.isEmpty(gearscore6)) {
                    tx_gear6_score.setText(String.valueOf(dataModel.getGearUtilization6()));
                } else {
                    tx_gear6_score.setText("");
                }

                if (!TextUtils.isEmpty(gearN)) {
                    tx_gearN_score.setText(String.valueOf(dataModel.getGearUtilizationN()));
                } else {
                    tx_gearN_score.setText("");
                }
                mtAlertCount.setText(String.valueOf(dataModel.getAlertCount()));
            } else {
                // Only the automatic layout becomes visible; the manual one stays as loadReport
                // left it.
                atLayout.setVisibility(View.VISIBLE);
                parentContainer = rootView.findViewById(R.id.vur_parentcontainer_at);
                TextView fuelQuantity = (TextView) rootView.findViewById(R.id.vur_fuel_quantity_at);
                TextView fuelAvg = (TextView) rootView.findViewById(R.id.vur_fuel_avg_at);
                TextView speedQuantity = (TextView) rootView.findViewById(R.id.vur_speed_quantity_at);
                TextView speedAvg = (TextView) rootView.findViewById(R.id.vur_speed_avg_at);
                TextView distScore = (TextView) rootView.findViewById(R.id.vur_dist_score_at);
                TextView ecoTmtScore = (TextView) rootView.findViewById(R.id.vur_eco_tmt_score_at);
                TextView distTxIdleTime = (TextView) rootView.findViewById(R.id.vur_dist_tit_at);
                TextView atAlertCount = rootView.findViewById(R.id.vur_alert_count);

                DecimalFormat df = new DecimalFormat("#.#");
                String formatFuelConsumption = df.format(dataModel.getFuelfilled());
                fuelQuantity.setText(formatFuelConsumption);
                fuelAvg.setText(String.valueOf(dataModel.getAvgfuelEconomy()));
                speedQuantity.setText(String.valueOf(dataModel.getTopSpeed()));
                speedAvg.setText(String.valueOf(dataModel.getAvgSpeed()));
                String formatKmsConsumption = df.format(dataModel.getDistanceCovered());
                distScore.setText(formatKmsConsumption);
                ecoTmtScore.setText(String.valueOf(dataModel.getTripDuration()));
                distTxIdleTime.setText(CommonHelper.formatDuration(dataModel.getIdletime().intValue()));
                atAlertCount.setText(String.valueOf(dataModel.getAlertCount()));
            }
            // Clears any no-data label left by an earlier error, then shows the footer through the
            // cast host.
            noDataText.setVisibility(View.GONE);
            ((VehicleUsageReportActivity) host).footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (getActivity() != null) {
            if (loadingDialog != null && loadingDialog.showing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        ((VehicleUsageReportActivity) host).footerView.setVisibility(View.GONE);
        // "no_data_available", in any case, reveals only the no-data label; the result layouts
        // remain hidden from loadReport.
        if (errorMsg.equalsIgnoreCase("no_data_available")) {
            noDataText.setVisibility(View.VISIBLE);
        } else {
            // An empty message raises no alert.
            if (!errorMsg.isEmpty()) {
                ArrayList<String> errMsgs = SharedHelpers.errorMessages(errorMsg);
                // When exactly two parts come back, they fill the alert's two text arguments in
                // order; otherwise the raw message is shown with an empty second text.
                if (errMsgs.size() == 2) {
                    if (getActivity() != null) {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", errMsgs.get(0), errMsgs.get(1), false, true, getString(R.string.ok), true);
                    }
                } else {
                    if (getActivity() != null) {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", errorMsg, "", false, true, getString(R.string.ok), true);
                    }
                }
            }
        }
    }

    /**
     * Requests the report for the range held in CommonHelper's week fields, so getWeekRange must
     * have run for the wanted offset.
     */
    public void loadReport() {
        long fromTimeMillis = CommonHelper.weekStartMillis;
        long toTimeMillis = CommonHelper.weekEndMillis;
        // The progress dialog and layout hiding are skipped when the fragment is detached, but the
        // request still goes out, and its outcome arrives through this fragment's callbacks.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            getString(R.string.progress_msg);
            loadingDialog.showCircularProgress(activity);
            mtLayout.setVisibility(View.INVISIBLE);
            atLayout.setVisibility(View.INVISIBLE);
        }
        // The request carries the vehicle id as a decimal string, together with the millisecond
        // bounds.
        ReportRequest reportRequest = new ReportRequest(Integer.toString(VehicleUsageReportActivity.vehicleId), fromTimeMillis, toTimeMillis, 3);
        String token  = MahindraApplication.getInstance().getJwtToken();
        ((VehicleUsageReportApi) viewModel.restClient.target).vehicleReportApi(token, reportRequest, this);
    }
}
