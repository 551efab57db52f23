/*
 * Chains two Retrofit calls for MapShowActivity's weather view. Kind 0 takes the location lookup
 * response, pulls out its "Key" value and starts the forecast call with a new kind 1 callback for
 * the same coordinates. Kind 1 passes the forecast array to the map fragment and to the activity.
 * Both kinds show the same error dialog when the body is null or the call fails without being
 * cancelled.
 */
package com.torvirel.adrenox.routeandplace.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.bluesensepluscv.R;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Kind 0 handles the location key lookup, any other kind the weather data for that key.
public final class WeatherCallback implements Callback {
    public final MapShowActivity activity;
    public final int kind;
    public final double latitude;
    public final double longitude;

    public WeatherCallback(MapShowActivity activity, double lat, double lon, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.latitude = lat;
        this.longitude = lon;
    }

    @Override
    public void onResponse(Call call, Response response) {
        final MapShowActivity context = activity;
        switch (kind) {
            case 0: {
                com.bumptech.glide.d.logApiResponse(call, response);
                JsonObject object = (JsonObject) response.body();
                if (object != null) {
                    // toString on a JSON string value keeps its quotation marks, which the digit
                    // filter below removes.
                    String key = object.get("Key").toString();
                    int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                    // Every character that is not a digit is removed. For example, the text
                    // "\"204842\"" becomes 204842.
                    String doubleKey = Pattern.compile("[^0-9]").matcher(key).replaceAll("");
                    // The new callback keeps the same coordinates, so the forecast is drawn at the
                    // position that was looked up.
                    WeatherCallback forecastCallback = new WeatherCallback(context, latitude, longitude, 1);
                    ServiceFactory.getInstance().apiService.getWeatherForecast(MahindraApplication.getInstance().getJwtToken(), doubleKey).enqueue(forecastCallback);
                } else {
                    String message = context.getResources().getString(R.string.unable_to_find_weather_info);
                    int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                    context.showErrorDialog(message);
                }
                return;
            }
            default: {
                com.bumptech.glide.d.logApiResponse(call, response);
                JsonArray array = (JsonArray) response.body();
                if (array != null) {
                    // The map fragment is given the array first, then the activity updates its own
                    // weather display from the same array.
                    context.mapFragment.showWeather(array, latitude, longitude);
                    context.updateWeather(array);
                } else {
                    String message = context.getResources().getString(R.string.unable_to_find_weather_info);
                    int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                    context.showErrorDialog(message);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        final MapShowActivity context = activity;
        switch (kind) {
            case 0: {
                com.bumptech.glide.d.logApiFailure(call, t);
                // A cancelled call shows no dialog. Any other failure shows the weather error.
                if (!call.isCanceled()) {
                    String message = context.getResources().getString(R.string.unable_to_find_weather_info);
                    int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                    context.showErrorDialog(message);
                }
                return;
            }
            default: {
                com.bumptech.glide.d.logApiFailure(call, t);
                // Same cancellation rule as the lookup call.
                if (!call.isCanceled()) {
                    String message = context.getResources().getString(R.string.unable_to_find_weather_info);
                    int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                    context.showErrorDialog(message);
                }
            }
        }
    }
}
