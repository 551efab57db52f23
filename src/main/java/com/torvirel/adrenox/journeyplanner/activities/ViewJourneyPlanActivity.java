/*
 * Shows a saved journey: its names, distance, days, stops, duration and trip type, and its route
 * on the map with waypoint, source and sightseeing markers. loadJourney takes the journey from the
 * intent, or else fetches it by id. When the map reports ready, drawRoute requests the route, and
 * onRouteSelected adds the markers. That method then either hands the destination to the Google
 * Maps app, when the intent asked for navigation, or requests a weather marker for the trip's
 * hours. The edit action reopens the journey in the create screen in update mode.
 */
package com.torvirel.adrenox.journeyplanner.activities;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.thrillophilia.activities.ActivityObserver;
import com.torvirel.adrenox.common.views.DismissListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.databinding.JourneyPlanBinding;
import com.torvirel.adrenox.databinding.JourneyPlanBindingBase;
import com.torvirel.adrenox.journeyplanner.interfaces.StatusCallback;
import com.torvirel.adrenox.journeyplanner.models.Destination;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.journeyplanner.models.JourneyRequest;
import com.torvirel.adrenox.journeyplanner.models.SightSeeing;
import com.torvirel.adrenox.journeyplanner.models.Source;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.journeyplanner.rest.JourneyResponseCallback;
import com.torvirel.adrenox.journeyplanner.viewmodel.JourneyPlannerViewModel;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.annotations.Icon;
import com.evtetro.sdk.maps.annotations.IconFactory;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * activity to view journey details
 */
public class ViewJourneyPlanActivity extends JourneyPlanBaseActivity implements ProgressHost, MapReadyCallback, LocationCallback, RouteCallback, ActionListener, DismissListener, StatusCallback {
    /**
     * This fragment's route, plugin and navigation callbacks all point back at this activity, set
     * in onCreate.
     */
    public MMIMapFragment mapFragment4;
    public boolean mapReady = false;
    public JourneyData journeyData;
    public JourneyPlannerViewModel viewModel;

    public Icon sightSeeingIcon;
    public final ArrayList<MarkerOptions> sightSeeingMarkers=new ArrayList<>();
    public JourneyPlanBindingBase binding;
    /**
     * Filled from the intent's extras only when the journey has to be fetched from the server.
     */
    public String journeyId;
    /**
     * When true, the route callback opens external navigation instead of showing weather.
     */
    public boolean startGoogleNav;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //bind view
        JourneyPlanBinding bindingImpl = (JourneyPlanBinding) (binding = (JourneyPlanBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_view_journey_plan));
        bindingImpl.activity = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        sightSeeingIcon =  IconFactory.getInstance(this).fromResource(R.drawable.ic_sightseeing_marker);

        //view model
        viewModel = (JourneyPlannerViewModel) new androidx.lifecycle.ViewModelProvider(this).get(JourneyPlannerViewModel.class);

        // The journey is loaded before the map fragment is looked up. The route itself is
        // requested only from onReady.
        loadJourney();

        mapFragment4= (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragmentViewJourneyPlan);
        if (mapFragment4 != null) {
            mapFragment4.setLogoBottomMargin(50);
            // Location updates are paused here, again in onReady, and on every location fix.
            mapFragment4.pauseLocationUpdates();
            mapFragment4.routeCallback=this;
            mapFragment4.pluginCallback=this;
            mapFragment4.navigationCallback=this;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that loadJourney reads the new extras instead of the ones
        // from the first launch.
        setIntent(intent);
        loadJourney();
    }

    /**
     * method to populate journey details for display from journey object
     */
    public final void populateJourneyDetails() {
        if (journeyData != null) {
            //heading
            binding.titleBar.setSubtitleTitle(journeyData.getSource().getName()+" - "+journeyData.getDestination().getName(),  getString(R.string.menu_item_edit));

            binding.startPointText.setText(journeyData.getSource().getName());
            binding.endPointText.setText(journeyData.getDestination().getName());
            // Distance is shown as its plain string form, without a unit or formatting.
            binding.distanceValue.setText(""+journeyData.getDistance());

            binding.daysValue.setText(String.format("%d", journeyData.getDays()));
            // The stops count is set only for two or more waypoints; otherwise the layout's
            // existing text stays.
            if (journeyData.getWaypoints() != null && journeyData.getWaypoints().size() >= 2) {
                binding.stopsValue.setText(String.format("%d", journeyData.getWaypoints().size()));
            }

            if(journeyData.getTripDuration()!=null){
                // Milliseconds become whole hours and leftover minutes. For example, 5,430,000 ms
                // is 5430 s, which gives 1 hour and 30 minutes.
                long diffInSec = journeyData.getTripDuration() / 1000L;

                int HH = (int) (diffInSec / 3600L);
                int MM = (int) ((diffInSec % 3600L) / 60L);

                binding.hoursValue.setText(String.format("%d", HH));
                binding.minutesValue.setText(String.format("%d", MM));

            }
            // The match ignores case, and any trip type other than personal is shown as official.
            if (journeyData.getTripType().equalsIgnoreCase("Personal")) {
                setPersonalTripType();
            } else
                setOfficialTripType();
        }
    }

