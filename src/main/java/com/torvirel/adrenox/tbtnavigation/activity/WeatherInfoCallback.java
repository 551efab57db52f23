/*
 * Handles two chained weather requests for one map point. A callback with request type 0 receives
 * the location lookup, reduces its Key to digits and queues a forecast request whose callback is a
 * new instance with type 1 and the same coordinates. That second callback passes a non-empty
 * forecast array to the map fragment, which shows it at those coordinates. A null or empty body,
 * or a failure that was not cancelled, shows the same error dialog.
 */
package com.torvirel.adrenox.tbtnavigation.activity;

import com.bumptech.glide.d;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.RetrofitClient;
import com.torvirel.bluesensepluscv.R;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Request type 0 is the location-key step, and any other value is the forecast step.
 */
public final class WeatherInfoCallback implements Callback {
    public final int requestType;
    public final TurnByTurnNavigationActivity activity;
    /**
     * The coordinates pass unchanged from the first step to the second, so the forecast is shown
     * at the point first asked for.
     */
    public final double latitude;
    public final double longitude;

    public WeatherInfoCallback(TurnByTurnNavigationActivity activity, double latitude, double longitude, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (this.requestType) {
            case 0:
                d.logApiResponse(call, response);
                JsonObject jsonObject = (JsonObject) response.body();
                TurnByTurnNavigationActivity turnByTurnNavigationActivity = this.activity;
                if (jsonObject != null) {
                    // Digits of the returned location key are used to request the forecast
                    String locationKey = Pattern.compile("[^0-9]").matcher(jsonObject.get("Key").toString()).replaceAll("");
                    // The forecast call sends the app's JWT token and is queued asynchronously;
                    // its reply reaches a fresh instance of this class with type 1.
                    RetrofitClient.getInstance().apiService.getWeatherForecast(MahindraApplication.getInstance().getJwtToken(), locationKey).enqueue(new WeatherInfoCallback(turnByTurnNavigationActivity, this.latitude, this.longitude, 1));
                    return;
                }
                turnByTurnNavigationActivity.showErrorDialog(turnByTurnNavigationActivity.getResources().getString(R.string.unable_to_find_weather_info));
                return;
            default:
                d.logApiResponse(call, response);
                JsonArray jsonArray = (JsonArray) response.body();
                TurnByTurnNavigationActivity turnByTurnNavigationActivity2 = this.activity;
                // A null body or an empty array is reported as an error rather than shown.
                if (jsonArray != null && jsonArray.size() > 0) {
                    turnByTurnNavigationActivity2.mapFragment.showWeather(jsonArray, this.latitude, this.longitude);
                    return;
                } else {
                    turnByTurnNavigationActivity2.showErrorDialog(turnByTurnNavigationActivity2.getResources().getString(R.string.unable_to_find_weather_info));
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        TurnByTurnNavigationActivity turnByTurnNavigationActivity = this.activity;
        switch (this.requestType) {
            case 0:
                d.logApiFailure(call, th);
                // A cancelled call shows no dialog, so cancelling a pending request does not show
                // an error.
                if (!call.isCanceled()) {
                    turnByTurnNavigationActivity.showErrorDialog(turnByTurnNavigationActivity.getResources().getString(R.string.unable_to_find_weather_info));
                    return;
                }
                return;
            default:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    turnByTurnNavigationActivity.showErrorDialog(turnByTurnNavigationActivity.getResources().getString(R.string.unable_to_find_weather_info));
                    return;
                }
                return;
        }
    }
}
