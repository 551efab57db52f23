/*
 * Handles the result of an alert-trends Retrofit request and draws it into an AlertsLogActivity.
 * onResponse acts on the screen only when the HTTP code is 200 and the body also carries status
 * 200. It then stores the data model on the activity and resets its bar chart. It counts, per
 * alert type, the vehicles that reported it, and builds one summary row and one chart bar for each
 * alert type the headers carry. Other HTTP codes and transport failures become an error message on
 * the same activity, except 401 and 403, which are ignored.
 */
package com.torvirel.cv.alerttrends.requests;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerttrends.activities.AlertsLogActivity;
import com.torvirel.cv.alerttrends.activities.WholeNumberFormatter;
import com.torvirel.cv.alerttrends.callbacks.AlertSelectionCallback;
import com.torvirel.cv.alerttrends.models.AlertSummary;
import com.torvirel.cv.alerttrends.responses.AlertTrendsResponse;
import com.torvirel.cv.alerttrends.responses.DataModel;
import com.torvirel.cv.alerttrends.responses.Headers;
import com.torvirel.cv.alerttrends.responses.MachineAlert;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit calls exactly one of onResponse or onFailure for each enqueued call, and both reach the
 * activity through the stored listener.
 */
public final class AlertTrendsCallback implements Callback<AlertTrendsResponse> {
    final AlertTrendsApi api;
    /**
     * Every use in onResponse casts this to AlertsLogActivity and writes that activity's public
     * fields, views and chart directly, so the listener has to be that activity.
     */
    final AlertSelectionCallback alertListener;

    public AlertTrendsCallback(final AlertTrendsApi api, final AlertSelectionCallback alertListener) {
        this.api = api;
        this.alertListener = alertListener;
    }

