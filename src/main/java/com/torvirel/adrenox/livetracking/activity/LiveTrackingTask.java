/*
 * Performs one UI update on a LiveTrackingActivity, picked by an action code fixed at
 * construction. Codes 0 to 3 do one of four things: refresh the tracking view; hide both mode
 * views and then refresh; call showOfflineMode(false) and show the stop-tracking dialog; or only
 * call showOfflineMode(false). Any other code applies the first GNSS fix in trackEventData: it
 * moves the vehicle marker and camera on the map fragment, restarts the activity's countdown timer
 * and refreshes the online, vehicle-data and offline views. It reads and writes activity fields
 * such as vehicleLocation, heading, isFirstLocation and countDownTimer directly, and it builds
 * dialogs and touches views, so it has to run on the UI thread.
 */
package com.torvirel.adrenox.livetracking.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.MarkerHolder;

import com.bumptech.glide.load.engine.SlotHolder;
import com.github.mikephil.charting.charts.MarkerMoveListener;
import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.ActionCountDownTimer;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.mmimap.plugin.LocationMarkerPlugin;
import com.torvirel.adrenox.common.mmimap.plugin.LatLngEvaluator;
import com.torvirel.adrenox.common.utils.DialogDismissListener;
import com.torvirel.adrenox.livetracking.data.livetrack.GnssInfoForPID;
import com.torvirel.adrenox.livetracking.views.LiveTrackOfflineModeView;
import com.torvirel.adrenox.livetracking.views.LiveTrackOnlineModeView;
import com.torvirel.adrenox.livetracking.views.LiveTrackVehicleDataView;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.Objects;


public final class LiveTrackingTask implements Runnable {
    /**
     * Picks the branch in run(); every value other than 0 to 3 means "apply the latest location
     * data".
     */
    public final int action;
    public final LiveTrackingActivity activity;

    public LiveTrackingTask(LiveTrackingActivity liveTrackingActivity, int action) {
        this.action = action;
        this.activity = liveTrackingActivity;
    }

