/*
 * Embeds a map view in a fragment and gives host screens one set of calls for drawing on it:
 * directions requests, route and track polylines, geofence polygons and circles, markers, weather
 * info windows and reverse-geocoded place names. Setup runs in a fixed order: onCreateView creates
 * the MapView and asks for the map, onMapReady stores the map and fetches its style, and
 * enableLocationComponent then needs both the map and a fully loaded style. Location fixes
 * delivered to e2 are stored and, depending on the host activity, passed to navigationCallback,
 * used to fit the camera to geofence shapes, or followed by the camera. Route requests record
 * origin and destination in fields that drawRoutePolyline later reads for its markers, and
 * extractRouteSummary fills the trip fields that showRouteInfoMarker prints. The MapView's
 * lifecycle calls and the location callback registration follow the fragment's own lifecycle.
 */
package com.torvirel.adrenox.common.mmimap.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.MapResponseCallback;
import androidx.appcompat.app.X;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.mmimap.plugin.LocationMarkerPlugin;
import com.torvirel.adrenox.common.mmimap.plugin.CarClickListener;
import com.torvirel.adrenox.common.mmimap.plugin.PluginMarkerStyleCallback;
import com.torvirel.adrenox.common.mmimap.plugin.CarStyleLoadedListener;
import com.torvirel.adrenox.common.mmimap.plugin.RouteOverlay;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.geofence.activity.GeoFenceMapViewActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerSummaryActivity;
import com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.poi.activities.PoiMarkerActivity;
import com.torvirel.adrenox.poi.activities.PoiPolylineActivity;
import com.torvirel.adrenox.routeandplace.activity.CreateEditRouteActivity;
import com.torvirel.adrenox.routeandplace.activity.MapShowActivity;
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceNavigationActivity;
import com.torvirel.adrenox.routeandplace.activity.ViewRoutesActivity;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationNavigationActivity;
import com.torvirel.adrenox.tbtnavigation.activity.TBTMultiWayPointActivity;
import com.torvirel.adrenox.tbtnavigation.activity.TurnByTurnNavigationActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.activity.CVNavigationViewActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentTripSummaryActivity;
import com.torvirel.cv.tolldiary.apiclient.CallbackDispatcher;
import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.geojson.FeatureCollection;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.OnMapReadyCallback;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.UiSettings;
import com.evtetro.sdk.maps.annotations.BaseMarkerOptions;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.annotations.PolygonOptions;
import com.evtetro.sdk.maps.annotations.Polyline;
import com.evtetro.sdk.maps.annotations.PolylineOptions;
import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.camera.f;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;
import com.evtetro.sdk.maps.location.LocationComponentOptions;
import com.evtetro.sdk.maps.location.w;
import com.evtetro.sdk.maps.location.x;
import com.evtetro.sdk.maps.location.z;
import com.evtetro.sdk.services.api.directions.EvtetroDirectionManager;
import com.evtetro.sdk.services.api.directions.EvtetroDirections;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Implements the map's ready, marker-click, long-click and polyline-click callbacks plus two
 * location interfaces, so the instance itself can be handed out as listener, as onMapReady does
 * for polyline clicks and enableLocationComponent does for location results. Its fields are
 * public, so other classes can read and change them directly.
 */
