/*
 * Row holder for AlertAdapter that turns taps into screens: the label, time and tyre-detail views
 * open an alert detail screen, the renew slot opens the contacts app, and the call slot acts on
 * whatever text the adapter bound into callText. Search and tracking taps show the adapter's
 * spinner and start a lookup with this holder as the callback; onDataLoaded, onStatus,
 * onLiveTrackResult and onError3 each dismiss the spinner first, then open a screen or show a
 * message. The state these steps need (vin, vinPlainText, model, isServiceSearch) is kept on the
 * adapter, not on the holder.
 */
package com.torvirel.adrenox.alerts.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.activity.AlertDialogActivity;
import com.torvirel.adrenox.alerts.activity.SOSEcallPushToCarAlertDialogActivity;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback;
import com.torvirel.adrenox.poi.activities.PoiListActivity;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.bluesensepluscv.R;

public final class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DataListener, LiveTrackCallback {

    public final AlertAdapter adapter;
    public final ImageView alertImage;
    public final TextView alertName;
    public final TextView tyrePressureDetail;
    public final TextView alertTime;
    public final ImageView callImage;
    public final TextView callText;
    public final ImageView renewImage;
    public final TextView renewText;

    /**
     * Seven of the eight views get this holder as their click listener; alertImage gets none, so
     * tapping the icon does nothing.
     */
    public AlertViewHolder(AlertAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        alertImage = itemView.findViewById(R.id.iv_alert_image);
        alertName = itemView.findViewById(R.id.tv_alert_name);
        alertName.setOnClickListener(this);
        tyrePressureDetail = itemView.findViewById(R.id.tv_tyre_pressure_detail);
        tyrePressureDetail.setOnClickListener(this);
        alertTime = itemView.findViewById(R.id.tv_alert_time);
        alertTime.setOnClickListener(this);
        callImage = itemView.findViewById(R.id.iv_call_image);
        callImage.setOnClickListener(this);
        callText = itemView.findViewById(R.id.tv_call_text);
        callText.setOnClickListener(this);
        renewImage = itemView.findViewById(R.id.iv_renew_image);
        renewImage.setOnClickListener(this);
        renewText = itemView.findViewById(R.id.tv_renew_text);
        renewText.setOnClickListener(this);

    }

    /**
     * Result of the repository fetch started in onClick: both coordinates must be present, parse
     * as doubles and be non-zero, an exact 0.0 in either counts as no location, and a non-numeric
     * string makes parseDouble throw NumberFormatException.
     */
    @Override
    public void onDataLoaded(DataModel model) {
        hideLoading();
        // isServiceSearch was set in onClick just before the fetch and selects the service search
        // (type 0, PITSTOPS 1) over the fuel search.
        if (adapter.isServiceSearch) {
            if (model != null && model.getLatitude() != null && model.getLongitude() != null &&
                    Double.parseDouble(model.getLatitude()) != 0.0 && Double.parseDouble(model.getLongitude()) != 0.0) {
                Intent intent = new Intent(adapter.activity, PoiListActivity.class);
                intent.putExtra("lat", Double.parseDouble(model.getLatitude()));
                intent.putExtra("lng", Double.parseDouble(model.getLongitude()));
                intent.putExtra("PITSTOPS", 1);
                intent.putExtra("type", 0);
                intent.putExtra("vin", model.getEncryptVin());
                intent.putExtra("encryptVin", model.getEncryptVehId());
                intent.putExtra("activity", "findMyCar");
                intent.putExtra("POI_NAME", "Mahindra Dealers");
                intent.putExtra("SHOW_MAP_VIEW", true);
                intent.putExtra("IS_FOR_JOURNEY_PLAN", true);
                intent.putExtra("IS_FIND_MY_CAR", true);
                intent.putExtra("IS_ALERT", true);
                intent.putExtra("CAR_LOCATION_CLICKED", true);
                adapter.activity.startActivity(intent);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(adapter.activity, adapter.activity.getResources().getString(R.string.vehicle_location_not_found), false, 6);
            }
        } else {
            if (model != null && model.getLatitude() != null && model.getLongitude() != null &&
                    Double.parseDouble(model.getLatitude()) != 0.0 && Double.parseDouble(model.getLongitude()) != 0.0) {
                Intent intent1 = new Intent(adapter.activity, PoiListActivity.class);
                intent1.putExtra("lat", Double.parseDouble(model.getLatitude()));
                intent1.putExtra("lng", Double.parseDouble(model.getLongitude()));
                intent1.putExtra("city", 0);
                intent1.putExtra("higway", 0);
                intent1.putExtra("PITSTOPS", 0);
                // putExtra replaces the value of an existing key, so the type set here is always
                // overwritten below with 11 or 3.
                intent1.putExtra("type", 3);

                intent1.putExtra("vin", model.getEncryptVin());
                intent1.putExtra("encryptVin", model.getEncryptVehId());
                // Model code 150 or 151, compared case-insensitively, switches to POI type 11 with
                // the gas-station label; any other model, including null, uses type 3 with the
                // fuel-station label.
                if (model.getModel() != null && (model.getModel().equalsIgnoreCase("150") || model.getModel().equalsIgnoreCase("151"))) {
                    intent1.putExtra("type", 11);
                    intent1.putExtra("POI_NAME", adapter.activity.getResources().getString(R.string.cv_gas_stations_txt));
                } else {
                    intent1.putExtra("type", 3);
                    intent1.putExtra("POI_NAME", adapter.activity.getResources().getString(R.string.cv_fuel_station_txt));
                }
                intent1.putExtra("SHOW_MAP_VIEW", true);
                intent1.putExtra("IS_FOR_JOURNEY_PLAN", true);
                intent1.putExtra("IS_FIND_MY_CAR", true);
                intent1.putExtra("IS_ALERT", true);
                intent1.putExtra("CAR_LOCATION_CLICKED", true);
                intent1.putExtra("activity", "findMyCar");
                adapter.activity.startActivity(intent1);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(adapter.activity, adapter.activity.getResources().getString(R.string.vehicle_location_not_found), false, 6);
            }
        }
    }

