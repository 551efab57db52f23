/*
 * Handles taps on the POI route screen, where each listener's action code picks one branch of
 * onClick over fields of the owning PoiPolylineActivity. Branches show a navigation hint, save the
 * route, or hand the start and POI to the journey planner as two waypoints. Others send a trip
 * update through the activity's route view model, or record an outlet observation before calling
 * openGoogleMaps. The rest move the map between phone and car, or open the share screen with the
 * start coordinates. Coordinates, names and trip figures must already be set on the activity
 * before a tap.
 */
package com.torvirel.adrenox.poi.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.poi.model.PoiObservation;
import com.torvirel.adrenox.poi.requests.PoiApiClient;
import com.torvirel.adrenox.poi.responses.PoiData;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.annotations.e;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;

public final class PoiPolylineClickListener implements View.OnClickListener {
    /**
     * Codes 1 and 2 share a branch, as do 5 and 6; code 10 and every unlisted code run identical
     * share steps.
     */
    public final int action;
    public final PoiPolylineActivity activity;

    public PoiPolylineClickListener(PoiPolylineActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PoiPolylineActivity activity;
        switch (this.action) {
            case 0:
                activity = this.activity;
                if (!activity.isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(activity, activity.getString(R.string.navigate_info), true, 6);
                    return;
                }
                return;
            case 1:
                activity = this.activity;
                activity.saveRoute();
                return;
            case 2:
                activity = this.activity;
                activity.saveRoute();
                return;
            case 3:
                activity = this.activity;
                ArrayList arrayList = new ArrayList();
                // startLat and startLng are unboxed, so they must be non-null. The source name is
                // blanked only when both are exactly 0.0: a start of (0.0, 0.0) gives "", while
                // (0.0, 77.6) keeps sourceName.
                arrayList.add(new Waypoint(activity.startLat.doubleValue(), activity.startLng.doubleValue(), (activity.startLat.doubleValue() == 0.0d && activity.startLng.doubleValue() == 0.0d) ? "" : activity.sourceName, activity.originName));
                arrayList.add(new Waypoint(activity.destLat, activity.destLng, activity.poiName, activity.poiAddress));
                Intent intent = new Intent(activity, JourneyPlannerCreateActivity.class);
                intent.putExtra("current_loc_lat", activity.startLat);
                intent.putExtra("current_loc_lng", activity.startLng);
                intent.putExtra("destination_name", activity.poiAddress);
                // comingFromTBT is sent with the waypoint list, and the single-point extras carry
                // the same start and POI alongside it.
                intent.putExtra("comingFromTBT", true);
                intent.putExtra("destination_loc_lat", activity.destLat);
                intent.putExtra("destination_loc_lng", activity.destLng);
                intent.putParcelableArrayListExtra("waypointsFromTBT", new ArrayList<>(arrayList));
                // Unlike the marker screen's planner action, this screen is not finished after the
                // planner starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            case 4:
                activity = this.activity;
                // Each point becomes quoted "lat,lng" text built from the boxed values; for
                // example, startLat 18.5 and startLng 73.8 give "18.5,73.8" with its quotes. The
                // two are then placed as {1:start,3:dest}.
                String str = "\"" + activity.startLat + "," + activity.startLng + "\"";
                String str2 = "\"" + activity.destLat + "," + activity.destLng + "\"";
                // Names are paired with "@" as origin@address and source@poi. The route points
                // come from buildRouteCoordinates, and the distance and duration come from the
                // activity's stored values.
                TripUpdateRequest createTripRequest = new TripUpdateRequest(activity.vin, "1", "sp->ep", android.support.v4.media.session.StringConcat.concatParts("{1:", str, ",3:", str2, "}"), activity.buildRouteCoordinates(), activity.originName + "@" + activity.poiAddress, activity.distanceKm, activity.durationSeconds, Integer.valueOf(0), activity.sourceName, activity.poiName, activity.sourceName + "@" + activity.poiName, null);
                // The loader shows before the request goes out, and the activity is passed to
                // updateRoute with it.
                activity.showLoader();
                activity.routeViewModel.updateRoute(createTripRequest, activity);
                return;
            case 5:
            case 6:
                activity = this.activity;
                // Types 0, 4, 6, 9, 10 and 11 are skipped; the outlet and response checks filter the rest.
                if ((activity.type != 4 && activity.type != 6 && activity.type != 9 && activity.type != 10 && activity.type != 11 && activity.type != 0) && activity.poiOutlet != null && PoiApiClient.getInstance().getOutletDetails() != null && PoiApiClient.getInstance().getOutletDetails().getValue() != null && ((PoiData) PoiApiClient.getInstance().getOutletDetails().getValue()).getDataModel() != null) {
                    PoiData data = (PoiData) PoiApiClient.getInstance().getOutletDetails().getValue();
                    if (data.getDataModel() != null) {
                        ((PoiApiClient) activity.poiViewModel.store.target).addObservation(new PoiObservation(Long.valueOf(System.currentTimeMillis()), activity.poiOutlet.getGeolocation().getLatitude(), activity.poiOutlet.getGeolocation().getLongitude(), ((PoiData) PoiApiClient.getInstance().getOutletDetails().getValue()).getDataModel().getLocation(), activity.poiOutlet.getType(), activity.poiOutlet.getPoiSource(), activity.poiOutlet.getId(), ((PoiData) PoiApiClient.getInstance().getOutletDetails().getValue()).getDataModel().getTransactionId()), activity);
                    }
                }
                // Runs whether or not an observation was recorded.
                activity.openGoogleMaps();
                return;
            case 7:
                activity = this.activity;
                // A new popup is built on each tap, with the arrow hidden and navigate_info as its
                // text.
                PopupWindow popupWindow = new PopupWindow(activity);
                View inflate = activity.getLayoutInflater().inflate(R.layout.popup_widow, null);
                ((ConstraintLayout) inflate.findViewById(R.id.clArrow)).setVisibility(View.GONE);
                ((TextView) inflate.findViewById(R.id.tvPopWindow)).setText(activity.getString(R.string.navigate_info));
                popupWindow.setContentView(inflate);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes to its content.
                popupWindow.setHeight(-2);
                popupWindow.setWidth(-2);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // Offsets scale with the anchor height. A 40 px button gives x = -68 and y = -140,
                // placing the popup left of and above the anchor's bottom-left corner.
                popupWindow.showAsDropDown(view, (int) (-view.getHeight() * 1.7), (int) (-view.getHeight() * 3.5));
                return;
            case 8:
                activity = this.activity;
                // Marks the phone button active and animates to lastLocation; location tracking is
                // not restarted here.
                activity.mobileLocationButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.s_icon_location_blue));
                activity.carZoomButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.s_icon_car_grey));
                Location location = activity.lastLocation;
                if (location != null) {
                    activity.mapFragment.animateToLocation(location);
                    return;
                }
                return;
            case 9:
                activity = this.activity;
                activity.mobileLocationButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.s_icon_location_grey));
                activity.carZoomButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.s_icon_car_blue));
                // If startLat or startLng is null, only the icons change.
                if (!(activity.startLat == null || activity.startLng == null)) {
                    activity.mobileLocation = new Location("gps");
                    // With findMyCar, carLat and carLng are unboxed without their own null check
                    // and a car pin is added; otherwise the camera goes to the start point.
                    if (activity.findMyCar) {
                        activity.mobileLocation.setLatitude(activity.carLat.doubleValue());
                        activity.mobileLocation.setLongitude(activity.carLng.doubleValue());
                        activity.mapFragment.addMarkerAt(new LatLng(activity.carLat.doubleValue(), activity.carLng.doubleValue()), e.c(activity.getApplicationContext()).b(R.drawable.s_icon_car_blue_pin));
                    } else {
                        activity.mobileLocation.setLatitude(activity.startLat.doubleValue());
                        activity.mobileLocation.setLongitude(activity.startLng.doubleValue());
                    }
                    activity.mapFragment.animateToLocation(activity.mobileLocation);
                    return;
                }
                return;
            case 10:
                activity = this.activity;
                Intent intent2 = new Intent(activity, ShareLocationActivity.class);
                intent2.putExtra("vin", activity.vin);
                intent2.putExtra("share", "location");
                intent2.putExtra("carlocation", false);
                // A null start text or the exact text "0.0" stops the share. The failure message
                // is skipped while finishing.
                if (activity.startLatText == null || activity.startLngText == null || activity.startLatText.equals("0.0") || activity.startLngText.equals("0.0")) {
                    if (!activity.isFinishing()) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(activity, activity.getString(R.string.share_location_failure_msg), true, 6);
                        return;
                    }
                    return;
                }
                // The start coordinates are shared here, not the POI.
                intent2.putExtra("latitude", activity.startLatText);
                intent2.putExtra("longitude", activity.startLngText);
                activity.startActivity(intent2);
                return;
            default:
                activity = this.activity;
                Intent intent3 = new Intent(activity, ShareLocationActivity.class);
                intent3.putExtra("vin", activity.vin);
                intent3.putExtra("share", "location");
                intent3.putExtra("carlocation", false);
                if (activity.startLatText == null || activity.startLngText == null || activity.startLatText.equals("0.0") || activity.startLngText.equals("0.0")) {
                    if (!activity.isFinishing()) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(activity, activity.getString(R.string.share_location_failure_msg), true, 6);
                        return;
                    }
                    return;
                }
                intent3.putExtra("latitude", activity.startLatText);
                intent3.putExtra("longitude", activity.startLngText);
                activity.startActivity(intent3);
        }
    }
}
