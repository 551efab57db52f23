/*
 * Chains two Retrofit requests for one map point. The first callback pulls an identifier out of a
 * JSON object and enqueues a second call, and that call's callback draws the JSON array reply on
 * the activity's mapFragment3 at the same coordinates. Both stages are this class, told apart by
 * the mode field, and the activity and coordinates pass unchanged from the first instance to the
 * second. A null body ends the chain quietly, and a failure in either stage goes only to
 * onFailure, so the map is not touched.
 */
package com.torvirel.adrenox.journeyplanner.activities;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mode 0 handles the key lookup and requests the route for that key,
 * any other mode hands the returned route to the activity's map.
 */
public final class PlannerResponseCallback implements Callback {
    public final double latitude, longitude;
    public final JourneyPlannerSummaryActivity activity;
    public final int mode;

    public PlannerResponseCallback(JourneyPlannerSummaryActivity activity, double latitude, double longitude, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode){
            case 0:{
                com.bumptech.glide.d.logApiResponse(call, response);
                JsonObject jsonObject = (JsonObject) response.body();
                if (jsonObject != null) {
                    // toString on a JSON string element returns its quoted JSON text, so the digit
                    // filter below also removes the quotes: a key read as "12345", quotes
                    // included, leaves as 12345.
                    final String key = jsonObject.get("Key").toString();
                    // keep only the digits of the key
                    final Pattern p = Pattern.compile("[^0-9]");
                    final String s = p.matcher(key).replaceAll("");
                    Call routeCall = ServiceFactory.getInstance().apiService.getWeatherForecast(MahindraApplication.getInstance().getJwtToken(), s);
                    routeCall.enqueue(new PlannerResponseCallback(activity, latitude, longitude, 1));
                }
                break;
            }
            default:{
                com.bumptech.glide.d.logApiResponse(call, response);
                JsonArray jsonArray = (JsonArray) response.body();
                if (jsonArray != null) {
                    activity.mapFragment3.showWeather(jsonArray, latitude, longitude);
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode){
            case 0:{
                com.bumptech.glide.d.logApiFailure(call, t);
                break;
            }
            default:
                com.bumptech.glide.d.logApiFailure(call, t);
                break;
        }

    }
}
