package com.torvirel.cv.pinvalidation.viewmodels;

import androidx.lifecycle.C;
import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.routedeviation.requests.RouteDeviationRequestHandler;
import com.torvirel.cv.common.requests.RequestCallbackHandler;

public final class PinValidationViewModel extends ViewModel {

    public final RequestCallbackHandler repository;

    public PinValidationViewModel() {
        // Lazily create the shared request singletons
        if (RequestCallbackHandler.INSTANCE == null) {
            RequestCallbackHandler handler = new RequestCallbackHandler(9);
            if (RouteDeviationRequestHandler.INSTANCE == null) {
                RouteDeviationRequestHandler requestHandler = new RouteDeviationRequestHandler();
                requestHandler.responseLiveData = new C();
                RouteDeviationRequestHandler.INSTANCE = requestHandler;
            }
            // The route handler is created just above if absent, so the shared handler is always
            // given a non-null requestHandler.
            handler.requestHandler = RouteDeviationRequestHandler.INSTANCE;
            RequestCallbackHandler.INSTANCE = handler;
        }
        // Every view model instance gets the same shared handler rather than its own.
        this.repository = RequestCallbackHandler.INSTANCE;
    }
}