    /**
     * Picks the message by exception type. On a live call with a listener, any IOException shows
     * response_timeout and anything else shows info_request_failed. On a cancelled call, only an
     * InterruptedIOException produces a message, info_request_failed; other cancellations stay
     * silent.
     */
    @Override
    public void onFailure(Call<AlertTrendsResponse> call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        if (!call.isCanceled()) {
            if (alertListener != null) {
                // SocketTimeoutException extends InterruptedIOException, which extends
                // IOException, so socket timeouts on a live call take this branch.
                if (t instanceof IOException) {
                    ((AlertsLogActivity)alertListener).showErrorMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                } else {
                    ((AlertsLogActivity)alertListener).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
            }
        } else if (t instanceof InterruptedIOException) {
            ((AlertsLogActivity)alertListener).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    /**
     * Dispatches on the HTTP status first and, for 200, on the status code inside the body as
     * well. Only when both are 200 does the screen get updated. Example: HTTP 200 with body status
     * 500 shows the literal text Error, while HTTP 200 with no body shows info_request_failed.
     */
    @Override
    public void onResponse(Call<AlertTrendsResponse> call, Response<AlertTrendsResponse> response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:
                if (response.body() != null) {
                    if (200 == response.body().getStatusCode()) {
                        AlertTrendsResponse alertTrendsResponse = response.body();
                        // This cast fails unless the listener is an AlertsLogActivity; everything
                        // below reads and writes that activity's fields.
                        AlertsLogActivity activity = (AlertsLogActivity) alertListener;
                        // The progress indicator is hidden only while the activity is not
                        // finishing, but the data and chart steps below run either way.
                        if (!activity.isFinishing()) {
                            activity.hideProgress();
                        }
                        if (alertTrendsResponse != null) {
                            // Stored on the activity first, so the summary pass and the chart pass
                            // below both read the same model from activity.alertData.
                            activity.alertData = alertTrendsResponse.getDataModel();
                            // Chart reset: fitScreen undoes zoom and pan, clearValues runs only
                            // when data exists, clear drops the old data, and invalidate redraws.
                            // A later setData therefore starts from an empty, unzoomed chart.
                            activity.alertChart.fitScreen();
                            if (activity.alertChart.getData() != null) {
                                activity.alertChart.clearValues();
                            }
                            activity.alertChart.notifyDataSetChanged();
                            activity.alertChart.clear();
                            activity.alertChart.invalidate();

                            DataModel dataModel = activity.alertData;
                            // Summary rows stay empty when the headers are null or none of their
                            // fields is set, and that empty list selects the no-data layout
                            // further down.
                            ArrayList<AlertSummary> summaries = new ArrayList<>();
                            if (dataModel != null) {
                                // Count the vehicles that reported each alert type
                                for (MachineAlert machineAlert : dataModel.getMachineAlerts()) {
                                    // Each block adds at most one per machine, and only when that
                                    // alert list is non-null and non-empty, so a vehicle with five
                                    // overspeed alerts adds one to overSpeedCount. The counters
                                    // live on the activity, and this loop only increments them; it
                                    // never sets them to zero.
                                    if (machineAlert.getAlerts().getOverSpeedAlert() != null
                                            && machineAlert.getAlerts().getOverSpeedAlert().size() > 0) {
                                        activity.overSpeedCount++;
                                    }
                                    if (machineAlert.getAlerts().getEngineIdleAlert() != null
                                            && machineAlert.getAlerts().getEngineIdleAlert().size() > 0) {
                                        activity.engineIdleCount++;
                                    }
                                    if (machineAlert.getAlerts().getLowFuelAlert() != null
                                            && machineAlert.getAlerts().getLowFuelAlert().size() > 0) {
                                        activity.lowFuelCount++;
                                    }
                                    if (machineAlert.getAlerts().getGeofenceExitAlert() != null
                                            && machineAlert.getAlerts().getGeofenceExitAlert().size() > 0) {
                                        activity.geofenceExitCount++;
                                    }
                                    if (machineAlert.getAlerts().getGeofenceEntryAlert() != null
                                            && machineAlert.getAlerts().getGeofenceEntryAlert().size() > 0) {
                                        activity.geofenceEntryCount++;
                                    }
                                    if (machineAlert.getAlerts().getVehicleStartAlert() != null
                                            && machineAlert.getAlerts().getVehicleStartAlert().size() > 0) {
                                        activity.vehicleStartCount++;
                                    }
                                    if (machineAlert.getAlerts().getVehicleStopAlert() != null
                                            && machineAlert.getAlerts().getVehicleStopAlert().size() > 0) {
                                        activity.vehicleStopCount++;
                                    }
                                    if (machineAlert.getAlerts().getDeviceUnplugAlert() != null
                                            && machineAlert.getAlerts().getDeviceUnplugAlert().size() > 0) {
                                        activity.deviceUnplugCount++;
                                    }
                                    if (machineAlert.getAlerts().getHighEngineTemperatureAlert() != null
                                            && machineAlert.getAlerts().getHighEngineTemperatureAlert().size() > 0) {
                                        activity.highEngineTemperatureCount++;
                                    }
                                    if (machineAlert.getAlerts().getFuelPilferageAlert() != null
                                            && machineAlert.getAlerts().getFuelPilferageAlert().size() > 0) {
                                        activity.fuelPilferageCount++;
                                    }
                                    if (machineAlert.getAlerts().getAggressiveAccelerationAlert() != null
                                            && machineAlert.getAlerts().getAggressiveAccelerationAlert().size() > 0) {
                                        activity.aggressiveAccelerationCount++;
                                    }
                                    if (machineAlert.getAlerts().getSuddenBrakingAlert() != null
                                            && machineAlert.getAlerts().getSuddenBrakingAlert().size() > 0) {
                                        activity.suddenBrakingCount++;
                                    }
                                    if (machineAlert.getAlerts().getRouteDeviation() != null
                                            && machineAlert.getAlerts().getRouteDeviation().size() > 0) {
                                        activity.routeDeviationCount++;
                                    }
                                    if (machineAlert.getAlerts().getRouteRejoined() != null
                                            && machineAlert.getAlerts().getRouteRejoined().size() > 0) {
                                        activity.routeRejoinedCount++;
                                    }
                                    if (machineAlert.getAlerts().getTimeFenceAlert() != null
                                            && machineAlert.getAlerts().getTimeFenceAlert().size() > 0) {
                                        activity.timeFenceCount++;
                                    }
                                    if (machineAlert.getAlerts().getVehicleChecklist() != null
                                            && machineAlert.getAlerts().getVehicleChecklist().size() > 0) {
                                        activity.vehicleChecklistCount++;
                                    }
                                    if (machineAlert.getAlerts().getVehicleHealthStatusAlert() != null
                                            && machineAlert.getAlerts().getVehicleHealthStatusAlert().size() > 0) {
                                        activity.vehicleHealthStatusCount++;
                                    }
                                }
                                // Header fields hold per-type alert totals. A null field means
                                // that type gets neither a summary row nor a share of totalAlerts.
                                Headers headers = dataModel.getHeaders();
                                int totalAlerts;
                                if (headers != null) {
                                    if (headers.getOverSpeedAlert() != null) {
                                        // The first header seeds totalAlerts and each later
                                        // non-null header adds to it. Example: overspeed 5, engine
                                        // idle null and low fuel 2 give totalAlerts 7 and two
                                        // summary rows.
                                        totalAlerts = headers.getOverSpeedAlert();
                                        // Each row pairs a localized label and a fixed English
                                        // name with the header total, the vehicle count from the
                                        // loop above, and the hex colour that the same type's
                                        // chart bar uses.
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_overspeed), "Over Speed Alert",
                                                headers.getOverSpeedAlert().intValue(), activity.overSpeedCount, "#0C73C2"));
                                    } else {
                                        totalAlerts = 0;
                                    }
                                    if (headers.getEngineIdleAlert() != null) {
                                        totalAlerts += headers.getEngineIdleAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_engine_idle), "Engine Idle Alert",
                                                headers.getEngineIdleAlert().intValue(), activity.engineIdleCount, "#1DBCCA"));
                                    }
                                    // Rows follow this order, with geofence exit and entry before
                                    // low fuel, while the chart below puts low fuel third. List
                                    // rows and bar positions therefore do not line up one to one.
                                    if (headers.getGeofenceExitAlert() != null) {
                                        totalAlerts += headers.getGeofenceExitAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_geofence_on_exit), "Geofence Exit Alert",
                                                headers.getGeofenceExitAlert().intValue(), activity.geofenceExitCount, "#BF46AB"));
                                    }
                                    if (headers.getGeofenceEntryAlert() != null) {
                                        totalAlerts += headers.getGeofenceEntryAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_geofence_on_entry), "Geofence Entry Alert",
                                                headers.getGeofenceEntryAlert().intValue(), activity.geofenceEntryCount, "#F95A3D"));
                                    }
                                    if (headers.getLowFuelAlert() != null) {
                                        totalAlerts += headers.getLowFuelAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_low_fuel), "Low Fuel Alert",
                                                headers.getLowFuelAlert().intValue(), activity.lowFuelCount, "#E0901E"));
                                    }
                                    if (headers.getVehicleStartAlert() != null) {
                                        totalAlerts += headers.getVehicleStartAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_vehicle_start), "Vehicle Start Alert",
                                                headers.getVehicleStartAlert().intValue(), activity.vehicleStartCount, "#7E54D9"));
                                    }
                                    if (headers.getVehicleStopAlert() != null) {
                                        totalAlerts += headers.getVehicleStopAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_vehicle_stop), "Vehicle Stop Alert",
                                                headers.getVehicleStopAlert().intValue(), activity.vehicleStopCount, "#7D7064"));
                                    }
                                    if (headers.getDeviceUnplugAlert() != null) {
                                        totalAlerts += headers.getDeviceUnplugAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_device_unplug), "Connected Car Device Unplugged Alert",
                                                headers.getDeviceUnplugAlert().intValue(), activity.deviceUnplugCount, "#DDBC10"));
                                    }
                                    if (headers.getHighEngineTemperatureAlert() != null) {
                                        totalAlerts += headers.getHighEngineTemperatureAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_high_engine_temp), "High Engine Temperature Alert",
                                                headers.getHighEngineTemperatureAlert().intValue(), activity.highEngineTemperatureCount, "#0DA566"));
                                    }
                                    if (headers.getFuelPilferageAlert() != null) {
                                        totalAlerts += headers.getFuelPilferageAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_fuel_pilferage_alert), "Fuel Pilferage Alert",
                                                headers.getFuelPilferageAlert().intValue(), activity.fuelPilferageCount, "#60C994"));
                                    }
                                    if (headers.getAggressiveAccelerationAlert() != null) {
                                        totalAlerts += headers.getAggressiveAccelerationAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_aggressive_acceleration),
                                                "Aggressive Acceleration Alert",
                                                headers.getAggressiveAccelerationAlert().intValue(), activity.aggressiveAccelerationCount, "#A96F58"));
                                    }
                                    if (headers.getSuddenBrakingAlert() != null) {
                                        totalAlerts += headers.getSuddenBrakingAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_sudden_braking), "Harsh Braking Alert",
                                                headers.getSuddenBrakingAlert().intValue(), activity.suddenBrakingCount, "#B095CD"));
                                    }
                                    // Route deviation and route rejoin share the colour #CA6C95,
                                    // both in their rows and in their chart bars.
                                    if (headers.getRouteDeviation() != null) {
                                        totalAlerts += headers.getRouteDeviation().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_route_deviated_alert), "Route Deviation Alert",
                                                headers.getRouteDeviation().intValue(), activity.routeDeviationCount, "#CA6C95"));
                                    }
                                    if (headers.getRouteRejoined() != null) {
                                        totalAlerts += headers.getRouteRejoined().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_route_rejoined_alert), "Route Rejoin Alert",
                                                headers.getRouteRejoined().intValue(), activity.routeRejoinedCount, "#CA6C95"));
                                    }
                                    if (headers.getTimeFenceAlert() != null) {
                                        totalAlerts += headers.getTimeFenceAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_time_fence_alert), "Time Fence Alert",
                                                headers.getTimeFenceAlert().intValue(), activity.timeFenceCount, "#9D9D9D"));
                                    }
                                    if (headers.getVehicleChecklist() != null) {
                                        totalAlerts += headers.getVehicleChecklist().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_vehicle_checklist), "Vehicle Checklist Alert",
                                                headers.getVehicleChecklist().intValue(), activity.vehicleChecklistCount, "#DAB2FE"));
                                    }
                                    if (headers.getVehicleHealthStatusAlert() != null) {
                                        totalAlerts += headers.getVehicleHealthStatusAlert().intValue();
                                        summaries.add(new AlertSummary(activity.getResources()
                                                .getString(R.string.cv_health_status), "Vehicle Health Status Alert",
                                                headers.getVehicleHealthStatusAlert().intValue(), activity.vehicleHealthStatusCount, "#C3B6CF"));
                                    }
                                } else {
                                    // Without headers there is nothing to sum, and summaries stays
                                    // empty, so the no-data layout is chosen.
                                    totalAlerts = 0;
                                }
                                // A non-empty list shows the counts, the summary header, the list
                                // and the chart, and hides the no-data view; the else branch does
                                // the reverse. When dataModel itself is null, neither branch runs
                                // and visibility stays as it was.
                                if (summaries.size() > 0) {
                                    activity.slashImage.setVisibility(View.VISIBLE);
                                    activity.alertCountView.setVisibility(View.VISIBLE);
                                    activity.vehicleCountView.setVisibility(View.VISIBLE);
                                    activity.summaryHeader.setVisibility(View.VISIBLE);
                                    activity.noDataView.setVisibility(View.GONE);
                                    // Fills the cv_alerts_count format string with the summed
                                    // header totals, for example 7 in the case traced above.
                                    activity.alertCountView.setText(activity.getString(R.string.cv_alerts_count, String.valueOf(totalAlerts)));
                                    // The vehicle count shown is copied from the activity's input
                                    // field, not computed from the response.
                                    activity.vehicleCountView.setText(activity.vehicleCountInput.getText());
                                    // The adapter receives the activity as its source and the
                                    // summary rows as its items before being attached to the list.
                                    MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(16);
                                    adapter.source = activity;
                                    adapter.items = summaries;
                                    activity.summaryList.setAdapter(adapter);
                                    activity.alertChart.setVisibility(View.VISIBLE);
                                    activity.summaryList.setVisibility(View.VISIBLE);
                                } else {
                                    activity.slashImage.setVisibility(View.GONE);
                                    activity.alertCountView.setVisibility(View.GONE);
                                    activity.vehicleCountView.setVisibility(View.GONE);
                                    activity.summaryHeader.setVisibility(View.GONE);
                                    activity.noDataView.setVisibility(View.VISIBLE);
                                    activity.alertChart.setVisibility(View.GONE);
                                    activity.summaryList.setVisibility(View.GONE);
                                }
                            }

                            // One bar per alert type present in the headers
                            DataModel chartModel = activity.alertData;
                            // This pass reads the headers again from activity.alertData and runs
                            // even when the summary pass produced no rows. In that case it sets an
                            // empty data set on the chart that was just hidden.
                            if (chartModel != null) {
                                Headers headers = chartModel.getHeaders();
                                if (headers != null) {
                                    ArrayList<BarEntry> entries = new ArrayList<>();
                                    ArrayList<Integer> colors = new ArrayList<>();
                                    // index counts the bars added so far, which keeps the bars
                                    // contiguous. With overspeed 5, engine idle null and low fuel
                                    // 2, the entries are (1, 5) and (2, 2), with no gap for the
                                    // missing type.
                                    int index = 0;
                                    if (headers.getOverSpeedAlert() != null) {
                                        // x is index + 1, so the first bar sits at 1 rather than
                                        // 0. Entries and colors are filled at the same index,
                                        // which keeps colour i matched to bar i.
                                        entries.add(index, new BarEntry(index + 1, headers.getOverSpeedAlert().intValue()));
                                        colors.add(index, Color.parseColor("#0C73C2"));
                                        index++;
                                    }
                                    if (headers.getEngineIdleAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getEngineIdleAlert().intValue()));
                                        colors.add(index, Color.parseColor("#1DBCCA"));
                                        index++;
                                    }
                                    if (headers.getLowFuelAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getLowFuelAlert().intValue()));
                                        colors.add(index, Color.parseColor("#E0901E"));
                                        index++;
                                    }
                                    if (headers.getGeofenceExitAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getGeofenceExitAlert().intValue()));
                                        colors.add(index, Color.parseColor("#BF46AB"));
                                        index++;
                                    }
                                    if (headers.getGeofenceEntryAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getGeofenceEntryAlert().intValue()));
                                        colors.add(index, Color.parseColor("#F95A3D"));
                                        index++;
                                    }
                                    if (headers.getVehicleStartAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getVehicleStartAlert().intValue()));
                                        colors.add(index, Color.parseColor("#7E54D9"));
                                        index++;
                                    }
                                    if (headers.getVehicleStopAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getVehicleStopAlert().intValue()));
                                        colors.add(index, Color.parseColor("#7D7064"));
                                        index++;
                                    }
                                    if (headers.getDeviceUnplugAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getDeviceUnplugAlert().intValue()));
                                        colors.add(index, Color.parseColor("#DDBC10"));
                                        index++;
                                    }
                                    if (headers.getHighEngineTemperatureAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getHighEngineTemperatureAlert().intValue()));
                                        colors.add(index, Color.parseColor("#0DA566"));
                                        index++;
                                    }
                                    if (headers.getFuelPilferageAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getFuelPilferageAlert().intValue()));
                                        colors.add(index, Color.parseColor("#60C994"));
                                        index++;
                                    }
                                    if (headers.getAggressiveAccelerationAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getAggressiveAccelerationAlert().intValue()));
                                        colors.add(index, Color.parseColor("#A96F58"));
                                        index++;
                                    }
                                    if (headers.getSuddenBrakingAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getSuddenBrakingAlert().intValue()));
                                        colors.add(index, Color.parseColor("#B095CD"));
                                        index++;
                                    }
                                    if (headers.getRouteDeviation() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getRouteDeviation().intValue()));
                                        colors.add(index, Color.parseColor("#CA6C95"));
                                        index++;
                                    }
                                    if (headers.getRouteRejoined() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getRouteRejoined().intValue()));
                                        colors.add(index, Color.parseColor("#CA6C95"));
                                        index++;
                                    }
                                    if (headers.getTimeFenceAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getTimeFenceAlert().intValue()));
                                        colors.add(index, Color.parseColor("#9D9D9D"));
                                        index++;
                                    }
                                    if (headers.getVehicleChecklist() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getVehicleChecklist().intValue()));
                                        colors.add(index, Color.parseColor("#DAB2FE"));
                                        index++;
                                    }
                                    // This last block does not advance index because no bar
                                    // follows it.
                                    if (headers.getVehicleHealthStatusAlert() != null) {
                                        entries.add(index, new BarEntry(index + 1, headers.getVehicleHealthStatusAlert().intValue()));
                                        colors.add(index, Color.parseColor("#C3B6CF"));
                                    }
                                    // The single data set shows each bar's value at text size 11,
                                    // formatted by WholeNumberFormatter, with touch highlighting
                                    // turned off.
                                    BarDataSet dataSet = new BarDataSet(entries, "alerts");
                                    dataSet.setColors(colors);
                                    dataSet.setDrawValues(true);
                                    dataSet.setValueTextSize(11.0F);
                                    dataSet.setHighlightEnabled(false);
                                    dataSet.setValueFormatter(new WholeNumberFormatter());
                                    BarData barData = new BarData(dataSet);
                                    // Bar width is measured in x-axis units, so 0.3 leaves a 0.7
                                    // gap between bars placed one unit apart.
                                    barData.setBarWidth(0.3F);
                                    // setData replaces the empty state left by the reset above,
                                    // and invalidate triggers the redraw.
                                    activity.alertChart.setData(barData);
                                    activity.alertChart.invalidate();
                                }
                            }
                        }
                    } else {
                        ((AlertsLogActivity) alertListener).showErrorMessage("Error");
                    }
                } else {
                    ((AlertsLogActivity) alertListener).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            // 401 and 403 produce no message and leave the screen unchanged.
            case 401:
            case 403:
                break;
            // Server-side codes map to fixed messages: 500 to communication_error, 502 and 503 to
            // server_not_reachable, and 504 to response_timeout.
            case 500:
                ((AlertsLogActivity) alertListener).showErrorMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                break;
            case 502:
            case 503:
                ((AlertsLogActivity)alertListener).showErrorMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;
            case 504:
                ((AlertsLogActivity)alertListener).showErrorMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                break;
            // Any HTTP code not listed above, including other 2xx codes, shows
            // info_request_failed.
            default:
                ((AlertsLogActivity)alertListener).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }
}
