/*
 * Receives the Retrofit outcome of a call returning a list of untyped objects and turns it into
 * one of two calls on a TripItemObserver: the item list when the body is non-empty, or an error
 * text taken from the app's string resources. onFailure covers calls that produced no HTTP
 * response, and onResponse maps HTTP status codes to messages. Status 401 and 403 reach the
 * observer with nothing at all, so a caller waiting on it gets no callback for those.
 */
package com.torvirel.adrenox.tripsummary.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemObserver;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TripDetailsCallback implements Callback<List<Object>> {
    /**
     * The trip summary service.
     */
    final TripSummaryService tripSummaryService;
    /**
     * Receives every outcome this callback reports; it must not be null, since each reporting
     * branch calls it without a check.
     */
    TripItemObserver onTripSummaryDetailsResponseListener;

    /**
     * Instantiates a new trip details callback.
     *
     * @param tripSummaryService the trip summary service
     */
    public TripDetailsCallback(final TripSummaryService tripSummaryService, TripItemObserver onTripSummaryDetailsResponseListener) {
        this.tripSummaryService = tripSummaryService;
        this.onTripSummaryDetailsResponseListener = onTripSummaryDetailsResponseListener;
    }

    @Override
    public void onFailure(final Call<List<Object>> call, final Throwable t) {

        com.bumptech.glide.d.logApiFailure(call, t);

        // For a live call, any IOException (which includes socket timeouts) is shown as a timeout
        // and every other throwable as a failed request; for a cancelled call only an
        // InterruptedIOException is reported, and other throwables are dropped without a callback.
        if (!call.isCanceled()) {

            if (t instanceof IOException) {
                final String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                onTripSummaryDetailsResponseListener.onTripSummaryDetailsResonseErrorFromRequest(errorMessage);

            } else {
                final String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                onTripSummaryDetailsResponseListener.onTripSummaryDetailsResonseErrorFromRequest(errorMessage);
            }
        } else {
            if (t instanceof InterruptedIOException) {
                // request was cancelled
                final String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                onTripSummaryDetailsResponseListener.onTripSummaryDetailsResonseErrorFromRequest(errorMessage);
            }
        }
    }

    @Override
    public void onResponse(final Call<List<Object>> call, final Response<List<Object>> response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        // Example: a 404 matches no case and falls to default, giving the info_request_failed
        // text; 502 and 503 share the server_not_reachable text.
        switch (response.code()) {
            case 200:  // response OK

                // A 200 with a null or empty list is reported as having no trip summary rather
                // than passing an empty list on.
                if ((response.body() != null) && (response.body().size() > 0))
                {
                    onTripSummaryDetailsResponseListener.onTripSummaryDetailsResonseListFromRequest(response.body());

                }
                else
                    {
                    final String apiMessage = MahindraApplication.appContext.getString(R.string.no_trip_summary_avalable);
                    onTripSummaryDetailsResponseListener.onTripSummaryDetailsResonseErrorFromRequest(apiMessage);
                }
                break;
            case 503:  // Service unavailable
            case 502:  // Invalid server response
            {
                final String serverNotReachable = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                onTripSummaryDetailsResponseListener.onTripSummaryDetailsResonseErrorFromRequest(serverNotReachable);
                break;
            }
            case 504:  // 	504	Gateway Timeout
                // This 504 text is the same one onFailure uses for an IOException, so a gateway
                // timeout and a local timeout look alike to the observer.
                final String timeoutMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                onTripSummaryDetailsResponseListener.onTripSummaryDetailsResonseErrorFromRequest(timeoutMessage);
                break;
            case 500:  //Internal Server error
                final String internalServerError = MahindraApplication.appContext.getString(R.string.communication_error);
                onTripSummaryDetailsResponseListener.onTripSummaryDetailsResonseErrorFromRequest(internalServerError);
                break;
            case 401:  // Unauthorized
            case 403:  // Request has been refused
                break;
            default:
                final String apiErrorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                onTripSummaryDetailsResponseListener.onTripSummaryDetailsResonseErrorFromRequest(apiErrorMessage);
        }
    }
}
