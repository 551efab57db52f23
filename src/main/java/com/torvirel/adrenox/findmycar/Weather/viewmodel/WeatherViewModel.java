/*
 * Starts weather requests through the shared ServiceFactory api service, and each request carries
 * the application's JWT token. Current weather is handled by CallbackHandler with 8. The location
 * key and the daily forecast are handled by WeatherCallbackAdapter in modes 0 and 1, and each
 * result reaches the caller's WeatherCallback. Every call is asynchronous, so results arrive later
 * through the callback.
 */
package com.torvirel.adrenox.findmycar.Weather.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.findmycar.Weather.Repository.WeatherCallbackAdapter;
import com.torvirel.adrenox.findmycar.Weather.callback.WeatherCallback;

import retrofit2.Call;

public final class WeatherViewModel extends ViewModel {
    public final x dataStore;


    public WeatherViewModel() {
        // Created on the first construction and reused by every later instance, so all
        // WeatherViewModels share one x.
        if (x.s == null) x.s = new x(14);
        this.dataStore = x.s;
    }


    public final void fetchCurrentWeather(String vin, WeatherCallback callback) {
        this.dataStore.getClass();
        ServiceFactory.getInstance().apiService.getWeatherForecast(
                MahindraApplication.getInstance().getJwtToken(),
                vin
        ).enqueue(new CallbackHandler(callback, 8));
    }

    public final void fetchLocationKey(double latitude, double longitude, WeatherCallback callback) {
        this.dataStore.getClass();
        // Doubles concatenate through their default text form, e.g. 18.52 and 73.85 give
        // "18.52,73.85".
        String locationData = latitude + "," + longitude;

        Call call = ServiceFactory.getInstance().apiService.getLocationKey(MahindraApplication.getInstance().getJwtToken(), "YOUR_ACCUWEATHER_API_KEY", locationData);
        // Mode 0 makes the adapter reduce the response's Key to digits and report it through
        // onKeyLoaded or onKeyError.
        call.enqueue(new WeatherCallbackAdapter(callback, 0));
    }


    public final void fetchDailyForecast(String key, WeatherCallback callback) {
        this.dataStore.getClass();
        Call call = ServiceFactory.getInstance().apiService.getDailyForecasts(MahindraApplication.getInstance().getJwtToken(), key);
        // Mode 1 makes the adapter read the DailyForecasts array; any non-zero mode behaves the
        // same.
        call.enqueue(new WeatherCallbackAdapter(callback, 1));
    }

}
