/*
 * Issues the owner-side consignment and trip requests. Each method builds a call on the
 * NetworkClient singleton's apiService, passing the application's stored auth token, and enqueues
 * it. The request then runs asynchronously, and its outcome reaches the given listener through a
 * callback object. All instances share one RequestHelper, held in a static field of RequestHelper
 * and created by whichever instance is built first; only loadPickupDropConfirm passes it on.
 */
package com.torvirel.cv.consignmentmanagement.owner.viewmodels;

import androidx.lifecycle.ViewModel;

import com.google.crypto.tink.aead.StatusCallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.NetworkClient;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.cv.common.activities.RequestHelper;
import com.torvirel.cv.common.requests.ConsignmentListCallback;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverPickupDropConfirmActivity;
import com.torvirel.cv.consignmentmanagement.owner.listener.ListListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;

import java.util.ArrayList;

public final class ConsignmentViewModel extends ViewModel {
    public final RequestHelper helper;

    /**
     * Creates the shared helper with argument 2 only when none exists yet; later view models reuse
     * that same object rather than making their own.
     */
    public ConsignmentViewModel() {
        if (RequestHelper.consignmentInstance == null) {
            RequestHelper.consignmentInstance = new RequestHelper(2);
        }
        this.helper = RequestHelper.consignmentInstance;
    }

    /**
     * The helper and the caller's raw list go to StatusCallbackDispatcher with tag 25 and false,
     * so the response is handled there rather than returned; this method returns as soon as the
     * call is queued.
     */
    public final void loadPickupDropConfirm(int tripId, int consignmentId, int driverId, int statusId, ArrayList list, DriverPickupDropConfirmActivity pickupDropConfirmListener) {
        ((retrofit2.Call) NetworkClient.getInstance().apiService
                .confirmPickupDrop(MahindraApplication.getInstance().getAuthToken(), tripId, consignmentId, driverId, statusId))
                .enqueue(new StatusCallbackDispatcher(this.helper, list, pickupDropConfirmListener, 25, false));
    }

    public final void fetchConsignments(String tripNo, String tripYear, String orderNo, int userId, ListListener consignmentListener) {
        // A user id of -1 selects the request without a user id
        (userId == -1
                ? NetworkClient.getInstance().apiService.getConsignmentList(MahindraApplication.getInstance().getAuthToken(), tripNo, tripYear, orderNo, true)
                : NetworkClient.getInstance().apiService.getConsignmentListByUser(MahindraApplication.getInstance().getAuthToken(), tripNo, tripYear, orderNo, userId, true))
                .enqueue(new ConsignmentListCallback(consignmentListener, 0));
    }

    /**
     * Integer.parseInt runs before any request is built, so a tripId that is not a decimal
     * integer, such as "12a", throws NumberFormatException here and nothing is sent.
     */
    public final void loadRouteAndPlaces(String tripId, TripEditListener routeAndPlaceListener) {
        NetworkClient.getInstance().apiService
                .getRouteAndPlaces(MahindraApplication.getInstance().getAuthToken(), Integer.parseInt(tripId))
                .enqueue(new ApiCallbackDispatcher(routeAndPlaceListener, 25));
    }

    /**
     * Parses tripId the same way as loadRouteAndPlaces, but the response goes through ApiCallback
     * with tag 21.
     */
    public final void loadServiceList(String tripId, TripEditListener serviceListListener) {
        NetworkClient.getInstance().apiService
                .getServiceList(MahindraApplication.getInstance().getAuthToken(), Integer.parseInt(tripId))
                .enqueue(new ApiCallback(serviceListListener, 21));
    }

    /**
     * Reuses ConsignmentListCallback with tag 1, where fetchConsignments uses 0, so one callback
     * class serves both requests.
     */
    public final void editConsignment(String id, String orderNo, String month, int tripNo, ListListener alertCreationListener) {
        NetworkClient.getInstance().apiService
                .editConsignment(MahindraApplication.getInstance().getAuthToken(), id, orderNo, month, tripNo, true)
                .enqueue(new ConsignmentListCallback(alertCreationListener, 1));
    }
}
