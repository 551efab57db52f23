package com.torvirel.adrenox.routeandplace.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.ScreenBinding;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.databinding.ActionButtonLayoutBinding;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteBaseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesAndPlacesBottomSheetFragment;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.adrenox.tbtnavigation.adapter.PlaceSelectionListener;
import com.torvirel.adrenox.tbtnavigation.interfaces.MapLongClickListener;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutoSuggest;
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutosuggestManager;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Screen with two modes, Routes and Places, chosen by the selectedTab text. Both modes share the
 * destination fields, the map fragment and one loader.
 */
public class RouteAndPlaceNavigationActivity extends BaseActivity2 implements MapReadyCallback, View.OnClickListener, PlaceSelectionListener, RouteCallback, LocationCallback, RouteDetailCallback, RouteActionCallback, RouteBaseCallback, ProgressHost, MapLongClickListener, PlaceCallback {
    public ScreenBinding binding = null;
    public static final int DEFAULT_TAB = 0;
    public MMIMapFragment mapFragment;
    public RouteAndPlaceViewModel viewModel;
    public Dialog dialog;
    public String vin, selectedTab, destinationName,
            destinationCoords, destinationAddress, sourceName, sourceAddress;
    /**
     * Taken from the application when the activity is constructed, and may be null.
     * onLocationChanged and route callbacks replace it.
     */
    public Location currentLocation = MahindraApplication.getInstance().lastLocation;
    public boolean isReverseGeocodePending = false;
    public double routeDistance, routeDuration;
    public ArrayList routeList = new ArrayList();
    public boolean isFirstLocationUpdate = true;
    public Handler handler;
    /**
     * Coordinates of 0.0 mean "not chosen yet" throughout this class. Every request and save check
     * rejects a zero latitude or longitude, so a real point on the equator or the prime meridian
     * is treated as unset.
     */
    public double sourceLat = 0.0, sourceLng = 0.0, destinationLat = 0.0, destinationLng = 0.0;
    /**
     * Each field has its own watcher instance. Removing and re-adding around setText must use that
     * same instance, or the field ends up with two watchers or none.
     */
    public final SearchTextWatcher sourceWatcher = new SearchTextWatcher(this,
            0);
    public final SearchTextWatcher destinationWatcher = new SearchTextWatcher(this,
            1);
    public final SearchTextWatcher placesWatcher = new SearchTextWatcher(this,
            2);


    /**
     * Fetches auto-suggestions based on the user's query using the current location.
     * <p>
     * This method creates a request to the Evtetro AutoSuggest API by setting the search query
     * and the user's current location (if available). The "hyperLocal" flag is always set to {@code true}.
     * <p>
     * The result is asynchronously handled by a {@link ResponseCallbackHandler}.
     *
     * @param query the search string entered by the user to be used for autocomplete suggestions
     */
    public static void fetchAutoSuggest(RouteAndPlaceNavigationActivity routeAndPlaceNavigationActivity, String query) {
        EvtetroAutoSuggest autoSuggest;

        // Results are biased to the current location only when one is known. Otherwise the query
        // is sent without a location.
        if (routeAndPlaceNavigationActivity.currentLocation != null) {
            autoSuggest = EvtetroAutoSuggest.builder()
                    .query(query)
                    .setLocation(
                            routeAndPlaceNavigationActivity.currentLocation.getLatitude(),
                            routeAndPlaceNavigationActivity.currentLocation.getLongitude()
                    )
                    .hyperLocal(Boolean.TRUE)
                    .build();
        } else {
            autoSuggest = EvtetroAutoSuggest.builder()
                    .query(query)
                    .hyperLocal(Boolean.TRUE)
                    .build();
        }

        // Make the AutoSuggest API call and handle the response asynchronously
        EvtetroAutosuggestManager.newInstance(autoSuggest).call(
                new ResponseCallbackHandler(routeAndPlaceNavigationActivity, 20)
        );
    }


