/*
 * Shows a summary of a journey passed in the intent and draws it on an embedded map fragment.
 * onCreate reads the JourneyData, fills the text views and registers this activity for map
 * callbacks. When the map is ready, drawRoute requests the route; the result comes back through
 * onRouteSelected or onRouteFailed, which place the route, endpoint and sightseeing markers.
 * Sightseeing markers are rebuilt from the application singleton's response list into a static
 * list of marker options that all instances share. A time picker lets the user move the alarm
 * time, and save and error results arrive through onComplete2 and onMessage.
 */
package com.torvirel.adrenox.journeyplanner.activities;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.thrillophilia.models.Response;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.databinding.ActivityJourneyPlannerSummaryBinding;
import com.torvirel.adrenox.databinding.JourneyPlannerSummaryBindingBase;
import com.torvirel.adrenox.journeyplanner.interfaces.StatusCallback;
import com.torvirel.adrenox.journeyplanner.models.Destination;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.journeyplanner.models.SightSeeing;
import com.torvirel.adrenox.journeyplanner.models.Source;
import com.torvirel.adrenox.journeyplanner.viewmodel.JourneyPlannerViewModel;
import com.torvirel.adrenox.pickupreminder.utils.ReminderDateUtils;
import com.torvirel.adrenox.pickupreminder.utils.TimePickerDialogHelper;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.annotations.Icon;
import com.evtetro.sdk.maps.annotations.IconFactory;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

