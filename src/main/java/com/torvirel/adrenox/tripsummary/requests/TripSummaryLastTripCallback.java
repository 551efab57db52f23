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

/**
 * Fills the last-trip card on HomeActivity. The listener is cast to HomeActivity on every path, so
 * passing any other TripItemFilter throws ClassCastException.
 */
public final class TripSummaryLastTripCallback implements Callback<List<TripDetails>> {
    /**
     * The trip summary service.
     */
    final TripSummaryService tripSummaryService;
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

        com.bumptech.glide.d.R(call, t);

        // Checks whether the service's stored trip summary call was cancelled, not the call passed
        // in here.
        if (!TripSummaryService.getTripSummaryCall(tripSummaryService).isCanceled()) {

            // Every failure path ends in onLastTripRequestFailed, and no message is passed on.
            if (t instanceof IOException) {
                MahindraApplication.appContext.getString(R.string.response_timeout);
                ((HomeActivity) onTripSummaryLastTripListener).onLastTripRequestFailed();

            } else {
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((HomeActivity) onTripSummaryLastTripListener).onLastTripRequestFailed();
            }
        } else {
            if (t instanceof InterruptedIOException) {
                // request was cancelled
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((HomeActivity) onTripSummaryLastTripListener).onLastTripRequestFailed();
            }
        }
    }

    @Override
    public void onResponse(final Call<List<TripDetails>> call, final Response<List<TripDetails>> response) {
        com.bumptech.glide.d.S(call, response);
        switch (response.code()) {
            case 200:  // response OK

                // Only the first element is shown, so the server's list order decides which trip
                // counts as the last one.
                if ((response.body() != null) && (response.body().size() > 0))
                {
                    final List<TripDetails> list = response.body();
                    final HomeActivity activity = (HomeActivity) onTripSummaryLastTripListener;
                    if (list != null) {
                        activity.lastTrip = list.get(0);
                    } else {
                        activity.lastTrip = null;
                    }
                    final TripDetails trip = activity.lastTrip;
                    // A null first element hides the card instead of failing.
                    if (trip != null) {
                        activity.setLastTripVisible(true);
                        // A missing time or place clears its field, so text from an earlier trip
                        // is not left on screen.
                        if (!TextUtils.isEmpty(trip.getStartTime())) {
                            activity.lastTripStartTimeText.setText(CommonHelper.formatDateTime(trip.getStartTime()));
                        } else {
                            activity.lastTripStartTimeText.setText("");
                        }
                        // places the geocoder could not name are left blank
                        if (!TextUtils.isEmpty(trip.getStartingPlace())) {
                            // The match is case-insensitive and on a substring, so any place name
                            // containing "unnamed road" anywhere is blanked.
                            if (trip.getStartingPlace().toLowerCase().contains("unnamed road")) {
                                activity.lastTripStartPlaceText.setText("");
                            } else {
                                activity.lastTripStartPlaceText.setText(trip.getStartingPlace());
                            }
                        } else {
                            activity.lastTripStartPlaceText.setText("");
                        }
                        // For an ongoing trip only the title changes. End time and destination are
                        // not touched and keep whatever they showed before.
                        if (activity.lastTrip.getIsOngoingTrip()) {
                            activity.lastTripTitleText.setText(activity.getString(R.string.current_trip));
                        } else {
                            activity.lastTripTitleText.setText(activity.getString(R.string.last_trip));
                            if (!TextUtils.isEmpty(trip.getEndTime())) {
                                activity.lastTripEndTimeText.setText(CommonHelper.formatDateTime(trip.getEndTime()));
                            } else {
                                activity.lastTripEndTimeText.setText("");
                            }
                            if (!TextUtils.isEmpty(trip.getDestinationPlace())) {
                                if (trip.getDestinationPlace().toLowerCase().contains("unnamed road")) {
                                    activity.lastTripDestinationText.setText("");
                                } else {
                                    activity.lastTripDestinationText.setText(trip.getDestinationPlace());
                                }
                            } else {
                                activity.lastTripDestinationText.setText("");
                            }
                        }
                    } else {
                        activity.setLastTripVisible(false);
                    }

                }
                else
                    {
                    // A 200 with no trips is treated the same as a failed request.
                    MahindraApplication.appContext.getString(R.string.no_trip_summary_avalable);
                    ((HomeActivity) onTripSummaryLastTripListener).onLastTripRequestFailed();
                }
                break;
            case 503:  // Service unavailable
            case 502:  // Invalid server response
            {
                MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((HomeActivity) onTripSummaryLastTripListener).onLastTripRequestFailed();
                break;
            }
            case 504:  // 	504	Gateway Timeout
                MahindraApplication.appContext.getString(R.string.response_timeout);
                ((HomeActivity) onTripSummaryLastTripListener).onLastTripRequestFailed();
                break;
            case 500:  //Internal Server error
                MahindraApplication.appContext.getString(R.string.communication_error);
                ((HomeActivity) onTripSummaryLastTripListener).onLastTripRequestFailed();
                break;
            // 401 and 403 neither update the card nor call onLastTripRequestFailed.
            case 401:  // Unauthorized
            case 403:  // Request has been refused
                break;
            default:
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((HomeActivity) onTripSummaryLastTripListener).onLastTripRequestFailed();
        }
    }
}
