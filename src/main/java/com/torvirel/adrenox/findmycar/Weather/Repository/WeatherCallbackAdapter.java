/*
 * Turns Retrofit weather responses into WeatherCallback events, and mode decides how each response
 * is read. Mode 0 reads a location object, strips its "Key" value down to digits and passes it to
 * onKeyLoaded. Any other mode passes the "DailyForecasts" array to onDailyForecasts. Every
 * response and failure is logged through d before the callback is called. A failed call reports
 * onKeyError or onForecastError only when it was not cancelled.
 */
package com.torvirel.adrenox.findmycar.Weather.Repository;

import com.bumptech.glide.d;
import com.torvirel.adrenox.findmycar.Weather.callback.WeatherCallback;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WeatherCallbackAdapter implements Callback {
    public final WeatherCallback callback;
    /**
     * 0 selects the location-key path; every other value, including negatives, selects the
     * daily-forecast path.
     */
    public final int mode;

    public WeatherCallbackAdapter(WeatherCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }


    @Override
    public final void onResponse(Call call, Response response) {
        WeatherCallback callback;
        com.google.gson.JsonArray dailyArray;
        switch (mode) {
            case 0:
                d.logApiResponse(call, response);
                com.google.gson.JsonObject obj = (com.google.gson.JsonObject) response.body();
                if (obj != null) {
                    callback = this.callback;
                    // toString gives JSON text, so a string value keeps its quotes; the digit
                    // filter below strips them, e.g. "\"2801\"" becomes "2801".
                    String key = obj.get("Key").toString();
                    // Keep only the digits of the location key
                    callback.onKeyLoaded(Pattern.compile("[^0-9]").matcher(key).replaceAll(""));
                } else this.callback.onKeyError();
                break;
            default:
                d.logApiResponse(call, response);
                com.google.gson.JsonObject bodyObject = (com.google.gson.JsonObject) response.body();

                if (bodyObject != null) {
                    // Gson returns null when the member is absent, which takes the onForecastError
                    // branch.
                    dailyArray = bodyObject.getAsJsonArray("DailyForecasts");

                    if (dailyArray != null) this.callback.onDailyForecasts(dailyArray);
                    else this.callback.onForecastError();
                } else this.callback.onForecastError();
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0:
                d.logApiFailure(call, t);

                // A cancelled call produces no error callback, so a caller that cancels hears
                // nothing back.
                if (!call.isCanceled()) {
                    this.callback.onKeyError();
                }
                break;
            default:

                d.logApiFailure(call, t);

                if (!call.isCanceled()) {
                    this.callback.onForecastError();
                }
                break;
        }
    }

}
