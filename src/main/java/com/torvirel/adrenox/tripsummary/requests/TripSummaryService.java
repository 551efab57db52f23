/*
 * Entry point for the trip summary network requests. Each request method builds a Retrofit call
 * and enqueues it with a callback object that is given this service and the caller's listener.
 * Most calls go through the shared API service and pass the user's JWT token taken from the
 * application. Enqueueing is asynchronous, so these methods return before their callback runs.
 * Only the last-trip request is kept, so cancelLastTripApi can cancel it later; the replay request
 * instead returns a LiveData that its callback fills in.
 */
package com.torvirel.adrenox.tripsummary.requests;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.ecosense.model.request.TripEventRequest;
import com.torvirel.adrenox.findmycar.utils.MapConstants;
import com.torvirel.adrenox.tripsummary.interfaces.ExpandableItem;
import com.torvirel.adrenox.tripsummary.interfaces.ListItemSelectable;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemCallback;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemFilter;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemObserver;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemProvider;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemSorter;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemVisitor;
import com.torvirel.adrenox.tripsummary.models.TripDetails;
import com.torvirel.adrenox.tripsummary.models.VehicleDateRequest;
import com.torvirel.adrenox.tripsummary.models.VehicleLiveStatus;
import com.torvirel.adrenox.tripsummary.modelw601.TripHistoryInput;
import com.torvirel.adrenox.tripsummary.modelw601.TripReplayInput;
import com.torvirel.adrenox.tripsummary.modelw601.UpdateTripTag;

import java.util.List;

import retrofit2.Call;

public final class TripSummaryService {
    /**
     * Created lazily by getInstance and then reused for the rest of the process.
     */
    private static TripSummaryService newRetrofitServiceCalls;
    /**
     * Set only by lastTripService and replaced on each of its calls. It is read by
     * cancelLastTripApi and getTripSummaryCall, and stays null until the first last-trip request.
     */
    private Call<List<TripDetails>> tripSummaryCall;

    // Gives access to the pending last-trip call.
    public static Call getTripSummaryCall(final TripSummaryService tripSummaryService) {
        return tripSummaryService.tripSummaryCall;
    }

    public static TripSummaryService getInstance() {
        // The first call creates the instance; every later call returns that same object.
        if (TripSummaryService.newRetrofitServiceCalls == null) {
            TripSummaryService.newRetrofitServiceCalls = new TripSummaryService();
        }
        return TripSummaryService.newRetrofitServiceCalls;
    }

    public void cancelLastTripApi() {
        final Call<List<TripDetails>> tripSummaryCall = this.tripSummaryCall;
        // If no last-trip request has been made yet, this guard makes canceling do nothing.
        // Canceling a Retrofit call makes its callback receive onFailure instead of onResponse.
        if (tripSummaryCall != null) {
            tripSummaryCall.cancel();
        }
    }

    public void getTripDateRange(final TripEventRequest tripEventRequest, final ListItemSelectable listItemSelectable) {
        ServiceFactory.getInstance().apiService.getTripDateRange(MahindraApplication.getInstance().getJwtToken(), tripEventRequest).enqueue(new TripDateRangeCallback(this, listItemSelectable));
    }

    public void getTripHistory(final TripHistoryInput tripHistoryInput, final TripItemVisitor onTripResponseListenerForTripHistory) {
        ServiceFactory.getInstance().apiService.getTripHistory(MahindraApplication.getInstance().getJwtToken(), tripHistoryInput).enqueue(new TripHistoryCallback(this, onTripResponseListenerForTripHistory));
    }

    public MutableLiveData getTripReplay(final TripReplayInput tripReplayInput, final TripItemVisitor responseListenerForTripReply) {
        // Created before the request so it can be returned at once; it gets a value only when the
        // replay callback posts one.
        final MutableLiveData liveData = new MutableLiveData();
        ServiceFactory.getInstance().apiService.getTripReplay(MahindraApplication.getInstance().getJwtToken(), tripReplayInput).enqueue(new TripReplayCallback(this, liveData, responseListenerForTripReply));
        return liveData;
    }

    public void getTripSummary(final VehicleDateRequest vehicleDateRequest, final TripItemSorter onTripSummaryResponseListener) {
        ServiceFactory.getInstance().apiService.getTripSummary(MahindraApplication.getInstance().getJwtToken(), vehicleDateRequest).enqueue(new TripSummaryCallback(this, onTripSummaryResponseListener));
    }

    /**
     * Storing the call and enqueueing it happen in one expression, so the stored call is the exact
     * one sent. A later cancelLastTripApi therefore targets only the most recent request.
     */
    public void lastTripService(final VehicleLiveStatus vehicleLiveStatus, final TripItemFilter onTripSummaryLastTripListener) {
        (this.tripSummaryCall = ServiceFactory.getInstance().apiService.getLastTrip(MahindraApplication.getInstance().getJwtToken(), vehicleLiveStatus)).enqueue(new TripSummaryLastTripCallback(this, onTripSummaryLastTripListener));
    }

    public void liveTripRoute(final String tripId, final TripItemCallback tripItemCallback) {
        ServiceFactory.getInstance().apiService.getLiveTripRoute(MahindraApplication.getInstance().getJwtToken(), tripId).enqueue(new LiveTripRouteCallback(this, tripItemCallback));
    }

    /**
     * This request goes through a separate service without the JWT token. Its URL is the
     * snap-to-road base followed by latlng exactly as passed, with no encoding done here.
     */
    public void snapToRoad(final String latlng, final ExpandableItem expandableItem) {
        ServiceFactory.secondWalkingRouteService.snapToRoad(MapConstants.SNAP_TO_ROAD_URL + latlng).enqueue(new SnapToRoadCallback(this, expandableItem));
    }

    public void tripRoute(final String tripId, final TripItemObserver tripItemObserver) {
        ServiceFactory.getInstance().apiService.getTripRoute(MahindraApplication.getInstance().getJwtToken(), tripId).enqueue(new TripDetailsCallback(this, tripItemObserver));
    }

    public void updateTripTag(final UpdateTripTag updateTripTag, final TripItemProvider tripItemProvider) {
        ServiceFactory.getInstance().apiService.updateTripTag(MahindraApplication.getInstance().getJwtToken(), updateTripTag).enqueue(new UpdateTripTagCallback(this, tripItemProvider));
    }
}