public class JourneyPlannerSummaryActivity extends JourneyPlanBaseActivity
        implements ProgressHost,
        MapReadyCallback,
        StatusCallback,
        RouteCallback,
        LocationCallback,
        ActionListener, TimePickerDialog.OnTimeSetListener {

    public JourneyPlannerViewModel viewModel;

    public MMIMapFragment mapFragment3;
    public JourneyPlannerSummaryBindingBase binding;

    /**
     * Starts as "Personal" and is overwritten by setPersonalTripType or setOfficialTripType.
     */
    public String tripType = "Personal";

    /**
     * Static, so it outlives a single activity instance. onRouteSelected and refreshMarkers clear
     * it before refilling it.
     */
    public static final ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();

    /**
     * Read from the intent; populateSummary uses it to choose between the ETA label and the
     * start-by label.
     */
    public boolean isStartOrReachBy;
    public Calendar alarmCalendar;
    /**
     * Stays null unless the intent carries journeyRequestData. drawRoute returns early on null,
     * while showAlarmPicker, onRouteSelected and onTimeSet assume it is set.
     */
    public JourneyData journeyData = null;
    public boolean isForJourneyUpdate = false;
    /**
     * Upper bound for the alarm picker. populateSummary copies it from the journey's alarm time,
     * and it stays 0 when the journey has none.
     */
    public Long alarmTime = 0L;
    public IconFactory iconFactory;
    public Icon markerIcon;
    public MarkerOptions destinationMarkerOptions;
    public final ArrayList<Object> routeMarkers = new ArrayList<>();

    @Override
    public final void onLocationChanged(Location location) {
        // After a fix arrives, further location updates are paused, so the device position is not
        // tracked while the summary is shown.
        mapFragment3.pauseLocationUpdates();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journey_planner_summary);
        ActivityJourneyPlannerSummaryBinding bindingImpl = (ActivityJourneyPlannerSummaryBinding) binding;
        bindingImpl.mActivity = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        // The sightseeing icon is built once here; addMarkersFromResponses reuses it for every
        // sightseeing marker.
        iconFactory = IconFactory.getInstance(this);
        markerIcon = iconFactory.fromResource(R.drawable.ic_sightseeing_marker);


        // Without the journeyRequestData extra, nothing is populated and journeyData stays null.
        if (getIntent() != null && getIntent().hasExtra("journeyRequestData")) {
            journeyData = getIntent().getExtras().getParcelable("journeyRequestData");
            isStartOrReachBy = getIntent().getExtras().getBoolean("isStartOrReachBy");
            isForJourneyUpdate = getIntent().getExtras().getBoolean("isForJourneyUpdate");
            if (journeyData != null) {
                try {
                    // The route coordinates held by the application singleton are serialised into
                    // the journey data before display.
                    ArrayList<LatLng> coordinates = MahindraApplication.getInstance().routeCoordinates;
                    journeyData.setRouteData(CommonHelper.latLngListToString(coordinates));
                    // The comparison ignores case, and any value other than "Personal" is treated
                    // as Official. Any exception in this block, including a null trip type, is
                    // swallowed, which skips populateSummary and saveSightSeeing.
                    if (journeyData.getTripType().equalsIgnoreCase("Personal")) {
                        setPersonalTripType();
                    } else {
                        setOfficialTripType();
                    }
                    populateSummary();
                    saveSightSeeing();
                } catch (Exception ignored) {
                }
            }
        }
        binding.toolbar.setHeader(R.drawable.ic_arrow_18, getString(R.string.journey_planner_title), false);

        // The fragment is looked up only after setContentView has inflated it. This activity is
        // then registered for its route, plugin and navigation callbacks.
        mapFragment3 = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragmentSummary);
        viewModel = (JourneyPlannerViewModel) new androidx.lifecycle.ViewModelProvider(this).get(JourneyPlannerViewModel.class);

        if (mapFragment3 != null) {
            mapFragment3.setLogoBottomMargin(50);
            mapFragment3.pauseLocationUpdates();
            mapFragment3.routeCallback = this;
            mapFragment3.pluginCallback = this;
            mapFragment3.navigationCallback = this;
        }
    }

    @Override
    public final void onReady() {
        // Route drawing waits until this point because the route request goes through the ready
        // map.
        mapFragment3.pauseLocationUpdates();
        drawRoute();
    }

    public final void drawRoute() {

        if (journeyData == null) return;

        // The loader is hidden again by onRouteResponse, onRouteSelected or onRouteFailed.
        showLoader();
        Source source = journeyData.getSource();
        Destination destination = journeyData.getDestination();

        mapFragment3.requestRouteWithListWaypoints(
                source.getLatitude(),
                source.getLongitude(),
                destination.getLatitude(),
                destination.getLongitude(),
                journeyData.getWaypoints());
    }

    /**
     * Opens a time picker that starts at the journey's current alarm time and is capped at the
     * alarmTime field. If that cap falls on today, the earliest choice is the current time.
     * Example: with a cap of 18:30 today at 14:05, the range is 14:05 to 18:30; with a cap
     * tomorrow, only the 18:30 maximum applies.
     */
    public final void showAlarmPicker() {
        alarmCalendar = Calendar.getInstance();
        // Unboxing the Long throws if the journey has no alarm time.
        alarmCalendar.setTimeInMillis(journeyData.getAlarmTime());

        Calendar maxAlarmCalendar = Calendar.getInstance();
        maxAlarmCalendar.setTimeInMillis(alarmTime);

        TimePickerDialogHelper alarmTimerPickerDialog;

        // Sets a one-minute step for the picker.
        TimePickerDialogHelper.setTimePickerInterval(1);

        alarmTimerPickerDialog = new TimePickerDialogHelper(this,
                this, alarmCalendar.get(Calendar.HOUR_OF_DAY), alarmCalendar.get(Calendar.MINUTE), false);

        if (ReminderDateUtils.isSameDate(Calendar.getInstance().getTimeInMillis(), maxAlarmCalendar.getTimeInMillis())) {
            alarmTimerPickerDialog.setMin(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        }
        alarmTimerPickerDialog.setMax(maxAlarmCalendar.get(Calendar.HOUR_OF_DAY),
                maxAlarmCalendar.get(Calendar.MINUTE));
        alarmTimerPickerDialog.show();
    }

    /**
     * Appends one marker option per response at that response's position, using the shared
     * sightseeing icon. It does not clear the static list, so callers clear it first.
     */
    public final void addMarkersFromResponses(ArrayList<Response> responses) {
        for (Response response : responses) {
            LatLng latLng = new LatLng(response.latitude, response.longitude);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.m = null;
            markerOptions.c = latLng;
            markerOptions.l = markerIcon;
            markerOptions.k = String.valueOf(markerIcon);
            markerOptionsList.add(markerOptions);
        }
    }

    /**
     * Only for a journey update: copies each sightseeing stop of the journey into the
     * application-wide response list, so onRouteSelected shows them as markers. Entries are
     * appended with no check for ones already present.
     */
    public final void saveSightSeeing() {
        if (isForJourneyUpdate) {

            List<SightSeeing> sightSeeingList = journeyData.getSightSeeing();

            for (SightSeeing sightSeeing : sightSeeingList) {
                String name = sightSeeing.getName();
                Double latitude = sightSeeing.getLatitude();
                Double longitude = sightSeeing.getLongitude();

                Response response = new Response();
                response.name = name;
                response.latitude = latitude;
                response.longitude = longitude;
                MahindraApplication.getInstance().addResponse(response);
            }
        }
    }

    public final void populateSummary() {

        // A missing source or a missing name shows "Not Available"; the destination is handled the
        // same way below.
        binding.sourceText.setText(journeyData.getSource() != null && journeyData.getSource().getName() != null
                ? journeyData.getSource().getName() : "Not Available");
        binding.destinationText.setText(journeyData.getDestination() != null && journeyData.getDestination().getName() != null ?
                journeyData.getDestination().getName() : "Not Available");

        // With isStartOrReachBy set and a start time present, the ETA label shows the reach-by
        // time. Otherwise, when a reach-by time exists, the start-by label shows the start time.
        // The format is 12-hour time with AM/PM, then the date on a second line.
        if (isStartOrReachBy && journeyData.getStartBy() != null) {
            binding.timeLabel.setText(R.string.txt_eta);
            binding.timeValue.setText(DateFormat.format("hh:mm aa\ndd MMM yyyy", journeyData.getReachBy()));
        } else if (journeyData.getReachBy() != null) {
            binding.timeLabel.setText(R.string.txt_start_by);
            binding.timeValue.setText(DateFormat.format("hh:mm aa\ndd MMM yyyy", journeyData.getStartBy()));
        }

        binding.distanceValue.setText(journeyData.getDays() != null ? "" + journeyData.getDistance() : "-");
        binding.daysValue.setText(journeyData.getDays() != null ? "" + journeyData.getDays() : "0");
        // Shows the waypoint count minus two, so 5 waypoints display "3" and 2 display "0".
        binding.stopsValue.setText(String.format("%d", journeyData.getWaypoints().size() - 2));

        if (journeyData.getTripDuration() != null) {
            // Converts the duration from milliseconds to whole hours and leftover minutes.
            // Example: 5,430,000 ms becomes 5430 s, which is 1 hour (5430/3600) and 30 minutes
            // (1830/60).
            long seconds = journeyData.getTripDuration() / 1000;
            int hours = (int) (seconds / 3600);
            int minutes = (int) ((seconds % 3600) / 60);
            binding.hoursValue.setText(String.format("%d", hours));
            binding.minutesValue.setText(String.format("%d", minutes));
        }


        if (journeyData.getAlarmTime() != null) {
            // The stored value becomes the maximum for showAlarmPicker.
            alarmTime = journeyData.getAlarmTime();
            binding.alarmTimeText.setText(DateFormat.format("hh:mm aa\ndd MMM yyyy", journeyData.getAlarmTime()));
        }

        // Assumes a destination is present, unlike the null-checked text above.
        binding.exploreText.setText("Explore " + journeyData.getDestination().getName());
    }

    @Override
    public final void onComplete2() {
        // The alert is shown only while the activity is not finishing, because the dialog needs a
        // live window.
        hideLoader();
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.event_save_done), "", true, false, "", true);
        }
        // Run the follow-up task after a short delay

        final Timer timer = new Timer();
        // The task runs 2100 ms later on the Timer's own background thread and receives the timer
        // itself.
        timer.schedule(new DelayedActionTask(this, timer, 5), 2100);


    }

    @Override
    public final void onMessage(String message) {
        // Splits the message into parts. Exactly two parts are shown joined; any other count, or a
        // null message, shows an empty message with a different display code. Parsing failures are
        // swallowed.
        hideLoader();
        if (!isFinishing())
            try {
                if (message != null) {
                    ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);

                    if (errorMessages.size() == 2) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessages.get(0) + errorMessages.get(1), true, 6);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                    }
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                }
            } catch (Exception ignored) {
            }
    }

    /**
     * Places the waypoint markers, icon markers at the source and destination, and a destination
     * marker whose options are kept in destinationMarkerOptions. It then requests a location key
     * for the destination and hides the loader. Next it rebuilds the sightseeing markers and
     * finally shows the weather forecast along the route.
     */
    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList<LatLng> coordinates) {
        addWaypointMarkers(mapFragment3, journeyData.getWaypoints());
        routeMarkers.clear();
        mapFragment3.addIconMarker(journeyData.getSource().getLatitude(), journeyData.getSource().getLongitude(), 2131233462);
        mapFragment3.addIconMarker(journeyData.getDestination().getLatitude(), journeyData.getDestination().getLongitude(), 2131231421);

        Icon markerIcon = iconFactory.fromResource(2131231421);
        LatLng latLng = new LatLng(journeyData.getDestination().getLatitude(), journeyData.getDestination().getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.m = null;
        markerOptions.c = latLng;
        markerOptions.l = markerIcon;
        destinationMarkerOptions = markerOptions;
        mapFragment3.deselectAllMarkers();
        mapFragment3.addMarker(destinationMarkerOptions);

        double latitude = journeyData.getDestination().getLatitude();
        double longitude = journeyData.getDestination().getLongitude();

        // Sends the destination as "latitude,longitude" together with the user's JWT. The reply is
        // handled asynchronously by PlannerResponseCallback.
        ServiceFactory.getInstance().apiService.getLocationKey(MahindraApplication.getInstance().getJwtToken(), "YOUR_EVTETRO_API_KEY", latitude + "," + longitude)
                .enqueue(new PlannerResponseCallback(this, latitude, longitude, 0));

        hideLoader();
        try {
            ArrayList<Response> responses = MahindraApplication.getInstance().getResponses();

            ArrayList<MarkerOptions> markers = markerOptionsList;
            // Each marker from the previous set is removed from the map before the static list is
            // cleared, so only the new set is drawn. Any failure here or in reading the responses
            // is swallowed, which leaves the route without sightseeing markers.
            try {
                if (markers.size() > 0) {
                    for (MarkerOptions markerOptions1 : markers) {
                        Marker marker = markerOptions1.getMarker();
                        EvtetroMap evtetroMap = mapFragment3.evtetroMap;
                        if (evtetroMap != null) {
                            evtetroMap.removeMarker(marker);
                        }
                    }
                }
                markers.clear();
                // An empty response list leaves the map without sightseeing markers.
                if (!(responses.size() <= 0)) {
                    addMarkersFromResponses(responses);
                    EvtetroMap evtetroMap = mapFragment3.evtetroMap;
                    if (evtetroMap != null) {
                        evtetroMap.addMarkers(markers);
                    }
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }

        if (mapFragment3 != null && coordinates != null && !coordinates.isEmpty()) {
            // The forecast uses the fragment's tripHours and runs only when the route has
            // coordinates.
            showWeatherForecast(mapFragment3, mapFragment3.tripHours, coordinates);
        }
    }

    public final void setPersonalTripType() {
        // The badge is hidden and the text and icon switch to the personal variant;
        // setOfficialTripType below does the same for official trips.
        binding.tripTypeBadge.setVisibility(View.INVISIBLE);
        tripType = "Personal";
        binding.tripTypeText.setText("Personal");
        binding.tripTypeIcon.setImageResource(2131232563);
    }

    public final void setOfficialTripType() {
        binding.tripTypeBadge.setVisibility(View.INVISIBLE);
        tripType = "Official";
        binding.tripTypeText.setText("Official");
        binding.tripTypeIcon.setImageResource(2131232548);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Markers are refreshed only for result code 2.
        if (resultCode == 2 && resultCode != RESULT_CANCELED) {
            refreshMarkers();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Markers are refreshed only when the new intent sets FOR_SIGHT_SEEING. getIntent() still
        // returns the original intent, because setIntent is not called.
        final boolean isForSightSeeing = intent.getBooleanExtra("FOR_SIGHT_SEEING", false);
        if (isForSightSeeing) {
            refreshMarkers();
        }
    }

    /**
     * Rebuilds the sightseeing markers from the application's response list. If reading that list
     * throws, it returns and leaves the map unchanged. When old markers exist, the whole map is
     * cleared and drawRoute asks for the route again, so the route and endpoint markers return
     * through onRouteSelected.
     */
    public final void refreshMarkers() {
        ArrayList<Response> responses;
        try {
            responses = MahindraApplication.getInstance().getResponses();
        } catch (Exception e) {
            return;
        }

        ArrayList<MarkerOptions> markers = markerOptionsList;
        try {
            if (markers.size() > 0) {
                for (MarkerOptions markerOptions1 : markers) {
                    mapFragment3.clearMap();
                }
                drawRoute();
            }
            markers.clear();
            if (!(responses.size() <= 0)) {
                addMarkersFromResponses(responses);
                EvtetroMap evtetroMap = mapFragment3.evtetroMap;
                if (evtetroMap != null) {
                    evtetroMap.addMarkers(markers);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int min) {
        // Keeps the alarm's date and replaces only its hour and minute. Seconds and milliseconds
        // from the earlier alarm time remain.
        alarmCalendar.set(alarmCalendar.get(Calendar.YEAR), alarmCalendar.get(Calendar.MONTH),
                alarmCalendar.get(Calendar.DAY_OF_MONTH), hour, min);

        long now = Calendar.getInstance().getTimeInMillis();
        long alarmTimerInMillis = alarmCalendar.getTimeInMillis();

        // Only a future time is accepted. Example: with the alarm dated today and the clock at
        // 14:05, picking 13:50 is rejected with a message.
        if (alarmCalendar.getTimeInMillis() > now) {
            // This local shadows the alarmTime field, so the picker's maximum stays unchanged.
            long alarmTime = alarmCalendar.getTimeInMillis();
            binding.alarmTimeText.setText(DateFormat.format("hh:mm aa\ndd MMM yyyy", alarmTime));
            journeyData.setAlarmTime(alarmTime);
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "Alarm time already passed.", true, 6);
        }
    }

    /** The directions arrived; the route itself is drawn through onRouteSelected. */
    @Override
    public final void onRouteResponse(DirectionsResponse response) {
        hideLoader();
    }

    @Override
    public final void onRouteFailed() {
        // Hides the loader started in drawRoute and reports that no route was found.
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, "Unable to find any route", true, 6);
    }
}