    /**
     * Failure path of the same fetch: the spinner is dismissed and the location-not-found message
     * shown; the passed text is not used.
     */
    @Override
    public void onStatus(String onFailedCaseData) {
        hideLoading();
        android.support.v4.media.session.ScreenHelpers.showMessage(adapter.activity, adapter.activity.getResources().getString(R.string.vehicle_location_not_found), false, 6);

    }

    /**
     * Dismisses only when an activity is set and the dialog is non-null and currently showing, so
     * calling it from every callback does nothing when no spinner is up.
     */
    public void hideLoading() {
        if (adapter.activity != null) {
            if (adapter.loadingDialog != null && adapter.loadingDialog.showing) {
                adapter.loadingDialog.dismissCircularProgress();
            }
        }
    }

    /**
     * Live tracking opens only when the vehicle is compatible, sharing is on and the share value
     * is non-null and lacks the app's sms string; any other combination opens the find-my-car
     * screen, and model is dereferenced in both, so it must be non-null.
     */
    @Override
    public void onLiveTrackResult(boolean isCompatible, boolean isSharingOn,String shareLiveLocationValue, DataModel model) {
        hideLoading();
        if (isCompatible && isSharingOn &&  shareLiveLocationValue!=null&& !shareLiveLocationValue.contains(adapter.activity.getString(R.string.sms))) {
            Intent findMyCarIntent1 = new Intent(adapter.activity, LiveTrackingActivity.class);
            findMyCarIntent1.putExtra("vin", model.getEncryptVehId());
            findMyCarIntent1.putExtra("encryptedVin", model.getEncryptVin());
            findMyCarIntent1.putExtra("model", model.getModel());
            findMyCarIntent1.putExtra("data_model", model);
            adapter.activity.startActivity(findMyCarIntent1);
        } else {
            Intent findMyCarIntent2 = new Intent(adapter.activity, FindMyCarActivity.class);
            findMyCarIntent2.putExtra("vin", model.getEncryptVehId());
            findMyCarIntent2.putExtra("encryptedVin", model.getEncryptVin());
            findMyCarIntent2.putExtra("data_model", model);
            adapter.activity.startActivity(findMyCarIntent2);
        }

    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition returns NO_POSITION while a row is being removed or not yet laid out;
        // indexing the list with it would throw, so the tap is dropped.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The tapped alert's identifiers are copied onto the adapter, where the later intents and
        // lookup calls read them.
        adapter.vin = adapter.alerts.get(getAdapterPosition()).getVin();
        adapter.alerts.get(getAdapterPosition()).getEncryptvin();
        adapter.vinPlainText = adapter.alerts.get(getAdapterPosition()).getVinPlainText();
        adapter.model = adapter.alerts.get(getAdapterPosition()).getModel();
        // Taps are handled in order: label, time or tyre line first, then the renew slot, then the
        // call slot by its text; each earlier branch returns.
        if (view.getId() == R.id.tv_alert_name || view.getId() == R.id.tv_alert_time || view.getId() == R.id.tv_tyre_pressure_detail) {
            // Exact, case-sensitive match on the server name: SOS, RSA and ECALL open the
            // SOS/eCall screen with only type, name and id, every other name opens the general
            // detail screen with the vehicle fields too; a null name would throw here.
            if (!adapter.alerts.get(getAdapterPosition()).getAlertName().equals("SOS") && !adapter.alerts.get(getAdapterPosition()).getAlertName().equals("RSA") && !adapter.alerts.get(getAdapterPosition()).getAlertName().equals("ECALL")) {
                Intent alertInfoIntent = new Intent(adapter.activity, AlertDialogActivity.class);
                // The type is sent as a String under a key containing a space, so the receiving
                // screen must use that exact key and read a string.
                alertInfoIntent.putExtra("alert Type", String.valueOf(adapter.alerts.get(getAdapterPosition()).getAlertType()));
                String alertName = adapter.alerts.get(getAdapterPosition()).getAlertName();
                int alertType = adapter.alerts.get(getAdapterPosition()).getAlertType();
                // For types 14 and 216 a hyphenated name keeps only the text before the first
                // hyphen, e.g. Zone A-Entry becomes Zone A; a name starting with a hyphen becomes
                // empty.
                if (alertName.contains("-") && (alertType == 216 || alertType==14)) {
                    alertName = alertName.split("-")[0];
                }
                if (alertType == 1600) {
                    alertName = "Route Deviated Alert";
                }
                alertInfoIntent.putExtra("alert_name", alertName);
                alertInfoIntent.putExtra("uniqueNotificationId", adapter.alerts.get(getAdapterPosition()).getAlertId());
                alertInfoIntent.putExtra("AlertDetailFromHistoryScreen", true);
                alertInfoIntent.putExtra("model", adapter.model);
                alertInfoIntent.putExtra("alertPlainVin", adapter.vinPlainText);
                alertInfoIntent.putExtra("alertVin", adapter.vin);
                adapter.activity.startActivity(alertInfoIntent);
                return;
            } else {
                Intent alertInfoIntent = new Intent(adapter.activity, SOSEcallPushToCarAlertDialogActivity.class);
                alertInfoIntent.putExtra("alert Type", String.valueOf(adapter.alerts.get(getAdapterPosition()).getAlertType()));
                alertInfoIntent.putExtra("alert_name", adapter.alerts.get(getAdapterPosition()).getAlertName());
                alertInfoIntent.putExtra("uniqueNotificationId", adapter.alerts.get(getAdapterPosition()).getAlertId());
                adapter.activity.startActivity(alertInfoIntent);
                return;
            }
        }
        // The renew slot always opens the contacts app, whatever label the adapter bound to it.
        if (view.getId() == R.id.tv_renew_text || view.getId() == R.id.iv_renew_image) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.APP_CONTACTS");
            adapter.activity.startActivity(intent);
            return;
        }

