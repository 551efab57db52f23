/*
 * Loads the most recent trip and writes it straight into HomeActivity's views: the start time and
 * place always, and the end time and place only when the trip has ended. The first item of a
 * non-empty 200 response is the trip shown. An empty reply, a null first item, any error status
 * other than 401 or 403, and most failures hide the summary through
 * updateTripSummaryVisibility(false). Unlike the other trip callbacks, it has no error-message
 * path to its listener.
 */
package com.torvirel.adrenox.tripsummary.requests;

import android.text.TextUtils;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.requestaccess.activities.HomeActivity;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemFilter;
import com.torvirel.adrenox.tripsummary.models.TripDetails;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TripSummaryLastTripCallback implements Callback<List<TripDetails>> {
    /**
     * The trip summary service.
     */
    final TripSummaryService tripSummaryService;
    /**
     * Declared as a TripItemFilter, but every path that changes the view casts it to HomeActivity,
     * so passing any other implementation throws ClassCastException at that point.
     */
    final TripItemFilter onTripSummaryLastTripListener;

    /**
     * Instantiates a new last trip callback.
     *
     * @param tripSummaryService the trip summary service
     */
    public TripSummaryLastTripCallback(final TripSummaryService tripSummaryService, TripItemFilter onTripSummaryLastTripListener) {
        this.tripSummaryService = tripSummaryService;
        this.onTripSummaryLastTripListener = onTripSummaryLastTripListener;
    }

    @Override
    public void onFailure(final Call<List<TripDetails>> call, final Throwable t) {

        com.bumptech.glide.d.logApiFailure(call, t);

        // Cancellation is read from the call that TripSummaryService.getTripSummaryCall returns
        // for the service, not from the call argument; a cancelled call hides the card only for an
        // InterruptedIOException.
        if (!TripSummaryService.getTripSummaryCall(tripSummaryService).isCanceled()) {

            // Every failure path shows the no-last-trip state, and no message is passed on.
            if (t instanceof IOException) {
                MahindraApplication.appContext.getString(R.string.response_timeout);
                ((HomeActivity) onTripSummaryLastTripListener).updateTripSummaryVisibility(false);

            } else {
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((HomeActivity) onTripSummaryLastTripListener).updateTripSummaryVisibility(false);
            }
        } else {
            if (t instanceof InterruptedIOException) {
                // request was cancelled
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((HomeActivity) onTripSummaryLastTripListener).updateTripSummaryVisibility(false);
            }
        }
    }

    @Override
    public void onResponse(final Call<List<TripDetails>> call, final Response<List<TripDetails>> response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:  // response OK

                // A null body or an empty list is treated as having no last trip and hides the
                // card.
                if ((response.body() != null) && (response.body().size() > 0))
                {
                    final List<TripDetails> list = response.body();
                    final HomeActivity activity = (HomeActivity) onTripSummaryLastTripListener;
                    // Only the first element is shown; the list has already passed the size check,
                    // so the null case here arises only when that first element itself is null,
                    // which hides the card.
                    final TripDetails trip = list != null ? list.get(0) : null;
                    if (trip != null) {
                        activity.updateTripSummaryVisibility(true);
                        // Times are formatted by CommonHelper.formatDateTimeSeconds only when
                        // present; an empty or null time clears the view so that a previous trip's
                        // text does not remain.
                        if (!TextUtils.isEmpty(trip.getStartTime())) {
                            activity.tripStartTimeView.setText(CommonHelper.formatDateTimeSeconds(trip.getStartTime()));
                        } else {
                            activity.tripStartTimeView.setText("");
                        }
                        // places the geocoder could not name are left blank
                        if (!TextUtils.isEmpty(trip.getStartingPlace())) {
                            // The match ignores case because the place is lowercased first, so
                            // both Unnamed Road and UNNAMED ROAD blank the view.
                            if (trip.getStartingPlace().toLowerCase().contains("unnamed road")) {
                                activity.tripStartNameView.setText("");
                            } else {
                                activity.tripStartNameView.setText(trip.getStartingPlace());
                            }
                        } else {
                            activity.tripStartNameView.setText("");
                        }
                        // An ongoing trip shows the current-trip label and leaves the end time and
                        // end place views untouched, so they keep whatever text they held before.
                        if (trip.getIsOngoingTrip()) {
                            activity.lastTripView.setText(activity.getString(R.string.current_trip));
                        } else {
                            activity.lastTripView.setText(activity.getString(R.string.last_trip));
                            // End details follow the same rules as the start: empty values clear
                            // the view and unnamed-road places are blanked.
                            if (!TextUtils.isEmpty(trip.getEndTime())) {
                                activity.tripEndTimeView.setText(CommonHelper.formatDateTimeSeconds(trip.getEndTime()));
                            } else {
                                activity.tripEndTimeView.setText("");
                            }
                            if (!TextUtils.isEmpty(trip.getDestinationPlace())) {
                                if (trip.getDestinationPlace().toLowerCase().contains("unnamed road")) {
                                    activity.tripEndNameView.setText("");
                                } else {
                                    activity.tripEndNameView.setText(trip.getDestinationPlace());
                                }
                            } else {
                                activity.tripEndNameView.setText("");
                            }
                        }
                    } else {
                        activity.updateTripSummaryVisibility(false);
                    }

                }
                else
                    {
                    MahindraApplication.appContext.getString(R.string.no_trip_summary_avalable);
                    ((HomeActivity) onTripSummaryLastTripListener).updateTripSummaryVisibility(false);
                }
                break;
            // 502 and 503 fall through to one block, which, like 500, 504 and the default case,
            // hides the summary card.
            case 503:  // Service unavailable
            case 502:  // Invalid server response
            {
                MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((HomeActivity) onTripSummaryLastTripListener).updateTripSummaryVisibility(false);
                break;
            }
            case 504:  // 	504	Gateway Timeout
                MahindraApplication.appContext.getString(R.string.response_timeout);
                ((HomeActivity) onTripSummaryLastTripListener).updateTripSummaryVisibility(false);
                break;
            case 500:  //Internal Server error
                MahindraApplication.appContext.getString(R.string.communication_error);
                ((HomeActivity) onTripSummaryLastTripListener).updateTripSummaryVisibility(false);
                break;
            // 401 and 403 leave the card unchanged.
            case 401:  // Unauthorized
            case 403:  // Request has been refused
                break;
            // Any other code, such as 404 or a non-200 success like 204, also hides the card.
            default:
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((HomeActivity) onTripSummaryLastTripListener).updateTripSummaryVisibility(false);
        }
    }
}
