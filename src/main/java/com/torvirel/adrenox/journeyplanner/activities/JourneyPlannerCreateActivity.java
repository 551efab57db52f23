/*
 * Builds a journey plan from a source, a destination and up to five stops in between. It asks the
 * map fragment for a route and derives the start, reach, alarm, reminder and reassessment times
 * from a picked date and time plus the route's duration. The start values come from intent extras,
 * from a saved journey being updated, or from a handed-over waypoint list; with no source, the
 * first GPS fix is reverse-geocoded. The waypoints list is shared with the list adapter and keeps
 * the source at index 0 and the destination last. Place searches come back through
 * onActivityResult to change the source, a stop or the destination, and each change redraws the
 * route. Route callbacks set tripDuration, days and distance, which updateTimes needs before it
 * accepts a time; openSummary then packs everything into JourneyData and opens the summary screen.
 */
package com.torvirel.adrenox.journeyplanner.activities;

import android.app.Activity;
import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteResponseCallback;
import com.torvirel.adrenox.routeandplace.response.ValidationResponse;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.databinding.ActivityCreateJourneyPlannerBinding;
import com.torvirel.adrenox.journeyplanner.adapter.WayPointListener;
import com.torvirel.adrenox.journeyplanner.fragments.JourneyPlannerFragmentListener;
import com.torvirel.adrenox.journeyplanner.models.Destination;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.journeyplanner.models.PlaceObject;
import com.torvirel.adrenox.journeyplanner.models.Source;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.journeyplanner.utils.JourneyPlannerUtils;
import com.torvirel.adrenox.pickupreminder.utils.TimePickerDialogHelper;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.annotations.Icon;
import com.evtetro.sdk.maps.annotations.IconFactory;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.geocoding.EvtetroGeoCoding;
import com.evtetro.sdk.services.api.geocoding.EvtetroGeoCodingManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class JourneyPlannerCreateActivity extends JourneyPlanBaseActivity implements MapReadyCallback,
        RouteResponseCallback, LocationCallback, WayPointListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,
        ProgressHost, ActionListener, JourneyPlannerFragmentListener, PlaceCallback, RouteCallback {
    /**
     * Day, short month name, year and a 12-hour clock with AM/PM marker; used for both timeView
     * and the message line, so the two always show times in the same form.
     */
    public final String dateFormatPattern = "dd MMM yyyy, hh:mm aa";
    public JourneyPlannerCreateActivity activity;
    /**
     * Holds the picked date and time; null until showDatePicker runs or onRouteResponse restores a
     * saved start. onDateSet and onTimeSet write into it, so a picker must have opened first.
     */
    public Calendar calendar;
    /**
     * showDatePicker points this at the same instance as calendar, so it seeds the time picker
     * with the hour and minute of when the date picker opened.
     */
    public Calendar dateCalendar;
    /**
     * Kept between onDateSet and onTimeSet because onTimeSet rewrites the whole date and time on
     * calendar in one set call.
     */
    public int selectedYear, selectedMonth, selectedDay;

    /**
     * 0.0 in both coordinates means "not known yet": onLocationChanged fills them only in that
     * case, and refreshRoute and onAddWayPoint refuse non-positive values.
     */
    public double sourceLat = 0.0;
    public double sourceLng = 0.0;
    /**
     * Default label, replaced by the reverse-geocoded address in onPlaceFound or by the saved or
     * handed-over source name.
     */
    public String sourceName = "Current Location";
    public double destinationLat = 0.0;
    public double destinationLng = 0.0;
    public String destinationName;
    public Icon markerIcon;
    public MarkerOptions sourceMarkerOptions;
    /**
     * One LatLng is mutated in place by updateSourceMarker rather than replaced, so the field can
     * stay final.
     */
    public final LatLng sourceLatLng = new LatLng(0.0, 0.0);
    /**
     * Final because the adapter holds this same list; it must be changed with add, set or clear,
     * followed by a notify call, never reassigned.
     */
    public final ArrayList<Waypoint> waypoints = new ArrayList<>();
    public ArrayList<Waypoint> tbtWaypoints = new ArrayList<>();
    /**
     * True when the user's picked time is the start time, false when it is the reach time;
     * updateTimes derives the other time from it, and it is passed to the summary as
     * isStartOrReachBy.
     */
    public boolean isStartMode = true;
    public boolean comingFromTbt = false;
    public long eta;
    /**
     * Whole days the route spans, rounded up from the route duration in onRouteResponse.
     */
    public long days = 1;
    public String tripType = "Personal";
    /**
     * startBy, reachBy, alarmTime, reminderTime and reassessmentTime are epoch milliseconds;
     * tripDuration is a length in milliseconds.
     */
    public long startBy = 0;
    public long reachBy = 0;
    public long tripDuration = 0;
    public long reassessmentTime = 0;
    public long reminderTime = 0;
    public long alarmTime = 0;
    public double distance = 0;
    public boolean isJourneyUpdate = false;
    public JourneyData journeyData = new JourneyData();
    public String flightNumber = "";
    /**
     * Sent to the summary only for new journeys, so an updated journey keeps whatever sightseeing
     * data it already had.
     */
    public final ArrayList sightSeeing = new ArrayList<>();

    /**
     * Set from onRouteSelected and handed to the summary through the application singleton in
     * openSummary rather than through the intent.
     */
    public ArrayList routePoints;
    public String eventLocation = "";
    // View tag keys holding the selected start and reach times
    public final int startTagKey = 2127685662;
    public final int endTagKey = 1986983469;
    /**
     * Set in onTimeSet when a reach time is picked and cleared by updateTimes, which then shows
     * that reach time and an estimated start.
     */
    public boolean isSelectingStart = false;
    /**
     * Raised by onTimeSet so the next setTimeText stores the estimated time as a view tag once;
     * the updateTimes call from onRouteResponse leaves the tags alone because the flag is down
     * then.
     */
    public boolean isTimeSelectPending = false;

    public ActivityCreateJourneyPlannerBinding binding;
    public MMIMapFragment mapFragment2;
    public MultiViewTypeAdapter waypointAdapter;


    /**
     * Binding comes first because intent parsing already touches binding.timeView, and the
     * waypoint list must be complete before the adapter wraps it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_journey_planner);
        binding.setHost(this);
        binding.setListener(this);
        // Applies the host and listener variables at once, so layout click bindings work before
        // the first frame.
        binding.executePendingBindings();

        // One icon is loaded here and reused every time updateSourceMarker rebuilds the source
        // marker.
        markerIcon = IconFactory.getInstance(this).fromResource(R.drawable.ic_map_poi);

        /*
         * Fetch Source and Destination From Intent
         * */
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Missing extras fall back to 0.0, which the rest of the class reads as an unknown
            // location.
            sourceLat = getIntent().getDoubleExtra("current_loc_lat", 0.0);
            sourceLng = getIntent().getDoubleExtra("current_loc_lng", 0.0);
            destinationName = getIntent().getStringExtra("destination_name");
            destinationLat = getIntent().getDoubleExtra("destination_loc_lat", 0.0);
            destinationLng = getIntent().getDoubleExtra("destination_loc_lng", 0.0);
            isJourneyUpdate = getIntent().getBooleanExtra("isForJourneyUpdate", false);
            comingFromTbt = getIntent().getBooleanExtra("comingFromTBT", false);
            // getParcelableExtra returns null when the extra is absent, which is why journeyData
            // is null-checked before use and recreated in openSummary.
            journeyData = getIntent().getParcelableExtra("journeyRequestData");
            tbtWaypoints = getIntent().getParcelableArrayListExtra("waypointsFromTBT");

            // Any exception here drops the rest of the block without a message; eventLocation is
            // read first, so it survives a failed event lookup and is geocoded later in
            // onPlaceFound.
            try {
                eventLocation = getIntent().getStringExtra("eventLocation");
                String selectedEvent = getIntent().getStringExtra("addToCarEventId");
                Event event = (Event) okhttp3.internal.platform.SharedHelpers.readEvents(this, selectedEvent).get(0);
                String dateTime = event.dateTime;
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.ENGLISH);
                try {
                    format.parse(dateTime);
                } catch (ParseException ignored) {
                }
                // Clears any stored start time, so a time must be picked afresh for this event.
                binding.timeView.setTag(startTagKey, null);
            } catch (Exception ignored) {

            }
        }

        /*
         * For Journey Update
         * */
        if (isJourneyUpdate && journeyData != null) {
            waypoints.clear();
            sourceLat = journeyData.getSource().getLatitude();
            sourceLng = journeyData.getSource().getLongitude();
            sourceName = journeyData.getSource().getName();
            destinationLat = journeyData.getDestination().getLatitude();
            destinationLng = journeyData.getDestination().getLongitude();
            destinationName = journeyData.getDestination().getName();
            updateSourceMarker();
            if (journeyData.getWaypoints() == null || journeyData.getWaypoints().isEmpty()) {
                // With no known source the first row gets an empty name, so the list shows a blank
                // source until the GPS fix is geocoded.
                waypoints.add(new Waypoint(sourceLat, sourceLng, (sourceLat != 0.0 || sourceLng != 0.0) ? sourceName : ""));
                waypoints.add(new Waypoint(destinationLat, destinationLng, destinationName));
            } else {
                waypoints.add(new Waypoint(sourceLat, sourceLng, (sourceLat != 0.0 || sourceLng != 0.0) ? sourceName : ""));
                for (Waypoint w : journeyData.getWaypoints()) {
                    // Saved waypoints may include the source and destination themselves; a stop is
                    // kept only if its coordinates differ exactly from both. For example, with
                    // source (12.9, 77.6), a saved point at (12.9, 77.6) is dropped because the
                    // source row was already added.
                    if ((w.getLatitude() != journeyData.getSource().getLatitude()
                            || w.getLongitude() != journeyData.getSource().getLongitude())
                            && (w.getLatitude() != journeyData.getDestination().getLatitude()
                            || w.getLongitude() != journeyData.getDestination().getLongitude())) {
                        waypoints.add(w);
                    }
                }
                waypoints.add(new Waypoint(destinationLat, destinationLng, destinationName));
            }
        } else if (comingFromTbt) {
            waypoints.clear();
            // The first and last handed-over points become the source and destination, and the
            // whole list is copied in unchanged, ends included.
            sourceLat = tbtWaypoints.get(0).getLatitude();
            sourceLng = tbtWaypoints.get(0).getLongitude();
            sourceName = tbtWaypoints.get(0).getName();
            destinationLat = tbtWaypoints.get(tbtWaypoints.size() - 1).getLatitude();
            destinationLng = tbtWaypoints.get(tbtWaypoints.size() - 1).getLongitude();
            destinationName = tbtWaypoints.get(tbtWaypoints.size() - 1).getName();
            updateSourceMarker();
            waypoints.addAll(tbtWaypoints);
        } else {
            waypoints.add(new Waypoint(sourceLat, sourceLng, (sourceLat != 0.0 || sourceLng != 0.0) ? sourceName : ""));
            waypoints.add(new Waypoint(destinationLat, destinationLng, destinationName));
        }

        // Runs after the list is built, since the list height depends on how many points it holds.
        adjustMapHeight();

        mapFragment2 = (MMIMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapFragment);

        binding.toolbar.setHeader(R.drawable.ic_arrow_18, getString(R.string.journey_planner_title), false);
        // The form's Next goes on to the journey's summary.
        findViewById(R.id.textView37).setOnClickListener(view -> openSummary());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.waypointList.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(binding.waypointList);
        binding.waypointList.setHasFixedSize(true);
        // The adapter gets the same waypoints list by reference, so later add and set calls on it
        // show up after a notify.
        waypointAdapter = new MultiViewTypeAdapter(this, waypoints, 4);
        binding.waypointList.setAdapter(waypointAdapter);

        if (isJourneyUpdate && journeyData != null) {
            if (journeyData.getWaypoints() != null && journeyData.getWaypoints().size() > 0) {
                waypointAdapter.notifyDataSetChanged();
            }

            // Any trip type other than "Personal" (ignoring case) is shown as official.
            if (journeyData.getTripType().equalsIgnoreCase("Personal")) {
                setPersonalTripType();
            } else {
                setOfficialTripType();
            }
            binding.daysText.setText(String.format("%d", journeyData.getDays()));

        }

        if (mapFragment2 != null) {

            // The loader is shown only when a location fix can come; onLocationChanged hides it.
            if (mapFragment2.hasLocationPermission()) {
                showLoader();
            }

            mapFragment2.setLogoBottomMargin(50);

            // Updates are paused here and again after each fix in onLocationChanged, so the fix is
            // handled once and not followed.
            mapFragment2.pauseLocationUpdates();

            //Map callbacks
            mapFragment2.routeCallback = this;
            // This activity also serves as the fragment's plugin and navigation callback.
            mapFragment2.pluginCallback = this;
            mapFragment2.navigationCallback = this;
        }
    }

    /**
     * Runs once the map is ready; request code 1234 is answered through onPermissionGranted, which
     * passes it on to the map fragment.
     */
    @Override
    public final void onReady() {
        //refreshRoute for initial setup if already having both source and destination
        this.refreshRoute();
        if (!mapFragment2.hasLocationPermission()) {
            requestPermissionsWithRationale(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    R.string.main_permission_request,
                    1234
            );
        }
    }

    /**
     * Looks the map fragment up again and hands it the request code, so the fragment can start
     * location work after the grant.
     */
    @Override
    public final void onPermissionGranted(int requestCode) {

        MMIMapFragment mapFragment = (MMIMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapFragment);

        if (mapFragment != null) {
            mapFragment.handlePermissionResult(requestCode);
        }

    }

    /**
     * Hides the loader from onCreate; if the source is still unknown it takes this fix and shows
     * the loader again until onPlaceFound or onPlaceNotFound answers the reverse geocode.
     */
    @Override
    public final void onLocationChanged(Location location) {
        hideLoader();
        //Code for initial setup if source and destination is not set and getting from GPS
        if (sourceLat == 0.0 && sourceLng == 0.0) {
            showLoader();
            sourceLat = location.getLatitude();
            sourceLng = location.getLongitude();
            CommonHelper.reverseGeocode(sourceLat, sourceLng, this);
        }
        mapFragment2.pauseLocationUpdates();
    }

    /**
     * Proceeds only when a time is shown in timeView, which updateTimes clears on any error, and
     * at least source and destination exist. It reuses a saved journeyData so the fields not set
     * here are kept.
     */
    public final void openSummary() {
        if (!binding.timeView.getText().toString().isEmpty() && waypoints.size() >= 2) {
            Intent intent = new Intent(this, JourneyPlannerSummaryActivity.class);
            if (journeyData == null) {
                journeyData = new JourneyData();
            }
            journeyData.setAlarmTime(alarmTime);
            journeyData.setDays(days);
            journeyData.setDestination(new Destination(destinationLat, destinationLng, destinationName));
            journeyData.setDistance(distance);
            journeyData.setEta(eta);
            journeyData.setFlightNumber(flightNumber);
            journeyData.setJourneyCompleted(false);
            if (isJourneyUpdate) {
                journeyData.setJourneyId(journeyData.getJourneyId());
            }
            journeyData.setReachBy(reachBy);
            journeyData.setReassessmentTime(reassessmentTime);
            journeyData.setReminderTime(reminderTime);

            // Route points travel through the application singleton, and the route data field is
            // sent empty.
            MahindraApplication.getInstance().routePoints = routePoints;
            journeyData.setRouteData("");

            if (!isJourneyUpdate) {
                journeyData.setSightSeeing(sightSeeing);
            }

            journeyData.setSource(new Source(sourceLat, sourceLng, sourceName));
            journeyData.setStartBy(startBy);
            journeyData.setTripDuration(tripDuration);
            journeyData.setTripType(tripType);
            journeyData.setVehicleId(MahindraApplication.getInstance().vehicleId);
            journeyData.setWaypoints(waypoints);
            intent.putExtra("journeyRequestData", journeyData);
            intent.putExtra("isStartOrReachBy", isStartMode);
            intent.putExtra("isForJourneyUpdate", isJourneyUpdate);
            // Request code 9999: onActivityResult finishes this screen when the summary returns
            // anything but cancelled.
            startActivityForResult(intent, 9999);
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "Enter all the mandatory fields.", true, 6);

        }
    }

    /** The flight number sheet is done: the journey goes on to its summary. */
    @Override
    public final void onFlightNumberEntered() {
        openSummary();
    }

    /**
     * Both trip type setters hide the badge, set tripType and update its label and icon.
     */
    public final void setPersonalTripType() {
        binding.tripTypeBadge.setVisibility(View.INVISIBLE);
        tripType = "Personal";
        binding.tripTypeText.setText(tripType);
        binding.tripTypeIcon.setImageResource(R.drawable.ic_user_line_green);
    }

    public final void setOfficialTripType() {
        binding.tripTypeBadge.setVisibility(View.INVISIBLE);
        tripType = "Official";
        binding.tripTypeText.setText(tripType);
        binding.tripTypeIcon.setImageResource(R.drawable.ic_laptop_green);
    }

    /**
     * Past days are blocked from the current moment; a past time on today can still be picked, and
     * updateTimes rejects it.
     */
    public final void showDatePicker() {
        dateCalendar = calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, this, dateCalendar.get(Calendar.YEAR),
                dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH));
        // This local variable hides the calendar field; it only supplies the minimum date.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * calendar.set changes only the date, keeping the time of day from when the picker opened; the
     * time picker then opens seeded with that hour and minute.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;

        calendar.set(year, month, day);
        TimePickerDialogHelper timePickerDialog = new TimePickerDialogHelper(activity, this, dateCalendar.get(Calendar.HOUR_OF_DAY),
                dateCalendar.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    /**
     * i is the hour of day and i1 the minute. In reach mode the end tag gets the reach time minus
     * the duration; for example, a reach time of 18:00 with a 2-hour route stores 16:00.
     */
    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i1) {
        isTimeSelectPending = true;
        calendar.set(selectedYear, selectedMonth, selectedDay, i, i1);
        if (isStartMode) {
            startBy = calendar.getTimeInMillis();
            binding.timeView.setTag(startTagKey, startBy);
        } else {
            reachBy = calendar.getTimeInMillis();
            long estimatedTime = calendar.getTimeInMillis() - tripDuration;
            isSelectingStart = true;
            binding.timeView.setTag(endTagKey, estimatedTime);

        }
        updateTimes();
    }

    /**
     * Needs a loaded route, since tripDuration stays 0 until onRouteResponse. It fills in the
     * missing start or reach time, the derived times, and the text shown, or it clears the time
     * after the first failed check.
     */
    public final void updateTimes() {
        // Check if Trip Duration is there or not
        if (tripDuration != 0) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            String errorMessage = "";
            if (isStartMode) {
                // User Selected the Start Time

                // Update Reach time Based on Start
                reachBy = startBy + tripDuration;//(in milliseconds)

            } else {
                // User Selected the Reach Time

                // Update the Start Time
                startBy = reachBy - tripDuration;//(in milliseconds)

            }
            // Calculating Alarm Time
            alarmTime = startBy - (JourneyPlannerUtils.getLongPreference(this, "reminderValue") * 900000L);
            // The alarm is startBy minus reminderValue quarter-hours (900000 ms each), and
            // reassessment is the alarm minus reassessmentValue hours. With startBy 10:00,
            // reminderValue 2 and reassessmentValue 1, the alarm is 09:30 and reassessment is
            // 08:30.
            reassessmentTime = alarmTime - (JourneyPlannerUtils.getLongPreference(this, "reassessmentValue") * 3600000L);
            // Round off to the nearest 15 minutes
            long reassessmentFloor = reassessmentTime / 900000L * 900000L;
            // Floor and floor plus 15 minutes bound the value; the nearer one wins, and a tie goes
            // to the floor.
            long reassessmentCeil = reassessmentFloor + 900000L;
            // For example, 08:37 is 7 minutes past 08:30 and 8 minutes before 08:45, so it becomes
            // 08:30; 08:38 becomes 08:45.
            reassessmentTime = reassessmentTime - reassessmentFloor > reassessmentCeil - reassessmentTime
                    ? reassessmentCeil : reassessmentFloor;
            // The ETA is the reach time whichever time the user picked.
            eta = reachBy;

            // Calculating Reminder Time
            reminderTime = startBy - (JourneyPlannerUtils.getLongPreference(this, "reminderValue") * 3600000L);
            // Round off to the nearest 15 minutes
            long reminderFloor = reminderTime / 900000L * 900000L;
            // Unlike the alarm, the reminder counts reminderValue as whole hours: startBy 10:00
            // with a value of 2 gives 08:00, then it is rounded to the nearest quarter hour the
            // same way.
            long reminderCeil = reminderFloor + 900000L;
            reminderTime = reminderTime - reminderFloor > reminderCeil - reminderTime ? reminderCeil : reminderFloor;

            // Both Start and Reach Time should not be less than Current Time
            if (!com.bumptech.glide.AppHelpers.isAfter(currentTime, startBy)) {
                // Checks run in this order (start, reach, alarm, then a distance under 1 km), and
                // only the first one that fails sets the message.
                errorMessage = getString(R.string.start_time_passed);
            } else if (!com.bumptech.glide.AppHelpers.isAfter(currentTime, reachBy)) {
                errorMessage = getString(R.string.reach_time_passed);
            } else if (!com.bumptech.glide.AppHelpers.isAfter(currentTime, alarmTime)) {
                errorMessage = getString(R.string.alarm_already_passed);
            } else if (distance < 1) {
                errorMessage = getString(R.string.distance_error_message);
            }

            if (errorMessage.isEmpty()) {
                if (isStartMode) {
                    // Start mode: timeView shows the picked start, and the message shows the start
                    // plus the duration as the arrival.
                    binding.timeView.setText(DateFormat.format(dateFormatPattern, calendar.getTimeInMillis()));

                    long estimatedTime = calendar.getTimeInMillis() + tripDuration;
                    setTimeText("arrival", estimatedTime, calendar.getTimeInMillis(), R.string.est_arrival_time);

                } else {
                    // A fresh reach pick: timeView shows the reach time, and the message shows the
                    // reach time minus the duration as the start.
                    if (isSelectingStart) {
                        isSelectingStart = false;
                        long estimatedTime = calendar.getTimeInMillis() - tripDuration;
                        binding.timeView.setText(DateFormat.format(dateFormatPattern, calendar.getTimeInMillis()));
                        setTimeText("start", estimatedTime, 0, R.string.est_start_time);
                    } else {
                        // Here calendar holds a start, so timeView shows the start plus the
                        // duration as the reach time, and the message shows the start.
                        long estimatedTime = calendar.getTimeInMillis() + tripDuration;
                        binding.timeView.setText(DateFormat.format(dateFormatPattern, estimatedTime));
                        setTimeText("start", calendar.getTimeInMillis(), 0, R.string.est_start_time);
                    }
                }
            } else {
                // Clearing the tags, message and timeView makes openSummary refuse until a valid
                // time is picked.
                binding.timeView.setTag(startTagKey, null);
                binding.timeView.setTag(endTagKey, null);

                binding.msgText.setText(getString(R.string.jp_default_msg));
                binding.timeView.setText("");

                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "Please select the journey route first.", true, 6);
        }

    }

    /**
     * Always updates the message with estimatedTime, but stores a tag only once per user pick. A
     * "start" call stores estimatedTime under the start key; any other type stores time under the
     * end key. For example, start mode at 10:00 on a 2-hour route shows 12:00 and stores 10:00.
     */
    public final void setTimeText(String type, long estimatedTime, long time, int alertMessage) {
        binding.msgText.setText(getString(alertMessage, DateFormat.format(dateFormatPattern, estimatedTime).toString()));
        if (isTimeSelectPending) {
            isTimeSelectPending = false;
            if (!TextUtils.isEmpty(type) && type.equals("start")) {
                binding.timeView.setTag(startTagKey, estimatedTime);
            } else {
                binding.timeView.setTag(endTagKey, time);

            }
        }
    }

    /**
     * All four coordinates must be strictly positive, so an unknown (0.0) end point skips the
     * request; the loader is hidden by the route callbacks.
     */
    public final void refreshRoute() {
        //we are redrawing route for every change no comparison to existing route
        if (sourceLat > 0 && sourceLng > 0 && destinationLat > 0 && destinationLng > 0) {
            showLoader();
            mapFragment2.requestRouteWithListWaypoints(sourceLat, sourceLng, destinationLat, destinationLng, waypoints);
        }
    }

    /**
     * Takes the first route. Duration comes in seconds and is kept as milliseconds; days round up,
     * so 108000 s (1.25 days) gives 2 and a zero duration gives 0. Distance comes in metres and is
     * kept as km to one decimal, so 12345 m becomes 12.3.
     */
    @Override
    public final void onRouteResponse(DirectionsResponse response) {
        hideLoader();
        DirectionsRoute route = response.routes().get(0); // First route
        if (route.duration() != null) {
            double durationDouble = route.duration();
            tripDuration = (long) (durationDouble * 1000);
            // Calculate Days

            days = (int) Math.ceil(durationDouble / 86400);

            if (route.distance() != null) {
                distance = (Math.round((route.distance() / 1000) * 10.0)) / 10.0; // Get km
            }
        }

        // When updating, the saved start is put back on both tags and in calendar, and updateTimes
        // recomputes reach and the derived times with the new duration.
        if (isJourneyUpdate && journeyData != null && journeyData.getStartBy() != null) {
            binding.timeView.setTag(endTagKey, journeyData.getStartBy());
            binding.timeView.setTag(startTagKey, journeyData.getStartBy());
            startBy = journeyData.getStartBy();
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startBy);
            updateTimes();
        }
    }

    /**
     * Draws the waypoint and source markers and keeps the route points for openSummary; a weather
     * forecast is shown only when the route has points.
     */
    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList routePoints) {
        addWaypointMarkers(mapFragment2, waypoints);
        mapFragment2.addIconMarker(sourceLat, sourceLng, R.drawable.ic_map_poi);
        mapFragment2.showRouteInfoMarker();
        this.routePoints = routePoints;
        if (mapFragment2 != null && routePoints != null && routePoints.size() > 0) {
            showWeatherForecast(mapFragment2, mapFragment2.tripHours, routePoints);
        }
        hideLoader();
    }

    @Override
    public final void onRouteFailed() {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, "Unable to find any route", true, 6);
    }

    /**
     * Code 1111 belongs to the map fragment and is passed on before anything else. A cancelled
     * result is ignored, and 9999 means the summary is done. Any other result is a place search,
     * acted on by its result code: 1 replaces the source, 2 inserts a stop, 3 replaces the
     * destination.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111) {
            hideLoader();
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mapFragment);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 9999) {
                finish();
            } else {
                String placeName = null;
                double placeLat = 0, placeLng = 0;
                PlaceObject placeObject = null;
                if (data != null) {
                    placeObject = (PlaceObject) data.getSerializableExtra("placeObject");
                }
                if (placeObject != null) {
                    placeName = placeObject.getPlaceName();
                    placeLat = placeObject.getLatitude();
                    placeLng = placeObject.getLongitude();
                }

                // A missing place leaves a nameless waypoint at 0, 0, and no branch below accepts
                // a null name.
                Waypoint waypoint = new Waypoint(placeLat, placeLng, placeName);
                // A place whose coordinates exactly match the current source or destination is
                // refused before any list change.
                if (((sourceLat == placeObject.getLatitude() && sourceLng == placeObject.getLongitude()) ||
                        (destinationLat == placeObject.getLatitude() && destinationLng == placeObject.getLongitude()))) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "Duplicate location not allowed.", true, 6);

                } else {

                    // if result is a way-point
                    if (resultCode == 2 && placeName != null) {
                        // Insert before the destination
                        waypoints.add(waypoints.size() - 1, waypoint);
                        // Inserting at size - 1 keeps the destination last: [S, D] plus stop P
                        // gives [S, P, D].
                        waypointAdapter.notifyDataSetChanged();

                        // Only adding a stop clears the shown time; replacing the source or
                        // destination redraws the route but keeps it.
                        showRouteUpdated();

                    } else if (resultCode == 3 && placeName != null) {
                        destinationLat = waypoint.getLatitude();
                        destinationLng = waypoint.getLongitude();
                        destinationName = waypoint.getName();
                        waypoints.set(waypoints.size() - 1, waypoint);
                        waypointAdapter.notifyDataSetChanged();
                    } else if (resultCode == 1 && placeName != null) {
                        sourceLat = waypoint.getLatitude();
                        sourceLng = waypoint.getLongitude();
                        sourceName = waypoint.getName();
                        updateSourceMarker();
                        waypoints.set(0, waypoint);
                        waypointAdapter.notifyDataSetChanged();
                    }

                    // Runs for every non-duplicate result, even one that changed nothing, so the
                    // route is requested again each time.
                    adjustMapHeight();
                    refreshRoute();
                }
            }
        }
    }

    /**
     * Does nothing before the map fragment is found. Once a source marker exists, the map is
     * cleared before the new one is added; String.valueOf turns a null name into the text "null".
     */
    public final void updateSourceMarker() {
        if (mapFragment2 != null) {
            if (sourceMarkerOptions != null) {
                mapFragment2.clearMap();
            }
            sourceLatLng.setLatitude(sourceLat);
            sourceLatLng.setLongitude(sourceLng);
            sourceMarkerOptions = new MarkerOptions()
                    .position(sourceLatLng)
                    .title(String.valueOf(sourceName))
                    .icon(markerIcon);
            mapFragment2.addMarker(sourceMarkerOptions);
            mapFragment2.centerOnCoordinates(sourceLat, sourceLng);
        }
    }

    /**
     * After the adapter removes a stop, the shown time is cleared and the list height and route
     * are redone.
     */
    @Override
    public final void onWayPointDeleted() {
        showRouteUpdated();

        adjustMapHeight();
        refreshRoute();
    }

    /**
     * Emptying timeView and both tags forces a new time pick before openSummary will proceed.
     */
    public final void showRouteUpdated() {
        binding.timeView.setText("");
        binding.timeView.setTag(startTagKey, null);
        binding.timeView.setTag(endTagKey, null);

        android.support.v4.media.session.ScreenHelpers.showMessage(this, "Journey route was updated!", true, 6);
    }

    /**
     * 340 is a raw pixel height, used once a stop sits between the source and destination; with
     * two points the list wraps its content.
     */
    public final void adjustMapHeight() {
        // Fix the list height once 3 or more points are listed
        if (waypoints.size() >= 3) {
            ViewGroup.LayoutParams params = binding.waypointList.getLayoutParams();
            params.height = 340;
            binding.waypointList.setLayoutParams(params);
        } else {
            // Let the list wrap its content
            ViewGroup.LayoutParams params = binding.waypointList.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.waypointList.setLayoutParams(params);

        }
    }

    /**
     * The source keeps its GPS coordinates and its current name; only the message tells the user.
     */
    @Override
    public final void onPlaceNotFound() {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, "Unable to get current location address.", true, 6);
    }

    /**
     * The address replaces the source name when present, and index 0 of the list is rewritten to
     * match.
     */
    @Override
    public final void onPlaceFound(Place place) {

        hideLoader();

        // Use received address as source name
        sourceName = place.getFormattedAddress() != null ?
                place.getFormattedAddress() : sourceName;

        // Update the source waypoint
        waypoints.set(0, new Waypoint(sourceLat, sourceLng, sourceName));
        waypointAdapter.notifyDataSetChanged();

        // center map on received lat lng
        mapFragment2.centerOnCoordinates(sourceLat, sourceLng);

        updateSourceMarker();

        // Geocode the event location if one was passed
        if (eventLocation != null && !eventLocation.isEmpty()) {
            // The event location is geocoded as an address, and the result goes to the dispatcher
            // built with this activity.
            showLoader();
            String location = eventLocation;
            if (location != null && !location.isEmpty()) {
                EvtetroGeoCodingManager.newInstance(EvtetroGeoCoding.builder().setAddress(location).build())
                        .call(new com.google.android.play.core.splitcompat.ResultCallbackDispatcher(this, 26));
            } else {
                hideLoader();
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "Unable to calculate destination", true, 6);
            }
        }

    }

    /**
     * Stops are the points between the two ends, so the size minus 2 is checked: [S, a, b, c, d,
     * e, D] has 7 points, gives 5, and is refused. Both ends must also have strictly positive
     * coordinates.
     */
    @Override
    public final void onAddWayPoint() {
        if (((waypoints.size() >= 2 ? waypoints.size() - 2 : 0) == 5)) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "Max 5 Pit Stop limit reached.", true, 6);
            return;
        }

        if (sourceLat == 0 && sourceLng == 0 || sourceLat <= 0 ||
                sourceLng <= 0 || destinationLat == 0 && destinationLng == 0
                || destinationLat <= 0 ||
                destinationLng <= 0) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "Please ensure source and destination is filled.", true, 6);
            return;
        }
        // Open Up Activity For Search Way Points
        Intent intent = new Intent(this, SearchPlaceAndPoiActivity.class);
        intent.putExtra("way_point_search_type", 2);
        startActivityForResult(intent, 2);

    }

    /**
     * The search type and request code are 1 for the source and 3 for the destination, matching
     * the result codes handled in onActivityResult.
     */
    @Override
    public final void onPointSelected(boolean isStart) {
        Intent intent = new Intent(this, SearchPlaceAndPoiActivity.class);
        if (isStart) {
            intent.putExtra("way_point_search_type", 1);
            startActivityForResult(intent, 1);
        } else {
            intent.putExtra("way_point_search_type", 3);
            startActivityForResult(intent, 3);
        }
    }

    /** The saved-places answer: nothing on this screen lists them, so only the loader goes. */
    @Override
    public final void onResponseLoaded(ValidationResponse response) {
        hideLoader();
    }

    /**
     * Hides the loader and shows the error text as received.
     */
    @Override
    public final void onResponseError(String error) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, error, true, 6);
    }
}
