/*
 * Shows one route on a map, in one of two modes chosen by the "routePage" intent extra that
 * onCreate reads. In view-routes mode, onReady parses the stored coordinate text into source,
 * destination and waypoint fields, builds the ordered stop list and sends the trip id to the view
 * model. onViewRoutesLoaded then handles a successful view-routes response: it draws the generated
 * track, places markers, fills the route panel and requests driving directions through the inner
 * stops. In view-places mode, onReady asks the map fragment for a route between the coordinates
 * from the intent, and onRouteSelected fills the distance and names and adds markers. The
 * coordinate, name and view fields are shared across these callbacks. onResultCode builds share
 * text and hands it to an app picked by a numeric code.
 */
package com.torvirel.adrenox.routeandplace.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.SlotHolder;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.MessageCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.DirectionsCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.routeandplace.callbacks.ShareResultCallback;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.eassist.adapters.MultiViewTypeAdapter;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.pushtocar.response.SelfDataResponse;
import com.torvirel.adrenox.routeandplace.callbacks.RouteMessageCallback;
import com.torvirel.adrenox.routeandplace.callbacks.PlaceCallback;
import com.torvirel.adrenox.routeandplace.request.TripDetailsIdHolder;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.ViewRoutesResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.directions.EvtetroDirectionManager;
import com.evtetro.sdk.services.api.directions.EvtetroDirections;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements six callback interfaces, so map, route, place, share and message results all arrive
 * on this one activity. The routeType string decides which branch each callback takes.
 */
