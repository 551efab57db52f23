/*
 * View model that exposes one shared ResponseCallbackHandler, built with code 28 and pointed at
 * the shared RouteDeviationRequests instance, which is created with a fresh MutableLiveData when
 * absent.
 */
package com.torvirel.adrenox.routedeviation.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.routedeviation.requests.RouteDeviationRequests;

public final class RouteDeviationViewModel extends ViewModel {

    public final ResponseCallbackHandler binding;

    public RouteDeviationViewModel() {
        super();

        // The handler is cached in a static field, so the first construction decides the handler
        // and request object that every later view model reuses.
        if (ResponseCallbackHandler.cachedCallbackO == null) {
            ResponseCallbackHandler callback = new ResponseCallbackHandler(28);
            if (RouteDeviationRequests.instance == null) {
                RouteDeviationRequests requests = new RouteDeviationRequests();
                requests.liveData = new MutableLiveData();
                RouteDeviationRequests.instance = requests;
            }
            callback.target = RouteDeviationRequests.instance;
            ResponseCallbackHandler.cachedCallbackO = callback;
        }
        this.binding = ResponseCallbackHandler.cachedCallbackO;
    }
}
