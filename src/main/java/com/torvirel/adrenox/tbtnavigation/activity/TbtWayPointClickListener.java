/*
 * Single click handler shared by several controls of the multi-waypoint navigation screen, with
 * the constructor's kind value picking the action. Kind 0 shows an info message. Kind 1 opens the
 * route in an external maps app. Kind 2 either fetches a saved trip or opens the save-route sheet.
 * Kind 3 opens the journey planner, kind 4 shares location, and any other kind sends a route
 * update request. The branches read the activity's fields (waypoints, destination coordinates,
 * route points, distance, duration), and the network branches pass the activity itself as the
 * result callback.
 */
package com.torvirel.adrenox.tbtnavigation.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.StringConcat;
import android.support.v4.media.session.ScreenHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesWithWayPointsBottomSheetFragments;
import com.torvirel.adrenox.routeandplace.request.TripDetailsRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;

public final class TbtWayPointClickListener implements View.OnClickListener {

    public final int kind;
    public final TBTMultiWayPointActivity activity;

    public TbtWayPointClickListener(TBTMultiWayPointActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TBTMultiWayPointActivity tbtMultiWayPointActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The message is skipped once the activity is finishing, so nothing is shown over
                // a closing screen.
                if (!tbtMultiWayPointActivity.isFinishing()) {
                    ScreenHelpers.showMessage(tbtMultiWayPointActivity, tbtMultiWayPointActivity.getString(R.string.navigate_info), true, 6);
                    return;
                } else {
                    return;
                }
            case 1:
                try {
                    // A destination coordinate of exactly 0.0 is treated as unknown, and the alert
                    // below is shown instead of launching navigation.
                    if (tbtMultiWayPointActivity.destinationLat != 0.0d && tbtMultiWayPointActivity.destinationLng != 0.0d) {
                        // Origin comes from the first waypoint and destination from the last, so
                        // waypoints must be non-empty.
                        String originParam = "&origin=" + ((Waypoint) tbtMultiWayPointActivity.waypoints.get(0)).getLatitude() + "," + ((Waypoint) tbtMultiWayPointActivity.waypoints.get(0)).getLongitude();
                        String destinationParam = "&destination=" + ((Waypoint) tbtMultiWayPointActivity.waypoints.get(tbtMultiWayPointActivity.waypoints.size() - 1)).getLatitude() + "," + ((Waypoint) tbtMultiWayPointActivity.waypoints.get(tbtMultiWayPointActivity.waypoints.size() - 1)).getLongitude();
                        String waypointsParam = "";
                        // Middle waypoints are joined with %7C, the URL-encoded pipe. For
                        // waypoints A,B,C,D this gives B's coordinates, %7C, then C's. With only
                        // two waypoints the loop never runs and the waypoints parameter is empty.
                        for (int i = 1; i < tbtMultiWayPointActivity.waypoints.size() - 1; i++) {
                            waypointsParam = waypointsParam + (waypointsParam.equals("") ? "" : "%7C") + ((Waypoint) tbtMultiWayPointActivity.waypoints.get(i)).getLatitude() + "," + ((Waypoint) tbtMultiWayPointActivity.waypoints.get(i)).getLongitude();
                        }
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.google.com/maps/dir/?api=1&travelmode=driving" + originParam + destinationParam + "&waypoints=" + waypointsParam));
                        // Restricting the intent to the maps package makes startActivity throw
                        // ActivityNotFoundException when that app is missing, which the catch
                        // turns into a toast.
                        intent.setPackage("com.google.android.apps.maps");
                        tbtMultiWayPointActivity.startActivity(intent);
                        return;
                    }
                    ScreenHelpers.showCommonAlert(tbtMultiWayPointActivity, "", tbtMultiWayPointActivity.getString(R.string.unable_to_find_location_info), "", false, true, tbtMultiWayPointActivity.getString(R.string.ok), true);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(tbtMultiWayPointActivity.getApplicationContext(), "Please install a maps application", Toast.LENGTH_LONG).show();
                    return;
                }
            case 2:
                // A fetch is made when the button no longer reads the save label or a saved trip
                // id exists. Only an unsaved route whose button still reads save opens the save
                // sheet.
                if (!tbtMultiWayPointActivity.saveButton.getText().equals(tbtMultiWayPointActivity.getString(R.string.save)) || !TextUtils.isEmpty(tbtMultiWayPointActivity.savedTripDetailsId)) {
                    tbtMultiWayPointActivity.showLoader();
                    // The loader is shown first, and the activity receives the trip details
                    // result.
                    tbtMultiWayPointActivity.routeViewModel.fetchTripDetails(new TripDetailsRequest(tbtMultiWayPointActivity.savedTripDetailsId), tbtMultiWayPointActivity);
                    return;
                }
                tbtMultiWayPointActivity.saveRouteSheet = new SaveRoutesWithWayPointsBottomSheetFragments(tbtMultiWayPointActivity);
                Bundle bundle = new Bundle();
                // Waypoints are copied into a new ArrayList because the bundle stores only
                // ArrayLists.
                bundle.putParcelableArrayList("waypoints", new ArrayList(tbtMultiWayPointActivity.waypoints));
                bundle.putParcelableArrayList("routeLatLongList", tbtMultiWayPointActivity.routeList);
                bundle.putString("page", "routes");
                bundle.putString("type", "save");
                bundle.putDouble("distance", tbtMultiWayPointActivity.distanceKm);
                bundle.putDouble("timeValue", tbtMultiWayPointActivity.durationSeconds);
                tbtMultiWayPointActivity.saveRouteSheet.setArguments(bundle);
                tbtMultiWayPointActivity.saveRouteSheet.show(tbtMultiWayPointActivity.getSupportFragmentManager(), "SaveRoute");
                return;
            case 3:
                Intent intent2 = new Intent(tbtMultiWayPointActivity, JourneyPlannerCreateActivity.class);
                intent2.putExtra("current_loc_lat", tbtMultiWayPointActivity.currentLat);
                intent2.putExtra("current_loc_lng", tbtMultiWayPointActivity.currentLng);
                intent2.putExtra("destination_name", tbtMultiWayPointActivity.destinationName);
                intent2.putExtra("comingFromTBT", true);
                intent2.putExtra("destination_loc_lat", tbtMultiWayPointActivity.destinationLat);
                intent2.putExtra("destination_loc_lng", tbtMultiWayPointActivity.destinationLng);
                intent2.putParcelableArrayListExtra("waypointsFromTBT", new ArrayList(tbtMultiWayPointActivity.waypoints));
                // CLEAR_TOP removes any activities above an existing journey planner instance in
                // the task, so the planner is reused rather than stacked.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                tbtMultiWayPointActivity.startActivity(intent2);
                return;
            case 4:
                tbtMultiWayPointActivity.shareLocation();
                return;
            default:
                // Default branch: builds a route update request. Origin is the first waypoint's
                // coordinates wrapped in literal double quotes.
                String origin = "\"" + ((Waypoint) tbtMultiWayPointActivity.waypoints.get(0)).getLatitude() + "," + ((Waypoint) tbtMultiWayPointActivity.waypoints.get(0)).getLongitude() + "\"";
                String destination = "\"" + ((Waypoint) StringConcat.fromEnd(1, tbtMultiWayPointActivity.waypoints)).getLatitude() + "," + ((Waypoint) tbtMultiWayPointActivity.waypoints.get(tbtMultiWayPointActivity.waypoints.size() - 1)).getLongitude() + "\"";
                String waypointList = "";
                // Each middle waypoint is opened with "[" and separated from the previous one by
                // "],", so the text ends without a closing bracket.
                for (int i = 1; i < tbtMultiWayPointActivity.waypoints.size() - 1; i++) {
                    waypointList = StringConcat.builderOf(waypointList).append(waypointList.equals("") ? "" : "],").append("[").append(((Waypoint) tbtMultiWayPointActivity.waypoints.get(i)).getLatitude()).append(",").append(((Waypoint) tbtMultiWayPointActivity.waypoints.get(i)).getLongitude()).toString();
                }
                // A non-empty list needs only its final "]", while an empty list (two or fewer
                // waypoints) is wrapped instead.
                if (waypointList.isEmpty()) {
                    waypointList = StringConcat.surround("[", waypointList, "]");
                } else {
                    waypointList = waypointList.concat("]");
                }
                // Wraps the per-waypoint entries in an outer bracket pair to form the array.
                String waypointArray = StringConcat.surround("[", waypointList, "]");
                String names = "";
                // Names of all waypoints, first to last, are joined with "@". Addresses are joined
                // the same way below.
                for (int i = 0; i < tbtMultiWayPointActivity.waypoints.size(); i++) {
                    names = StringConcat.builderOf(names).append(names.equals("") ? "" : "@").append(((Waypoint) tbtMultiWayPointActivity.waypoints.get(i)).getName()).toString();
                }
                String addresses = "";
                for (int i = 0; i < tbtMultiWayPointActivity.waypoints.size(); i++) {
                    addresses = StringConcat.builderOf(addresses).append(addresses.equals("") ? "" : "@").append(((Waypoint) tbtMultiWayPointActivity.waypoints.get(i)).getAddress()).toString();
                }
                String refreshTokenCache = MahindraApplication.getInstance().refreshTokenCache;
                // Literal keys 1, 2 and 3 label the origin, middle-waypoint array and destination
                // parts.
                StringBuilder routePrefix = StringConcat.builderOf("{1:", origin, ",2:", waypointArray, ",3:");
                String routePoints = StringConcat.appendAndBuild(routePrefix, destination, "}");
                StringBuilder routeBuilder = new StringBuilder();
                // A null routeList leaves routeLatLng empty.
                if (tbtMultiWayPointActivity.routeList != null) {
                    // Each point adds its b() and c() values comma-separated, with commas between
                    // points but none after the last. Two points give b0,c0,b1,c1.
                    for (int i = 0; tbtMultiWayPointActivity.routeList.size() > i; i++) {
                        LatLng latLng = (LatLng) tbtMultiWayPointActivity.routeList.get(i);
                        routeBuilder.append(latLng.b());
                        routeBuilder.append(",");
                        routeBuilder.append(latLng.c());
                        if (i != tbtMultiWayPointActivity.routeList.size() - 1) {
                            routeBuilder.append(",");
                        }
                    }
                }
                String routeLatLng = routeBuilder.toString();
                TripUpdateRequest tripUpdateRequest = new TripUpdateRequest(refreshTokenCache, "1", "sp1->ep1", routePoints, routeLatLng, addresses, tbtMultiWayPointActivity.distanceKm, tbtMultiWayPointActivity.durationSeconds, 0, ((Waypoint) tbtMultiWayPointActivity.waypoints.get(0)).getName(), ((Waypoint) StringConcat.fromEnd(1, tbtMultiWayPointActivity.waypoints)).getName(), names, null);
                // The loader is shown before the request, and the activity receives the update
                // result.
                tbtMultiWayPointActivity.showLoader();
                tbtMultiWayPointActivity.routeViewModel.updateRouteStatus(tripUpdateRequest, tbtMultiWayPointActivity);
                return;
        }
    }

}