public class MMIMapFragment extends MahindraBaseFragment implements
        OnMapReadyCallback,
        EvtetroMap.OnMarkerClickListener,
        EvtetroMap.OnMapLongClickListener, EvtetroMap.OnPolylineClickListener,
        com.evtetro.sdk.maps.location.engine.c,
        com.evtetro.sdk.maps.location.I {

    /**
     * Taken from the map in enableLocationComponent and null until that runs;
     * restartLocationTracking, pauseLocationUpdates and stopLocationUpdates do nothing while it is
     * null.
     */
    public w locationComponent;
    /**
     * These three trip fields are filled by extractRouteSummary from the first returned route and
     * printed by showRouteInfoMarker; they keep their old values when a route lacks a duration or
     * a distance.
     */
    public int tripHours = 0;
    public int tripMinutes = 0;
    public double tripDistanceKm = 0.0;
    public EvtetroMap evtetroMap;
    /**
     * Set in onAttach and not cleared in onDetach; the location setup, the main looper lookup and
     * focusOnLocation read this field, so they need the fragment to have been attached first.
     */
    public Context context;
    // Follow/track state
    public boolean followLocation = true;
    public final double minUpdateDistance = 1000.0;
    /**
     * Built once in enableLocationComponent from an X created with 5000L, and reused each time
     * requestLocationUpdates registers the callback again.
     */
    public com.evtetro.sdk.maps.location.engine.e locationEngine;

    // Map-related properties
    public final double defaultZoom = 15.0;
    /**
     * Passed to enableLocationComponent after a permission grant or a matching activity result;
     * while it is null those paths only re-request updates and skip the component setup.
     */
    public Style mapStyle;
    public MapView mapView;
    /**
     * Cast from the location component's e field; every add and remove of the location callback
     * goes through it, and those calls are skipped while it is null.
     */
    public CallbackDispatcher locationClient;
    /**
     * Latest fix received in e2; the same value is also copied to the application singleton's
     * lastLocation.
     */
    public Location lastLocation;
    public RouteOverlay markerPlugin;
    public LocationComponentOptions locationOptions;
    /**
     * Both strings go into every directions request, as profile and as resource.
     */
    public final String profile = "driving";
    public final String resource = "route_eta";
    public final Location emptyLocation = new Location("LAST_LOCATION");
    public DirectionsRoute currentRoute = null;
    public float heading;
    /**
     * Written by each route request before its zero check, so drawRoutePolyline places its origin
     * and destination markers from the most recent request.
     */
    public double originLat, originLng, destLat, destLng;
    public com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback pluginCallback;
    public LocationMarkerPlugin mapPlugin;
    /**
     * Receives marker clicks from onMarkerClick on the PoiMarkerActivity screen, where it must be
     * set before any marker is tapped because it is not null-checked there.
     */
    public com.torvirel.adrenox.common.mmimap.callbacks.MapInfoCallback locationCallback;
    public com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback routeCallback;
    /** Geofence radii come in metres, createCirclePolygon takes kilometres. */
    public final double radiusScale = 1000.0;
    /** Cleared when the screen's current-location button makes the camera follow again. */
    public boolean cameraMovedByUser = false;

    /**
     * Receives each fix from e2 on the navigation, POI and route screens, and on any other screen
     * while navigationMode is true; when it is null those fixes are stored but go nowhere else.
     */
    public com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback navigationCallback = null;

    /**
     * Set to true by each route request, drawTrackPath and drawRouteSegments, and no shown method
     * sets it false; drawRoutePolyline picks its line colour from it.
     */
    public boolean hasRoute = false;

    /**
     * Collects every point of shapes built by drawPolygon and createCirclePolygon; entries are
     * only ever added, so the geofence camera fit in e2 covers all shapes built so far.
     */
    public final ArrayList<LatLng> boundsPoints = new ArrayList<LatLng>();

    /**
     * Replaced by drawRoutePolyline with the drawn route's points; showRouteInfoMarker places its
     * label at the middle entry.
     */
    public ArrayList<LatLng> routePoints = new ArrayList<>();

    /**
     * Optional; onMapLongClick forwards the pressed point to it only when it is set.
     */
    public com.torvirel.adrenox.tbtnavigation.interfaces.MapLongClickListener longPressListener;

    /**
     * Read only in e2, for hosts not named in its screen checks: true sends fixes to
     * navigationCallback, false moves the camera to them.
     */
    public boolean navigationMode = false;

    /**
     * Rebuilt by drawRouteSegments with every valid input point, then used to fit the camera to
     * the whole track.
     */
    public ArrayList<LatLng> waypointPoints = new ArrayList<>();

    public MMIMapFragment() {

    }

    // Expects four corners as latitude/longitude pairs
    public static ArrayList<LatLng> parseLatLngList(String[] coordinates) {
        // Values are read in pairs from indexes 0 to 7, the first of each pair becoming the
        // LatLng's first argument. Fewer than eight entries throws ArrayIndexOutOfBoundsException,
        // a non-numeric entry throws NumberFormatException, and entries past index 7 are ignored.
        // For example, {"12.5","77.1",...} makes the first point new LatLng(12.5, 77.1).
        LatLng first = new LatLng(Double.parseDouble(coordinates[0]), Double.parseDouble(coordinates[1]));
        LatLng second = new LatLng(Double.parseDouble(coordinates[2]), Double.parseDouble(coordinates[3]));
        LatLng third = new LatLng(Double.parseDouble(coordinates[4]), Double.parseDouble(coordinates[5]));
        LatLng fourth = new LatLng(Double.parseDouble(coordinates[6]), Double.parseDouble(coordinates[7]));
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(first);
        points.add(second);
        points.add(third);
        points.add(fourth);
        return points;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores following each time the fragment is created, before any location callback has
        // been registered.
        followLocation = true;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mmi_map, container, false);
        mapView = view.findViewById(R.id.map_car);
        // The MapView must receive onCreate with the saved state before getMapAsync; the map is
        // then delivered to onMapReady on this fragment.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        return view;
    }

    @Override
    public final void onMapReady(@NonNull EvtetroMap evtetroMap) {
        // Stored first because the drawing methods and the style callback read this field; methods
        // without a null check on evtetroMap throw if called before this line has run.
        this.evtetroMap = evtetroMap;
        if(evtetroMap.getUiSettings() != null) {
            evtetroMap.getUiSettings().setAttributionEnabled(false);
            evtetroMap.getUiSettings().enableLogoClick(false);
        }

        evtetroMap.setOnPolylineClickListener(this);

        // Every map starts framed on AppConstants.indiaBounds, passed through an f with four zero
        // integers, until a location fix or a route moves the camera.
        LatLngBounds indiaBounds = AppConstants.indiaBounds;
        f cameraUpdate = new f(indiaBounds, 0, 0, 0, 0);
        evtetroMap.moveCamera(cameraUpdate);
        UiSettings uiSettings = evtetroMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setCompassMargins(0, 200, 30, 0);

        // Requested only after the map has been stored, because the location setup reads
        // evtetroMap.
        this.evtetroMap.getStyle(new StyleLoadedListener(this));
    }

    /**
     * Checks only the fine-location permission, while requestLocationUpdates and
     * pauseLocationUpdates also accept coarse; handlePermissionResult relies on this stricter
     * check to decide whether to ask again.
     */
    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    public final void enableLocationComponent(@NonNull Style loadedStyle) {
        // Only SecurityException is caught; the NullPointerException and IllegalArgumentException
        // thrown below for a missing context or an unloaded style reach the caller, so pass a
        // style only once it is fully loaded.
        try {
            // Check if map is not initialized
            if (evtetroMap == null) {
                return;
            }
            // Configure LocationComponent options
            z optionsBuilder = LocationComponentOptions.a(context);
            optionsBuilder.A = Boolean.TRUE;
            optionsBuilder.b = ContextCompat.getColor(context, R.color.colorAccent);
            locationOptions = optionsBuilder.a();


            locationComponent = evtetroMap.getLocationComponent();

            if (context == null) {
                throw new NullPointerException("Context in LocationComponentActivationOptions is null.");
            }
            if (loadedStyle == null) {
                throw new NullPointerException("Style in LocationComponentActivationOptions is null. Make sure the Style object isn't null. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.");
            }
            if (!loadedStyle.isFullyLoaded()) {
                throw new IllegalArgumentException("Style in LocationComponentActivationOptions isn't fully loaded. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.");
            }
            // Activation happens only after the context and style checks above have passed.
            locationComponent.b(new x(context, loadedStyle, locationOptions));

            if (locationComponent != null && locationComponent.o) {
                locationComponent.i(true);
            }

            locationComponent.c();

            // Registration below only happens when the component exposes a CallbackDispatcher;
            // otherwise no fixes reach e2 and later request and remove calls are skipped.
            locationClient = (CallbackDispatcher) locationComponent.e;
            if (locationClient != null) {

                X requestBuilder = new X(5000L);
                requestBuilder.b = 0;

                locationEngine = new com.evtetro.sdk.maps.location.engine.e(requestBuilder);

                // Registered on the main looper, so e2 runs on the UI thread, where it moves the
                // camera and calls back into host screens.
                locationClient.addLocationCallback(locationEngine, this, context.getMainLooper());

                locationComponent.y.add(this);

                locationComponent.g(24);

                locationComponent.j(4);

            }
        } catch (SecurityException ignored) {
        }
    }

    public final void requestLocationUpdates() {
        // Called on resume, restart, permission grant and activity result; with followLocation
        // true it registers the callback again, which needs fine or coarse permission, and with
        // followLocation false it removes the callback.
        if (locationClient != null && followLocation) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without either permission the method returns without registering anything and
                // also without removing a callback that is already registered.
                return;
            }
            locationClient.addLocationCallback(locationEngine, this, context.getMainLooper());
        } else if (locationClient != null) {
            locationClient.removeLocationCallback(this);
        }
    }

    @Override
    public final void e2(com.torvirel.adrenox.emanual.requests.LocationResult result) {
        if (result.getFirstLocation() != null) {
            Location location = result.getFirstLocation();
            try {
                lastLocation = location;
                MahindraApplication.getInstance().lastLocation = lastLocation;

                if (getActivity() instanceof GeoFenceMapViewActivity) {
                    if (boundsPoints != null && boundsPoints.size() > 0) {
                        // Builds bounds around all stored shape points and animates to them, with
                        // 30 passed for each of the four integers.
                        com.bumptech.glide.provider.b boundsBuilder = new com.bumptech.glide.provider.b(1);
                        boundsBuilder.c(boundsPoints);
                        LatLngBounds latLngBounds = boundsBuilder.a();
                        evtetroMap.animateCamera(new f(latLngBounds, 30, 30, 30, 30));
                        // Unsubscribing here keeps later fixes from pulling the camera away from
                        // the fitted shapes.
                        locationClient.removeLocationCallback(this);
                        return;
                    }

                }

                // The next three branches do the same thing for different groups of host screens:
                // pass the fix to navigationCallback when it is set, without moving the camera
                // themselves.
                if (getActivity() instanceof TurnByTurnNavigationActivity) {
                    if (navigationCallback != null) {
                        navigationCallback.onLocationChanged(lastLocation);
                    }
                } else if (getActivity() instanceof PoiPolylineActivity || getActivity() instanceof PoiMarkerActivity) {
                    if (navigationCallback != null) {
                        navigationCallback.onLocationChanged(lastLocation);
                    }
                } else if (getActivity() instanceof MapShowActivity || getActivity() instanceof ViewRoutesActivity || getActivity() instanceof RouteDeviationNavigationActivity || getActivity() instanceof RouteAndPlaceNavigationActivity
                        || getActivity() instanceof JourneyPlannerCreateActivity || getActivity() instanceof JourneyPlannerSummaryActivity || getActivity() instanceof ViewJourneyPlanActivity || getActivity() instanceof TBTMultiWayPointActivity || getActivity() instanceof CreateEditRouteActivity) {
                    if (navigationCallback != null) {
                        navigationCallback.onLocationChanged(lastLocation);
                    }
                } else {
                    // Reached for any other host, including a geofence screen with no shapes
                    // stored yet.
                    if (navigationMode) {
                        if (navigationCallback != null) {
                            navigationCallback.onLocationChanged(lastLocation);
                        }
                    } else {
                        animateToLocation(lastLocation);
                    }
                }
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public final void animateToLocation(Location location) {
        try {
            // Does nothing for a null location, a map that is not ready, or NaN coordinates;
            // otherwise animates to the fix at defaultZoom, 15.0, with 4000 passed as the second
            // animateCamera argument.
            if (location != null && evtetroMap != null) {
                if (!Double.isNaN(location.getLatitude()) && !Double.isNaN(location.getLongitude())) {
                    LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
                    double zoom = defaultZoom;

                    CameraPosition cameraPosition = new CameraPosition(position, zoom, -1.0, -1.0, null);
                    evtetroMap.animateCamera(_COROUTINE.CommonHelpers.newCameraPosition(cameraPosition), 4000);
                }
            }
        } catch (IllegalStateException ignored) {
        }
    }


    public final void requestRoute(double originLat, double originLng, double destLat, double destLng,
                             boolean trafficFlow) {

        // hasRoute and the four coordinates are stored before validation, so they change even when
        // no request is sent.
        this.hasRoute = true;
        this.originLat = originLat;
        this.originLng = originLng;
        this.destLat = destLat;
        this.destLng = destLng;

        // A coordinate that is exactly 0.0 blocks the request, including a real point on the
        // equator or prime meridian; a message is shown instead.
        if (originLat != 0.0 && originLng != 0.0 && destLat != 0.0 && destLng != 0.0) {
            // Point.fromLngLat takes longitude first, so each pair is passed in the opposite order
            // to this method's parameters; congestion annotations, steps, alternatives and a full
            // overview are requested.
            EvtetroDirections.Builder builder2 = EvtetroDirections.builder().origin(Point.fromLngLat(this.originLng, this.originLat)).destination(Point.fromLngLat(this.destLng, this.destLat)).annotations("congestion").profile(this.profile);
            Boolean enabled = Boolean.TRUE;
            // The response is handled by MapResponseCallback, which receives this fragment and
            // trafficFlow.
            EvtetroDirectionManager.newInstance(builder2.steps(enabled).resource(this.resource).alternatives(enabled).overview("full").build()).call(new MapResponseCallback(this, trafficFlow, 5));
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this.getActivity(), "", true, 1);
        }

    }

    public final void requestRouteWithWaypoints(double originLat, double originLng, double destLat, double destLng,
                                          ArrayList<Waypoint> waypointList) {

        this.hasRoute = true;
        this.originLat = originLat;
        this.originLng = originLng;
        this.destLat = destLat;
        this.destLng = destLng;

        if (originLat != 0.0 && originLng != 0.0 && destLat != 0.0 && destLng != 0.0) {
            EvtetroDirections.Builder builder = EvtetroDirections.builder();
            EvtetroDirections.Builder routeBuilder = builder.origin(Point.fromLngLat(this.originLng, this.originLat)).destination(Point.fromLngLat(this.destLng, this.destLat)).annotations("congestion").profile(this.profile);
            Boolean enabled = Boolean.TRUE;
            routeBuilder.steps(enabled).resource(this.resource).alternatives(enabled).overview("full");

            // Waypoints are added in list order after origin and destination are set; an empty
            // list sends a plain two-point request and a null list throws NullPointerException.
            for (int i = 0; i < waypointList.size(); ++i) {
                builder.addWaypoint(Point.fromLngLat(waypointList.get(i).getLongitude(), waypointList.get(i).getLatitude()));
            }

            // builder.build() is what gets sent, so it carries the waypoints added above; the
            // response goes to DirectionsCallback.
            EvtetroDirectionManager.newInstance(builder.build()).call(new DirectionsCallback(this, 0));
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this.getActivity(), "", true, 1);
        }

    }

    /**
     * Works like requestRouteWithWaypoints but accepts any List and hands the response to a
     * different callback class.
     */
    public final void requestRouteWithListWaypoints(double originLat, double originLng, double destLat, double destLng,
                                              List<Waypoint> waypointList) {

        this.hasRoute = true;
        this.originLat = originLat;
        this.originLng = originLng;
        this.destLat = destLat;
        this.destLng = destLng;

        if (originLat != 0.0 && originLng != 0.0 && destLat != 0.0 && destLng != 0.0) {
            EvtetroDirections.Builder builder = EvtetroDirections.builder().origin(Point.fromLngLat(this.originLng, this.originLat)).destination(Point.fromLngLat(this.destLng, this.destLat)).annotations("congestion").profile(this.profile);
            Boolean enabled = Boolean.TRUE;
            builder = builder.steps(enabled).resource(this.resource).alternatives(enabled).overview("full");

            for (int i = 0; i < waypointList.size(); ++i) {
                builder.addWaypoint(Point.fromLngLat(waypointList.get(i).getLongitude(), waypointList.get(i).getLatitude()));
            }

            EvtetroDirectionManager.newInstance(builder.build()).call(new com.google.android.material.snackbar.CallbackDispatcher(this, 21));
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this.getActivity(), "", true, 1);
        }

    }

    /**
     * Converts the route Points to LatLngs, latitude first, and stores them as routePoints before
     * drawing one polyline whose colour depends on hasRoute. Destination and origin markers are
     * added unless the host is one of seven listed screens, and the camera is then animated to the
     * route's bounds with one of two sets of four integers chosen by host screen. A null or empty
     * list still stores an empty routePoints and goes on to the drawing and fitting steps.
     */
    public static void drawRoutePolyline(
            MMIMapFragment fragment,
            List<Point> routeCoordinates) {

        ArrayList<LatLng> latlngList = new ArrayList<>();
        if (routeCoordinates != null && routeCoordinates.size() > 0) {
            for (Point point : routeCoordinates) {
                latlngList.add(new LatLng(point.latitude(), point.longitude()));
            }
        }

        fragment.routePoints = latlngList;

        // Draw polyline
        PolylineOptions polyline = new PolylineOptions();
        polyline.a(latlngList);
        polyline.c(6);

        // hasRoute is set by the route requests, so routes drawn after one of them get the first
        // colour; the second colour appears only while hasRoute is still false.
        if (fragment.hasRoute) {
            polyline.b(Color.parseColor("#2C7EFF"));
        } else {
            polyline.b(Color.parseColor("#000000"));
        }

        // The map must be ready here; the null checks below guard only the marker steps.
        fragment.evtetroMap.addPolyline(polyline);

        if (!(fragment.getActivity() instanceof PoiPolylineActivity) && !(fragment.getActivity() instanceof PoiMarkerActivity)
                && !(fragment.getActivity() instanceof ViewRoutesActivity) && !(fragment.getActivity() instanceof RouteDeviationNavigationActivity) && !(fragment.getActivity() instanceof RouteAndPlaceNavigationActivity)
                && !(fragment.getActivity() instanceof JourneyPlannerSummaryActivity) && !(fragment.getActivity() instanceof CVNavigationViewActivity)) {
            if (fragment.evtetroMap != null && fragment.getActivity() != null) {
                // The destination marker is added before the origin marker; showWeather picks
                // markers by position in getMarkers(), so this order affects which marker it
                // changes.
                com.evtetro.sdk.maps.annotations.d destinationIcon = com.evtetro.sdk.maps.annotations.e
                        .c(fragment.getActivity())
                        .b(R.drawable.destination_latlng);
                MarkerOptions destinationOptions = new MarkerOptions();
                destinationOptions.m = null;
                destinationOptions.c = new LatLng(fragment.destLat, fragment.destLng);
                destinationOptions.l = destinationIcon;
                fragment.evtetroMap.addMarker(destinationOptions);
            }

            if (fragment.evtetroMap != null && fragment.getActivity() != null) {
                com.evtetro.sdk.maps.annotations.d originIcon = com.evtetro.sdk.maps.annotations.e
                        .c(fragment.getActivity())
                        .b(R.drawable.marker_start_point);
                MarkerOptions originOptions = new MarkerOptions();
                originOptions.m = null;
                originOptions.c = new LatLng(fragment.originLat, fragment.originLng);
                originOptions.l = originIcon;
                fragment.evtetroMap.addMarker(originOptions);
            }

        }
        com.bumptech.glide.provider.b boundsBuilder = new com.bumptech.glide.provider.b(1);
        boundsBuilder.c(latlngList);
        LatLngBounds latLngBounds = boundsBuilder.a();
        // The journey planner create, view and summary screens use the second, symmetric set of
        // four integers; every other screen uses the first.
        if (!(fragment.getActivity() instanceof JourneyPlannerCreateActivity) && !(fragment.getActivity() instanceof ViewJourneyPlanActivity) && !(fragment.getActivity() instanceof JourneyPlannerSummaryActivity)) {
            f cameraUpdateBounds = new f(latLngBounds, 250, 80, 50, 300);
            fragment.evtetroMap.animateCamera(cameraUpdateBounds);
        } else {
            f cameraUpdateBounds = new f(latLngBounds, 70, 130, 70, 130);
            fragment.evtetroMap.animateCamera(cameraUpdateBounds);
        }
    }

    /**
     * Adds the points to boundsPoints, so e2 can later fit the geofence camera around them, and
     * draws a filled polygon with the fill and stroke colours from resources and 0.3f set through
     * d. An empty list adds nothing to boundsPoints and throws IndexOutOfBoundsException at
     * points.get(0) after the polygon has been added.
     */
    public final void drawPolygon(ArrayList<LatLng> points) {
        for (LatLng latLng : points) {
            Objects.toString(latLng);
        }
        if (points.size() > 0) {
            boundsPoints.addAll(points);
        }

        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.a(points);
        polygonOptions.c.k(ContextCompat.getColor(getActivity(), R.color.shape_fill));
        polygonOptions.c.l(ContextCompat.getColor(getActivity(), R.color.stroke_color));
        polygonOptions.c.d(0.3f);
        evtetroMap.addPolygon(polygonOptions);

        LatLng value = points.get(0);
        Location updateLocation = new Location(LocationManager.GPS_PROVIDER);
        updateLocation.setLatitude(value.b());
        updateLocation.setLongitude(value.c());

    }

    /**
     * Draws the whole track as one polyline, limits zoom to between 4.5 and 15.5, turns off
     * rotation gestures and fits the camera with the same four integers that fitBounds and
     * drawRouteSegments use; an IllegalStateException is dropped, keeping whatever was drawn
     * before it.
     */
    public final void drawTrackPath(ArrayList<LatLng> pointsTestPath) {

        try {

            hasRoute = true;
            PolylineOptions polyline = new PolylineOptions();
            polyline.a(pointsTestPath);
            polyline.b(Color.parseColor("#2C7EFF"));
            polyline.c(4);
            evtetroMap.addPolyline(polyline);

            evtetroMap.setMinZoomPreference(4.5);
            evtetroMap.setMaxZoomPreference(15.5);
            UiSettings uiSettings = evtetroMap.getUiSettings();
            uiSettings.setRotateGesturesEnabled(false);

            com.bumptech.glide.provider.b boundsBuilder = new com.bumptech.glide.provider.b(1);
            boundsBuilder.c(pointsTestPath);
            LatLngBounds latLngBounds = boundsBuilder.a();

            f cameraUpdateBounds = new f(latLngBounds, 100, 250, 100, 350);
            evtetroMap.animateCamera(cameraUpdateBounds);
        } catch (IllegalStateException ignored) {
        }

    }

    @SuppressLint("MissingPermission")
    public final void restartLocationTracking() {
        // Does nothing until enableLocationComponent has set locationComponent; then turns
        // following back on, registers again through requestLocationUpdates and calls i(true) when
        // o is set.
        if (locationComponent != null) {
            followLocation = true;
            requestLocationUpdates();

            try {
                if (locationComponent.o) {
                    locationComponent.i(true);
                }

            } catch (SecurityException ignored) {
            }
        }
    }

    /**
     * Approximates a circle with 64 points and returns the options without adding them to the map;
     * the points also go to boundsPoints. radius is in kilometres: at latitude 0 a 1 km radius
     * gives about 0.00904 degrees of latitude and 0.00898 of longitude, and at latitude 60 the
     * longitude span doubles to about 0.01797 because cos(60°) is 0.5.
     */
    public final PolygonOptions createCirclePolygon(LatLng center, double radius) {

        Location mapLocation = new Location(LocationManager.GPS_PROVIDER);
        mapLocation.setLatitude(center.b());
        mapLocation.setLongitude(center.c());

        ArrayList<LatLng> points = new ArrayList<>();

        // Number of points for approximation of the circle
        // Adjust this number to control the smoothness of the circle
        int numPoints = 64;

        // Convert radius to degrees of latitude and longitude
        double radiusLat = radius / 110.574; // Approximately 110.574 km per degree of latitude
        // Near the poles the cosine approaches zero, so the longitude span grows without bound.
        double radiusLng = radius / (111.319 * Math.cos(center.b() * Math.PI / 180.0)); // Adjusted for latitude

        // Generate points on the circle
        for (int i = 0; i < numPoints; i++) {
            // Angles step by 2π/64, about 5.6 degrees, starting due east of the centre and turning
            // counter-clockwise as the sine grows.
            double angle = i * 2 * Math.PI / numPoints;
            double deltaX = radiusLng * Math.cos(angle);
            double deltaY = radiusLat * Math.sin(angle);
            double lat = center.b() + deltaY;
            double lng = center.c() + deltaX;
            points.add(new LatLng(lat, lng));
        }

        if (points.size() > 0) {
            boundsPoints.addAll(points);
        }

        PolygonOptions options = new PolygonOptions();
        options.a(points);
        options.c.k(ContextCompat.getColor(getActivity(), R.color.shape_fill));
        options.c.d(0.3f);
        options.c.l(ContextCompat.getColor(getActivity(), R.color.stroke_color));
        return options;
    }

    @Override
    public final void D0() {

    }

    @Override
    public final void H0(int i) {
    }

    @Override
    public final void onFailure(@NonNull Exception exception) {
        exception.getMessage();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1111 with RESULT_OK is handled; it re-runs the location setup when
        // mapStyle is known and then re-requests updates.
        if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {
                if (mapStyle != null) {
                    enableLocationComponent(mapStyle);
                }
                requestLocationUpdates();
            }
        }
    }

    public final void handlePermissionResult(int requestCode) {
        // Handles only request code 1234; a grant re-runs the location setup and updates, a denial
        // asks for the permission again through LocationUtils.
        if (requestCode == 1234) {
            if (hasLocationPermission()) {
                if (mapStyle != null) {
                    enableLocationComponent(mapStyle);
                }
                requestLocationUpdates();
            } else {
                LocationUtils.requestLocationPermission(getActivity());
            }
        }
    }

    /**
     * Removes what the map holds through clear(); routePoints, boundsPoints and the trip fields
     * keep their values.
     */
    public final void clearMap() {
        if (evtetroMap != null) {
            evtetroMap.clear();
        }

    }

    /**
     * Call only after onMapReady, because evtetroMap is not null-checked here.
     */
    public final void disableMapGestures() {
        if (evtetroMap.getUiSettings() != null) {
            evtetroMap.getUiSettings()
                    .setZoomGesturesEnabled(false);
            evtetroMap.getUiSettings()
                    .setAllGesturesEnabled(false);
            evtetroMap.getUiSettings()
                    .setRotateGesturesEnabled(false);
        }
    }

    public final void deselectAllMarkers() {
        if (evtetroMap != null) {
            evtetroMap.deselectMarkers();
        }
    }

    /**
     * On the first call builds a LocationMarkerPlugin bound to this map and the application
     * context, hooks it to style loads, finished style loads and map clicks, seeds both its
     * current and previous position with latLng and asks the style for its marker. Later calls
     * reuse that plugin and only request the style again with a new CarStyleLoadedListener. In
     * both cases the camera is set, without animation, to latLng at defaultZoom.
     */
    public final void focusOnLocation(@NonNull LatLng latLng) {
        if (evtetroMap != null) {
            if (mapPlugin == null) {
                Context applicationContext = context.getApplicationContext();
                LocationMarkerPlugin plugin = new LocationMarkerPlugin();
                plugin.evtetroMap = evtetroMap;
                plugin.context = applicationContext;
                evtetroMap.getStyle(new CarStyleLoadedListener(plugin));
                if (mapView != null) {
                    mapView.addOnDidFinishLoadingStyleListener(plugin);
                }
                evtetroMap.addOnMapClickListener(new CarClickListener(plugin));
                mapPlugin = plugin;
                plugin.currentLatLng = latLng;
                plugin.previousLatLng = latLng;
                plugin.evtetroMap.getStyle(new PluginMarkerStyleCallback(plugin, latLng, true));
            } else {
                Feature.fromGeometry(
                        Point.fromLngLat(latLng.c(), latLng.b()));
                mapPlugin.evtetroMap.getStyle(new CarStyleLoadedListener(mapPlugin));
            }
            CameraPosition cameraPosition = new CameraPosition(
                    new LatLng(
                            latLng.b(),
                            latLng.c()),
                    defaultZoom,
                    -1,
                    -1,
                    null);
            evtetroMap.setCameraPosition(cameraPosition);
        }
    }

    @Override
    public final void onMapError(int errorCode,
                           String errorMessage) {
        try {
            EncryptedPreferences.getInstance()
                    .getString(MahindraApplication.appContext, "PLAIN_VIN_FOR_WHITELISTING");
            EncryptedPreferences.getInstance()
                    .getString(MahindraApplication.appContext, "PLAIN_VIN_FOR_WHITELISTING");
            Pattern pattern = CommonHelper.notAllSameDigitPattern;
        } catch (Exception ignored) {
        }
        // Runs for every error code, also when the preference reads above throw, because their
        // exceptions are caught and dropped.
        CommonHelper.updateEvtetroClusterId();
    }

    @Override
    public final boolean onMapLongClick(@NonNull LatLng point) {
        // Returns false after forwarding, whether or not a listener is set.
        if (longPressListener != null) {
            longPressListener.onMapLongClick(point);
        }
        return false;
    }

    @Override
    public final void onPolylineClick(@NonNull Polyline polyline) {
        showRouteInfoMarker();
    }

    /**
     * Acts by host screen: the POI marker screen hands the marker to locationCallback and removes
     * it, while the navigation and journey summary screens select it. Returns true except on
     * ConsignmentTripSummaryActivity for a marker that has a title, where it returns false.
     */
    @Override
    public final boolean onMarkerClick(@NonNull Marker marker) {
        if (getActivity() instanceof PoiMarkerActivity) {
            locationCallback.onMarkerClick(marker);
            evtetroMap.removeMarker(marker);
        }

        // On the geofence screen a tap toggles: all markers are deselected first, then the tapped
        // marker's info window is hidden if it was shown, or the marker is selected otherwise.
        if (getActivity() instanceof GeoFenceMapViewActivity) {
            evtetroMap.deselectMarkers();
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            } else {
                evtetroMap.selectMarker(marker);
            }
        }

        if (getActivity() instanceof TurnByTurnNavigationActivity) {
            evtetroMap.selectMarker(marker);
        }

        if (getActivity() instanceof JourneyPlannerSummaryActivity) {
            evtetroMap.selectMarker(marker);
        }

        return !(getActivity() instanceof ConsignmentTripSummaryActivity) || marker.getTitle() == null;
    }

    public final void centerOnCoordinates(Double latitude, Double longitude) {
        try {
            // Animates to the coordinates at defaultZoom only when the map is ready and neither
            // value is 0.0 or NaN; in every other case, including a map that is not ready yet, the
            // GPS message is shown. A null argument throws NullPointerException when unboxed,
            // which the catch below does not handle.
            if (latitude != 0.0 && evtetroMap != null && longitude != 0.0 && !Double.isNaN(latitude) && !Double.isNaN(longitude)) {
                LatLng position = new LatLng(latitude, longitude);
                double zoom = defaultZoom;

                CameraPosition cameraPosition = new CameraPosition(position, zoom, -1.0, -1.0, null);
                evtetroMap.animateCamera(_COROUTINE.CommonHelpers.newCameraPosition(cameraPosition), 4000);
            } else {
                MahindraBaseFragment.showMessage(getActivity(), "Not able to get the location, Please enable GPS Settings.");
            }
        } catch (IllegalStateException ignored) {
        }
    }


    @Override
    public final void onResume() {
        // Resumes the MapView, registers for fixes again and lets the plugin run; onPause and
        // onStop set paused back to true.
        super.onResume();
        mapView.onResume();
        requestLocationUpdates();

        if (mapPlugin != null) {
            mapPlugin.paused = false;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public final void onStop() {
        // Removing the callback on stop means no fixes arrive while the screen is hidden; onResume
        // adds it back through requestLocationUpdates.
        super.onStop();
        mapView.onStop();

        if (locationClient != null) {
            locationClient.removeLocationCallback(this);
        }

        if (mapPlugin != null) {
            mapPlugin.paused = true;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        mapView.onPause();
        if (mapPlugin != null) {
            mapPlugin.paused = true;
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The callback is removed before the MapView is destroyed, and onDestroy repeats the
        // removal.
        if (locationClient != null) {
            locationClient.removeLocationCallback(this);
        }

        mapView.onDestroy();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.removeLocationCallback(this);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Passes the state to the MapView so that mapView.onCreate in onCreateView can restore it.
        mapView.onSaveInstanceState(outState);
    }

    public final void addMarkerAt(@NonNull LatLng latLng,
                             @NonNull com.evtetro.sdk.maps.annotations.d icon) {
        // Adds nothing when the map is not ready yet.
        if (evtetroMap != null) {
            MarkerOptions markerOpts = new MarkerOptions();
            markerOpts.m = null;
            markerOpts.c = latLng;
            markerOpts.l = icon;
            evtetroMap.addMarker(markerOpts);
        }

    }

    public final void addMarker(MarkerOptions options) {
        if (evtetroMap != null) {
            evtetroMap.addMarker((BaseMarkerOptions) options);
        }
    }

    public final void addMarkers(List markers) {
        if (evtetroMap != null) {
            evtetroMap.addMarkers(markers);
        }
    }

    public final void addIconMarker(double latitude, double longitude, int markerResId) {
        // The icon is built from getActivity() before addMarkerAt checks the map, and the position
        // is filled through d and e on an empty LatLng.
        com.evtetro.sdk.maps.annotations.d icon = com.evtetro.sdk.maps.annotations.e
                .c(getActivity())
                .b(markerResId);
        LatLng destinationPosition = new LatLng();
        destinationPosition.d(latitude);
        destinationPosition.e(longitude);

        addMarkerAt(destinationPosition, icon);
    }

    public final void extractRouteSummary(@NonNull DirectionsResponse response) {
        // Reads only the first route, so an empty routes list throws. Example: a duration of 5430
        // s gives 1 hour and (5430 % 3600) / 60 = 30 minutes; a distance of 12345 m gives 12.345
        // km, rounded to one decimal as round(123.45) / 10.0 = 12.3. Distance is only read when a
        // duration is present.
        DirectionsRoute route = response.routes().get(0);
        if (route.duration() != null) {
            double durationSeconds = route.duration();
            int hours = (int) (durationSeconds / 3600);
            int minutes = (int) ((durationSeconds % 3600) / 60);

            tripHours = hours;
            tripMinutes = minutes;
            if (route.distance() != null) {
                double distanceKm = route.distance() / 1000;

                double distanceTrip = Math.round(distanceKm * 10) / 10.0;
                tripDistanceKm = distanceTrip;
            }
        }

    }

    public final void showRouteInfoMarker() {
        if (evtetroMap != null) {
            // Needs at least one marker already on the map and a drawn route; otherwise nothing is
            // added.
            if (evtetroMap.getMarkers() != null && evtetroMap.getMarkers().size() > 0) {
                if (routePoints != null && routePoints.size() > 0) {
                    // Middle entry by integer division: 7 points give index 3, 2 points give index
                    // 1.
                    LatLng latLng = routePoints.get(routePoints.size() / 2);

                    MarkerOptions options = new MarkerOptions();
                    options.m = null;
                    options.c = latLng;
                    options.l = com.evtetro.sdk.maps.annotations.e.c(getActivity()).b(R.drawable.invisible_marker);
                    // With the example from extractRouteSummary the text reads 12.3 km, a line
                    // break, then 1 hr 30 min.
                    options.j = tripDistanceKm + " km\n" + tripHours + " hr " + tripMinutes + " min";

                    Marker routeInfoMarker = evtetroMap.addMarker(options);
                    evtetroMap.selectMarker(routeInfoMarker);
                }

            }

        }
    }

    public final void clearAnimatedRoute() {
        // Only acts once focusOnLocation has created mapPlugin; it swaps in an empty feature
        // collection, pushes it to the plugin's source when there is one, and ends a running
        // animator.
        if (mapPlugin == null) {
            return;
        }
        FeatureCollection emptyCollection = FeatureCollection.fromFeatures(new ArrayList<>());
        mapPlugin.featureCollection = emptyCollection;
        if (mapPlugin.geoJsonSource != null) {
            mapPlugin.geoJsonSource.b(emptyCollection);
        }
        if (mapPlugin.animator != null) {
            mapPlugin.animator.end();
        }
    }

    public final void setMapPadding(int pixels) {
        if (evtetroMap != null) {
            // Applies the same pixel value on all four sides.
            evtetroMap.setPadding(pixels, pixels, pixels, pixels);
        }
    }

    public final void setLogoBottomMargin(int pixels) {
        if (evtetroMap != null) {
            // Only the last of the four margins follows pixels; the first stays at 20 and the
            // other two at 0.
            evtetroMap.getUiSettings().setLogoMargins(20, 0, 0, pixels);
        }
    }

    /**
     * Removes the location callback first and then, only with fine or coarse permission, calls
     * i(false) when o is set; any exception is dropped, and nothing happens before
     * locationComponent exists. Unlike stopLocationUpdates it also stops fixes from reaching e2.
     */
    public final void pauseLocationUpdates() {
        try {
            if (locationComponent != null) {
                if (locationClient != null) {
                    locationClient.removeLocationCallback(this);
                }

                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (locationComponent.o) {
                    locationComponent.i(false);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only calls i(false); the location callback stays registered, so e2 keeps receiving fixes.
     */
    public final void stopLocationUpdates() {
        if (locationComponent != null && locationComponent.o) {
            try {
                locationComponent.i(false);
            } catch (SecurityException ignored) {
            }

        }
    }

    // Splits the track into segments by the per-point level stored in LatLng.c
    public final void drawRouteSegments(ArrayList<LatLng> pointsTestPath) {

        // Draws consecutive runs of points sharing the same c value as separate polylines, each
        // run ending on the first point of the next so the line has no gaps. Example with c values
        // 1,1,2,2: points 0 and 1 are collected; point 2 differs, so points 0 to 2 are drawn with
        // level 1 and a new run starts at point 2; point 3 matches and, because values now holds
        // as many entries as the input, points 2 and 3 are drawn with level 2.
        try {
            hasRoute = true;

            waypointPoints = new ArrayList<>();

            ArrayList<LatLng> waypoints = new ArrayList<>();

            ArrayList<Double> values = new ArrayList<>();

            if (pointsTestPath.size() > 0) {
                for (int i = 0; i < pointsTestPath.size(); i++) {
                    // Points that are null, have a zero first or second coordinate, or a NaN one
                    // are skipped; they go into neither waypointPoints nor values.
                    if (pointsTestPath.get(i) != null && pointsTestPath.get(i).b() != 0.0 && pointsTestPath.get(i).c() != 0.0 && pointsTestPath.get(i).b() != 0.0 && pointsTestPath.get(i).c() != 0.0
                            && !Double.isNaN(pointsTestPath.get(i).b()) && !Double.isNaN(pointsTestPath.get(i).c())) {
                        LatLng latLng = new LatLng(pointsTestPath.get(i).b(), pointsTestPath.get(i).c());
                        LatLng locationLatLng = new LatLng(pointsTestPath.get(i).b(), pointsTestPath.get(i).c(), pointsTestPath.get(i).c);
                        waypointPoints.add(latLng);

                        if (waypoints.size() > 0) {
                            if (pointsTestPath.get(i).c == values.get(values.size() - 1)) {

                                waypoints.add(latLng);
                                values.add(locationLatLng.c);

                                // This in-loop draw of the last run only fires when no point was
                                // skipped, since only then does values reach the input size;
                                // otherwise the check after the loop draws it.
                                if (values.size() == pointsTestPath.size()) {
                                    drawColoredSegment((int) pointsTestPath.get(i - 1).c, waypoints);
                                }

                            } else {
                                waypoints.add(latLng);
                                values.add(locationLatLng.c);

                                // The finished run is drawn with the previous point's level, held
                                // second to last in values, and already includes the first point
                                // of the new level.
                                drawColoredSegment(values.get(values.size() - 2).intValue(), waypoints);
                                waypoints.clear();
                                waypoints.add(latLng);

                            }
                        } else {
                            waypoints.add(latLng);
                            values.add(locationLatLng.c);
                        }

                    }
                }
            }
            evtetroMap.setMinZoomPreference(4.5);
            evtetroMap.setMaxZoomPreference(15.5);
            UiSettings uiSettings = evtetroMap.getUiSettings();
            uiSettings.setRotateGesturesEnabled(false);
            // Draws the last run when points were skipped, provided it holds at least two points;
            // a one-point run is not drawn.
            if (values.size() < pointsTestPath.size() && waypoints.size() > 1) {
                drawColoredSegment(values.get(values.size() - 1).intValue(), waypoints);
            }
            if (waypointPoints != null) {
                com.bumptech.glide.provider.b boundsBuilder = new com.bumptech.glide.provider.b(1);
                boundsBuilder.c(waypointPoints);
                LatLngBounds latLngBounds = boundsBuilder.a();
                f cameraUpdateBounds = new f(latLngBounds, 100, 250, 100, 350);
                evtetroMap.animateCamera(cameraUpdateBounds);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Levels 1, 2 and 3 each get a fixed colour; any other value sets no colour here before the
     * polyline is added.
     */
    public final void drawColoredSegment(int color, ArrayList<LatLng> pointsTestPath) {

        PolylineOptions polyline = new PolylineOptions();
        polyline.a(pointsTestPath);
        if (color == 1) {
            polyline.b(Color.parseColor("#FD772A"));
        } else if (color == 2) {
            polyline.b(Color.parseColor("#2C7EFF"));
        } else if (color == 3) {
            polyline.b(Color.parseColor("#FF4848"));
        }
        polyline.c(5);
        evtetroMap.addPolyline(polyline);

    }

    /**
     * Runs only on three host screens. Reads Temperature.Metric.Value, WeatherText and WeatherIcon
     * from the first array element; Gson's toString() keeps the quotes around string values. The
     * temperature becomes the marker title and text~icon the snippet, on marker 1 for the journey
     * planner summary screen and marker 0 elsewhere, so that screen needs at least two markers on
     * the map.
     */
    public final void showWeather(JsonArray weatherArray,
                            double latitude,
                            double longitude) {
        if (getActivity() instanceof TurnByTurnNavigationActivity || getActivity() instanceof MapShowActivity || getActivity() instanceof JourneyPlannerSummaryActivity) {
            JsonObject weatherObject = weatherArray.get(0).getAsJsonObject();
            JsonObject temperatureObject = (JsonObject) weatherObject.get("Temperature");
            JsonObject metricObject = (JsonObject) temperatureObject.get("Metric");

            String temperatureMetric = metricObject.get("Value").toString();
            String weatherText = weatherObject.get("WeatherText").toString();
            String weatherIcon = weatherObject.get("WeatherIcon").toString();

            LatLng position = new LatLng();
            position.d(latitude);
            position.e(longitude);

            if (evtetroMap != null && evtetroMap.getMarkers().size() > 0) {
                if (getActivity() instanceof JourneyPlannerSummaryActivity) {
                    Marker destinationMarker = evtetroMap.getMarkers().get(1);
                    destinationMarker.setTitle(temperatureMetric);
                    destinationMarker.setSnippet(weatherText + "~" + weatherIcon);
                } else {
                    Marker destinationMarker = evtetroMap.getMarkers().get(0);
                    destinationMarker.setTitle(temperatureMetric);
                    destinationMarker.setSnippet(weatherText + "~" + weatherIcon);
                }

                // The adapter is installed after the title and snippet are written, and the same
                // marker is then selected.
                evtetroMap.setInfoWindowAdapter(new WeatherInfoWindowAdapter(this));

                if (evtetroMap != null) {
                    if (getActivity() instanceof JourneyPlannerSummaryActivity) {
                        evtetroMap.selectMarker((Marker) evtetroMap.getMarkers().get(1));
                    } else {
                        evtetroMap.selectMarker((Marker) evtetroMap.getMarkers().get(0));
                    }

                }
            }

        }

    }

    /**
     * Only coordinates that are both greater than zero start a reverse-geocode request, whose
     * result goes to PlaceNameCallback with the given TextView; zero or negative values clear the
     * TextView at once.
     */
    public static void showAddressAt(MMIMapFragment mmiMapFragment, Double latitude, Double longitude, TextView nextTurnRoadTv) {
        if (longitude > 0 && latitude > 0) {
            EvtetroReverseGeoCode reverseGeoEvtetroReverseGeoCodeJava = EvtetroReverseGeoCode.builder()
                    .setLocation(latitude, longitude).build();
            EvtetroReverseGeoCodeManager evtetroReverseGeoCodeManager = EvtetroReverseGeoCodeManager.newInstance(reverseGeoEvtetroReverseGeoCodeJava);
            evtetroReverseGeoCodeManager.call(new PlaceNameCallback(nextTurnRoadTv, 0));
        } else {
            Pattern pattern = CommonHelper.notAllSameDigitPattern;
            nextTurnRoadTv.setText("");
        }
    }

    /**
     * Uses the same four integers as drawTrackPath and drawRouteSegments; an IllegalStateException
     * is dropped, leaving the camera where it was.
     */
    public final void fitBounds(LatLngBounds latLngBounds) {
        try {
            f routeBounds = new f(latLngBounds, 100, 250, 100, 350);
            evtetroMap.animateCamera(routeBounds);
        } catch (IllegalStateException ignored) {
        }
    }
}
