/*
 * Holds a public LiveData and two static instance slots; RouteDeviationViewModel creates instance
 * lazily and gives it a new LiveData.
 */
package com.torvirel.adrenox.routedeviation.requests;

import androidx.lifecycle.MutableLiveData;

public final class RouteDeviationRequests {

    public static RouteDeviationRequests alternateInstance = null;

    public static RouteDeviationRequests instance = null;

    public MutableLiveData liveData = null;
}
