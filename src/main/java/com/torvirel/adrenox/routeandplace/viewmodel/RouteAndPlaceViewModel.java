/*
 * Issues the route-and-place network calls. Each method takes the shared ServiceFactory and
 * application instances, passes the current JWT token and the request to one apiService call, and
 * enqueues it with a handler object wrapping the caller's callback. Results therefore come back
 * through that callback rather than as a return value. The handler class and the number given to
 * it vary per call, and calls that share both, such as updateRoute and sendToCar, deliver their
 * answers the same way. The constructor also sets up a process-wide CallbackHandler that every
 * instance exposes as repository.
 */
package com.torvirel.adrenox.routeandplace.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.routeandplace.callbacks.PlaceCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteBaseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteLoadCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteMessageCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteRequestCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteResponseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteStatusCallback;
import com.torvirel.adrenox.routeandplace.request.CreateRouteRequest;
import com.torvirel.adrenox.routeandplace.request.RenamePlaceRequest;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripDetailsIdHolder;
import com.torvirel.adrenox.routeandplace.request.TripDetailsRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;

public final class RouteAndPlaceViewModel extends ViewModel {

    /**
     * The same object in every instance, since the constructor reads it from the static
     * payloadInstance.
     */
    public final CallbackHandler repository;

    public RouteAndPlaceViewModel() {
        // Only a construction that finds payloadInstance null builds the handler; later
        // constructions find it set and skip this block.
        if (CallbackHandler.payloadInstance == null) {
            CallbackHandler callbackHandler = new CallbackHandler(27);
            // x.y is created first when null, so the handler's target is set to a non-null value
            // before the handler is stored.
            if (x.y == null) {
                x.y = new x(21);
            }
            callbackHandler.target = x.y;
            // Stored only after target is assigned, so a later reader of payloadInstance sees a
            // handler whose target is already set.
            CallbackHandler.payloadInstance = callbackHandler;
        }

        repository = CallbackHandler.payloadInstance;
    }

    /**
     * Sends the route points and hands the answer to the load callback through a
     * ResponseCallbackHandler. The token is read from the application on every call, so each
     * request carries the token current at that moment.
     */
    public final void requestRoutes(RoutePointRequest routePointRequest, RouteLoadCallback callback) {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        MahindraApplication application
                = MahindraApplication.getInstance();
        serviceFactory
                .apiService
                .requestRoutes(application.getJwtToken(), routePointRequest).
                enqueue(new ResponseCallbackHandler(callback, 23));
    }

    /**
     * Creates a route and builds its dispatcher exactly as deletePlace does: an
     * ApiCallbackDispatcher with 3 and a RouteStatusCallback.
     */
    public final void createRoute(CreateRouteRequest createRouteRequest, RouteStatusCallback callback) {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        MahindraApplication application
                = MahindraApplication.getInstance();
        serviceFactory
                .apiService
                .createRoute(application.getJwtToken(), createRouteRequest)
                .enqueue(new ApiCallbackDispatcher(callback, 3));
    }

    /**
     * Reports to a RouteStatusCallback like createRoute, but through a ResponseCallbackHandler
     * rather than an ApiCallbackDispatcher.
     */
    public final void fetchTripDetails(TripDetailsRequest tripDetailsRequest, RouteStatusCallback callback) {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        MahindraApplication application
                = MahindraApplication.getInstance();
        serviceFactory
                .apiService
                .fetchTripDetails(application.getJwtToken(), tripDetailsRequest)
                .enqueue(new ResponseCallbackHandler(callback, 26));

    }

    /**
     * The answer goes to a RouteRequestCallback through a newly made CallbackHandler, which is a
     * separate object from the shared repository instance.
     */
    public final void renamePlace(RenamePlaceRequest renamePlaceRequest, RouteRequestCallback callback) {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        MahindraApplication application
                = MahindraApplication.getInstance();
        serviceFactory
                .apiService
                .renamePlace(application.getJwtToken(), renamePlaceRequest)
                .enqueue(new CallbackHandler(callback, 28));
    }

