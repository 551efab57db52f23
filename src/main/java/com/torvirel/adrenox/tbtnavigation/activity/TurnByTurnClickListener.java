/*
 * Routes every click on the turn-by-turn screen to one action, chosen by the integer type given at
 * construction, so one class serves many buttons. Each action reads the host activity's live
 * fields (current and destination coordinates, the address and name views, the VIN values and the
 * source flags), then shows a message, starts another screen, hands a request to a view model or
 * opens the save sheet. The flags isDestinationReady, isCurrentLocationSource and
 * isCarLocationSource decide whether the source or the destination point is used, so other code
 * must set them before the click. A latitude or longitude of exactly 0.0 counts as an unknown
 * position throughout.
 */
package com.torvirel.adrenox.tbtnavigation.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.activities.SearchPlaceAndPoiActivity;
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesAndPlacesBottomSheetFragment;
import com.torvirel.adrenox.routeandplace.request.CreateRouteRequest;
import com.torvirel.adrenox.routeandplace.request.place_deleteRequest;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicleandservice.activity.VehicleAndServiceActivity;
import com.evtetro.sdk.maps.geometry.LatLng;

/**
 * One instance is made per button with a fixed type code, and all instances share the same
 * activity. Each branch therefore reads the activity's state at click time, not state captured
 * when the listener was built.
 */