    @Override
    public final void run() {
        LiveTrackingActivity liveTrackingActivity = this.activity;
        switch (this.action) {
            case 0:
                liveTrackingActivity.refreshTrackingView();
                return;
            // Both mode views are hidden before the refresh.
            case 1:
                ((LiveTrackOnlineModeView) liveTrackingActivity.binding.onlineView).setVisibility(View.INVISIBLE);
                ((LiveTrackOfflineModeView) liveTrackingActivity.binding.offlineView).setVisibility(View.INVISIBLE);
                liveTrackingActivity.refreshTrackingView();
                return;
            case 2:
                liveTrackingActivity.showOfflineMode(false);
                // A running countdown is cancelled before the stop-tracking dialog appears; null
                // means no timer has been started yet.
                CountDownTimer countDownTimer = liveTrackingActivity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                liveTrackingActivity.showStopTrackingDialog();
                return;
            case 3:
                liveTrackingActivity.showOfflineMode(false);
                return;
            default:
                // Nothing is done while the activity is finishing, so no dialog or map work
                // touches a closing screen.
                if (!liveTrackingActivity.isFinishing()) {
                    // The data, GNSS info and both coordinate lists must be present, and both
                    // lists must be non-empty; only element 0 of each list is used below. If any
                    // check fails, the error message is shown instead.
                    if (liveTrackingActivity.trackEventData != null && liveTrackingActivity.trackEventData.getData() != null && liveTrackingActivity.trackEventData.getData().getGnssInfo() != null && liveTrackingActivity.trackEventData.getData().getGnssInfo().getLatList() != null && liveTrackingActivity.trackEventData.getData().getGnssInfo().getLatList().size() > 0 && liveTrackingActivity.trackEventData.getData().getGnssInfo().getLonList() != null && liveTrackingActivity.trackEventData.getData().getGnssInfo().getLonList().size() > 0) {
                        GnssInfoForPID gnssInfoForPID = liveTrackingActivity.trackEventData.getData().getGnssInfo();
                        // Reset to 0 first, so a fix without a heading doesn't keep the heading
                        // from an earlier update.
                        liveTrackingActivity.heading = 0.0d;
                        if (gnssInfoForPID.getHeading() != null) {
                            liveTrackingActivity.heading = gnssInfoForPID.getHeading().doubleValue();
                        }
                        boolean isValidCoordinate = LiveTrackingActivity.isValidCoordinates(gnssInfoForPID.getLatList().get(0), gnssInfoForPID.getLonList().get(0));
                        // On the first valid fix, vehicleLocation is still null, so the map
                        // centres on the fix and isFirstLocation is cleared. Otherwise, while
                        // isFirstLocation is still true, the location-not-found dialog below
                        // appears, and the flag is cleared afterwards so later updates don't show
                        // it again.
                        if (liveTrackingActivity.vehicleLocation == null && isValidCoordinate) {
                            liveTrackingActivity.isFirstLocation = false;
                            liveTrackingActivity.resetModeIcons();
                            liveTrackingActivity.mapFragment.focusOnLocation(new LatLng(gnssInfoForPID.getLatList().get(0).doubleValue(), gnssInfoForPID.getLonList().get(0).doubleValue()));
                        } else if (liveTrackingActivity.isFirstLocation) {
                            final Dialog dialog = new Dialog(liveTrackingActivity);
                            dialog.setContentView(R.layout.layout_common_alert_dialog);
                            ConstraintLayout constraintLayout = (ConstraintLayout) dialog.findViewById(R.id.clLayout);
                            TextView textView = (TextView) dialog.findViewById(R.id.tv_alert_text);
                            TextView textView2 = (TextView) dialog.findViewById(R.id.tv_alert_text_date);
                            TextView textView3 = (TextView) dialog.findViewById(R.id.tv_alert_sub_text);
                            Button button = (Button) dialog.findViewById(R.id.btn_common_alert_close);
                            ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_common_alert_failure_icon);
                            constraintLayout.setBackgroundResource(R.drawable.alert_dialog_background);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                            // A vertical bias of 0.1 places the failure icon about a tenth of the
                            // way down its constraint range.
                            layoutParams.verticalBias = 0.1f;
                            imageView.setLayoutParams(layoutParams);
                            // The dialog can't be cancelled, so the back key and outside touches
                            // are ignored and only the close button dismisses it.
                            dialog.setCancelable(false);
                            imageView.setBackgroundResource(R.drawable.ic_error_64);
                            // The title line is hidden; the date and sub-text lines carry the
                            // message.
                            textView.setVisibility(View.INVISIBLE);
                            textView2.setText(liveTrackingActivity.getString(R.string.vehicle_location_not_found));
                            textView3.setText(liveTrackingActivity.getString(R.string.please_try_after_some_time_msg));
                            button.setVisibility(View.VISIBLE);
                            button.setText(liveTrackingActivity.getString(R.string.closetxt));
                            button.setOnClickListener(new DialogDismissListener(dialog, 5));
                            // A transparent window background (colour 0) leaves only the
                            // alert_dialog_background drawable set above visible.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.show();
                            liveTrackingActivity.isFirstLocation = false;
                        }
                        if (isValidCoordinate) {
                            Objects.toString(gnssInfoForPID.getLatList().get(0));
                            Objects.toString(gnssInfoForPID.getLonList().get(0));
                            // Each update creates a new Location, which also makes vehicleLocation
                            // non-null, so later updates skip the first-fix centring above.
                            liveTrackingActivity.vehicleLocation = new Location("EVENT_VEHICLE_NEW_LOCATION");
                            liveTrackingActivity.vehicleLocation.setLatitude(gnssInfoForPID.getLatList().get(0).doubleValue());
                            liveTrackingActivity.vehicleLocation.setLongitude(gnssInfoForPID.getLonList().get(0).doubleValue());
                            // The manual marker and camera updates below run only when
                            // isLocationFollowing is false.
                            if (!liveTrackingActivity.isLocationFollowing) {
                                MahindraApplication mahindraApplication = MahindraApplication.getInstance();
                                double latitude = liveTrackingActivity.vehicleLocation.getLatitude();
                                double longitude = liveTrackingActivity.vehicleLocation.getLongitude();
                                // Updates the app-wide last vehicle location in place, so that
                                // Location object must already exist.
                                Location location = mahindraApplication.vehicleLastUpdatedLocation;
                                location.setLatitude(latitude);
                                location.setLongitude(longitude);
                                MMIMapFragment mapFragment = liveTrackingActivity.mapFragment;
                                Location newLocation = liveTrackingActivity.vehicleLocation;
                                double heading = liveTrackingActivity.heading;
                                mapFragment.followLocation = false;
                                // The map work runs only when the fragment is attached, its
                                // activity is alive and the map object is ready.
                                if (mapFragment.getActivity() != null && !mapFragment.getActivity().isFinishing() && mapFragment.isAdded() && mapFragment.evtetroMap != null) {
                                    LocationMarkerPlugin carMapController = mapFragment.mapPlugin;
                                    if (carMapController != null) {
                                        carMapController.bearing = (float) heading;
                                        if (!Double.isNaN(newLocation.getLatitude()) && !Double.isNaN(newLocation.getLongitude())) {
                                            new LatLng(newLocation.getLatitude(), newLocation.getLongitude());
                                            mapFragment.getClass();
                                        }
                                        // The target changes only for real numbers; if a
                                        // coordinate is NaN, the old target stays and the
                                        // animation below runs toward it.
                                        if (!Double.isNaN(newLocation.getLatitude()) && !Double.isNaN(newLocation.getLongitude())) {
                                            LocationMarkerPlugin carMapController2 = mapFragment.mapPlugin;
                                            LatLng latLng = new LatLng(newLocation.getLatitude(), newLocation.getLongitude());
                                            carMapController2.currentLatLng = latLng;
                                            carMapController2.positionHolder.targetPosition = latLng;
                                        }
                                        LocationMarkerPlugin carMapController3 = mapFragment.mapPlugin;
                                        carMapController3.cameraLocked = false;
                                        ValueAnimator valueAnimator = carMapController3.animator;
                                        // A running animation is ended first, which jumps it to
                                        // its end value before a new one replaces it.
                                        if (valueAnimator != null) {
                                            valueAnimator.end();
                                        }
                                        LatLngEvaluator latLngEvaluator = new LatLngEvaluator(0);
                                        latLngEvaluator.latLng = new LatLng();
                                        MarkerHolder positionHolder = carMapController3.positionHolder;
                                        // Animates the marker between the two positions in
                                        // positionHolder; targetPosition has just been set to the new location.
                                        carMapController3.animator = ValueAnimator.ofObject(latLngEvaluator, (LatLng) positionHolder.currentPosition, (LatLng) positionHolder.targetPosition);
                                        // Each frame of the animation goes to MarkerMoveListener,
                                        // which is given the plugin.
                                        carMapController3.animator.addUpdateListener(new MarkerMoveListener(carMapController3, 5));
                                        // The marker moves over 3.5 s with ease-in and ease-out, a
                                        // little faster than the 4000 ms camera ease below.
                                        carMapController3.animator.setDuration(3500L);
                                        carMapController3.animator.setInterpolator(new AccelerateDecelerateInterpolator());
                                        carMapController3.animator.start();
                                    }
                                }
                                // An IllegalStateException from the camera calls is swallowed, so
                                // the camera simply stays where it is.
                                try {
                                    // newLocation was just assigned and is never null here, so the
                                    // error appears only when the map isn't ready or a coordinate
                                    // is NaN.
                                    if (newLocation == null || mapFragment.evtetroMap == null || Double.isNaN(newLocation.getLatitude()) || Double.isNaN(newLocation.getLongitude())) {
                                        MahindraBaseFragment.showErrorMessage(mapFragment.getActivity(), "Not able to get the location.");
                                    } else {
                                        mapFragment.heading = (float) heading;
                                        LatLng latLng2 = new LatLng(newLocation.getLatitude(), newLocation.getLongitude());
                                        double cameraBearing = mapFragment.heading;
                                        // Brings the bearing into the range [0, 360): for example,
                                        // 725 becomes 365 and then 5, and -30 becomes 330.
                                        while (cameraBearing >= 360.0d) {
                                            cameraBearing -= 360.0d;
                                        }
                                        while (cameraBearing < 0.0d) {
                                            cameraBearing += 360.0d;
                                        }
                                        // Eases the camera to the vehicle with the normalised
                                        // bearing over 4000 ms.
                                        mapFragment.evtetroMap.easeCamera(_COROUTINE.CommonHelpers.newCameraPosition(new CameraPosition(latLng2, -1.0d, -1.0d, cameraBearing, null)), 4000);
                                    }
                                } catch (IllegalStateException ignored) {
                                }
                                // The fragment's emptyLocation is overwritten in place with the
                                // new fix before its location updates are paused.
                                Location location3 = mapFragment.emptyLocation;
                                location3.setLatitude(newLocation.getLatitude());
                                location3.setLongitude(newLocation.getLongitude());
                                liveTrackingActivity.mapFragment.pauseLocationUpdates();
                            }
                            // Every valid fix restarts the countdown: the old timer is cancelled,
                            // and a new ActionCountDownTimer is started and stored in its place.
                            CountDownTimer countDownTimer2 = liveTrackingActivity.countDownTimer;
                            if (countDownTimer2 != null) {
                                countDownTimer2.cancel();
                            }
                            liveTrackingActivity.countDownTimer = new ActionCountDownTimer(liveTrackingActivity).start();
                        }
                        // These view refreshes run for every update with usable data, whether or
                        // not the coordinates were valid.
                        liveTrackingActivity.showOnlineMode();
                        ((LiveTrackVehicleDataView) ((SlotHolder) ((ResultCallbackDispatcher) liveTrackingActivity.binding.bottomSheet).target).m).updateVehicleData(liveTrackingActivity.trackEventData, liveTrackingActivity.model, liveTrackingActivity.dataModel.getAcAvailable());
                        ((LiveTrackOfflineModeView) liveTrackingActivity.binding.offlineView).updateOfflineData(liveTrackingActivity.trackEventData, false);
                    } else {
                        // Reached when the data, GNSS info or either coordinate list is missing or
                        // empty.
                        liveTrackingActivity.showTrackingError("Unable to update live location.");
                    }
                }
                return;
        }
    }
}
