/*
 * Handles the Retrofit outcome of a call returning a list of TripDetails, reporting to a
 * TripItemSorter either that list or an error text read from string resources through the
 * application context. onFailure deals with calls that got no HTTP response, and onResponse sorts
 * replies by status code. The branches match those of TripDetailsCallback, so the two report
 * identical messages for identical outcomes. Status 401 and 403 end without any call to the
 * listener.
 */
package com.torvirel.adrenox.tripsummary.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemSorter;
import com.torvirel.adrenox.tripsummary.models.TripDetails;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TripSummaryCallback implements Callback<List<TripDetails>> {
    /**
     * The trip summary service.
     */
    final TripSummaryService tripSummaryService;
    /**
     * Every reporting branch calls this listener without a null check, so it must be set.
     */
    TripItemSorter onTripSummaryResponseListener;

    /**
     * Instantiates a new trip summary callback.
     *
     * @param tripSummaryService the trip summary service
     */
    public TripSummaryCallback(final TripSummaryService tripSummaryService, TripItemSorter onTripSummaryResponseListener) {
        this.tripSummaryService = tripSummaryService;
        this.onTripSummaryResponseListener = onTripSummaryResponseListener;
    }

    @Override
    public void onFailure(final Call<List<TripDetails>> call, final Throwable t) {

        com.bumptech.glide.d.logApiFailure(call, t);

        // Cancellation decides the path: a live call maps IOException to the timeout text and
        // anything else to a failed request, while a cancelled call reports only an
        // InterruptedIOException.
        if (!call.isCanceled()) {

            if (t instanceof IOException) {
                final String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                onTripSummaryResponseListener.onTripSummaryResponseErrorFromRequest(errorMessage);

            } else {
                final String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                onTripSummaryResponseListener.onTripSummaryResponseErrorFromRequest(errorMessage);
            }
        } else {
            if (t instanceof InterruptedIOException) {
                // request was cancelled
                final String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                onTripSummaryResponseListener.onTripSummaryResponseErrorFromRequest(errorMessage);
            }
        }
    }

    @Override
    public void onResponse(final Call<List<TripDetails>> call, final Response<List<TripDetails>> response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        // Worked case: 502 and 503 fall through to one block giving server_not_reachable, 500
        // gives communication_error, 504 gives response_timeout, and an unlisted code such as 400
        // gives info_request_failed.
        switch (response.code()) {
            case 200:  // response OK

                // A missing body and an empty list both count as no data, so the list callback
                // only ever gets at least one trip.
                if ((response.body() != null) && (response.body().size() > 0))
                {
                    onTripSummaryResponseListener.onTripSummaryResponseListFromRequest(response.body());

                }
                else
                    {
                    final String apiMessage = MahindraApplication.appContext.getString(R.string.no_trip_summary_avalable);
                    onTripSummaryResponseListener.onTripSummaryResponseErrorFromRequest(apiMessage);
                }
                break;
            case 503:  // Service unavailable
            case 502:  // Invalid server response
            {
                final String serverNotReachable = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                onTripSummaryResponseListener.onTripSummaryResponseErrorFromRequest(serverNotReachable);
                break;
            }
            case 504:  // 	504	Gateway Timeout
                final String timeoutMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                onTripSummaryResponseListener.onTripSummaryResponseErrorFromRequest(timeoutMessage);
                break;
            case 500:  //Internal Server error
                final String internalServerError = MahindraApplication.appContext.getString(R.string.communication_error);
                onTripSummaryResponseListener.onTripSummaryResponseErrorFromRequest(internalServerError);
                break;
            case 401:  // Unauthorized
            case 403:  // Request has been refused
                break;
            default:
                // Any code not listed above, including other 2xx codes such as 201, lands here as
                // a failed request.
                final String apiErrorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                onTripSummaryResponseListener.onTripSummaryResponseErrorFromRequest(apiErrorMessage);
        }
    }
}
