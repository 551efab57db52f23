/*
 * Listener for the weather flow, with separate callbacks for a location key, request start, daily
 * and hourly forecast arrays, and key and forecast errors.
 */
package com.torvirel.adrenox.findmycar.Weather.callback;

import com.google.gson.JsonArray;

public interface WeatherCallback {
    void onKeyLoaded(String key);

    void onRequestStarted();

    void onDailyForecasts(JsonArray forecastsList);

    void onHourlyForecasts(JsonArray forecastsList);

    void onKeyError();

    void onForecastError();
}