public final class TurnByTurnClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 11 have their own cases, and any other value goes to the
     * default branch, which switches the source to the car's location.
     */
    public final int switching_field;
    /**
     * Host screen whose public fields every branch reads or writes directly; the listener keeps no
     * state of its own.
     */
    public final TurnByTurnNavigationActivity activity;

    public TurnByTurnClickListener(TurnByTurnNavigationActivity activity, int type) {
        this.switching_field = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TurnByTurnNavigationActivity turnByTurnNavigationActivity = this.activity;
        switch (this.switching_field) {
            case 0:
                // The message is skipped once the activity is finishing, so nothing is shown over
                // a screen that is closing.
                if (!turnByTurnNavigationActivity.isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(turnByTurnNavigationActivity, turnByTurnNavigationActivity.getString(R.string.navigate_info), true, 6);
                }
                return;
            // Shares a single point: the destination when one is ready, otherwise the device's
            // current fix. A zero latitude or longitude in the chosen point aborts with a failure
            // message instead of opening the share screen.
            case 1: {
                Intent intent = new Intent(turnByTurnNavigationActivity, ShareLocationActivity.class);
                intent.putExtra("vin", turnByTurnNavigationActivity.vin);
                intent.putExtra("share", "location");
                intent.putExtra("carlocation", false);
                // With no ready destination only the current fix can be shared; a null Location
                // means no fix has been received yet.
                if (!turnByTurnNavigationActivity.isDestinationReady) {
                    Location location = turnByTurnNavigationActivity.currentLocation;
                    if (location == null || location.getLatitude() == 0.0d || turnByTurnNavigationActivity.currentLocation.getLongitude() == 0.0d) {
                        if (!turnByTurnNavigationActivity.isFinishing()) {
                            android.support.v4.media.session.ScreenHelpers.showMessage(turnByTurnNavigationActivity, turnByTurnNavigationActivity.getString(R.string.share_location_failure_msg), true, 6);
                            return;
                        }
                        return;
                    }
                    turnByTurnNavigationActivity.currentLocation.getLatitude();
                    turnByTurnNavigationActivity.currentLocation.getLongitude();
                    // Coordinates are sent as text through String.valueOf, for example 12.9716
                    // becomes "12.9716", so the share screen has to read these extras as strings
                    // and not as doubles.
                    intent.putExtra("latitude", String.valueOf(turnByTurnNavigationActivity.currentLocation.getLatitude()));
                    intent.putExtra("longitude", String.valueOf(turnByTurnNavigationActivity.currentLocation.getLongitude()));
                    intent.putExtra("encryptVin", turnByTurnNavigationActivity.encryptedVin);
                    intent.putExtra("mVin", turnByTurnNavigationActivity.vin);
                    turnByTurnNavigationActivity.startActivity(intent);
                    return;
                } else if (turnByTurnNavigationActivity.destinationLat == 0.0d || turnByTurnNavigationActivity.destinationLng == 0.0d) {
                    if (!turnByTurnNavigationActivity.isFinishing()) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(turnByTurnNavigationActivity, turnByTurnNavigationActivity.getString(R.string.share_location_failure_msg), true, 6);
                        return;
                    }
                    return;
                } else {
                    intent.putExtra("latitude", String.valueOf(turnByTurnNavigationActivity.destinationLat));
                    intent.putExtra("longitude", String.valueOf(turnByTurnNavigationActivity.destinationLng));
                    intent.putExtra("encryptVin", turnByTurnNavigationActivity.encryptedVin);
                    intent.putExtra("mVin", turnByTurnNavigationActivity.vin);
                    turnByTurnNavigationActivity.startActivity(intent);
                    return;
                }
            }
            // Opens the multi-way-point screen with both endpoints: the coordinates as raw
            // doubles, the destination name from the text field, and the source address and name
            // as the views show them now.
            case 2: {
                Intent intent = new Intent(turnByTurnNavigationActivity, TBTMultiWayPointActivity.class);
                intent.putExtra("current_loc_lat", turnByTurnNavigationActivity.currentLat);
                intent.putExtra("current_loc_lng", turnByTurnNavigationActivity.currentLng);
                intent.putExtra("destination_name", ((EditText) turnByTurnNavigationActivity.binding.__db).getText().toString());
                intent.putExtra("destination_loc_lat", turnByTurnNavigationActivity.destinationLat);
                intent.putExtra("destination_loc_lng", turnByTurnNavigationActivity.destinationLng);
                intent.putExtra("Start_Loc_Address", turnByTurnNavigationActivity.locationAddressView.getText().toString());
                intent.putExtra("End_Loc_Address", turnByTurnNavigationActivity.destinationAddress);
                intent.putExtra("source_name", turnByTurnNavigationActivity.placeNameView.getText().toString());
                intent.putExtra("isCarLocSourceOrCurrentLocSource", turnByTurnNavigationActivity.isCarLocSourceOrCurrentLocSource);
                intent.putExtra("encryptVin", turnByTurnNavigationActivity.encryptedVin);
                intent.putExtra("vin", turnByTurnNavigationActivity.vin);
                // With FLAG_ACTIVITY_CLEAR_TOP, an instance of that screen already in the task is
                // brought forward and the screens above it are closed, so no second copy is
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                turnByTurnNavigationActivity.startActivity(intent);
                return;
            }
            // Starts a place search for the destination. Both source flags are cleared first, so
            // later branches no longer treat the source as the current or car location.
            case 3: {
                turnByTurnNavigationActivity.isCarLocationSource = false;
                turnByTurnNavigationActivity.isCurrentLocationSource = false;
                Intent intent = new Intent(turnByTurnNavigationActivity, SearchPlaceAndPoiActivity.class);
                intent.putExtra("way_point_search_type", 3);
                intent.putExtra("SHOW_MAP_VIEW", true);
                intent.putExtra("FROM_TBT", true);
                intent.putExtra("Start_Loc_Address", turnByTurnNavigationActivity.locationAddressView.getText().toString());
                intent.putExtra("source_name", turnByTurnNavigationActivity.placeNameView.getText().toString());
                intent.putExtra("source_lat", turnByTurnNavigationActivity.currentLat);
                intent.putExtra("source_lng", turnByTurnNavigationActivity.currentLng);
                intent.putExtra("encryptVin", turnByTurnNavigationActivity.encryptedVin);
                intent.putExtra("mVin", turnByTurnNavigationActivity.vin);
                intent.putExtra("isCarLocSourceOrCurrentLocSource", turnByTurnNavigationActivity.isCarLocSourceOrCurrentLocSource);
                intent.putExtra("cvdriver", true);
                // The result comes back to the activity under request code 3, the same value as
                // way_point_search_type above.
                turnByTurnNavigationActivity.startActivityForResult(intent, 3);
                return;
            }
            // Empties the same text field whose contents cases 2 and 7 send as destination_name.
            case 4:
                ((EditText) turnByTurnNavigationActivity.binding.__db).setText("");
                return;
            // Sends one point to the car. If the source is the current or car location, or no
            // destination is ready, the source point is sent; otherwise the destination is sent.
            // Either way the point is encoded as "lat,lng", for example 12.97 and 77.59 give
            // "12.97,77.59".
            case 5:
                if (turnByTurnNavigationActivity.isCurrentLocationSource || turnByTurnNavigationActivity.isCarLocationSource || !turnByTurnNavigationActivity.isDestinationReady) {
                    String str = turnByTurnNavigationActivity.currentLat + "," + turnByTurnNavigationActivity.currentLng;
                    // The send needs a non-empty VIN and non-zero source coordinates; if either is
                    // missing the user is asked to pick a location.
                    if (turnByTurnNavigationActivity.locationAddressView.getText().toString() != null && !TextUtils.isEmpty(turnByTurnNavigationActivity.vin) && turnByTurnNavigationActivity.currentLat != 0.0d && turnByTurnNavigationActivity.currentLng != 0.0d) {
                        RoutePointRequest routePointRequest = new RoutePointRequest(turnByTurnNavigationActivity.placeNameView.getText().toString(), str, turnByTurnNavigationActivity.locationAddressView.getText().toString());
                        // Progress is shown before the request and the activity go to the view
                        // model.
                        turnByTurnNavigationActivity.showProgress();
                        turnByTurnNavigationActivity.navigationViewModel.sendToCar(routePointRequest, turnByTurnNavigationActivity);
                        return;
                    } else if (!turnByTurnNavigationActivity.isFinishing()) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(turnByTurnNavigationActivity, turnByTurnNavigationActivity.getString(R.string.please_select_location_tosendtocar), true, 6);
                        return;
                    } else {
                        return;
                    }
                } else {
                    // The destination branch takes destinationName and destinationAddress from
                    // activity fields, while the source branch reads the name and address from the
                    // views.
                    String str2 = turnByTurnNavigationActivity.destinationLat + "," + turnByTurnNavigationActivity.destinationLng;
                    // A null address, empty VIN or zero coordinate shows the same select-location
                    // prompt as the source branch.
                    if (turnByTurnNavigationActivity.destinationAddress == null || TextUtils.isEmpty(turnByTurnNavigationActivity.vin) || turnByTurnNavigationActivity.destinationLat == 0.0d || turnByTurnNavigationActivity.destinationLng == 0.0d) {
                        if (!turnByTurnNavigationActivity.isFinishing()) {
                            android.support.v4.media.session.ScreenHelpers.showMessage(turnByTurnNavigationActivity, turnByTurnNavigationActivity.getString(R.string.please_select_location_tosendtocar), true, 6);
                        }
                        return;
                    } else {
                        RoutePointRequest routePointRequest2 = new RoutePointRequest(turnByTurnNavigationActivity.destinationName, str2, turnByTurnNavigationActivity.destinationAddress);
                        turnByTurnNavigationActivity.showProgress();
                        turnByTurnNavigationActivity.navigationViewModel.sendToCar(routePointRequest2, turnByTurnNavigationActivity);
                        return;
                    }
                }
            case 6:
                // The places layout is checked before the routes layout, and
                // when neither is visible the click does nothing.
                if (turnByTurnNavigationActivity.directionLayout.getVisibility() == View.VISIBLE) {
                    // When the chosen point already has a favourite id, the click deletes that
                    // saved place instead of saving it, so the button toggles between save and
                    // unsave. The destination side makes the same check.
                    if (turnByTurnNavigationActivity.isCurrentLocationSource || turnByTurnNavigationActivity.isCarLocationSource || !turnByTurnNavigationActivity.isDestinationReady) {
                        if (turnByTurnNavigationActivity.favLocId != null) {
                            turnByTurnNavigationActivity.showProgress();
                            turnByTurnNavigationActivity.navigationViewModel.deletePlace(new place_deleteRequest(turnByTurnNavigationActivity.favLocId), turnByTurnNavigationActivity);
                            return;
                        }
                        // sourceLatLng is written to the activity before validation, so it changes
                        // even when the save sheet is not shown.
                        turnByTurnNavigationActivity.sourceLatLng = turnByTurnNavigationActivity.currentLat + "," + turnByTurnNavigationActivity.currentLng;
                        // Unlike the other branches, invalid source data here returns without any
                        // message.
                        if (turnByTurnNavigationActivity.locationAddressView.getText().toString() == null || TextUtils.isEmpty(turnByTurnNavigationActivity.vin) || turnByTurnNavigationActivity.currentLat == 0.0d || turnByTurnNavigationActivity.currentLng == 0.0d) {
                            return;
                        }
                        // The bottom sheet gets the activity and a RoutePointRequest. The page
                        // "places" and type "save" arguments select the flow the sheet runs.
                        SaveRoutesAndPlacesBottomSheetFragment saveRoutesAndPlacesBottomSheetFragment2 = new SaveRoutesAndPlacesBottomSheetFragment(turnByTurnNavigationActivity);
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("request", new RoutePointRequest(turnByTurnNavigationActivity.placeNameView.getText().toString(), turnByTurnNavigationActivity.sourceLatLng, turnByTurnNavigationActivity.locationAddressView.getText().toString()));
                        bundle2.putString("page", "places");
                        bundle2.putString("type", "save");
                        saveRoutesAndPlacesBottomSheetFragment2.setArguments(bundle2);
                        saveRoutesAndPlacesBottomSheetFragment2.show(turnByTurnNavigationActivity.getSupportFragmentManager(), "SaveRoute");
                        return;
                    } else if (turnByTurnNavigationActivity.favLocId != null) {
                        turnByTurnNavigationActivity.showProgress();
                        turnByTurnNavigationActivity.navigationViewModel.deletePlace(new place_deleteRequest(turnByTurnNavigationActivity.favLocId), turnByTurnNavigationActivity);
                        return;
                    } else {
                        // destinationLatLng is stored on the activity in "lat,lng" form before the
                        // checks below, and the save sheet reads it from there.
                        turnByTurnNavigationActivity.destinationLatLng = turnByTurnNavigationActivity.destinationLat + "," + turnByTurnNavigationActivity.destinationLng;
                        if (turnByTurnNavigationActivity.favLocId != null) {
                            turnByTurnNavigationActivity.showProgress();
                            turnByTurnNavigationActivity.navigationViewModel.deletePlace(new place_deleteRequest(turnByTurnNavigationActivity.favLocId), turnByTurnNavigationActivity);
                            return;
                        } else if (turnByTurnNavigationActivity.destinationAddress == null || TextUtils.isEmpty(turnByTurnNavigationActivity.vin) || turnByTurnNavigationActivity.destinationLat == 0.0d || turnByTurnNavigationActivity.destinationLng == 0.0d) {
                            if (!turnByTurnNavigationActivity.isFinishing()) {
                                android.support.v4.media.session.ScreenHelpers.showMessage(turnByTurnNavigationActivity, turnByTurnNavigationActivity.getString(R.string.please_select_location_tosave), true, 6);
                                return;
                            }
                            return;
                        } else {
                            SaveRoutesAndPlacesBottomSheetFragment saveRoutesAndPlacesBottomSheetFragment = new SaveRoutesAndPlacesBottomSheetFragment(turnByTurnNavigationActivity);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("request", new RoutePointRequest(turnByTurnNavigationActivity.destinationName, turnByTurnNavigationActivity.destinationLatLng, turnByTurnNavigationActivity.destinationAddress));
                            bundle.putString("page", "places");
                            bundle.putString("type", "save");
                            saveRoutesAndPlacesBottomSheetFragment.setArguments(bundle);
                            saveRoutesAndPlacesBottomSheetFragment.show(turnByTurnNavigationActivity.getSupportFragmentManager(), "SaveRoute");
                            return;
                        }
                    }
                } else if (turnByTurnNavigationActivity.sendToCarLayout.getVisibility() == View.VISIBLE) {
                    // A route save needs a non-empty route list, a VIN, both addresses, and
                    // non-zero start and end coordinates. The start is read from currentLocation,
                    // not from currentLat and currentLng as in the place branches.
                    if (turnByTurnNavigationActivity.routeList == null || turnByTurnNavigationActivity.routeList.size() <= 0 || TextUtils.isEmpty(turnByTurnNavigationActivity.vin) || TextUtils.isEmpty(turnByTurnNavigationActivity.locationAddressView.getText().toString()) || TextUtils.isEmpty(turnByTurnNavigationActivity.destinationAddress) || turnByTurnNavigationActivity.currentLocation == null || turnByTurnNavigationActivity.currentLocation.getLatitude() == 0.0d || turnByTurnNavigationActivity.currentLocation.getLongitude() == 0.0d || turnByTurnNavigationActivity.destinationLat == 0.0d || turnByTurnNavigationActivity.destinationLng == 0.0d) {
                        if (!turnByTurnNavigationActivity.isFinishing()) {
                            // A missing piece shows an address-not-found alert with an OK button,
                            // not the short message the other branches use.
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(turnByTurnNavigationActivity, "", turnByTurnNavigationActivity.getResources().getString(R.string.address_not_found), "", false, true, turnByTurnNavigationActivity.getResources().getString(R.string.ok), true);
                            return;
                        }
                        return;
                    }
                    SaveRoutesAndPlacesBottomSheetFragment saveRoutesAndPlacesBottomSheetFragment3 = new SaveRoutesAndPlacesBottomSheetFragment(turnByTurnNavigationActivity);
                    Bundle bundle3 = new Bundle();
                    // Start point under key 1 and end point under key 3, each as a quoted "lat,lng"
                    StringBuilder sb = new StringBuilder();
                    // For a start at 12.9,77.5 and an end at 13.0,77.6 this builds
                    // {1:"12.9,77.5",3:"13.0,77.6"}.
                    sb.append("{1:");
                    sb.append("\"");
                    sb.append(turnByTurnNavigationActivity.currentLocation.getLatitude());
                    sb.append(",");
                    sb.append(turnByTurnNavigationActivity.currentLocation.getLongitude());
                    sb.append("\"");
                    sb.append(",3:");
                    sb.append("\"");
                    sb.append(turnByTurnNavigationActivity.destinationLat);
                    sb.append(",");
                    sb.append(turnByTurnNavigationActivity.destinationLng);
                    sb.append("\"");
                    sb.append("}");
                    // Way points flattened into one comma-separated list
                    StringBuilder sb2 = new StringBuilder();
                    // Each route point adds its b() and c() values joined by a comma, and a comma
                    // separates points, with none after the last one. Two points therefore give
                    // "b1,c1,b2,c2", and an empty list cannot reach this loop because of the size
                    // check above.
                    for (int i = 0; turnByTurnNavigationActivity.routeList.size() > i; i++) {
                        LatLng latLng = (LatLng) turnByTurnNavigationActivity.routeList.get(i);
                        sb2.append(latLng.b());
                        sb2.append(",");
                        sb2.append(latLng.c());
                        if (i != turnByTurnNavigationActivity.routeList.size() - 1) {
                            sb2.append(",");
                        }
                    }
                    // Start and end addresses are joined with '@', for example "Main St@Park Rd",
                    // and the two names are joined the same way. The fixed "1", "sp->ep", zero
                    // numbers and trailing null are passed as they are.
                    bundle3.putSerializable("request", new TripUpdateRequest(turnByTurnNavigationActivity.vin, "1", "sp->ep", sb.toString(), sb2.toString(), turnByTurnNavigationActivity.locationAddressView.getText().toString() + "@" + turnByTurnNavigationActivity.destinationAddress, 0.0, 0.0, 0, turnByTurnNavigationActivity.placeNameView.getText().toString(), turnByTurnNavigationActivity.destinationName, turnByTurnNavigationActivity.placeNameView.getText().toString() + "@" + turnByTurnNavigationActivity.destinationName, null));
                    // page "routes" makes the same save sheet used for places run its route-saving
                    // flow.
                    bundle3.putString("page", "routes");
                    bundle3.putString("type", "save");
                    saveRoutesAndPlacesBottomSheetFragment3.setArguments(bundle3);
                    saveRoutesAndPlacesBottomSheetFragment3.show(turnByTurnNavigationActivity.getSupportFragmentManager(), "SaveRoute");
                    return;
                } else {
                    return;
                }
            // Opens the journey planner with both coordinate pairs and the typed destination text.
            // Unlike case 2, it passes no address, name or VIN extras, and it uses the same
            // CLEAR_TOP behaviour.
            case 7: {
                Intent intent = new Intent(turnByTurnNavigationActivity, JourneyPlannerCreateActivity.class);
                intent.putExtra("current_loc_lat", turnByTurnNavigationActivity.currentLat);
                intent.putExtra("current_loc_lng", turnByTurnNavigationActivity.currentLng);
                intent.putExtra("destination_name", ((EditText) turnByTurnNavigationActivity.binding.__db).getText().toString());
                intent.putExtra("destination_loc_lat", turnByTurnNavigationActivity.destinationLat);
                intent.putExtra("destination_loc_lng", turnByTurnNavigationActivity.destinationLng);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                turnByTurnNavigationActivity.startActivity(intent);
                return;
            }
            // Returns the shown outlet name and address, trimmed, plus the destination coordinates
            // as doubles to the screen that started this one, then closes it. The result code is
            // 10 and not RESULT_OK (-1), so the caller has to compare against 10.
            case 8: {
                Intent intent = new Intent();
                intent.putExtra("Place", turnByTurnNavigationActivity.outletNameView.getText().toString().trim());
                intent.putExtra("Address", turnByTurnNavigationActivity.outletAddressView.getText().toString().trim());
                intent.putExtra("latitude", turnByTurnNavigationActivity.destinationLat);
                intent.putExtra("longitude", turnByTurnNavigationActivity.destinationLng);
                turnByTurnNavigationActivity.setResult(10, intent);
                turnByTurnNavigationActivity.finish();
                return;
            }
            // Switches the source to the device's current location: sets the flags opposite to the
            // default branch, clears the destination_name field, then asks the activity for a new
            // fix.
            case 9:
                turnByTurnNavigationActivity.isCurrentLocationSource = true;
                turnByTurnNavigationActivity.isCarLocationSource = false;
                turnByTurnNavigationActivity.isCarLocSourceOrCurrentLocSource = true;
                ((EditText) turnByTurnNavigationActivity.binding.__db).getText().clear();
                turnByTurnNavigationActivity.fetchCurrentLocation();
                return;
            // Opens the vehicle-and-service screen and attaches a location when one is known: the
            // destination if it is ready, otherwise the current fix. When neither is valid the
            // screen still opens without coordinate extras, while the share branches abort in that
            // case.
            case 10: {
                Intent intent = new Intent(turnByTurnNavigationActivity, VehicleAndServiceActivity.class);
                intent.putExtra("encryptedVin", turnByTurnNavigationActivity.encryptedVin);
                intent.putExtra("vin", turnByTurnNavigationActivity.vin);
                if (turnByTurnNavigationActivity.isDestinationReady) {
                    if (turnByTurnNavigationActivity.destinationLat != 0.0d && turnByTurnNavigationActivity.destinationLng != 0.0d) {
                        // Coordinates go as doubles here, while the share branches send them as
                        // strings.
                        intent.putExtra("latitude", turnByTurnNavigationActivity.destinationLat);
                        intent.putExtra("longitude", turnByTurnNavigationActivity.destinationLng);
                    }
                } else {
                    Location location = turnByTurnNavigationActivity.currentLocation;
                    if (location != null && location.getLatitude() != 0.0d && turnByTurnNavigationActivity.currentLocation.getLongitude() != 0.0d) {
                        turnByTurnNavigationActivity.currentLocation.getLatitude();
                        turnByTurnNavigationActivity.currentLocation.getLongitude();
                        intent.putExtra("latitude", turnByTurnNavigationActivity.currentLocation.getLatitude());
                        intent.putExtra("longitude", turnByTurnNavigationActivity.currentLocation.getLongitude());
                    }
                }
                // Both the encryptedVin and encryptVin keys carry the same value. putExtra
                // replaces an existing key, so the second vin simply writes the same value again.
                intent.putExtra("encryptVin", turnByTurnNavigationActivity.encryptedVin);
                intent.putExtra("vin", turnByTurnNavigationActivity.vin);
                turnByTurnNavigationActivity.startActivity(intent);
                return;
            }
            // Same share flow as case 1, reached through a different type code.
            case 11: {
                Intent intent = new Intent(turnByTurnNavigationActivity, ShareLocationActivity.class);
                intent.putExtra("vin", turnByTurnNavigationActivity.vin);
                intent.putExtra("share", "location");
                intent.putExtra("carlocation", false);
                if (!turnByTurnNavigationActivity.isDestinationReady) {
                    Location location = turnByTurnNavigationActivity.currentLocation;
                    if (location == null || location.getLatitude() == 0.0d || turnByTurnNavigationActivity.currentLocation.getLongitude() == 0.0d) {
                        if (!turnByTurnNavigationActivity.isFinishing()) {
                            android.support.v4.media.session.ScreenHelpers.showMessage(turnByTurnNavigationActivity, turnByTurnNavigationActivity.getString(R.string.share_location_failure_msg), true, 6);
                            return;
                        }
                        return;
                    }
                    turnByTurnNavigationActivity.currentLocation.getLatitude();
                    turnByTurnNavigationActivity.currentLocation.getLongitude();
                    intent.putExtra("latitude", String.valueOf(turnByTurnNavigationActivity.currentLocation.getLatitude()));
                    intent.putExtra("longitude", String.valueOf(turnByTurnNavigationActivity.currentLocation.getLongitude()));
                    intent.putExtra("encryptVin", turnByTurnNavigationActivity.encryptedVin);
                    intent.putExtra("mVin", turnByTurnNavigationActivity.vin);
                    turnByTurnNavigationActivity.startActivity(intent);
                    return;
                } else if (turnByTurnNavigationActivity.destinationLat == 0.0d || turnByTurnNavigationActivity.destinationLng == 0.0d) {
                    if (!turnByTurnNavigationActivity.isFinishing()) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(turnByTurnNavigationActivity, turnByTurnNavigationActivity.getString(R.string.share_location_failure_msg), true, 6);
                        return;
                    }
                    return;
                } else {
                    intent.putExtra("latitude", String.valueOf(turnByTurnNavigationActivity.destinationLat));
                    intent.putExtra("longitude", String.valueOf(turnByTurnNavigationActivity.destinationLng));
                    intent.putExtra("encryptVin", turnByTurnNavigationActivity.encryptedVin);
                    intent.putExtra("mVin", turnByTurnNavigationActivity.vin);
                    turnByTurnNavigationActivity.startActivity(intent);
                    return;
                }
            }
            // Any unlisted type code switches the source to the car's location: it clears the
            // destination_name field, sets the flags opposite to case 9, shows progress, and hands
            // the encrypted VIN and the activity to the common view model's vehicle-location
            // request.
            default:
                ((EditText) turnByTurnNavigationActivity.binding.__db).getText().clear();
                turnByTurnNavigationActivity.isCarLocationSource = true;
                turnByTurnNavigationActivity.isCurrentLocationSource = false;
                turnByTurnNavigationActivity.isCarLocSourceOrCurrentLocSource = false;
                turnByTurnNavigationActivity.showProgress();
                turnByTurnNavigationActivity.commonViewModel.getVehicleLocation(turnByTurnNavigationActivity.encryptedVin, turnByTurnNavigationActivity);
                return;
        }
    }
}
