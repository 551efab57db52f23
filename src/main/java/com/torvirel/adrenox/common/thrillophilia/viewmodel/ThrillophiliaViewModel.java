package com.torvirel.adrenox.common.thrillophilia.viewmodel;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ApiClient;
import com.torvirel.adrenox.common.thrillophilia.callbacks.AttractionsCallback;
import com.torvirel.adrenox.common.thrillophilia.models.Attractions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the attractions around a place, one page at a time, for the explore screens.
 */
public final class ThrillophiliaViewModel extends ViewModel {

    /**
     * The page arrives in the returned live data; a failed request reaches the callback's
     * onAttractionsError instead. location is the place searched around (its coordinates are read
     * at once).
     */
    public final MutableLiveData<Attractions> getAttractions(Location location, int page, String sortBy, AttractionsCallback callback) {
        MutableLiveData<Attractions> attractions = new MutableLiveData<>();
        ApiClient.getLenientInstance().lenientApiService
                .getNearbyActivities(MahindraApplication.getInstance().getJwtToken(), "YOUR_THRILLOPHILIA_API_KEY", "activity",
                        String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), "", 30, page, 300, sortBy)
                .enqueue(new Callback<Attractions>() {
                    @Override
                    public void onResponse(Call<Attractions> call, Response<Attractions> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            attractions.setValue(response.body());
                        } else {
                            String text = ResultCallbackDispatcher.errorText(response.code());
                            callback.onAttractionsError(text != null ? text : ResultCallbackDispatcher.errorText(0));
                        }
                    }

                    @Override
                    public void onFailure(Call<Attractions> call, Throwable t) {
                        callback.onAttractionsError(ResultCallbackDispatcher.failureText(t));
                    }
                });
        return attractions;
    }
}