    /**
     * Displays an error dialog with the given message if the activity is not finishing
     * and the dialog is not already showing.
     *
     * @param message the error message to be displayed in the dialog
     */
    public final void showErrorDialog(String message) {
        // The dialog is created in onCreate. While it is showing, later errors are dropped rather
        // than queued.
        if (!isFinishing() && dialog != null && !dialog.isShowing()) { // Check if activity is not finishing and dialog is not showing
            try {
                // This compares the text of a localized string. onRequestFailed passes exactly
                // this text, so it reaches the dedicated dialog. Any other message has ", " and
                // the "try again" text appended.
                if (message.equalsIgnoreCase(getResources().getString(R.string.request_failed))) { // The "request failed" message gets its own dialog
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1); // Display error dialog
                } else {
                    android.support.v4.media.session.ScreenHelpers.showErrorInDialog(this, dialog, message + "," + getString(R.string.err_try_again), 6); // Show a dialog with a custom message
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Called when a route deviation model is received.
     *
     * @param routeDeviationTrip the deviation trip data received
     */
    @Override
    public final void onDeviationModelReceived(RouteDeviationTrip routeDeviationTrip) {
        // Not used on this screen
    }

    /**
     * Updates the markers on the map based on the currently selected tab.
     * <p>
     * If the selected tab is "Routes", a single marker is placed at the source coordinates.
     * Otherwise the map is cleared, and a marker is placed
     * at the destination coordinates, followed by centering the map at that location.
     */
    public final void updateMapMarkers() {
        com.evtetro.sdk.maps.annotations.e icons = com.evtetro.sdk.maps.annotations.e.c(this);
        // The tab is identified by matching the localized title text. The "tabSelected" intent
        // extra must carry that same text, and any other value falls into the Places branch.
        if (selectedTab.equals(getString(R.string.routes_title))) {
            // For "Routes" tab: show a marker at the source coordinates
            com.evtetro.sdk.maps.annotations.d markerIcon = icons.b(R.drawable.ic_blue_arrow);
            // This branch does not clear the map, so the route line and earlier markers stay
            // visible under the new source marker.
            mapFragment.addMarkerAt(new LatLng(sourceLat, sourceLng), markerIcon);
        } else {
            // For "Places" tab: clear existing markers and show destination marker
            mapFragment.clearMap(); // Removes all existing map annotations/markers
            com.evtetro.sdk.maps.annotations.d markerIcon = icons.b(R.drawable.ic_map_current_location_car);
            mapFragment.addMarkerAt(new LatLng(destinationLat, destinationLng), markerIcon);
            mapFragment.centerOnCoordinates(destinationLat, destinationLng); // Move camera to destination
        }
    }

    /**
     * 1234 is the permission request code. The loader is shown only when permission already
     * exists, and is hidden by the later location or route callbacks.
     */
    @Override
    public final void onReady() {
        // Ensure map fragment is not null and location permission is available
        if (mapFragment != null && !mapFragment.hasLocationPermission()) {
            // Request location permission if not granted
            requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, R.string.main_permission_request, 1234);
        }

        // Stop any ongoing location updates
        if (mapFragment != null) {
            mapFragment.stopLocationUpdates();
        }

        // Update UI layout based on selected tab (Routes vs Places)
        if (selectedTab.equals(getString(R.string.routes_title))) {
            // Show route content, hide places content
            ((ConstraintLayout) binding.b).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.a).setVisibility(View.GONE);
        } else {
            // Show places content, hide route content
            ((ConstraintLayout) binding.b).setVisibility(View.GONE);
            ((ConstraintLayout) binding.a).setVisibility(View.VISIBLE);
        }

        // Show the loader while the location permission is granted
        if (mapFragment != null && mapFragment.hasLocationPermission()) {
            showLoader();
        }
    }


    /**
     * Shows a server error message dialog to the user.
     *
     * @param message the error message to be displayed
     */
    @Override
    public final void onFailure2(String message) {
        showServerMessage(message);
    }

    /**
     * Called when a route is successfully loaded.
     * <p>
     * This method hides the loading indicator, shows a success dialog
     * and schedules a follow-up task after a delay.
     *
     * @param dateList response containing loaded route data
     */
    @Override
    public final void onRouteLoaded(RouteDatumResponse dateList) {
        hideLoader(); // Hide loading indicator
        // Show a success dialog
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                this,
                "",
                getString(R.string.user_alert_text),
                "",
                true,
                false,
                "",
                true
        );

        // Run the follow-up task after a delay
        Timer timer = new Timer();
        // java.util.Timer runs the task on its own background thread, about 2.05 s after the
        // dialog is shown, not on the main thread. The timer itself is passed to the task.
        timer.schedule(new TimerCancelTask(this, timer, 1), 2050);
    }


