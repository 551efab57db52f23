/*
 * Supplies a view model that shares one process-wide ResultCallbackDispatcher and starts a
 * nearby-activity lookup for a location. The constructor fills the static holder on first use.
 * fetchActivity builds a request from the app's JWT and the location's coordinates, enqueues it,
 * and returns a LiveData that the enqueued callback object fills later.
 */
package com.torvirel.adrenox.common.thrillophilia.viewmodel;

import android.app.Application;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ApiClient;
import com.torvirel.adrenox.common.thrillophilia.callbacks.ResultCallback;

/**
 * Holds the shared ResultCallbackDispatcher.locationHolder instance. Every view model of this type reuses the same object once one
 * exists.
 */
public final class LocationViewModel extends AndroidViewModel {
    /**
     * Holds whatever ResultCallbackDispatcher.locationHolder referred to at construction, so a
     * later reassignment of the static does not reach existing instances.
     */
    public final ResultCallbackDispatcher splitManager;

    public LocationViewModel(Application application) {
        super(application);
        // ResultCallbackDispatcher.locationHolder is created only on first construction, so later instances share it instead of making
        // their own.
        if (ResultCallbackDispatcher.locationHolder == null) {
            ResultCallbackDispatcher.locationHolder = new ResultCallbackDispatcher(24);
        }
        splitManager = ResultCallbackDispatcher.locationHolder;
    }

    /**
     * Returns at once with an empty LiveData, and the result arrives only after the enqueued call
     * completes. location must be non-null, because its latitude and longitude are read before the
     * request is made.
     */
    public MutableLiveData fetchActivity(Location location, Integer number, String value, ResultCallback callback) {
        MutableLiveData activityLiveData = new MutableLiveData();
        String token = MahindraApplication.getInstance().getJwtToken();
        ApiClient.getLenientInstance()
                .lenientApiService
                .getNearbyActivities(token, "YOUR_THRILLOPHILIA_API_KEY", "activity",
                        String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude()),
                        "",
                        30,
                        number,
                        300,
                        value)
                .enqueue(new com.cashfree.pg.ui.hidden.dao.SharedHolder(activityLiveData, callback, 13, false));
        return activityLiveData;
    }
}