    /**
     * Posts the deviation trip and reports to a RouteDetailCallback through a
     * ResponseCallbackHandler.
     */
    public final void fetchDeviation(RouteDeviationTrip routeDeviationTrip, RouteDetailCallback callback) {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        MahindraApplication application
                = MahindraApplication.getInstance();
        serviceFactory
                .apiService
                .fetchDeviation(application.getJwtToken(), routeDeviationTrip)
                .enqueue(new ResponseCallbackHandler(callback, 25));


    }

    /**
     * Takes no request object of its own, only the callback; the call is built from the token and
     * a fixed second argument.
     */
    public final void loadVehicleList(RouteResponseCallback callback) {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        MahindraApplication application
                = MahindraApplication.getInstance();
        serviceFactory
                .apiService
                .loadVehicleList(application.getJwtToken(), "")
                .enqueue(new ResponseCallbackHandler(callback, 27));
    }

    /**
     * Shares its request type with requestRoutes, but calls fetchRouteDetails and reports to a
     * RouteBaseCallback through an ApiCallbackDispatcher.
     */
    public final void fetchRouteDetails(RoutePointRequest routePointRequest, RouteBaseCallback callback) {

        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        MahindraApplication application
                = MahindraApplication.getInstance();
        serviceFactory
                .apiService
                .fetchRouteDetails(application.getJwtToken(), routePointRequest)
                .enqueue(new ApiCallbackDispatcher(callback,2));
    }

    /**
     * Sends the trip update and reports through a CallbackHandler; sendToCar builds its handler
     * the same way.
     */
    public final void updateRoute(TripUpdateRequest tripUpdateRequest, RouteDetailCallback callback) {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        MahindraApplication application
                = MahindraApplication.getInstance();
        serviceFactory
                .apiService
                .updateRoute(application.getJwtToken(), tripUpdateRequest)
                .enqueue(new CallbackHandler(callback, 29));
    }

    /**
     * Pushes one place (name, "lat,lng", address) to the car; the answer reaches the callback as
     * for updateRoute.
     */
    public final void sendToCar(RoutePointRequest routePointRequest, RouteDetailCallback callback) {
        // Written as one chain, but like the other methods it reads the token at call time.
        ServiceFactory.getInstance().apiService
                .sendPlaceToCar(MahindraApplication.getInstance().getJwtToken(), routePointRequest)
                .enqueue(new CallbackHandler(callback, 29));
    }

    /**
     * Takes the fully qualified deleteRouteRequest type, and the answer reaches a
     * RouteMessageCallback through an ApiCallbackDispatcher.
     */
    public final void deleteRoute(com.torvirel.adrenox.routeandplace.request.deleteRouteRequest routePointRequest, RouteMessageCallback callback) {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        MahindraApplication application
                = MahindraApplication.getInstance();
        serviceFactory
                .apiService
                .deleteRoute(application.getJwtToken(), routePointRequest)
                .enqueue(new ApiCallbackDispatcher(callback, 0));
    }

    /** Deletes a saved place; the callback hears onComplete on success, onError otherwise. */
    public final void deletePlace(com.torvirel.adrenox.routeandplace.request.place_deleteRequest request, RouteStatusCallback callback) {
        ServiceFactory.getInstance()
                .apiService
                .deletePlace(MahindraApplication.getInstance().getJwtToken(), request)
                .enqueue(new ApiCallbackDispatcher(callback, 3));
    }

    /**
     * Uses the same request type as updateRoute, but a different endpoint, handler class and
     * callback type, so the two are not interchangeable.
     */
    public final void updateRouteStatus(TripUpdateRequest tripUpdateRequest, RouteMessageCallback callback) {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        MahindraApplication application
                = MahindraApplication.getInstance();
        serviceFactory
                .apiService
                .updateRouteStatus(application.getJwtToken(), tripUpdateRequest)
                .enqueue(new ResponseCallbackHandler(callback, 24));
    }

    /**
     * Requests the path for one trip id; the configuration screen passes itself as the callback
     * and draws the answer on its map.
     */
    public final void fetchDeviationReport(TripDetailsIdHolder getAlertDetailsBuilder, PlaceCallback callback) {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        MahindraApplication application
                = MahindraApplication.getInstance();
        serviceFactory
                .apiService
                .fetchDeviationReport(application.getJwtToken(), getAlertDetailsBuilder)
                .enqueue(new ResponseCallbackHandler(callback, 22));
    }

}
