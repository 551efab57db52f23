/*
 * Provides the shared base for journey screens: a weather marker at the middle of a route, and
 * markers for intermediate waypoints. showWeatherForecast records the forecast hour and map, picks
 * the middle route point, shows the loader and asks the view model for a location key. onKeyLoaded
 * then requests either current weather (under 24 hours) or the daily forecast. The forecast
 * callbacks lead into updateWeatherIcon, which picks an icon code, maps it to a drawable and
 * replaces the previous weather marker. Every error callback only hides the loader.
 */
package com.torvirel.adrenox.journeyplanner.activities;

import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.findmycar.Weather.callback.WeatherCallback;
import com.torvirel.adrenox.findmycar.Weather.viewmodel.WeatherViewModel;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.annotations.Icon;
import com.evtetro.sdk.maps.annotations.IconFactory;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class JourneyPlanBaseActivity extends BaseActivity implements WeatherCallback {

    /**
     * Rebuilt on each addWaypointMarkers call and handed to the map as one batch.
     */
    public final ArrayList<MarkerOptions> waypointMarkers = new ArrayList<>();
    public Icon waypointIconId;
    public IconFactory markerIconFactory;
    public MarkerOptions weatherMarkerOptions;
    public WeatherViewModel weatherViewModel;
    public LatLng weatherLocation;
    /**
     * Hours ahead of now for the forecast. Values under 24 take the current-weather path; 24 and
     * up take the daily forecast.
     */
    public int forecastDay;
    /**
     * The last icon code found. fetchDayIcon falls back to it when a day entry has no icon.
     */
    public int weatherIcon;
    public MMIMapFragment mapFragment;

    public final String weatherIconKey = "WeatherIcon";
    public final ArrayList<Waypoint> waypointList=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markerIconFactory = IconFactory.getInstance(this);
        // The ViewModel is scoped to this activity, so the same instance answers every weather
        // request from this screen.
        weatherViewModel = (WeatherViewModel) new androidx.lifecycle.ViewModelProvider(this).get(WeatherViewModel.class);

        // The waypoint icon is built once here and reused for every waypoint marker.
        waypointIconId=markerIconFactory.fromResource(R.drawable.ic_waypointmarker);
    }

    @Override
    public void onKeyLoaded(String weatherKey) {
        if (weatherKey!=null) {
            // This threshold must agree with updateWeatherIcon, which reads hourly entries only
            // when forecastDay is under 24.
            if(forecastDay<24)
                weatherViewModel.fetchCurrentWeather(weatherKey,this);
            else
                weatherViewModel.fetchDailyForecast(weatherKey,this);
        }else{
            // With no location key there is nothing to fetch, so only the loader is cleared.
            hideLoader();
        }
    }

    /**
     * after fetching weather forecast via forecastDay the respective icon will be fetched from the daily/hourly weather JSON array
     * @param jsonArray weather forecast JSON array
     */
    @Override
    public void onHourlyForecasts(JsonArray jsonArray) {
        updateWeatherIcon(jsonArray);
    }

    /**
     * after fetching weather forecast via forecastDay the respective icon will be fetched from the daily/hourly weather JSON array
     * @param jsonArray weather forecast JSON array
     */
    @Override
    public void onDailyForecasts(JsonArray jsonArray) {
        updateWeatherIcon(jsonArray);
    }

    /** A failed weather request (key, forecast, or the call itself): the loader goes, no icon is shown. */
    @Override
    public void onKeyError() {
        hideLoader();
    }

    @Override
    public void onRequestStarted() {
        hideLoader();
    }

    @Override
    public void onForecastError() {
        hideLoader();
    }

    /**
     * method to fetch weather forecast from server using location key
     * @param mapFragment map fragment to show the weather marker on
     * @param forecastDay hours from now for which the weather forecast is needed
     * @param waypoints route points; the middle one is used as the forecast location
     */
    public final void showWeatherForecast(MMIMapFragment mapFragment,int forecastDay,ArrayList<LatLng> waypoints){
        this.forecastDay = forecastDay;
        this.mapFragment = mapFragment;
        // The middle index is size/2, so 5 points give index 2 and 4 points also give index 2. An
        // empty list makes get throw.
        weatherLocation = waypoints.get(waypoints.size()/2);
        showLoader();
        // The loader stays up until a key, forecast or error callback hides it.
        weatherViewModel.fetchLocationKey(weatherLocation.b(),weatherLocation.c(),this);
    }

    /**
     * method to update weather icon on map using the weather JSON array
     * @param jsonArray weather forecast array to fetch the weather icon for day/location
     */
    public final void updateWeatherIcon(JsonArray jsonArray){
        hideLoader();
        int icon=0;
        try {
            // Hourly entries are indexed directly by forecastDay, so the array must have more
            // entries than that. For example, forecastDay 5 with 3 entries matches no branch and
            // the icon stays 0.
            if(jsonArray.size()>0 && forecastDay<24 && jsonArray.size()>forecastDay){
                JsonObject jsonObject = (JsonObject) jsonArray.get(forecastDay);
                if(jsonObject != null && jsonObject.has(weatherIconKey) && jsonObject.get(weatherIconKey) != null) {
                    weatherIcon = jsonObject.get(weatherIconKey).getAsInt();
                    icon =weatherIcon;
                }
            }else if(forecastDay>=24 && forecastDay<=48){
                //next day from 24 hrs
                weatherIcon = fetchDayIcon(jsonArray,1);
                icon = weatherIcon;
            }else if(forecastDay>48 && forecastDay<72){
                weatherIcon = fetchDayIcon(jsonArray,2);
                icon = weatherIcon;
            }else if(forecastDay>=72 && forecastDay<=96){
                weatherIcon = fetchDayIcon(jsonArray,3);
                icon = weatherIcon;
            }else if(forecastDay>=96 && forecastDay<=120){
                weatherIcon = fetchDayIcon(jsonArray,4);
                icon = weatherIcon;
            }

        }catch (Exception ignore){}
        // If reading failed or no branch matched, icon is still 0, and this stores 0 as the last
        // icon too.
        weatherIcon = icon;

        if(mapFragment!=null){
            int iconId;
            String packageName = getPackageName();
            // Codes not listed here, including 0, fall to the default sunny marker.
            switch (icon) {
                case 1:
                default:
                    // Drawables are looked up by name at runtime within this app's package.
                    iconId = getResources().getIdentifier("ic_marker_sunny", "drawable", packageName);
                    break;
                case 2:
                case 3:
                case 4:
                case 21:
                    iconId = getResources().getIdentifier("ic_marker_mostly_sunny", "drawable", packageName);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 11:
                case 19:
                case 20:
                case 22:
                case 23:
                case 35:
                case 36:
                case 38:
                case 43:
                case 44:
                    iconId = getResources().getIdentifier("ic_marker_cloudy", "drawable", packageName);
                    break;
                case 12:
                case 13:
                case 14:
                case 18:
                case 25:
                case 26:
                case 29:
                    iconId = getResources().getIdentifier("ic_marker_showers", "drawable", packageName);
                    break;
                case 15:
                case 16:
                case 17:
                case 41:
                case 42:
                    iconId = getResources().getIdentifier("ic_marker_thunderstorm", "drawable", packageName);
                    break;
            }

            Icon markerIcon = markerIconFactory.fromResource(iconId);
            // The previous weather marker is removed first so that only one weather marker stays
            // on the map.
            if (weatherMarkerOptions != null) {
                Marker marker = weatherMarkerOptions.a();
                EvtetroMap evtetroMap = mapFragment.evtetroMap;
                if (evtetroMap != null) {
                    evtetroMap.removeMarker(marker);
                }
            }
            MarkerOptions options = new MarkerOptions();
            options.m = null;
            options.c = weatherLocation;
            options.l = markerIcon;
            weatherMarkerOptions = options;
            mapFragment.addMarker(weatherMarkerOptions);
        }
    }

    /**
     * method to add waypoints on map
     * @param mapFragment map fragment to add the markers to
     * @param waypoints waypoints to show markers for (not the first and last location points)
     */
    public final void addWaypointMarkers(MMIMapFragment mapFragment, List<Waypoint> waypoints){
        try {
            // At least three points are needed, because the first and last are skipped. For
            // example, 4 points mark indices 1 and 2.
            if(waypoints.size()>2 && mapFragment!=null){
                //add wayPoints
                waypointList.clear();
                for (int i=1;i<waypoints.size()-1;i++){
                    Waypoint waypoint=waypoints.get(i);
                    waypointList.add(waypoint);
                }

                //reset the marker list
                waypointMarkers.clear();
                if(waypointList.size()>0){
                    for (Waypoint waypoint : waypointList){
                        LatLng point = new LatLng(waypoint.getLatitude(),waypoint.getLongitude());
                        MarkerOptions options = new MarkerOptions();
                        options.m = null;
                        options.c = point;
                        options.l = waypointIconId;
                        options.k = String.valueOf(options.l);
                        waypointMarkers.add(options);
                    }
                    // Markers are added only once the map object exists; before that, the built
                    // options stay only in waypointMarkers.
                    EvtetroMap evtetroMap = mapFragment.evtetroMap;
                    if (evtetroMap != null) {
                        evtetroMap.addMarkers(waypointMarkers);
                    }
                }
            }
        }
        catch (Exception ignore){}
    }

    @Override
    public void hideProgress() {
        // Both of these callbacks close the screen.
        finish();
    }

    @Override
    public void onAction2() {
        finish();
    }


    /**
     * Reads the Day.Icon value of the entry at arrayPosition in the daily forecast array.
     */
    public final int fetchDayIcon(JsonArray jsonArray,int arrayPosition){
        // The starting value is the previous icon, so a missing entry, a missing Day or Icon, or
        // an out-of-range index (caught below) returns the old code unchanged.
        int icon = weatherIcon;
        try {
            if(jsonArray.get(arrayPosition) != null){
                JsonObject jsonObject = jsonArray.get(arrayPosition).getAsJsonObject();
                if(jsonObject != null && jsonObject.has("Day") && jsonObject.get("Day") != null) {
                    JsonObject dayObject = jsonObject.get("Day").getAsJsonObject();
                    if(dayObject != null && dayObject.has("Icon") && dayObject.get("Icon") != null) {
                        weatherIcon = dayObject.get("Icon").getAsInt();
                        icon = weatherIcon;
                    }
                }
            }
        }catch (Exception ignore){}
        return icon;
    }
}
