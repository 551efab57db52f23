package com.torvirel.cv.pinvalidation.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.routedeviation.requests.RouteDeviationRequests;
import com.torvirel.cv.common.requests.RequestCallbackHandler;

public final class PinValidationViewModel extends ViewModel {

    public final RequestCallbackHandler repository;

    public PinValidationViewModel() {
        // Lazily create the shared request singletons
        if (RequestCallbackHandler.INSTANCE == null) {
            RequestCallbackHandler handler = new RequestCallbackHandler(9);
            if (RouteDeviationRequests.instance == null) {
                RouteDeviationRequests requests = new RouteDeviationRequests();
                requests.liveData = new MutableLiveData();
                RouteDeviationRequests.instance = requests;
            }
            // The route requests are created just above if absent, so the shared handler is always
            // given a non-null repository.
            handler.repositoryService = RouteDeviationRequests.instance;
            RequestCallbackHandler.INSTANCE = handler;
        }
        // Every view model instance gets the same shared handler rather than its own.
        this.repository = RequestCallbackHandler.INSTANCE;
    }
}
