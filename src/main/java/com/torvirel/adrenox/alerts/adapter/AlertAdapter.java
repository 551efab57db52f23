/*
 * Binds each AlertHistory entry to a row from layout_section_alerts, setting its label, icon,
 * formatted time, an optional tyre-pressure line and up to two action slots (callImage/callText
 * and renewImage/renewText). onBindViewHolder makes both slots visible again, then a switch on the
 * alert type picks the icon, may replace the label, and sets or hides the slot texts.
 * AlertViewHolder later reads the bound callText text to decide what a tap does. The public fields
 * are state shared with the holder: binding writes position, alertType and alertValue, and click
 * handling writes vin, vinPlainText, model and isServiceSearch.
 */
package com.torvirel.adrenox.alerts.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback;
import com.torvirel.adrenox.alerts.response.AlertHistory;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.bluesensepluscv.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * There is no constructor, so every collaborator is a public field the owner assigns: alerts and
 * listener must be set before RecyclerView first asks for the item count, and activity before any
 * row is bound.
 */
public final class AlertAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order; the adapter position is the list index for both the binder and the
     * holder's click handler.
     */
    public List<AlertHistory> alerts;
    public Activity activity;
    /**
     * vin, vinPlainText and model are copied from the tapped alert by the holder's onClick and
     * then read for intents and lookups, so they describe the last tapped row, not the last bound
     * one.
     */
    public String vin;

    /**
     * alertType and alertValue hold the most recently bound row's values, are overwritten on every
     * bind and are read only inside onBindViewHolder.
     */
    public int alertType;
    public Float alertValue;
    public String vinPlainText;
    public String model;
    /**
     * The holder calls fetchVehicleData on this for the service or fuel search, passing itself as
     * the listener.
     */
    public AppUpdateRepository repository;
    /**
     * Last position passed to onBindViewHolder, compared by getItemCount with the final index; it
     * starts at 0.
     */
    public int position;
    /**
     * Receives onCancelled from getItemCount once the last row has been bound.
     */
    public VehicleInfoCallback listener;
    public x jsonAdapter;
    /**
     * Spinner shown by the holder before a lookup and dismissed in its result callbacks; the
     * holder shows it without a null check, so it must be set before search or tracking taps.
     */
    public ProgressDialogCallback loadingDialog;
    /**
     * Set by the holder just before a vehicle-data fetch and read when the result arrives to pick
     * the service list or the fuel list; because it lives on the adapter, a second search tap
     * before the first result arrives changes the choice for both.
     */
    public boolean isServiceSearch;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.layout_section_alerts, parent, false);
        // Every view type gets the same AlertViewHolder; viewType is ignored, and the holder keeps
        // this adapter for its click handling.
        return new AlertViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates AlertViewHolder instances.
        AlertViewHolder alertHistoryViewHolder = (AlertViewHolder) holder;
        // Recording the bound position is what lets getItemCount notice that the final row has
        // been bound.
        this.position = position;
        // The server-provided name is the default label; several branches below replace it with a
        // string resource.
        alertHistoryViewHolder.alertName.setText(alerts.get(position).getAlertName());
        Date date = new Date(alerts.get(position).getAlertDate());
        // Pattern gives a two-digit day, short month name, four-digit year and a 12-hour time with
        // seconds and an AM/PM marker; Locale.ENGLISH keeps month names and the marker in English
        // whatever the device language, while the time zone is the device default.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm:ss a", Locale.ENGLISH);
        String alertTime = simpleDateFormat.format(date);
        alertHistoryViewHolder.alertTime.setText(alertTime);
        alertType = alerts.get(position).getAlertType();
        alertValue = alerts.get(position).getAlertValue();

        // Holders are recycled, so both slots are made visible before the switch; without this a
        // row bound after one that hid its buttons would keep them hidden.
        alertHistoryViewHolder.callImage.setVisibility(View.VISIBLE);
        alertHistoryViewHolder.callText.setVisibility(View.VISIBLE);
        alertHistoryViewHolder.renewImage.setVisibility(View.VISIBLE);
        alertHistoryViewHolder.renewText.setVisibility(View.VISIBLE);
        // Each branch sets the icon, may replace the label, and sets or hides the two slots; since
        // the holder dispatches taps on the callText string, the texts chosen here decide what a
        // tap does.
        switch (alertType) {
            case 3:
                alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_high_engine_temp_alert));
                alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_high_engine_temp_history_32);
                alertHistoryViewHolder.renewImage.setImageResource(R.drawable.ic_phonebook_history_20);
                alertHistoryViewHolder.renewText.setText(R.string.alert_dialog_call_button);
                alertHistoryViewHolder.callImage.setImageResource(R.drawable.ic_search_history_red_20);
                alertHistoryViewHolder.callText.setText(R.string.alert_dialog_search_service_center_button);
                break;

            // Types 4 to 7 share the fuel-station search button plus a call button; only type 4
            // hands its icon and label resources to the shared showAlertRow helper, while 5, 6 and
            // 7 keep the server name and only swap the icon.
            case 5:
            case 6:
            case 7:
            case 4:
                if (alertType == 4) {
                    com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(alertHistoryViewHolder.alertImage, R.drawable.ic_low_fuel_history_32, activity, R.string.cv_low_fuel_alert, alertHistoryViewHolder.alertName);
                } else {
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_tyre_pressure_history_32);
                }
                alertHistoryViewHolder.callImage.setImageResource(R.drawable.ic_search_history_red_20);
                alertHistoryViewHolder.callText.setText(R.string.alert_dialog_search_fuel_station_button);
                alertHistoryViewHolder.renewImage.setImageResource(R.drawable.ic_phonebook_history_20);
                alertHistoryViewHolder.renewText.setText(R.string.alert_dialog_call_button);
                break;
            // Fifteen types share this branch: the if-chain picks the icon and sometimes the
            // label, then the later check either hides both slots or shows call plus live-track.
            case 14:
            case 15:
            case 1400:
            case 1450:
            case 1600:
            case 1730:
            case 1731:
            case 17:
            case 16:
            case 2000:
            case 2001:
            case 11:
            case 13:
            case 39:
            case 216:
                if (alertType == 14) {
                    alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_geo_fence_alert));
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_geofence_history_32);
                } else if (alertType == 17) {
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_geofence_exit_history_32);
                } else if (alertType == 11) {
                    alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_device_unplugged_alert));
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_mcm_tamper_history_32);
                } else if (alertType == 1400 || alertType == 1600||alertType==1450) {
                    if(alertType==1450){
                        alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_route_rejoined_alert));
                    }else {
                        alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_route_deviated_alert));
                    }
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_cv_route_deviation);
                } else if (alertType == 15) {
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_stolen_vehicle_history_36);
                } else if (alertType == 13 || alertType == 16 || alertType == 1730 || alertType == 1731) {
                    if (alertType == 13) {
                        alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_mcm_tamper_history_32);
                    } else {
                        alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_valet_mode_history_32);
                    }
                } else if (alertType == 2000 || alertType == 2001) {
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_emotional_safety_history_32);
                } else if (alertType == 39) {
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_driver_drowsiness_history_32);
                } else {
                    // Only type 216 reaches this else, since every other case label of this branch
                    // is matched above.
                    com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(alertHistoryViewHolder.alertImage,R.drawable.ic_cv_time_fence,activity, R.string.cv_time_fence_alert,alertHistoryViewHolder.alertName);

                }
                // Types 13, 16, 1730, 1731, 2000 and 2001 get no action slots; the other nine
                // types of this branch get call in the renew slot and live-track in the call slot.
                if (alertType == 16 || alertType == 13 || alertType == 1730 || alertType == 1731 || alertType == 2000 || alertType == 2001) {
                    alertHistoryViewHolder.callImage.setVisibility(View.GONE);
                    alertHistoryViewHolder.callText.setVisibility(View.GONE);
                    alertHistoryViewHolder.renewImage.setVisibility(View.GONE);
                    alertHistoryViewHolder.renewText.setVisibility(View.GONE);
                } else {
                    alertHistoryViewHolder.renewImage.setImageResource(R.drawable.ic_phonebook_history_20);
                    alertHistoryViewHolder.renewText.setText(R.string.alert_dialog_call_button);
                    alertHistoryViewHolder.callImage.setImageResource(R.drawable.ic_track_my_car_history_20);
                    alertHistoryViewHolder.callText.setText(R.string.alert_dialog_live_track_button);
                }
                break;
            // Thirteen types share this branch; each ends with a call button in the
            // callImage/callText slot and the renew slot hidden.
            case 1:
            case 2:
            case 9:
            case 10:
            case 12:
            case 19:
            case 105:
            case 106:
            case 107:
            case 305:
            case 306:
            case 307:
            case 952:
                if (alertType == 305) {
                    com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(alertHistoryViewHolder.alertImage,R.drawable.ic_sos_history_32,activity, R.string.sos_alert,alertHistoryViewHolder.alertName);

                } else if (alertType == 307) {
                    alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_roadside_assist_alert));
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_rsa_history_32);
                } else if (alertType == 306) {
                    alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.ecall_alert));
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_ecall_history_32);
                } else if (alertType == 1) {
                    alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_over_speed_alert));
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_alert_config_overspeed);
                } else if (alertType == 19) {
                    // alertValue is a Float compared with an int, so it is unboxed and a type 19
                    // row with a null value would throw NullPointerException here; value 1 picks
                    // the driver icon, while 2 and every other value pick the co-driver icon.
                    if (alertValue == 1) {
                        alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_driver_seatbelt_history_32);
                    } else if (alertValue == 2) {
                        alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_co_driver_seatbelt_history_32);
                    } else {
                        alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_co_driver_seatbelt_history_32);
                    }
                } else if (alertType == 9) {
                    alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_vehicle_start_alert));
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_vehicle_start_history_32);
                } else if (alertType == 10) {
                    alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_vehicle_stop_alert));
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_vehicle_stop_history_32);
                } else if (alertType == 12) {
                    alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_door_open_alert));
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_door_history_32);
                } else if (alertType == 105) {
                    alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_sudden_braking));
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.cv_ic_sudden_braking);
                } else if (alertType == 106) {
                    alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_aggressive_acceleration));
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.cv_ic_aggressive_acceleration);
                } else if (alertType == 107) {
                    alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_harsh_cornering));
                    alertHistoryViewHolder.alertImage.setImageResource(R.drawable.cv_ic_harsh_cornering);
                } else {
                    // Types 2 and 952 are the only ones left to reach this else.
                    com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(alertHistoryViewHolder.alertImage,R.drawable.ic_alert_congif_engine_idle,activity,R.string.cv_engine_idel_alert,alertHistoryViewHolder.alertName);

                }
                // Here the call action sits in the callImage/callText slot rather than the renew
                // slot, so a tap on it goes through the holder's text-based dispatch.
                alertHistoryViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20);
                alertHistoryViewHolder.callText.setText(R.string.alert_dialog_call_button);
                alertHistoryViewHolder.renewImage.setVisibility(View.GONE);
                alertHistoryViewHolder.renewText.setVisibility(View.GONE);
                break;
            // Type 8 shows a turn-off button when CommonHelper reports support, or failing that
            // when the application's userMobile string contains one of three fixed substrings;
            // otherwise neither slot is shown.
            case 8:
                alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_lamp_history_32);
                if (CommonHelper.isLampOffSupported()) {
                    alertHistoryViewHolder.callImage.setImageResource(R.drawable.ic_lamp_off_history_20);
                    alertHistoryViewHolder.callText.setText(R.string.alert_dialog_turn_off_button);
                } else {
                    // This local shadows the adapter's model field, which stays unchanged; a null
                    // or empty value leads to the hidden-slot branch.
                    String model = MahindraApplication.getInstance().userMobile;
                    if (model != null && !model.isEmpty() && (model.contains("XUV700") || model.contains("W601") || model.contains("Z101"))) {
                        alertHistoryViewHolder.callImage.setImageResource(R.drawable.ic_lamp_off_history_20);
                        alertHistoryViewHolder.callText.setText(R.string.alert_dialog_turn_off_button);
                    } else {
                        alertHistoryViewHolder.callImage.setVisibility(View.GONE);
                        alertHistoryViewHolder.callText.setVisibility(View.GONE);
                    }
                }
                alertHistoryViewHolder.renewImage.setVisibility(View.GONE);
                alertHistoryViewHolder.renewText.setVisibility(View.GONE);
                break;
            case 108:
                alertHistoryViewHolder.alertName.setText(activity.getResources().getString(R.string.cv_fuel_pilferage_alert));
                alertHistoryViewHolder.alertImage.setImageResource(R.drawable.ic_filperage_alert_32);
                alertHistoryViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20);
                alertHistoryViewHolder.callText.setText(R.string.alert_dialog_call_button);
                alertHistoryViewHolder.renewImage.setVisibility(View.GONE);
                alertHistoryViewHolder.renewText.setVisibility(View.GONE);
                break;
            // Any unlisted type shows only the label, icon and time.
            default:
                alertHistoryViewHolder.callImage.setVisibility(View.GONE);
                alertHistoryViewHolder.callText.setVisibility(View.GONE);
                alertHistoryViewHolder.renewImage.setVisibility(View.GONE);
                alertHistoryViewHolder.renewText.setVisibility(View.GONE);
                break;
        }
        // The tyre line is shown only for types 5, 6 and 7 with a non-null value and a non-empty
        // description; every other path sets it GONE so a recycled row never keeps an old
        // description.
        if (alertType == 5 || alertType == 6 || alertType == 7) {
            if (alerts.get(position).getAlertValue() != null) {
                // Math.round on the unboxed float rounds to the nearest int before lookup, e.g.
                // 2.6 becomes 3 and 2.4 becomes 2.
                String tyrePressure = CommonHelper.getTyreDescription(Math.round(alerts.get(position).getAlertValue()));
                if (!tyrePressure.isEmpty()) {
                    alertHistoryViewHolder.tyrePressureDetail.setVisibility(View.VISIBLE);
                    alertHistoryViewHolder.tyrePressureDetail.setText(tyrePressure);
                } else {
                    alertHistoryViewHolder.tyrePressureDetail.setVisibility(View.GONE);
                }
            } else {
                alertHistoryViewHolder.tyrePressureDetail.setVisibility(View.GONE);
            }
        } else {
            alertHistoryViewHolder.tyrePressureDetail.setVisibility(View.GONE);
        }
    }

    /**
     * RecyclerView calls this many times, so once the last index has been bound the callback fires
     * on each later call as well; with an empty list size minus one is -1 and position is never
     * negative, so it does not fire.
     */
    @Override
    public int getItemCount() {
        if (position == alerts.size() - 1)
            listener.onCancelled();

        return alerts.size();
    }

}
