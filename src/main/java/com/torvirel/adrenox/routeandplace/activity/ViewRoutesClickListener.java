/*
 * Handles clicks for the route-view screen: one class serves several buttons, and the action
 * number fixed at construction picks the branch in onClick. Every branch reads public fields of
 * the owning ViewRoutesActivity, such as routeData, coordinates, waypoints and viewModel, so these
 * must be set before a click arrives. The branches open the deviation list, send a trip status
 * update, reopen the journey planner, show the share sheet, or hand the route to the Google Maps
 * app.
 */
package com.torvirel.adrenox.routeandplace.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.pushtocar.fragments.ShareRoutePlaceBottomsheet;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationConfigurationListActivity;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public final class ViewRoutesClickListener implements View.OnClickListener {

    /**
     * 0 opens the deviation list, 1 sends the status update, 2 opens the journey planner and 3
     * shows the share sheet; any other value opens Google Maps.
     */
    public final int action;
    public final ViewRoutesActivity activity;

    public ViewRoutesClickListener(ViewRoutesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ViewRoutesActivity activity = this.activity;
        // action selects which button of the screen was clicked
        switch (action) {
            case 0:
                Intent intent = new Intent(activity, RouteDeviationConfigurationListActivity.class);
                // The vehicle id comes from the application singleton, not from this screen.
                intent.putExtra("vin", MahindraApplication.getInstance().vin);
                activity.startActivity(intent);
                return;
            case 1:
                // Splitting on "@" lets the first and last pieces be passed on: "A@B@C" gives "A"
                // and "C", and a name without "@" gives the whole name twice.
                String[] split = activity.routeData.getTripName().split("@");
                // getActualDistance must parse as a number, or Double.parseDouble throws
                // NumberFormatException before any request is built or sent.
                TripUpdateRequest tripUpdateRequest = new TripUpdateRequest(MahindraApplication.getInstance().vin, "1", "sp1->ep1", activity.routeData.getLatitudeLongitudes(), activity.generatedRoute, activity.routeData.getPointsName(), Double.parseDouble(activity.routeData.getActualDistance()), 0.0d, 0, split[0], split[split.length - 1], activity.routeData.getTripName(), null);
                // The loader goes up before updateRouteStatus is called, and the activity is
                // passed alongside the request.
                activity.showLoader();
                activity.viewModel.updateRouteStatus(tripUpdateRequest, activity);
                return;
            case 2:
                Intent plannerIntent = new Intent(activity, JourneyPlannerCreateActivity.class);
                plannerIntent.putExtra("current_loc_lat", activity.sourceLatitude);
                plannerIntent.putExtra("current_loc_lng", activity.sourceLongitude);
                plannerIntent.putExtra("destination_name", activity.destName);
                plannerIntent.putExtra("comingFromTBT", true);
                plannerIntent.putExtra("destination_loc_lat", activity.destLatitude);
                plannerIntent.putExtra("destination_loc_lng", activity.destLongitude);
                plannerIntent.putParcelableArrayListExtra("waypointsFromTBT", activity.waypoints);
                // If the planner is already in the task, that instance is reused and the activities
                // above it are closed.
                plannerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(plannerIntent);
                return;
            case 3:
                ShareRoutePlaceBottomsheet shareRoutePlaceBottomsheet = new ShareRoutePlaceBottomsheet();
                // The sheet reports back to this activity through its listener field.
                shareRoutePlaceBottomsheet.listener = activity;
                Bundle bundle = new Bundle();
                DateList dateList = activity.routeData;
                String page = "";
                // Without route data, no Route argument is added and page stays empty.
                if (dateList != null) {
                    bundle.putParcelable("Route", dateList);
                    page = "save_route";
                }
                bundle.putString("page", page);
                shareRoutePlaceBottomsheet.setArguments(bundle);
                shareRoutePlaceBottomsheet.show(activity.getSupportFragmentManager(), "share");
                return;
            default:
                // Opens the route with its waypoints in Google Maps
                try {
                    // A coordinate of exactly 0.0 counts as missing; if any of the four is
                    // missing, or waypoints is null, control falls through to the alert below.
                    if (activity.destLongitude != 0.0d && activity.destLatitude != 0.0d && activity.sourceLatitude != 0.0d && activity.sourceLongitude != 0.0d) {
                        ArrayList<Waypoint> waypoints = activity.waypoints;
                        if (waypoints != null) {
                            // Origin and destination come from the first and last waypoints; the
                            // four coordinate fields only decide whether this branch runs.
                            String origin = "&origin=" + waypoints.get(0).getLatitude() + "," + waypoints.get(0).getLongitude();
                            String destination = "&destination=" + waypoints.get(waypoints.size() - 1).getLatitude() + "," + waypoints.get(waypoints.size() - 1).getLongitude();
                            String waypointParams = "";
                            // Only the inner waypoints become stops, joined by %7C, an encoded
                            // pipe: four waypoints give "lat1,lng1%7Clat2,lng2" from indices 1 and
                            // 2, while two waypoints give no stops.
                            for (int index = 1; index < waypoints.size() - 1; index++) {
                                waypointParams = waypointParams + (waypointParams.equals("") ? "" : "%7C") + waypoints.get(index).getLatitude() + "," + waypoints.get(index).getLongitude();
                            }
                            String waypointsParam = "&waypoints=" + waypointParams;
                            String url = "https://www.google.com/maps/dir/?api=1&travelmode=driving".concat(origin).concat(destination).concat(waypointsParam);
                            try {
                                Intent mapsIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                // Pinning the Google Maps package means a device without it throws
                                // ActivityNotFoundException, which is caught below and shown as a
                                // toast instead of a chooser.
                                mapsIntent.setPackage("com.google.android.apps.maps");
                                activity.startActivity(mapsIntent);
                                return;
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(activity.getApplicationContext(), "Please install a maps application", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, "", activity.getString(R.string.unable_to_find_location_info), "", false, true, activity.getString(R.string.ok), true);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), "Please install a maps application", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