    /**
     * Called when a place is selected from the suggestions list.
     * Stores the place details and updates the UI accordingly.
     *
     * @param lat     Latitude of the selected place.
     * @param lng     Longitude of the selected place.
     * @param title   Short name/title of the selected place.
     * @param address Full address of the selected place.
     */
    @Override
    public final void onPlaceSelected(double lat, double lng, String title, String address) {
        // Hide the place suggestions list
        ((RecyclerView) binding.g).setVisibility(View.GONE);

        // The chosen place goes to whichever input currently has focus. If none of the matching
        // fields is focused, only the suggestion list is hidden and nothing is stored.
        if (selectedTab.equals(getString(R.string.routes_title))) {
            // If user is in "Routes" tab mode
            if (((EditText) binding.e).isFocused()) {
                // If the destination input is focused
                destinationName = title;
                // Coordinates and address are stored before the text is replaced, so the route
                // check below sees the new values.
                destinationLat = lat;
                destinationLng = lng;
                destinationAddress = address;

                // Temporarily remove text watcher to avoid recursive callbacks
                ((EditText) binding.e).removeTextChangedListener(destinationWatcher);
                ((EditText) binding.e).clearFocus();
                ((EditText) binding.e).setText(destinationName);
                ((EditText) binding.e).addTextChangedListener(destinationWatcher);

                // If both source and destination are filled and valid, proceed with route request
                if (!TextUtils.isEmpty(((EditText) binding.d).getText().toString()) &&
                        !TextUtils.isEmpty(((EditText) binding.e).getText().toString()) &&
                        destinationLat != 0.0 && destinationLng != 0.0 &&
                        sourceLat != 0.0 && sourceLng != 0.0) {

                    showLoader(); // Show loading indicator
                    // Route requests always pass the destination first and the source second. When
                    // "your location" is shown, the current location takes the first slot instead,
                    // as in the request below.
                    mapFragment.requestRoute(destinationLat, destinationLng, sourceLat, sourceLng, false); // Request route
                }

            } else if (((EditText) binding.d).isFocused()) {
                // If the source input is focused
                sourceName = title;
                sourceLat = lat;
                sourceLng = lng;
                sourceAddress = address;

                ((EditText) binding.d).removeTextChangedListener(sourceWatcher);
                ((EditText) binding.d).clearFocus();
                ((EditText) binding.d).setText(sourceName);
                ((EditText) binding.d).addTextChangedListener(sourceWatcher);

                // If "your location" is visible and source input is not empty
                if (((TextView) binding.i).getVisibility() == View.VISIBLE &&
                        !TextUtils.isEmpty(((EditText) binding.d).getText().toString())) {

                    // This reads the map fragment's latest fix rather than the field, because the
                    // field may still hold the value from construction.
                    currentLocation = mapFragment.lastLocation; // Use current location

                    // The current location stands in for the destination here, so its coordinates
                    // must be non-zero, along with the newly picked source.
                    if (currentLocation != null &&
                            currentLocation.getLatitude() != 0.0 &&
                            currentLocation.getLatitude() != 0.0 &&
                            currentLocation.getLongitude() != 0.0 &&
                            currentLocation.getLongitude() != 0.0 &&
                            sourceLat != 0.0 && sourceLng != 0.0) {
                        showLoader(); // Show loading indicator
                        mapFragment.requestRoute(currentLocation.getLatitude(), currentLocation.getLongitude(), sourceLat, sourceLng, false);
                    }

                } else if (!TextUtils.isEmpty(((EditText) binding.d).getText().toString()) &&
                        !TextUtils.isEmpty(((EditText) binding.e).getText().toString()) &&
                        destinationLat != 0.0 && destinationLng != 0.0 &&
                        sourceLat != 0.0 && sourceLng != 0.0) {
                    showLoader(); // Show loading indicator
                    mapFragment.requestRoute(destinationLat, destinationLng, sourceLat, sourceLng, false);
                }
            }

        } else {
            // If user is in "Places" tab mode
            if (((EditText) binding.c).isFocused()) {
                destinationName = title;
                destinationLat = lat;
                destinationLng = lng;
                destinationAddress = address;

                // Update UI with the selected place's details
                ((EditText) binding.c).removeTextChangedListener(placesWatcher);
                ((EditText) binding.c).clearFocus();
                ((EditText) binding.c).setText(destinationName);
                ((EditText) binding.c).addTextChangedListener(placesWatcher);

                ((ActionButtonLayoutBinding) binding.f).titleText.setText(address);
                ((ActionButtonLayoutBinding) binding.f).subtitleText.setText(title);
                ((ActionButtonLayoutBinding) binding.h).rootLayout.setVisibility(View.GONE);
                ((ActionButtonLayoutBinding) binding.f).rootLayout.setVisibility(View.VISIBLE);

                // Create and show marker at the selected place's location
                updateMapMarkers();

                // Toggle the soft keyboard
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                        InputMethodManager.SHOW_IMPLICIT, 0);

                // Adjust map logo margin to accommodate UI changes
                if (mapFragment != null) {
                    // 230 is the same logo margin used on every path that shows a bottom card.
                    mapFragment.setLogoBottomMargin(230);
                }
            }
        }
    }


    /**
     * Called when a place is successfully found from the API response.
     * Extracts and displays the address and name on the UI.
     *
     * @param place The selected Evtetro place object.
     */
    @Override
    public final void onPlaceFound(Place place) {
        hideLoader(); // Hide loading indicator if it's visible.
        // Results only count when this screen started a reverse geocode, from a long press or the
        // first location fix. Any other result just hides the loader. The flag is cleared only
        // after the UI is updated.
        if (isReverseGeocodePending) {
            // Get best available name and full address from the place object.
            destinationName = CommonHelper.getBestAddressLine(place);
            destinationAddress = CommonHelper.buildFullAddress(place);

            // Temporarily remove listener to avoid triggering while setting text.
            ((EditText) binding.c).removeTextChangedListener(placesWatcher);
            ((EditText) binding.c).clearFocus(); // Remove focus from input.
            ((EditText) binding.c).setText(destinationName); // Set the selected place name in input.
            ((EditText) binding.c).addTextChangedListener(placesWatcher); // Re-add the listener.

            // Update address UI.
            ((ActionButtonLayoutBinding) binding.f).titleText.setText(destinationAddress);
            ((ActionButtonLayoutBinding) binding.f).subtitleText.setText(destinationName);
            ((ActionButtonLayoutBinding) binding.h).rootLayout.setVisibility(View.GONE);
            ((ActionButtonLayoutBinding) binding.f).rootLayout.setVisibility(View.VISIBLE);

            // Update map markers
            updateMapMarkers();

            // Adjust map logo position if fragment is not null.
            if (mapFragment != null) {
                mapFragment.setLogoBottomMargin(230);
            }

            isReverseGeocodePending = false; // Reset flag after place is handled.
        }
    }


    /**
     * Called when a route response is successfully received.
     * Hides the loading indicator if the activity is still active.
     *
     * @param routeResponse The response object containing route details.
     */
    @Override
    public final void onRouteResponse(DirectionsResponse routeResponse) {
        // Callbacks can arrive after finish() has been called, so the UI is left alone in that
        // case.
        if (!isFinishing()) {
            hideLoader(); // Hide loading indicator.
        }
    }

    /**
     * Called when no route could be found.
     * Hides the loading indicator and shows an error dialog.
     */
    @Override
    public final void onRouteFailed() {
        if (!isFinishing()) {
            hideLoader(); // Hide loading indicator.
            showErrorDialog(getResources().getString(R.string.unable_find_the_route));
        }
    }

    /**
     * Called when a request failed.
     * Hides the loading indicator and shows an error dialog.
     */
    @Override
    public final void onPlaceNotFound() {
        // Unlike onRouteFailed, the loader is hidden even while the activity is finishing.
        hideLoader(); // Hide loading indicator.
        if (!isFinishing()) {
            showErrorDialog(getResources().getString(R.string.request_failed));
        }
    }

    /**
     * Shows a server error message dialog to the user.
     *
     * @param message the error message to be displayed
     */
    @Override
    public final void onRouteLoadError(String message) {
        showServerMessage(message);
    }

    /**
     * Called when a route is selected or recomputed.
     * Updates the map markers, displays route information such as distance and duration,
     * and shows the appropriate UI elements.
     *
     * @param route             The route object containing directions information.
     * @param routeCoordinates  The list of coordinates representing the route path.
     */
    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList routeCoordinates) {
        if (!isFinishing()) {
            if (mapFragment != null) {
                mapFragment.setLogoBottomMargin(230); // Adjust margin for UI elements.
            }

            hideLoader(); // Hide loading indicator.
            // The list is stored by reference. saveSelectedRoute later reads each element as a
            // LatLng.
            routeList = routeCoordinates; // Store route coordinates for later use.

            // Marker icon used below.
            com.evtetro.sdk.maps.annotations.e icons = com.evtetro.sdk.maps.annotations.e.c(this);
            com.evtetro.sdk.maps.annotations.d markerIcon = icons.b(R.drawable.ic_map_current_location_car);

            // Store the user's last known location.
            currentLocation = mapFragment.lastLocation;

            if (((TextView) binding.i).getVisibility() == View.VISIBLE) {
                // If the user's own location is used.
                if (currentLocation != null) {
                    // Place marker at user's current location.
                    mapFragment.addMarkerAt(
                            new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),
                            markerIcon
                    );
                }

                // Reverse geocode the current location to get the address.
                if (currentLocation != null) {
                    double lat = currentLocation.getLatitude();
                    double lng = currentLocation.getLongitude();

                    // An address lookup happens only when both coordinates are strictly positive.
                    // A location with a zero or negative latitude or longitude gets a marker but
                    // no reverse geocode.
                    if (lng > 0 && lat > 0) {
                        EvtetroReverseGeoCode reverseGeoCode = EvtetroReverseGeoCode.builder()
                                .setLocation(lat, lng)
                                .build();

                        // Perform reverse geocoding and handle response.
                        EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode)
                                .call(new CallbackHandler(this, 26));
                    }
                }
            } else {
                // Otherwise place marker at destination.
                mapFragment.addMarkerAt(
                        new LatLng(destinationLat, destinationLng),
                        markerIcon
                );
            }

            // In the Places tab this clears the map before adding the destination marker. Only
            // that marker stays; the one added above is removed.
            updateMapMarkers(); // Update markers on the map.

            // Display route duration and distance if available.
            if (route.duration() != null) {
                routeDuration = route.duration(); // Save duration in seconds.

                // Duration is in seconds and the remainder is dropped. For example, 5430 s gives 1
                // hour (5430 / 3600) and 30 minutes (1830 / 60).
                int hours = (int) (routeDuration / 3600); // Convert seconds to hours.
                int minutes = (int) (routeDuration % 3600 / 60); // Remaining minutes.

                // The route card is filled and shown only when both duration and distance are
                // present. Otherwise the cards keep their previous visibility.
                if (route.distance() != null) {
                    // The distance is converted from metres to kilometres and rounded to one
                    // decimal for display. For example, 12345 m becomes 12.345 km, then
                    // round(123.45) / 10.0 = 12.3.
                    routeDistance = route.distance() / 1000;

                    // Format distance and duration strings.
                    double km = routeDistance;
                    String formattedKm = " ("
                            + Math.round(km * 10) / 10.0
                            + " "
                            + getString(R.string.poi_km)
                            + ") ";

                    // With at least one hour this reads "<hours> <hr> <minutes> <min>", and
                    // otherwise just "<minutes> <min>", using the localized unit strings.
                    String time = (hours > 0)
                            ? com.google.android.gms.internal.vision.ViewHelpers.startBuilder(hours, " ")
                            .append(getString(R.string.poi_hr)).append(" ").append(minutes)
                            .append(" ").append(getString(R.string.min)).toString()
                            : com.google.android.gms.internal.vision.ViewHelpers.startBuilder(minutes, " ")
                            .append(getString(R.string.min)).toString();

                    // Update UI elements with route info.
                    ((ActionButtonLayoutBinding) binding.h).rootLayout.setVisibility(View.VISIBLE);
                    ((ActionButtonLayoutBinding) binding.f).rootLayout.setVisibility(View.GONE);
                    ((ActionButtonLayoutBinding) binding.h).titleText.setText(formattedKm);
                    ((ActionButtonLayoutBinding) binding.h).subtitleText.setText(time);
                }
            }
        }
    }


    @Override
    public final void onDateListSelected(String formattedDate, DateList selectedDate) {
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        // Everything in onCreate that touches mapFragment relies on this callback having already
        // stored it. The map fragment must therefore be attached before onCreate assigns its
        // callbacks, or those assignments fail.
        if (fragment instanceof MMIMapFragment) {
            mapFragment = (MMIMapFragment) fragment;
        }
        if (mapFragment != null) {
            // The route callback is re-assigned on every fragment attach once the map fragment is
            // known.
            mapFragment.routeCallback = this;
        }
    }

    /**
     * Handles all click events for the activity.
     * Based on the clicked view, executes the corresponding action like saving a place or route.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // The VIN is re-read from encrypted preferences on every save. If that lookup throws, the
        // exception is printed and the earlier value, possibly from the intent, is kept.
        if (view.getId() == R.id.btnPlaceSave) {
            // When the "Save Place" button is clicked
            try {
                vin = EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin");
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }

            // Format and store destination coordinates
            destinationCoords = destinationLat + "," + destinationLng;

            // Check if required fields are valid before saving place
            if (destinationAddress != null && vin != null && destinationLat != 0.0 && destinationLng != 0.0) {
                SaveRoutesAndPlacesBottomSheetFragment btmSheet = new SaveRoutesAndPlacesBottomSheetFragment(this);

                // Prepare arguments for the bottom sheet
                Bundle bundle = new Bundle();
                bundle.putSerializable("request", new RoutePointRequest(destinationName, destinationCoords, destinationAddress));
                bundle.putString("page", "places");
                bundle.putString("type", "save");

                btmSheet.setArguments(bundle); // Attach data to the fragment
                btmSheet.show(getSupportFragmentManager(), "SaveRoute"); // Show the fragment

            } else if (!isFinishing()) {
                // Show an error dialog if address or VIN is missing
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.address_not_found), "", false, true, getResources().getString(R.string.ok), true);
            }

        } else if (view.getId() == R.id.btnSelectedRouteSave) {
            // When the "Save Selected Route" button is clicked
            try {
                vin = EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin");
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }

            // Check if "Your Location" is used
            if (((TextView) binding.i).getVisibility() == View.VISIBLE) {

                // Validate data before saving the route
                if (routeList != null && routeList.size() > 0 &&
                        !TextUtils.isEmpty(vin) &&
                        !TextUtils.isEmpty(destinationAddress) &&
                        !TextUtils.isEmpty(sourceAddress) &&
                        currentLocation != null &&
                        currentLocation.getLatitude() != 0.0 &&
                        currentLocation.getLongitude() != 0.0 &&
                        sourceLat != 0.0 && sourceLng != 0.0) {

                    saveSelectedRoute(); // Proceed with route saving

                } else if (!isFinishing()) {
                    // Show error if required data is missing
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.address_not_found), "", false, true, getResources().getString(R.string.ok), true);
                }

            } else {
                // When "Your Location" is not used

                // Validate data before saving the route
                if (routeList != null && routeList.size() > 0 &&
                        !TextUtils.isEmpty(vin) &&
                        !TextUtils.isEmpty(destinationAddress) &&
                        !TextUtils.isEmpty(sourceAddress) &&
                        destinationLat != 0.0 && destinationLng != 0.0 &&
                        sourceLat != 0.0 && sourceLng != 0.0) {

                    saveSelectedRoute(); // Save route if all data is present

                } else if (!isFinishing()) {
                    // Show error if required data is missing
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.address_not_found), "", false, true, getResources().getString(R.string.ok), true);
                }
            }
        }
    }


    /**
     * Looks up a required child view and fails with the view's resource name if it is missing.
     */
    private static View requireView(View parent, int id) {
        // Every layout id is looked up once at creation, so a layout missing any of them fails
        // immediately. The resource name appears in the exception message.
        View child = android.support.v4.media.session.ScreenHelpers.findChildView(id, parent);
        if (child == null) {
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    /**
     * Called when the activity is created.
     * Initializes UI, binding, ViewModel, intent data, views, and callbacks.
     *
     * @param savedInstanceState The previously saved state (if available).
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up every required view
        View view = getLayoutInflater().inflate(R.layout.activity_route_and_place_navigation, null, false);
        requireView(view, R.id.bottom_layout);
        ConstraintLayout placesLayout = (ConstraintLayout) requireView(view, R.id.clPlaces);
        requireView(view, R.id.clRouteAndPlaceSearch);
        ConstraintLayout routesLayout = (ConstraintLayout) requireView(view, R.id.clRoutes);
        EditText placesSearch = (EditText) requireView(view, R.id.etPlacesSearch);
        EditText destinationSearch = (EditText) requireView(view, R.id.et_route_search_destination);
        EditText sourceSearch = (EditText) requireView(view, R.id.et_route_search_source);
        requireView(view, R.id.guidelineBottom);
        requireView(view, R.id.guidelineEnd);
        requireView(view, R.id.guidelinePlacesEnd);
        requireView(view, R.id.guidelinePlacesStart);
        requireView(view, R.id.guidelinePlacesTop);
        requireView(view, R.id.guidelineStart);
        requireView(view, R.id.guidelineTop);
        requireView(view, R.id.guideline_v_end);
        requireView(view, R.id.guideline_v_start);
        requireView(view, R.id.guidelinemiddle);
        requireView(view, R.id.ivDestination);
        requireView(view, R.id.ivPlaces);
        requireView(view, R.id.ivSource);

        // Place details card
        View placeContent = requireView(view, R.id.place_content);
        Button placeSaveButton = (Button) requireView(placeContent, R.id.btnPlaceSave);
        // The card's root view itself is cast, so each card's layout root must be a
        // ConstraintLayout.
        ConstraintLayout placeContentLayout = (ConstraintLayout) placeContent;
        requireView(placeContent, R.id.guideline05);
        requireView(placeContent, R.id.guideline101);
        requireView(placeContent, R.id.guideline70);
        requireView(placeContent, R.id.guideline70h);
        requireView(placeContent, R.id.guideline95);
        TextView placeAddress = (TextView) requireView(placeContent, R.id.tvPlaceAddress);
        TextView placeName = (TextView) requireView(placeContent, R.id.tvPlaceName);
        ActionButtonLayoutBinding placeBinding = new ActionButtonLayoutBinding(placeSaveButton, placeContentLayout, placeAddress, placeName);

        RecyclerView searchResults = (RecyclerView) requireView(view, R.id.recycler_view_route_and_place_search);

        // Route details card
        View routeContent = requireView(view, R.id.route_content);
        Button routeSaveButton = (Button) requireView(routeContent, R.id.btnSelectedRouteSave);
        ConstraintLayout routeContentLayout = (ConstraintLayout) routeContent;
        requireView(routeContent, R.id.guideline05);
        requireView(routeContent, R.id.guideline10h);
        requireView(routeContent, R.id.guideline70);
        requireView(routeContent, R.id.guideline70h);
        requireView(routeContent, R.id.guideline95);
        TextView routeDistanceView = (TextView) requireView(routeContent, R.id.tvSelectedRouteDistance);
        TextView routeTimeView = (TextView) requireView(routeContent, R.id.tvSelectedRouteTime);
        ActionButtonLayoutBinding routeBinding = new ActionButtonLayoutBinding(routeSaveButton, routeContentLayout, routeDistanceView, routeTimeView);

        requireView(view, R.id.route_title_bar);
        TextView yourLocation = (TextView) requireView(view, R.id.tvYourLocation);
        requireView(view, R.id.view_line);
        View searchView = requireView(view, R.id.viewSearch);

        // The inflated root must be a ConstraintLayout for this cast and for setContentView below.
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new ScreenBinding(root, placesLayout, routesLayout, placesSearch, destinationSearch, sourceSearch,
                placeBinding, searchResults, routeBinding, yourLocation, searchView);
        setContentView(root);

        // Initialize ViewModel
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(this);
        viewModel = (RouteAndPlaceViewModel) viewModelProvider.get(RouteAndPlaceViewModel.class);

        // Prepare a dialog instance
        dialog = new Dialog(this);

        // Extract data (VIN and selected tab) passed from the previous activity
        Intent intent = getIntent();
        // VIN and tab come from the starting intent. The VIN may later be replaced from
        // preferences when saving.
        if (intent != null) {
            vin = intent.getStringExtra("vin"); // Get VIN from intent
            selectedTab = intent.getStringExtra("tabSelected"); // Get selected tab
        }

        // Setup the title bar with icon, title, and button state
        ((TitleBarView) findViewById(R.id.route_title_bar)).setHeader(com.torvirel.bluesensepluscv.R.drawable.ic_arrow_18, getString(R.string.add_place), false);

        // Set click listeners for action buttons in layouts
        ((ActionButtonLayoutBinding) binding.h).actionButton.setOnClickListener(this);
        ((ActionButtonLayoutBinding) binding.f).actionButton.setOnClickListener(this);

        // Set RecyclerView layout manager and hide it initially
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout((RecyclerView) binding.g, RecyclerView.VERTICAL);
        ((RecyclerView) binding.g).setVisibility(View.GONE);

        // Hide root layouts for both action button containers
        ((ActionButtonLayoutBinding) binding.h).rootLayout.setVisibility(View.GONE);
        ((ActionButtonLayoutBinding) binding.f).rootLayout.setVisibility(View.GONE);

        // Initialize handler
        handler = new Handler();

        // Disable the places edit text initially
        ((EditText) binding.c).setEnabled(false);

        // Add text change listeners for search fields
        ((EditText) binding.d).addTextChangedListener(sourceWatcher);
        ((EditText) binding.e).addTextChangedListener(destinationWatcher);
        ((EditText) binding.c).addTextChangedListener(placesWatcher);

        // Set up map fragment interactions and listeners
        mapFragment.pluginCallback = this;
        // These assignments, and the one just above, have no null check. They depend on
        // onAttachFragment having set mapFragment during layout setup.
        mapFragment.navigationCallback = this;
        mapFragment.longPressListener = this;

        // Set click listener for the "your location" TextView
        ((TextView) binding.i).setOnClickListener(new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(this,
                26));
    }


    /**
     * Triggered when the user long-presses on a location in the map.
     * If the selected tab is 'Places', fetch the address details for that location.
     *
     * @param latLng Latitude and Longitude of the pressed location.
     */
    @Override
    public final void onMapLongClick(LatLng latLng) {
        // Long presses only act in the Places tab. The coordinates are stored now, and the address
        // arrives later through onPlaceFound.
        if (latLng != null && selectedTab.equals(getString(R.string.places_title))) {
            showLoader(); // Show loading indicator while fetching the address
            isReverseGeocodePending = true;
            destinationLat = latLng.b();
            destinationLng = latLng.c();

            // Perform reverse geocoding to get address details from coordinates
            CommonHelper.reverseGeocode(latLng.b(), latLng.c(), this);
        }
    }

    /**
     * Shows a loader and passes the place request to the ViewModel.
     *
     * @param routeRequestDetails Parameters for the request.
     */
    @Override
    public final void onRequestSent(RoutePointRequest routeRequestDetails) {
        // The loader stays up until a success or failure callback hides it.
        showLoader(); // Show loading indicator
        viewModel.fetchRouteDetails(routeRequestDetails, this);
    }


    /**
     * Triggered when the user's location changes. Used to center the map
     * and fetch the address if the selected place is the current location.
     *
     * @param location The newly updated Location object.
     */
    @Override
    public final void onLocationChanged(Location location) {
        ((EditText) binding.c).setEnabled(true); // Enable input field for interaction

        // The places field, disabled in onCreate, becomes usable from the first location fix
        // onward.
        currentLocation = location; // Update the current location

        // The camera moves and the reverse geocode runs only on the first fix; later fixes just
        // update currentLocation.
        if (isFirstLocationUpdate) {
            // Perform these operations only the first time location is received
            isFirstLocationUpdate = false;

            // Center the map on the new location
            mapFragment.animateToLocation(location);

            // In the Places tab the first fix becomes the destination and updates are paused
            // afterwards. In the Routes tab updates keep flowing.
            if (currentLocation != null && selectedTab.equals(getString(R.string.places_title))) {
                // If on the "Places" tab and location is available
                isReverseGeocodePending = true;
                destinationLat = currentLocation.getLatitude();
                destinationLng = currentLocation.getLongitude();

                // Perform reverse geocoding to get the address from coordinates
                CommonHelper.reverseGeocode(currentLocation.getLatitude(), currentLocation.getLongitude(), this);

                // Pause further location updates
                mapFragment.pauseLocationUpdates();
            }
        }
    }


    /**
     * Shows a loading indicator and passes the route request to the ViewModel.
     *
     * @param updateRequest The request object containing route details.
     */
    @Override
    public final void onRouteRequestSent(TripUpdateRequest updateRequest) {
        // As with place requests, the loader is hidden only by a later result or failure callback.
        showLoader(); // Show loading indicator
        viewModel.updateRoute(updateRequest, this);
    }

    /**
     * Callback when a server response is successfully received and processed.
     * Displays a success dialog to notify the user.
     *
     * @param dateList The response data from the server.
     */
    @Override
    public final void onSuccess3(RouteDatumResponse dateList) {
        hideLoader(); // Hide loading indicator

        // Show a success dialog with a confirmation message
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                this,
                "",
                getString(R.string.user_alert_text),
                "",
                true,
                false,
                "",
                true
        );

        // Run the follow-up task after a delay
        Timer timer = new Timer();
        // Same 2050 ms delay as onRouteLoaded, but with a different last argument to the task.
        timer.schedule(new TimerCancelTask(this, timer, 0), 2050);
    }


    /**
     * Builds a TripUpdateRequest with route points, distances, durations and other metadata
     * and shows a bottom sheet fragment that lets the user save this route.
     */
    public final void saveSelectedRoute() {
        SaveRoutesAndPlacesBottomSheetFragment btmSheet = new SaveRoutesAndPlacesBottomSheetFragment(this);

        Bundle bundle = new Bundle();
        String tripCoords;

        // Construct trip coordinates from the user's location or the selected place
        if (((TextView) binding.i).getVisibility() == View.VISIBLE) {
            // currentLocation must be non-null in this branch; onClick checks it before calling.
            // Values are quoted, for example "\"18.5,73.8\"".
            tripCoords = "\"" + currentLocation.getLatitude() + "," + currentLocation.getLongitude() + "\"";
        } else {
            tripCoords = "\"" + destinationLat + "," + destinationLng + "\"";
        }

        // Format source coordinates
        String srcCoords = "\"" + sourceLat + "," + sourceLng + "\"";
        String vinFinal = vin;

        // Compose the point request string
        String points = android.support.v4.media.session.StringConcat.concatParts("{1:", tripCoords, ",3:", srcCoords, "}");

        // Create a comma-separated string of route coordinates
        StringBuilder sub = new StringBuilder();
        // Values are written pairwise from each point, all comma-separated. Two points give four
        // numbers, and an empty list gives an empty string.
        for (int index = 0; index < routeList.size(); index++) {
            LatLng point = (LatLng) routeList.get(index);
            sub.append(point.b()).append(",").append(point.c());
            // No comma is added after the last value.
            if (index != routeList.size() - 1) {
                sub.append(",");
            }
        }
        String trace = sub.toString();

        // Create display names for the route
        String displayName = destinationAddress + "@" + sourceAddress;

        double distance = routeDistance;
        double duration = routeDuration;
        int flag = 0;

        String displayName_1 = destinationName;
        String displayName_2 = sourceName;
        String routeName = destinationName + "@" + sourceName;

        // Bundle data into the fragment
        bundle.putSerializable("request",
                new TripUpdateRequest(vinFinal, "1", "sp->ep", points, trace,
                        displayName, distance, duration, flag, displayName_1, displayName_2, routeName, null));
        bundle.putString("page", "routes");
        bundle.putString("type", "save");

        // Show the bottom sheet fragment
        btmSheet.setArguments(bundle);
        btmSheet.show(getSupportFragmentManager(), "SaveRoute");
    }


    /**
     * Displays an error message to the user in a dialog based on the server response.
     * If the message contains two parts, it displays both;
     * otherwise, shows the full message.
     *
     * @param message The server response message to parse and display.
     */
    public final void showServerMessage(String message) {
        // The loader is hidden even when the activity is finishing; only the dialog is skipped.
        hideLoader(); // Hide loading indicator

        if (!isFinishing()) {
            // Split the server message into its parts
            ArrayList errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);

            // Exactly two parts become title and body. Any other count shows the whole message
            // unchanged.
            if (errorMessages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        this,
                        "",
                        (String) errorMessages.get(0),
                        (String) errorMessages.get(1),
                        false,
                        true,
                        getString(R.string.ok),
                        true
                );
            } else {
                // Otherwise, show the entire message
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        this,
                        "",
                        message,
                        "",
                        false,
                        true,
                        getString(R.string.ok),
                        true
                );
            }
        }
    }

}