public class ViewRoutesActivity extends BaseActivity implements MapReadyCallback, PlaceCallback, ShareResultCallback,
        RouteCallback, MessageCallback, RouteMessageCallback {
    /**
     * Holds the waypoint coordinates as a flat list of lat,lng pairs with brackets removed, e.g.
     * "12.1,77.2,13.0,78.1". It stays empty when the stored route has no key "2", and then no
     * pitstop markers are drawn.
     */
    public String waypointCoordinates = "";
    /**
     * Ordered stops built in onReady: the source first, the destination last and named waypoints
     * in between. onViewRoutesLoaded sends only the inner entries to the directions request.
     */
    public final ArrayList<Waypoint> waypoints = new ArrayList<>();
    public Button saveButton;
    public TextView timeDistanceText, hoursText, minutesText;
    public Button planJourneyButton;
    public Button shareButton;
    public Button sendToCarButton;
    /**
     * Saved route parcel from the "data" extra, set only in view-routes mode, so it is null in
     * view-places mode.
     */
    public DateList routeData;
    public MMIMapFragment mapFragment;
    /**
     * Value of the "routePage" extra. It selects the view-routes or view-places branch in
     * onCreate, onReady and onRouteResponse.
     */
    public String routeType;
    /**
     * Zero means not set: onReady and onViewRoutesLoaded request a route only when all four
     * coordinates are nonzero. In view-routes mode they are first read from the stored JSON, then
     * replaced by the first and last pairs of the generated route.
     */
    public double sourceLatitude;
    public double sourceLongitude;
    public double destLatitude;
    public double destLongitude;
    public String destName;
    public String destAddress;
    /**
     * Raw generated route text from the last successful onViewRoutesLoaded, read there as
     * consecutive lat,lng pairs.
     */
    public String generatedRoute;
    /**
     * Distance in kilometres, parsed from the tripDistance extra or from routeData in
     * onViewRoutesLoaded.
     */
    public double actualDistance;
    public String originText,sourceName,pointsName,tripNameText;
    /**
     * Optional intent extras. When present, each takes priority over the matching routeData value
     * in onReady and onViewRoutesLoaded.
     */
    public String tripId, tripNameExtra,pointNameExtra,tripDistance;
    public static final int defaultFlag = 0;

    /**
     * Created in onCreate from the root layout, the stop list and the route info holder. The route
     * callbacks read the panel's text views through it.
     */
    public com.cashfree.pg.ui.hidden.dao.SharedHolder binding = null;
    public MultiViewTypeAdapter waypointAdapter;
    /**
     * Obtained from ViewModelProvider with this activity as owner, so it outlives configuration
     * changes. onReady uses it to fetch the route for a trip id.
     */
    public RouteAndPlaceViewModel viewModel;

    /**
     * Called once the map is ready. Location updates are paused first. The rest depends on
     * routeType: view-routes parses stored data and fetches by trip id, while view-places requests
     * a route straight from the map fragment.
     */
    @Override
    public final void onReady() {
        if (mapFragment != null) {
            mapFragment.pauseLocationUpdates();
        }
        // The permission request is only started here. The route work below runs in the same call
        // and does not wait for the user's answer.
        if (mapFragment != null && !mapFragment.hasLocationPermission()) {
            requestPermissionsWithRationale(new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                    R.string.main_permission_request, 1234);
        }
        if (routeType.equalsIgnoreCase(getString(R.string.viewroutes))) {
            showLoader();
            String latitudeLongitudes=routeData.getLatitudeLongitudes();
            // The stored text uses bare numeric keys. Each "N:" is rewritten as a quoted key so
            // the text parses with string keys, e.g. 1:"x" becomes "1" :"x". Key 1 holds the
            // source, 2 the waypoints and 3 the destination.
            latitudeLongitudes = latitudeLongitudes.replace("1:", " \"" + "1" + "\" :");
            latitudeLongitudes = latitudeLongitudes.replace("3:", " \"" + "3" + "\" :");
            latitudeLongitudes = latitudeLongitudes.replace("2:", " \"" + "2" + "\" :");
            String source = "", destination = "";

            try {
                JSONObject latlongData = new JSONObject(latitudeLongitudes);

                // Source and destination are read only when the waypoint key "2" exists. A stored
                // route without waypoints leaves both strings empty, and the coordinate parsing
                // below is skipped.
                if (latlongData.has("2")) {
                    source = latlongData.getString("1");
                    destination = latlongData.getString("3");
                    waypointCoordinates = latlongData.getString("2");
                    // Removing the brackets leaves a flat "lat,lng,lat,lng" list. Both the
                    // waypoint-building loop below and the pitstop markers in onViewRoutesLoaded
                    // walk this list in pairs.
                    waypointCoordinates = waypointCoordinates.replace("[", "");
                    waypointCoordinates = waypointCoordinates.replace("]", "");

                }

            } catch (JSONException e) {
                // On malformed JSON the strings keep whatever was assigned before the failure, and
                // the later steps still run.
                e.toString();
            }

            // A tripId extra wins over the trip details id stored in routeData.
            TripDetailsIdHolder tripDetailsIdHolder = new TripDetailsIdHolder();
            if(tripId!=null) {
                tripDetailsIdHolder.setTripDetailsId(tripId);
            } else {
                tripDetailsIdHolder.setTripDetailsId(routeData.getTripDetailsId());
            }
            String pointsName = routeData.getTripName();
            // Each endpoint is "lat,lng". The fields are overwritten only when both parts are
            // non-empty, e.g. "12.9,77.5" sets latitude 12.9 and longitude 77.5.
            if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(destination)) {

                if (source.contains(",")) {
                    String[] latLong = source.split(",");
                    if (latLong.length > 1 && !TextUtils.isEmpty(latLong[0]) && !TextUtils.isEmpty(latLong[1])) {
                        sourceLatitude = Double.parseDouble(latLong[0]);
                        sourceLongitude = Double.parseDouble(latLong[1]);
                    }

                }
                if (destination.contains(",")) {
                    String[] latLong = destination.split(",");
                    if (latLong.length > 1 && !TextUtils.isEmpty(latLong[0]) && !TextUtils.isEmpty(latLong[1])) {
                        destLatitude = Double.parseDouble(latLong[0]);
                        destLongitude = Double.parseDouble(latLong[1]);
                    }
                }

            }
            // The trip name lists stop names separated by '@'. The first name gets the source
            // coordinates, the last gets the destination, and each middle name takes the next
            // unused pair from waypointCoordinates. For "A@B@C" with "12.1,77.2", B gets (12.1,
            // 77.2). Once the pairs run out, the remaining middle names are left out of the list.
            if (pointsName!=null && pointsName.contains("@")) {
                    String[] waypoint = pointsName.split("@");
                    String[] waypoint_array = waypointCoordinates.split(",");
                    int nextCheck = 0;

                    for (int k = 0; k < waypoint.length; k++) {
                        if (k == 0) {
                            waypoints.add(new Waypoint(sourceLatitude, sourceLongitude, waypoint[k], waypoint[k]));
                         } else if (k == waypoint.length - 1) {
                            waypoints.add(new Waypoint(destLatitude,
                                    destLongitude, waypoint[k], waypoint[k]));
                         } else if (nextCheck + 1 < waypoint_array.length) {
                         waypoints.add(new Waypoint(Double.parseDouble(waypoint_array[nextCheck]), Double.parseDouble(waypoint_array[nextCheck + 1]), waypoint[k], waypoint[k]));
                         nextCheck = nextCheck + 2;
                          }

                     }
                }
            // Sends the chosen trip id with this activity passed as the listener.
            viewModel.fetchDeviationReport(tripDetailsIdHolder,this);
         } else if(routeType.equals(getString(R.string.viewplaces))){
            // View-places mode routes between the intent coordinates. The result comes back
            // through the routeCallback set in onAttachFragment. A zero in any coordinate, which
            // is what a missing extra gives, shows a message instead.
            if (sourceLatitude != 0.0 && destLatitude != 0.0 && destLongitude != 0.0 && sourceLongitude != 0.0) {
                showLoader();
                mapFragment.requestRoute(sourceLatitude, sourceLongitude, destLatitude, destLongitude, false);
            } else {
                hideLoader();
                ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    /**
     * Handles the view-routes response. Only a first message of type SUCCESS (any case) with a
     * non-empty generated route gets drawn. Every other case, a null response included, reaches
     * the error message at the end. On the success path, a finishing activity returns without
     * touching the UI.
     */
    @Override
    public final void onViewRoutesLoaded(ViewRoutesResponse response) {
        if (response != null && response.getResponseMessage() != null && response.getResponseMessage().size() > 0) {
            if (response.getResponseMessage().get(0).getType().equalsIgnoreCase("SUCCESS")) {
                if (response.getViewRoutesModel() != null && !TextUtils.isEmpty(response.getViewRoutesModel().getGeneratedRoute())) {
                    if (!isFinishing()) {
                        hideLoader();
                        generatedRoute = response.getViewRoutesModel().getGeneratedRoute();
                        String[] routes = response.getViewRoutesModel().getGeneratedRoute().split(",");
                        // The generated route is read as a flat lat,lng list. With at least two
                        // pairs, the first pair replaces the source and the last pair the
                        // destination. For example, "12.9,77.5,13.0,77.6,13.1,77.7" gives source
                        // (12.9, 77.5) and destination (13.1, 77.7).
                        if (routes.length > 3) {
                            sourceLatitude = Double.parseDouble(routes[0]);
                            sourceLongitude = Double.parseDouble(routes[1]);
                            destLatitude = Double.parseDouble(routes[routes.length - 2]);
                            destLongitude = Double.parseDouble(routes[routes.length - 1]);
                        }
                        ArrayList<LatLng> trackPoints = new ArrayList<>();
                        // Each consecutive pair becomes one track point, in order. The whole list
                        // is drawn as a single path before any markers are added.
                        for (int i = 0; i < routes.length; i += 2) {
                            LatLng latLng = new LatLng();
                            double lat = Double.parseDouble(routes[i]);
                            double longi = Double.parseDouble(routes[i + 1]);
                            latLng.d(lat);
                            latLng.e(longi);
                            trackPoints.add(latLng);
                        }
                        mapFragment.drawTrackPath(trackPoints);

                        com.evtetro.sdk.maps.annotations.d icon = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_start_24);
                        // The start and destination markers use the coordinates just taken from
                        // the generated route, so they sit on the ends of the drawn track.
                        mapFragment.addMarkerAt(new LatLng(sourceLatitude, sourceLongitude),icon);

                        icon = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.destination_marker);
                        mapFragment.addMarkerAt(new LatLng(destLatitude, destLongitude),icon);

                        // One pitstop marker is placed per lat,lng pair of waypointCoordinates,
                        // using the same pairing as the stop list built in onReady.
                        if (!TextUtils.isEmpty(waypointCoordinates)) {
                            com.evtetro.sdk.maps.annotations.d iconPitstop = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_pitstop);
                            String[] wayPointLatLng = waypointCoordinates.split(",");
                            for (int i = 0; i < wayPointLatLng.length; i += 2) {

                                double lat = Double.parseDouble(wayPointLatLng[i]);
                                double longi = Double.parseDouble(wayPointLatLng[i + 1]);
                                mapFragment.addMarkerAt(new LatLng(lat,longi),iconPitstop);
                            }
                        }
                        if ((routeData != null && routeData.getActualDistance() != null && !TextUtils.isEmpty(routeData.getActualDistance())) || tripDistance != null ) {
                            // The tripDistance extra takes priority over routeData's actual
                            // distance. Both are read as kilometres by the thresholds below.
                            if (tripDistance != null) {
                                actualDistance = Double.parseDouble(tripDistance);
                            }
                            else actualDistance = Double.parseDouble(routeData.getActualDistance());
                            String distanceString;
                            double actKm = actualDistance;
                            // From 1 km the whole kilometres are shown, truncated, so 12.7 shows
                            // as "12" km. Between 0 and 1 the value is shown in metres, so 0.45
                            // shows as "450" m. Zero or negative values show an empty text.
                            if (actKm >= 1.00) {
                                distanceString = com.google.android.gms.internal.vision.ViewHelpers.startBuilder((int) actKm, " ").
                                        append(getString(R.string.poi_km)).toString();
                            } else if (actKm < 1 && actKm > 0.0) {
                                actKm = actKm * 1000;
                                distanceString = com.google.android.gms.internal.vision.ViewHelpers.startBuilder((int) actKm, " ").
                                        append(getString(R.string.poi_meter)).toString();
                            } else {
                                distanceString = "";
                            }
                            SpannableStringBuilder distance = CommonHelper.highlightNumbers(distanceString);
                            ((TextView) ((SlotHolder) binding.k).k).setText(distance);
                        }
                        // A point name passed in the intent takes priority. Only the first and last
                        // '@' parts are shown, as source and destination addresses.
                        if ((routeData != null && routeData.getPointsName() != null && !TextUtils.isEmpty(routeData.getPointsName())) || pointNameExtra != null) {
                            if (pointNameExtra != null) {
                                pointsName = pointNameExtra;
                            } else {
                                pointsName = routeData.getPointsName();
                            }
                            String[] addresses = pointsName.split("@");
                            if (addresses.length > 1) {
                                if (addresses[0] != null && !"".equals(addresses[0]))
                                    ((TextView) ((SlotHolder) binding.k).m).setText(addresses[0]);
                                else ((TextView) ((SlotHolder) binding.k).m).setText("");
                                if (addresses[addresses.length - 1] != null && !"".equals(addresses[addresses.length - 1]))
                                    ((TextView) ((SlotHolder) binding.k).o_2).setText(addresses[addresses.length - 1]);
                                else ((TextView) ((SlotHolder) binding.k).o_2).setText("");
                            }
                        }
                        // A trip name passed in the intent takes priority. Its first and last '@'
                        // parts fill the source and destination fields and the "X to Y" line.
                        if ((routeData != null && routeData.getTripName() != null &&!TextUtils.isEmpty(routeData.getTripName())) || tripNameExtra != null)
                         {
                            if (tripNameExtra != null) {
                                tripNameText = tripNameExtra;
                            }
                            else tripNameText =routeData.getTripName();
                            String[] sourceDestination = tripNameText.split("@");
                            if (sourceDestination.length > 1) {
                                if (sourceDestination[0] != null && !"".equals(sourceDestination[0]))
                                    ((TextView) ((SlotHolder) binding.k).l).setText(sourceDestination[0]);
                                else ((TextView) ((SlotHolder) binding.k).l).setText("");
                                if (sourceDestination[sourceDestination.length - 1] != null && !"".equals(sourceDestination[sourceDestination.length - 1]))
                                    ((TextView) ((SlotHolder) binding.k).j_2).setText(sourceDestination[sourceDestination.length - 1]);
                                else ((TextView) ((SlotHolder) binding.k).j_2).setText("");
                                ((TextView) ((SlotHolder) binding.k).n).setText(sourceDestination[0] + " to " + sourceDestination[sourceDestination.length - 1]);
                            }
                        }
                        ((ConstraintLayout) ((SlotHolder) binding.k).c_2).setVisibility(View.GONE);
                        // Request the driving directions through the saved waypoints
                        if (sourceLatitude != 0.0 && sourceLongitude != 0.0 && destLatitude != 0.0 && destLongitude != 0.0) {
                            // Point.fromLngLat takes longitude first, so each point gets longitude
                            // and then latitude. The request asks for full overview geometry,
                            // steps, congestion annotations and alternative routes. Profile and
                            // resource come from the map fragment.
                            EvtetroDirections.Builder directionsBuilder = EvtetroDirections.builder()
                                    .origin(Point.fromLngLat(sourceLongitude, sourceLatitude))
                                    .destination(Point.fromLngLat(destLongitude, destLatitude))
                                    .annotations("congestion")
                                    .profile(mapFragment.profile)
                                    .steps(Boolean.TRUE)
                                    .resource(mapFragment.resource)
                                    .alternatives(Boolean.TRUE)
                                    .overview("full");
                            // Entries with a zero coordinate are skipped. The list built in
                            // onReady also holds the source and destination entries as its first
                            // and last items, so only the entries between them are sent.
                            for (int w = 1; w < waypoints.size() - 1; w++) {
                                Waypoint waypoint = waypoints.get(w);
                                if (waypoint != null && waypoint.getLongitude() != 0.0 && waypoint.getLatitude() != 0.0) {
                                    directionsBuilder.addWaypoint(Point.fromLngLat(waypoint.getLongitude(), waypoint.getLatitude()));
                                }
                            }
                            // The directions result goes to a DirectionsCallback built around the
                            // map fragment, not straight to this activity.
                            EvtetroDirectionManager.newInstance(directionsBuilder.build())
                                    .call(new DirectionsCallback(mapFragment, 1));
                        } else {
                            // When any coordinate is zero, no directions are requested and the
                            // message is shown on the map fragment's activity.
                            ScreenHelpers.showMessage(mapFragment.getActivity(), "", true, 1);
                        }
                        return;
                    }
                    return;
                }
            }
        }
        // Reached by every failed check above. A finishing activity shows nothing.
        if (!isFinishing()) {
            hideLoader();
            ScreenHelpers.showMessage(this, getString(R.string.view_routes_no) + "," + getString(R.string.err_try_again), true, 6);
        }
    }

    /**
     * Handles server message errors. The loader is hidden even while finishing. When
     * SharedHelpers.errorMessages returns exactly two parts, they are shown joined with no
     * separator; any other count shows the raw message.
     */
    @Override
    public final void onMessage(String message) {
        hideLoader();
        if (!isFinishing()) {
            ArrayList<String> messageToDisplay = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (messageToDisplay.size() == 2) {
                ScreenHelpers.showMessage(this, messageToDisplay.get(0) + messageToDisplay.get(1), true, 6);
            } else {
                ScreenHelpers.showMessage(this, message, true, 6);
            }
        }
    }

    @Override
    public final void onShareResult(SelfDataResponse response) {
    }

    /**
     * Applies only in view-routes mode; other modes just hide the loader. The first route's
     * duration, in seconds, is split into whole hours and minutes, so 5430 s gives 1 hour and 30
     * minutes. The texts are written only when the route also has a distance, and the minutes text
     * keeps its old value when the minutes are zero.
     */
    @Override
    public final void onRouteResponse(DirectionsResponse response) {

        hideLoader();
        if (!TextUtils.isEmpty(routeType)) {
            if (routeType.equalsIgnoreCase(getString(R.string.viewroutes))) {
                if (response != null && response.routes() != null && response.routes().size() > 0 && response.routes().get(0) != null) {

                    DirectionsRoute mRouteResponse = response.routes().get(0);
                    if (mRouteResponse.duration() != null) {
                        double originalDoubleTime = mRouteResponse.duration();
                        int timeInHours = (int) (originalDoubleTime / 3600);
                        int timeInMinutes = (int) ((originalDoubleTime % 3600) / 60);

                        Double originDistance = mRouteResponse.distance();
                        if (originDistance != null) {
                            hoursText.setText(String.format("%d", timeInHours));
                            if (timeInMinutes != 0) {
                                minutesText.setText(String.format("%d", timeInMinutes));
                            }
                        }

                    }
                }
            }
        }
    }


    /**
     * Builds share text and opens one target for it. Codes 1, 2 and 4 send an ACTION_SEND text
     * intent to a fixed app package, code 3 opens an SMS composer through an sms: URI, and any
     * other code does nothing. A missing target shows a toast, since ActivityNotFoundException is
     * caught.
     */
    @Override
    public final void onResultCode(int code,String result,String type) {
        String senderName = "";
        String type_msg = "";

        // Sender name and live-location text come from the application instance. Any exception
        // leaves both as empty strings. The live text is added only when type equals the live
        // string resource.
        try {
            senderName = MahindraApplication.getInstance().userName;
            if(TextUtils.isEmpty(senderName)){
                senderName = "";
            }
            if(type.equals(getResources().getString(R.string.live))){
                type_msg = MahindraApplication.getInstance().liveLocationText;
            }
        }catch (Exception e){

            e.getMessage();
        }

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        PackageManager packageManager = this.getPackageManager();
        // The query only gates the share. Nothing happens unless at least one installed app
        // handles a plain-text ACTION_SEND.
        List<ResolveInfo> listApps = packageManager.queryIntentActivities(sharingIntent, 0);
        String shareSubjectValue="";
        String shareBodyValue="";
        // Type "route" (any case) uses the route templates, and any other type the location
        // templates. Body templates take the sender, live text and result; subject templates take
        // the sender and live text.
        if(type.equalsIgnoreCase("route")){
            shareBodyValue = String.format(getResources().getString(R.string.share_route_msg_text),  senderName, type_msg, result);
            shareSubjectValue = String.format(getResources().getString(R.string.share_route_subject_text), senderName, type_msg);
        }else{
            shareBodyValue = String.format(getResources().getString(R.string.share_location_msg_text),  senderName, type_msg, result);
            shareSubjectValue = String.format(getResources().getString(R.string.share_location_subject_text),  senderName, type_msg);
        }


        if (listApps != null && !listApps.isEmpty()) {
            Intent whatsappIntent = new Intent();
            whatsappIntent.setType("text/plain");
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareBodyValue);
            if (code == 1) {
                try {
                    whatsappIntent.setPackage("com.whatsapp");
                    startActivity(whatsappIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(this, getString(R.string.cv_err_whatsapp_not_installed), Toast.LENGTH_LONG).show();

                }
            }
            if (code == 2) {
                try {
                    // Only this target also gets EXTRA_SUBJECT. Codes 1 and 4 send the body alone.
                    whatsappIntent.setPackage("com.google.android.gm");
                    whatsappIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            shareSubjectValue);
                    startActivity(whatsappIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(this, getString(R.string.cv_err_gmail_not_installed), Toast.LENGTH_LONG).show();
                }
            }
            if (code == 3) {

                try {
                    // The SMS path replaces the intent, so the text goes in the sms_body extra and
                    // the EXTRA_TEXT set above is not used.
                    whatsappIntent = new Intent(Intent.ACTION_VIEW);
                    whatsappIntent.setData(Uri.parse("sms:"));
                    whatsappIntent.putExtra("sms_body", shareBodyValue);
                    whatsappIntent.putExtra("exit_on_sent", true);
                    startActivity(whatsappIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(this, getString(R.string.cv_err_sms_not_installed), Toast.LENGTH_LONG).show();
                }
            }
            if (code == 4) {
                try {
                    whatsappIntent.setPackage("com.facebook.katana");
                    startActivity(whatsappIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(this, getString(R.string.cv_err_facebook_not_installed), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public final void onRouteFailed() {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.unable_find_the_route), true, 6);
    }

    @Override
    public final void onRouteSelected(DirectionsRoute selectedRoute, ArrayList<LatLng> routes) {
        hideLoader();
        double distanceInKm = selectedRoute.distance();
        distanceInKm = distanceInKm / 1000;
        double km = Math.round(distanceInKm * 10) / (10.0);
        String distanceString;

        if (km >= 1.00) {
            distanceString = com.google.android.gms.internal.vision.ViewHelpers.startBuilder((int) km, " ").
                    append(getString(R.string.poi_km)).toString();
        } else if (km < 1 && km > 0.0) {
            km = km * 1000;
            distanceString = com.google.android.gms.internal.vision.ViewHelpers.startBuilder((int) km, " ").
                    append(getString(R.string.poi_meter)).toString();
        } else {
            distanceString = "";
        }

        SpannableStringBuilder distance = CommonHelper.highlightNumbers(distanceString);
        ((TextView) ((SlotHolder) binding.k).k).setText(distance);
        // An empty name clears the old text instead of keeping it. The "X to Y" line below is
        // written only when both names are present, so otherwise it keeps its earlier text.
        if (!TextUtils.isEmpty(sourceName))
            ((TextView) ((SlotHolder) binding.k).m).setText(sourceName);
        else ((TextView) ((SlotHolder) binding.k).m).setText("");
        if (!TextUtils.isEmpty(destAddress))
            ((TextView) ((SlotHolder) binding.k).o_2).setText(destAddress);
        else ((TextView) ((SlotHolder) binding.k).o_2).setText("");
        if (!TextUtils.isEmpty(originText))
            ((TextView) ((SlotHolder) binding.k).l).setText(originText);
        else ((TextView) ((SlotHolder) binding.k).l).setText("");
        if (!TextUtils.isEmpty(destName))
            ((TextView) ((SlotHolder) binding.k).j_2).setText(destName);
        else ((TextView) ((SlotHolder) binding.k).j_2).setText("");


        if (!TextUtils.isEmpty(originText) && !TextUtils.isEmpty(destName))
            ((TextView) ((SlotHolder) binding.k).n).setText(originText + " to " + destName);

        // The markers use the source and destination fields, not points from selectedRoute.
        com.evtetro.sdk.maps.annotations.d icon = com.evtetro.sdk.maps.annotations.e.c(ViewRoutesActivity.this).b(R.drawable.ic_start_24);
        mapFragment.addMarkerAt(new LatLng(sourceLatitude, sourceLongitude), icon);

        com.evtetro.sdk.maps.annotations.d iconDest = com.evtetro.sdk.maps.annotations.e.c(ViewRoutesActivity.this).b(R.drawable.destination_marker);
        mapFragment.addMarkerAt(new LatLng(destLatitude, destLongitude), iconDest);
    }

    @Override
    public final void onPlaceError(String message) {
        if (!isFinishing()) {
            hideLoader();
            ArrayList<String> messageToDisplay = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (messageToDisplay.size() == 2) {
                ScreenHelpers.showMessage(this, messageToDisplay.get(0) + messageToDisplay.get(1), true, 6);

            } else {
                ScreenHelpers.showMessage(this, getString(R.string.view_routes_no) + "," + getString(R.string.err_try_again), true, 6);
            }
        }
    }

    /**
     * Any MMIMapFragment that attaches becomes mapFragment, replacing an earlier one. Setting
     * routeCallback is what sends requestRoute results to this activity.
     */
    @Override
    public final void onAttachFragment(Fragment fragment) {
        if (fragment instanceof MMIMapFragment) {
            mapFragment = (MMIMapFragment) fragment;
        }
        if (mapFragment != null) {
            mapFragment.routeCallback = this;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /** Returns the child with the given id, failing the same way generated view binding does when it is missing. */
    private static View findRequiredView(View parent, int id) {
        View child = ScreenHelpers.findChildView(id, parent);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return child;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_view_routes, null, false);
        // Each findRequiredView throws a NullPointerException naming the missing id. Removing any
        // of these views from the layout makes creation fail, even where the returned view is not
        // kept.
        findRequiredView(rootView, R.id.guideline_title_bar);
        RecyclerView routeList = (RecyclerView) findRequiredView(rootView, R.id.listviewStartEndAndWaypoint);
        findRequiredView(rootView, R.id.route_title_bar);
        View saveRouteOptions = findRequiredView(rootView, R.id.saveroute_options);
        findRequiredView(saveRouteOptions, R.id.guideline144);
        findRequiredView(saveRouteOptions, R.id.guideline145);
        View defaultOptions = findRequiredView(saveRouteOptions, R.id.saveroute_default_three_options);
        findRequiredView(defaultOptions, R.id.guideline05);
        findRequiredView(defaultOptions, R.id.guideline101);
        findRequiredView(defaultOptions, R.id.guideline95);
        findRequiredView(defaultOptions, R.id.saveroute_btn_plan_journey);
        findRequiredView(defaultOptions, R.id.saveroute_btn_save);
        findRequiredView(defaultOptions, R.id.saveroute_btn_send_to_car);
        findRequiredView(defaultOptions, R.id.saveroute_btn_share);
        View distanceInfo = findRequiredView(saveRouteOptions, R.id.saveroute_distanceinfo_layout);
        findRequiredView(distanceInfo, R.id.guideline05);
        findRequiredView(distanceInfo, R.id.guideline101);
        findRequiredView(distanceInfo, R.id.guideline8);
        findRequiredView(distanceInfo, R.id.guideline95);
        findRequiredView(distanceInfo, R.id.iv_clock);
        findRequiredView(distanceInfo, R.id.ivDistanceTime);
        findRequiredView(distanceInfo, R.id.navigate_btn);
        findRequiredView(distanceInfo, R.id.textView12);
        findRequiredView(distanceInfo, R.id.tv_hr);
        findRequiredView(distanceInfo, R.id.tv_min);
        findRequiredView(distanceInfo, R.id.tv_time_routedist);
        findRequiredView(distanceInfo, R.id.txt_hr);
        findRequiredView(distanceInfo, R.id.txt_min);
        View selectedRoutes = findRequiredView(rootView, R.id.selected_routes);
        findRequiredView(selectedRoutes, R.id.hor_guideline);
        findRequiredView(selectedRoutes, R.id.iv_end);
        findRequiredView(selectedRoutes, R.id.ivPitStop);
        findRequiredView(selectedRoutes, R.id.iv_start);
        findRequiredView(selectedRoutes, R.id.left_of_guideline);
        findRequiredView(selectedRoutes, R.id.left_of_guideline_45);
        findRequiredView(selectedRoutes, R.id.right_of_guideline);
        TextView destView = (TextView) findRequiredView(selectedRoutes, R.id.tvDest);
        findRequiredView(selectedRoutes, R.id.tvPitStops);
        TextView routesDistanceView = (TextView) findRequiredView(selectedRoutes, R.id.tvRoutesDistance);
        TextView sourceView = (TextView) findRequiredView(selectedRoutes, R.id.tvSource);
        TextView sourceAddressView = (TextView) findRequiredView(selectedRoutes, R.id.tvSourceAddress);
        TextView sourceDestinationView = (TextView) findRequiredView(selectedRoutes, R.id.tvSourceDestination);
        TextView destAddressView = (TextView) findRequiredView(selectedRoutes, R.id.tvdestAddress);
        findRequiredView(selectedRoutes, R.id.viewLine);
        findRequiredView(selectedRoutes, R.id.viewLinePit);
        findRequiredView(selectedRoutes, R.id.viewLinePit2);
        SlotHolder routeInfo = new SlotHolder((ConstraintLayout) selectedRoutes, destView, routesDistanceView, sourceView,
                sourceAddressView, sourceDestinationView, destAddressView);
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        binding = new com.cashfree.pg.ui.hidden.dao.SharedHolder(rootLayout, routeList, routeInfo, 18);
        setContentView(rootLayout);
        // mapFragment must already be set by onAttachFragment when this line runs, because it is
        // dereferenced here.
        mapFragment.pluginCallback = this;
        viewModel = (RouteAndPlaceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RouteAndPlaceViewModel.class);
        timeDistanceText=findViewById(R.id.tv_time_routedist);
        hoursText=findViewById(R.id.tv_hr);
        minutesText=findViewById(R.id.tv_min);
        Intent ViewRouteIntent = getIntent();
        if (ViewRouteIntent != null) {
            // routePage selects the mode. The optional extras below are read only for the two
            // known modes.
            routeType = ViewRouteIntent.getStringExtra("routePage");
            if (routeType.equalsIgnoreCase(getString(R.string.viewroutes)) || routeType.equalsIgnoreCase(getString(R.string.viewplaces))) {
                if(ViewRouteIntent.hasExtra("tripId")) {
                   tripId=ViewRouteIntent.getStringExtra("tripId");
                }
                if(ViewRouteIntent.hasExtra("tripName")) {
                    tripNameExtra =ViewRouteIntent.getStringExtra("tripName");
                }
                if(ViewRouteIntent.hasExtra("pointName")) {
                    pointNameExtra =ViewRouteIntent.getStringExtra("pointName");
                }
                if(ViewRouteIntent.hasExtra("tripDistance")) {
                    tripDistance =ViewRouteIntent.getStringExtra("tripDistance");
                }

                if (routeType.equalsIgnoreCase(getString(R.string.viewroutes))) {
                    routeData = ViewRouteIntent.getParcelableExtra("data");
                    ((ConstraintLayout) ((SlotHolder) binding.k).c_2).setVisibility(View.GONE);
                } else if (routeType.equalsIgnoreCase(getString(R.string.viewplaces))) {
                    // Missing coordinate extras default to 0.0. onReady treats that as unset and
                    // shows a message instead of requesting a route.
                    sourceLatitude = ViewRouteIntent.getDoubleExtra("mSourceLatitude", 0.0);
                    sourceLongitude = ViewRouteIntent.getDoubleExtra("mSourceLongitude", 0.0);
                    destLatitude = ViewRouteIntent.getDoubleExtra("mDestinationLatitude", 0.0);
                    destLongitude = ViewRouteIntent.getDoubleExtra("mDestinationLongitude", 0.0);
                    destName = ViewRouteIntent.getStringExtra("tripName");
                    destAddress = ViewRouteIntent.getStringExtra("tripAddress");
                    double lat = sourceLatitude;
                    double lng = sourceLongitude;
                    // The reverse geocode runs only when both source coordinates are positive, so
                    // the 0.0 defaults skip it.
                    if(lng > 0 && lat > 0) {
                        EvtetroReverseGeoCode reverseGeoCode = EvtetroReverseGeoCode.builder()
                                .setLocation(lat, lng)
                                .build();

                        EvtetroReverseGeoCodeManager reverseGeoCodeManager = EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode);
                        // The result of this lookup is delivered through ResponseCallbackHandler.
                        reverseGeoCodeManager.call(new ResponseCallbackHandler(this,21));
                    }
                }
            }
        }
        TitleBarView titleview = findViewById(R.id.route_title_bar);
        // In view-routes mode with a trip name, the first and last '@' parts are passed with " - "
        // to StringConcat.joinWith; for "A@B@C" those are A and C. A name without '@' passes two
        // empty strings. Without a trip name a fixed title is shown. View-places mode shows
        // destName, the tripName extra.
        if (routeType.equalsIgnoreCase(getString(R.string.viewroutes))) {
            if (routeData != null && !TextUtils.isEmpty(routeData.getTripName())) {
                String sourceString = "", destinationString = "";
                String[] sourceDestination=routeData.getTripName().split("@");
                if (sourceDestination.length > 1) {
                     if (!TextUtils.isEmpty(sourceDestination[0])){
                        sourceString=sourceDestination[0];
                     }
                     if (!TextUtils.isEmpty(sourceDestination[sourceDestination.length-1])) {
                        destinationString=sourceDestination[sourceDestination.length-1];
                     }
                }
                    titleview.setHeader(R.drawable.ic_arrow_18,
                            android.support.v4.media.session.StringConcat.joinWith(sourceString, " - ", destinationString), false);

            }
            else titleview.setHeader(R.drawable.ic_arrow_18, getResources().getString(R.string.view_navigation_route), false);
        }else{
            titleview.setHeader(R.drawable.ic_arrow_18, destName,false);
        }

            // The stop list gets a vertical linear layout and fixed size, so adapter changes do
            // not resize the RecyclerView itself.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ((RecyclerView) binding.j).setLayoutManager(linearLayoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator((RecyclerView) binding.j);
        ((RecyclerView) binding.j).setHasFixedSize(true);
        // routeData is read here and below only when the "data" extra supplied it.
        String tripName = routeData != null ? routeData.getTripName() : null;
        // Creates one list item per '@' part of the trip name. With three or more stops the list
        // height is fixed at 340 pixels; with fewer it wraps its content.
        if (tripName!=null && tripName.contains("@")) {
            String[] waypoint = tripName.split("@");
            List<String> waypointList = Arrays.asList(waypoint);
            MultiViewTypeAdapter waypointAdapter = new MultiViewTypeAdapter(1);
            waypointAdapter.items = (List) waypointList;
            this.waypointAdapter = waypointAdapter;
            ViewGroup.LayoutParams params = ((RecyclerView) binding.j).getLayoutParams();
            if(waypoint.length >= 3) {
                params.height = 340;// dimension in pixels
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            ((RecyclerView) binding.j).setLayoutParams(params);

            ((RecyclerView) binding.j).setAdapter(waypointAdapter);
        }


        ImageView navigationButton = findViewById(R.id.navigate_btn);
        // The navigate button and the four buttons below each get a ViewRoutesClickListener with
        // its own integer code.
        navigationButton.setOnClickListener(new ViewRoutesClickListener(this, 4));

        // Shows the stored distance, formatted by CommonHelper.formatDecimal, with a " km" suffix.
        // It is set only when routeData has a non-empty distance.
        if(routeData != null && !TextUtils.isEmpty(routeData.getActualDistance())) {
            timeDistanceText.setText(CommonHelper.formatDecimal(Double.valueOf(routeData.getActualDistance())) + " km");
        }
        saveButton = findViewById(R.id.saveroute_btn_save);
        planJourneyButton = findViewById(R.id.saveroute_btn_plan_journey);
        shareButton = findViewById(R.id.saveroute_btn_share);
        sendToCarButton=findViewById(R.id.saveroute_btn_send_to_car);
        // INVISIBLE rather than GONE keeps the button's space in the layout when CommonHelper's
        // vehicle check returns true.
        if (CommonHelper.isXuv300Vehicle()) {
            sendToCarButton.setVisibility(View.INVISIBLE);
        }
        saveButton.setOnClickListener(new ViewRoutesClickListener(this, 0));
        sendToCarButton.setOnClickListener( new ViewRoutesClickListener(this, 1));
        planJourneyButton.setOnClickListener(new ViewRoutesClickListener(this, 2));
        shareButton.setOnClickListener(new ViewRoutesClickListener(this, 3));

    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * An empty result hides the loader and shows the common alert with the done message.
     */
    @Override
    public final void onEmpty() {
        hideLoader();
        ScreenHelpers.showCommonAlert(this, "", this.getString(R.string.common_alert_done_msg), "", true, false, "", true);
    }

}
