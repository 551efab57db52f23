/*
 * Reads the current-weather response, a JSON array, and shows the first entry on the car's map
 * marker. The metric temperature goes to vinSuffix and the weather text to vinPrefix. The camera
 * then centers on the car, and the first marker gets the title and snippet, an info window
 * adapter, and selection. A null or empty body shows an error. The loader is dismissed on every
 * response and failure, and a failed call shows an error only when it was not cancelled.
 */
package com.torvirel.adrenox.findmycar.activities;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.geometry.LatLng;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WeatherInfoCallback implements Callback {
    public final FindMyCarActivity activity;

    public WeatherInfoCallback(FindMyCarActivity activity) {
        super();

        this.activity = activity;
    }

    public final void onResponse(Call call, Response response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        JsonArray responseBody = (JsonArray) response.body();
        if (responseBody != null && responseBody.size() > 0) {
            // Only the first element is read; an empty array takes the error path below.
            JsonObject data = responseBody.get(0).getAsJsonObject();
            // toString() returns JSON text: a number stays as written, e.g. 31.5.
            activity.vinSuffix = ((JsonObject) ((JsonObject) data.get("Temperature")).get("Metric")).get("Value").toString();
            // getAsString gives the text without JSON quotes, unlike the toString reads around it.
            activity.vinPrefix = data.get("WeatherText").getAsString();
            // toString keeps JSON form: a number such as 1 stays "1", but a string value would
            // keep its quotes.
            String weatherIconCode = data.get("WeatherIcon").toString();


            // The camera moves to the car even when the map has no marker to update.
            activity.moveCameraTo(new LatLng(activity.carLat, activity.carLng));
            EvtetroMap map = activity.evtetroMap;
            // The snippet joins the weather text and icon code with '~', e.g. "Sunny~1".
            if (map != null && map.getMarkers() != null && activity.evtetroMap.getMarkers().size() > 0) {
                ((Marker) activity.evtetroMap.getMarkers().get(0)).setTitle(activity.vinSuffix);

                ((Marker) activity.evtetroMap.getMarkers().get(0)).setSnippet(activity.vinPrefix + "~" + weatherIconCode);
                // The adapter is installed before the marker is selected.
                activity.evtetroMap.setInfoWindowAdapter(new androidx.navigation.dynamicfeatures.SharedCallback(this, 28));
                EvtetroMap markerMap = activity.evtetroMap;
                markerMap.selectMarker((Marker) markerMap.getMarkers().get(0));
            }
        } else {
            String errorInfor = activity.getResources().getString(R.string.unable_to_find_weather_info);
            activity.showErrorMessage(errorInfor);
        }

        // Reached on both branches, so the loader closes after success and after an empty response
        // alike.
        activity.dismissLoader();
    }

    public final void onFailure(Call call, Throwable t) {
        // The loader is dismissed before logging, even when the call was cancelled.
        activity.dismissLoader();
        com.bumptech.glide.d.logApiFailure(call, t);
        if (!call.isCanceled()) {
            activity.showErrorMessage(activity.getResources().getString(R.string.unable_to_find_weather_info));
        }
    }
}