    /**
     * method to setup personal journey type icon
     */
    public final void setPersonalTripType(){
        binding.journeyTypeLayout.setVisibility(View.INVISIBLE);
        binding.selectedCategoryText.setText("Personal");
        binding.categorySignIcon.setImageResource(2131232563);
    }

    /**
     * method to setup official journey type icon
     */
    public final void setOfficialTripType(){
        binding.journeyTypeLayout.setVisibility(View.INVISIBLE);
        binding.selectedCategoryText.setText("Official");
        binding.categorySignIcon.setImageResource(2131232548);
    }

    /**
     * method to load the journey either from intent or from server based on journey id
     */
    public final void loadJourney(){
        // A full journey passed in the intent takes priority, and no network call is made.
        if(getIntent()!=null && getIntent().hasExtra("journeyRequestData")){
            journeyData= (JourneyData) getIntent().getParcelableExtra("journeyRequestData");
            populateJourneyDetails();
        }else{
            //fetch the journey from server
            showLoader();
            if(getIntent()!=null && getIntent().getExtras()!=null){
                journeyId = getIntent().getStringExtra("JourneyID");
                startGoogleNav = getIntent().getBooleanExtra("startGoogleNav", false);
            }
            // If the intent carried no extras, journeyId keeps its earlier value, which may be
            // null.
            JourneyRequest journeyRequest = new JourneyRequest(journeyId);
            MutableLiveData journeyLiveData = new MutableLiveData();
            ServiceFactory.getInstance().apiService.fetchJourneyDetails(MahindraApplication.getInstance().getJwtToken(), journeyRequest)
                    .enqueue(new JourneyResponseCallback(journeyLiveData, this, 0));
            // The fetched journey is posted into journeyLiveData and handled by the type 2
            // observer.
            journeyLiveData.observe(this, new ActivityObserver(this, 2));
        }
    }