        // From here the action depends on the bound label matching one of these strings exactly
        // after trimming; a label that matches none does nothing.
        String alertText = callText.getText().toString().trim();

        if (alertText.equals(adapter.activity.getResources().getString(R.string.phone_book))) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.APP_CONTACTS");
            adapter.activity.startActivity(intent);
        } else if (alertText.equals(adapter.activity.getResources().getString(R.string.service_title)) || alertText.equals(adapter.activity.getResources().getString(R.string.alert_dialog_search_fuel_station_button)) || alertText.equals(adapter.activity.getResources().getString(R.string.cv_gas_station_txt))) {
            // Only the service-title label sets isServiceSearch; the fuel and gas labels clear it,
            // which steers onDataLoaded to the fuel search.
            adapter.isServiceSearch = (alertText.equalsIgnoreCase(adapter.activity.getResources().getString(R.string.service_title)));
            adapter.activity.getResources().getString(R.string.please_wait);
            // showCircularProgress is called without a null check, so loadingDialog must be set;
            // the result callbacks dismiss it through hideLoading.
            adapter.loadingDialog.showCircularProgress(adapter.activity);
            adapter.repository.fetchVehicleData(adapter.vinPlainText, AlertViewHolder.this);
        } else if (alertText.equals("Turn Off")) {
            Intent intent = new Intent(adapter.activity, RemoteActivity.class);
            intent.putExtra("vin", adapter.vin);
            intent.putExtra("activityID", 2);
            intent.putExtra("forLampOffCommand", true);
            // setFlags replaces any flags already on the intent, though the extras set around it
            // are unaffected.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("model", adapter.model);
            adapter.activity.startActivity(intent);
        } else if (alertText.equals(adapter.activity.getResources().getString(R.string.tools_text_track_my_car))) {
            adapter.activity.getResources().getString(R.string.please_wait);
            adapter.loadingDialog.showCircularProgress(adapter.activity);
            // The holder passes itself as the callback for this tracking call.
            adapter.jsonAdapter.b(adapter.vinPlainText, AlertViewHolder.this);
        }
    }


    /**
     * Dismisses the spinner and shows the ignition-status-not-found message; the error text passed
     * in is not shown.
     */
    @Override
    public void onError3(String error) {
        hideLoading();
        android.support.v4.media.session.ScreenHelpers.showMessage(adapter.activity, adapter.activity.getResources().getString(R.string.ignition_status_not_found), false, 6);

    }
}
