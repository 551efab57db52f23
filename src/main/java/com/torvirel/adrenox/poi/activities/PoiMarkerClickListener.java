/*
 * Handles taps on the POI marker screen. Each listener instance is tied to one button by the
 * action code it gets at construction, and that code picks a branch in onClick. Every branch reads
 * state the owning PoiMarkerActivity has already filled in: the POI coordinates held as text, the
 * phone position, the map fragment and the two location buttons. A branch then moves the map,
 * starts another screen with that state as intent extras, saves through the activity, or reports a
 * failure.
 */
package com.torvirel.adrenox.poi.activities;

import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.geometry.LatLng;

public final class PoiMarkerClickListener implements View.OnClickListener {
    /**
     * Codes 3 and 4 run the same steps, as do 5 and 6; every value outside 0 to 6 falls to the
     * journey planner branch.
     */
    public final int action;
    public final PoiMarkerActivity activity;

    public PoiMarkerClickListener(PoiMarkerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PoiMarkerActivity activity;
        Intent intent;
        switch (this.action) {
            case 0:
                PoiMarkerActivity activity2 = this.activity;
                // In alert mode, an empty or zero coordinate ends the tap silently, while outside
                // alert mode the same case reports info_request_failed.
                if (activity2.alert) {
                    // Both texts are parsed here, so "0" or "0.00" also counts as zero. Text that
                    // is not a number makes parseDouble throw NumberFormatException, and nothing
                    // here catches it.
                    if (TextUtils.isEmpty(activity2.latText) || TextUtils.isEmpty(activity2.lngText) || Double.parseDouble(activity2.latText) == 0.0d || Double.parseDouble(activity2.lngText) == 0.0d) {
                        return;
                    }
                    activity = activity2;
                    // lat and lng go as the start, and the parsed POI text goes as carLat and
                    // carLng, so PoiPolylineActivity receives both ends of the route.
                    Intent intent2 = new Intent(activity2, PoiPolylineActivity.class);
                    intent2.putExtra("lat", activity.lat);
                    intent2.putExtra("lng", activity.lng);
                    intent2.putExtra("carLat", Double.parseDouble(activity.latText));
                    intent2.putExtra("carLng", Double.parseDouble(activity.lngText));
                    intent2.putExtra("findMyCar", activity.findMyCar);
                    intent2.putExtra("type", activity.type);
                    // Type 0 sends the selected dealer as poiSingle; any other type sends the
                    // selected outlet under the same key.
                    if (activity.type == 0) {
                        intent2.putExtra("poiSingle", activity.selectedDealer);
                    } else {
                        intent2.putExtra("poiSingle", activity.selectedOutlet);
                    }
                    intent2.putExtra("vin", activity.vin);
                    intent2.putExtra("encryptVin", activity.encryptedVin);
                    intent2.putExtra("activity", activity.activity);
                    intent2.putExtra("IS_ALERT", activity.alert);
                    activity.startActivity(intent2);
                } else if (TextUtils.isEmpty(activity2.latText) || TextUtils.isEmpty(activity2.lngText) || activity2.latText.equals("0.0") || activity2.lngText.equals("0.0")) {
                    activity = activity2;
                    android.support.v4.media.session.ScreenHelpers.showMessage(activity, MahindraApplication.appContext.getString(R.string.info_request_failed), true, 6);
                } else {
                    activity = activity2;
                    Intent intent3 = new Intent(activity2, PoiPolylineActivity.class);
                    intent3.putExtra("lat", activity.lat);
                    intent3.putExtra("lng", activity.lng);
                    intent3.putExtra("carLat", Double.parseDouble(activity.latText));
                    intent3.putExtra("carLng", Double.parseDouble(activity.lngText));
                    intent3.putExtra("findMyCar", activity.findMyCar);
                    intent3.putExtra("type", activity.type);
                    if (activity.type == 0) {
                        intent3.putExtra("poiSingle", activity.selectedDealer);
                    } else {
                        intent3.putExtra("poiSingle", activity.selectedOutlet);
                    }
                    intent3.putExtra("vin", activity.vin);
                    intent3.putExtra("activity", activity.activity);
                    intent3.putExtra("IS_ALERT", activity.alert);
                    intent3.putExtra("encryptVin", activity.encryptedVin);
                    activity.startActivity(intent3);
                }
                return;
            case 1:
                PoiMarkerActivity activity3 = this.activity;
                // Tracking restarts before the camera moves, and the icons swap so the phone
                // button shows blue and the car button grey.
                activity3.mapFragment.restartLocationTracking();
                activity3.mobileLocationButton.setImageDrawable(activity3.getResources().getDrawable(R.drawable.s_icon_location_blue));
                activity3.carLocationButton.setImageDrawable(activity3.getResources().getDrawable(R.drawable.s_icon_car_grey));
                Location location = activity3.currentLocation;
                // With no fix yet, only tracking and the icons change, and the camera stays where
                // it is.
                if (location != null) {
                    activity3.mapFragment.animateToLocation(location);
                }
                return;
            case 2:
                PoiMarkerActivity activity4 = this.activity;
                // This reverses action 1: updates pause and the car button becomes the blue,
                // active one.
                activity4.mapFragment.pauseLocationUpdates();
                activity4.mobileLocationButton.setImageDrawable(activity4.getResources().getDrawable(R.drawable.s_icon_location_grey));
                activity4.carLocationButton.setImageDrawable(activity4.getResources().getDrawable(R.drawable.s_icon_car_blue));
                // If either lat or lng is null, the tap only pauses updates and swaps icons.
                if (!(activity4.lat == null || activity4.lng == null)) {
                    activity4.lastLocation = new Location("gps");
                    // carLat and carLng are unboxed with no null check of their own, so they must
                    // be set whenever findMyCar is true. The car pin's icon is kept on the
                    // activity in markerIcon.
                    if (activity4.findMyCar) {
                        activity4.lastLocation.setLatitude(activity4.carLat.doubleValue());
                        activity4.lastLocation.setLongitude(activity4.carLng.doubleValue());
                        activity4.markerIcon = activity4.markerIconFactory.b(R.drawable.s_icon_car_blue_pin);
                        activity4.mapFragment.addMarkerAt(new LatLng(activity4.carLat.doubleValue(), activity4.carLng.doubleValue()), activity4.markerIcon);
                    } else {
                        // Without findMyCar, the camera goes to lat and lng and no marker is
                        // added.
                        activity4.lastLocation.setLatitude(activity4.lat);
                        activity4.lastLocation.setLongitude(activity4.lng);
                    }
                    activity4.mapFragment.animateToLocation(activity4.lastLocation);
                }
                return;
            case 3:
                activity = this.activity;
                // The share screen gets the POI text coordinates, not the phone position, and
                // carlocation is false.
                intent = new Intent(activity, ShareLocationActivity.class);
                intent.putExtra("vin", activity.vin);
                intent.putExtra("share", "location");
                intent.putExtra("carlocation", false);
                // A null text or the exact text "0.0" stops the share. The failure message is
                // skipped while the activity is finishing.
                if (activity.latText != null && activity.lngText != null && !activity.latText.equals("0.0") && !activity.lngText.equals("0.0")) {
                    intent.putExtra("latitude", activity.latText);
                    intent.putExtra("longitude", activity.lngText);
                    activity.startActivity(intent);
                } else if (!activity.isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(activity, activity.getString(R.string.share_location_failure_msg), true, 6);
                }
                return;
            case 4:
                activity = this.activity;
                intent = new Intent(activity, ShareLocationActivity.class);
                intent.putExtra("vin", activity.vin);
                intent.putExtra("share", "location");
                intent.putExtra("carlocation", false);
                if (activity.latText != null && activity.lngText != null && !activity.latText.equals("0.0") && !activity.lngText.equals("0.0")) {
                    intent.putExtra("latitude", activity.latText);
                    intent.putExtra("longitude", activity.lngText);
                    activity.startActivity(intent);
                } else if (!activity.isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(activity, activity.getString(R.string.share_location_failure_msg), true, 6);
                }
                return;
            case 5:
                activity = this.activity;
                activity.saveRouteAndPlace();
                return;
            case 6:
                activity = this.activity;
                activity.saveRouteAndPlace();
                return;
            default:
                PoiMarkerActivity activity5 = this.activity;
                // This branch needs a nonzero destination whatever the alert mode. For example,
                // "12.97" and "77.59" pass, while "0" for either shows
                // please_select_destination_journey.
                if (!TextUtils.isEmpty(activity5.latText) && !TextUtils.isEmpty(activity5.lngText) && Double.parseDouble(activity5.latText) != 0.0d && Double.parseDouble(activity5.lngText) != 0.0d) {
                    intent = new Intent(activity5, JourneyPlannerCreateActivity.class);
                    intent.putExtra("current_loc_lat", activity5.lat);
                    intent.putExtra("current_loc_lng", activity5.lng);
                    // The phone position becomes the planner's start and the POI its destination,
                    // named from the current outletName text.
                    intent.putExtra("destination_name", activity5.outletName.getText());
                    intent.putExtra("destination_loc_lat", Double.parseDouble(activity5.latText));
                    intent.putExtra("destination_loc_lng", Double.parseDouble(activity5.lngText));
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing planner in the task forward and
                    // closes the screens above it; finish() then removes this screen as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity5.startActivity(intent);
                    activity5.finish();
                } else {
                    activity = activity5;
                    android.support.v4.media.session.ScreenHelpers.showMessage(activity, activity.getString(R.string.please_select_destination_journey), true, 6);
                }
                return;
        }
    }
}
