/*
 * Handles taps in the push-to-car alert dialog, with the behaviour chosen by the actionType fixed
 * at construction. The stored activity is cast back to the dialog activity and its shared route or
 * place fields are read. Action 0 opens the route or map screen, 1 saves the item through
 * routeViewModel, 2 sends it to the car through the push-to-car client, and any other value closes
 * the dialog. Save and send show the loader and pass the activity as the result callback.
 */
package com.torvirel.adrenox.pushtocar.utils;

import android.content.Intent;
import android.view.View;

import com.torvirel.adrenox.alerts.activity.SOSEcallPushToCarAlertDialogActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.pushtocar.interfaces.PushToCarFlag;
import com.torvirel.adrenox.pushtocar.request.PushToCarClient;
import com.torvirel.adrenox.pushtocar.request.PushToCarSelfRequest;
import com.torvirel.adrenox.routeandplace.activity.MapShowActivity;
import com.torvirel.adrenox.routeandplace.activity.ViewRoutesActivity;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.bluesensepluscv.R;

public final class PushToCarClickListener implements View.OnClickListener {

    /**
     * The field is typed as PushToCarFlag but is only set from the constructor's dialog activity,
     * which lets each branch cast it back.
     */
    public final PushToCarFlag activity;
    // 0: view, 1: save, 2: send to car, anything else: close
    public final int actionType;

    public PushToCarClickListener(SOSEcallPushToCarAlertDialogActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                if (null != this.activity) {
                    SOSEcallPushToCarAlertDialogActivity activity = (SOSEcallPushToCarAlertDialogActivity) this.activity;
                    // This branch compares sharedType with the literals "Route" and "Place",
                    // ignoring case. A null sharedType throws NullPointerException.
                    if (activity.sharedType.equalsIgnoreCase("Route")) {
                        Intent routesIntent = new Intent(activity, ViewRoutesActivity.class);
                        routesIntent.putExtra("tripId", activity.tripId);
                        routesIntent.putExtra("tripDistance", activity.tripDistance);
                        routesIntent.putExtra("pointName", activity.pointName);
                        routesIntent.putExtra("tripName", activity.tripName);
                        routesIntent.putExtra("routePage", activity.getString(R.string.viewroutes));
                        activity.startActivity(routesIntent);
                    } else if (activity.sharedType.equalsIgnoreCase("Place")) {
                        // Only the place path clears the application-wide flagWState before
                        // opening the map.
                        MahindraApplication.getInstance().flagWState = false;
                        Intent placeIntent = new Intent(activity, MapShowActivity.class);
                        placeIntent.putExtra("favId", activity.favId);
                        placeIntent.putExtra("coordinates", activity.coordinates);
                        placeIntent.putExtra("locName", activity.locName);
                        placeIntent.putExtra("pointName", activity.pointName);
                        activity.startActivity(placeIntent);
                    }
                    // A sharedType matching neither literal opens nothing.
                    return;
                }
                return;
            case 1:
                if (null != this.activity) {
                    SOSEcallPushToCarAlertDialogActivity activity = (SOSEcallPushToCarAlertDialogActivity) this.activity;
                    // Save compares sharedType with the route_shared and place_shared string
                    // resources rather than literals.
                    if (activity.sharedType.equalsIgnoreCase(activity.getString(R.string.route_shared))) {
                        activity.showLoader();
                        // Double.parseDouble throws on a non-numeric or null tripDistance. The
                        // combined location joins start and end with "@", so "A" and "B" give
                        // "A@B".
                        TripUpdateRequest request = new TripUpdateRequest(MahindraApplication.getInstance().vin, "1", "sp->ep", activity.startPoint, activity.endPoint, activity.pointName, Double.parseDouble(activity.tripDistance), 0.0, 0, activity.startLocation, activity.endLocation, activity.startLocation + "@" + activity.endLocation, null);
                        activity.routeViewModel.updateRoute(request, activity);
                    } else if (activity.sharedType.equalsIgnoreCase(activity.getString(R.string.place_shared))) {
                        activity.showLoader();
                        RoutePointRequest request = new RoutePointRequest(activity.locName, activity.coordinates, activity.pointName);
                        activity.routeViewModel.fetchRouteDetails(request, activity);
                    }
                }
                return;
            case 2:
                if (null != this.activity) {
                    SOSEcallPushToCarAlertDialogActivity activity = (SOSEcallPushToCarAlertDialogActivity) this.activity;
                    PushToCarSelfRequest request = new PushToCarSelfRequest();
                    request.setVin(MahindraApplication.getInstance().vin);
                    request.setRegd(MahindraApplication.getInstance().regNumber);
                    request.setShareUserMobile(activity.shareUserMobile);
                    request.setSharedLocationId(Integer.valueOf(activity.sharedLocationId));
                    // Exactly one id is set: "Route" (ignoring case) sends tripId, and any other
                    // sharedType sends favId.
                    if (activity.sharedType.equalsIgnoreCase("Route")) {
                        request.setTripDetailsId(activity.tripId);
                    } else {
                        request.setFavlocId(activity.favId);
                    }
                    // The loader is shown just before the request, and the activity is passed to
                    // receive the response.
                    activity.showLoader();
                    ((PushToCarClient) activity.pushToCarViewModel.repository.apiService).sendRouteOrPlaceToCar(request, activity);
                }
                return;
            default:
                if (null != this.activity) {
                    ((SOSEcallPushToCarAlertDialogActivity) this.activity).finish();
                }
        }
    }
}