    @Override
    public final void onReady() {
        mapReady = true;
        mapFragment4.pauseLocationUpdates();
        if (journeyData != null) {
            // The route needs the journey's source, destination and waypoints, so nothing is drawn
            // until the journey is present.
            drawRoute();
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        mapFragment4.pauseLocationUpdates();
    }

    /**
     * method to request route from server
     */
    public final void drawRoute() {
        if(journeyData!=null)
        {
            showLoader();
            Source source = journeyData.getSource();
            Destination destination = journeyData.getDestination();
            // The activity was registered as routeCallback in onCreate. The route callbacks below
            // hide the loader shown here.
            mapFragment4.requestRouteWithListWaypoints(
                    source.getLatitude(), source.getLongitude(),
                    destination.getLatitude(), destination.getLongitude(),
                    journeyData.getWaypoints()
            );
        }
    }

    /** The journey arrived; it is drawn when the map is ready, so only the loader goes here. */
    @Override
    public final void onComplete2() {
        hideLoader();
    }

    @Override
    public final void onMessage(String message) {
        hideLoader();
        // No message is shown once the activity is finishing.
        if(!isFinishing()){
            try {
                if (null != message) {
                    ArrayList errorList= okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                    // When the message splits into exactly two parts, they are joined and shown
                    // with style 6. Anything else gets the generic style 1 message.
                    if (errorList.size() == 2)
                        android.support.v4.media.session.ScreenHelpers.showMessage(ViewJourneyPlanActivity.this, (String) errorList.get(0) + (String) errorList.get(1), true, 6);
                    else
                        android.support.v4.media.session.ScreenHelpers.showMessage(ViewJourneyPlanActivity.this, "", true, 1);
                } else
                    android.support.v4.media.session.ScreenHelpers.showMessage(ViewJourneyPlanActivity.this, "", true, 1);
            }catch (Exception ignore){}
        }
    }

    /**
     * opens the create screen to update this journey
     */
    @Override
    public final void onDismiss() {
        Intent intent = new Intent(ViewJourneyPlanActivity.this, JourneyPlannerCreateActivity.class);
        // The current journey is passed with the update flag. This screen finishes so that going
        // back from the editor does not return to the old data.
        intent.putExtra("journeyRequestData", journeyData);
        intent.putExtra("isForJourneyUpdate", true);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList<LatLng> routeTrail) {
        MMIMapFragment fragment = mapFragment4;
        List<Waypoint> waypoints = journeyData.getWaypoints();
        //add markers for all waypoints
        try {
            // Unlike addWaypointMarkers, every waypoint is marked here, including the first and
            // last. A null waypoint list throws inside the try and no waypoint markers are added.
            if (waypoints.size() > 0 && fragment != null) {
                waypointList.clear();
                for (int i = 0; i < waypoints.size(); i++) {
                    waypointList.add(waypoints.get(i));
                }

                waypointMarkers.clear();
                if (waypointList.size() > 0) {
                    for (Waypoint waypoint : waypointList) {
                        LatLng point = new LatLng(waypoint.getLatitude(), waypoint.getLongitude());
                        MarkerOptions options = new MarkerOptions();
                        options.m = null;
                        options.c = point;
                        options.l = waypointIconId;
                        options.k = String.valueOf(options.l);
                        waypointMarkers.add(options);
                    }
                    EvtetroMap evtetroMap = fragment.evtetroMap;
                    if (evtetroMap != null) {
                        evtetroMap.addMarkers(waypointMarkers);
                    }
                }
            }
        }
        catch (Exception ignored){}
        // The source gets its own icon marker, added outside the try blocks.
        mapFragment4.addIconMarker(journeyData.getSource().getLatitude(), journeyData.getSource().getLongitude(), 2131233462);
        try {
            List<SightSeeing> sightSeeingList = journeyData.getSightSeeing();
            try {
                //clear existing markers
                if(sightSeeingMarkers.size()>0){
                    for (MarkerOptions waypoint : sightSeeingMarkers){
                        Marker marker = waypoint.a();
                        EvtetroMap evtetroMap = mapFragment4.evtetroMap;
                        if (evtetroMap != null) {
                            evtetroMap.removeMarker(marker);
                        }
                    }
                }

                //add markers for sight seeing
                if(sightSeeingList.size()>0){
                    for (SightSeeing info : sightSeeingList){
                        LatLng point = new LatLng(info.getLatitude(),info.getLongitude());
                        MarkerOptions options = new MarkerOptions();
                        options.m = null;
                        options.c = point;
                        options.l = sightSeeingIcon;
                        options.k = String.valueOf(options.l);
                        sightSeeingMarkers.add(options);
                    }
                    EvtetroMap evtetroMap = mapFragment4.evtetroMap;
                    if (evtetroMap != null) {
                        evtetroMap.addMarkers(sightSeeingMarkers);
                    }
                }
            }
            catch (Exception e){
                //do nothing
            }

        }
        catch (Exception ignored){}
        hideLoader();
        if(startGoogleNav){
            double destLat = journeyData.getDestination().getLatitude();
            double destLong = journeyData.getDestination().getLongitude();

            // A latitude or longitude of exactly 0 is treated as missing, and an alert is shown
            // instead.
            if(destLat!=0 && destLong!=0 ){
                String format = "http://maps.google.com/maps?daddr=%f,%f";
                // Locale.ENGLISH keeps the decimal point a period whatever the device locale is.
                String destination = String.format(Locale.ENGLISH,format,destLat,destLong);
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(destination));
                // The intent is limited to the Google Maps app package.
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
            }else{
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this,"",getString(R.string.unable_to_find_location_info),"",false,
                        true, getString(R.string.ok),true);
            }
            // The navigation path returns early, so no weather forecast is requested.
            return;
        }
        if(mapFragment4!=null && routeTrail!=null && !routeTrail.isEmpty()){
            // The map fragment's trip hours become the forecast hour, which decides between
            // current weather and a daily forecast day.
            int hours = mapFragment4.tripHours;
            showWeatherForecast(mapFragment4, hours, routeTrail);
        }

    }

    /** The directions arrived; the route itself is drawn through onRouteSelected. */
    @Override
    public final void onRouteResponse(DirectionsResponse response) {
        hideLoader();
    }

    @Override
    public final void onRouteFailed() {
        hideLoader();
        // A failed route request leaves the map without a route, and the user is told so.
        android.support.v4.media.session.ScreenHelpers.showMessage(this, "Unable to find any route", true, 6);
    }
}
