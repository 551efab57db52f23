/*
 * Handles the result of the live trip route request queued by TripSummaryService.liveTripRoute,
 * turning transport failures and HTTP status codes into a chosen message resource. A 200 with a
 * body is the success path. 401 and 403 return without further work. 500, 502 or 503, 504 and any
 * other code each select their own string. Failures on a canceled call are handled apart from
 * those on a call that is still live.
 */
package com.torvirel.adrenox.tripsummary.requests;

import com.bumptech.glide.d;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemCallback;
import com.torvirel.adrenox.tripsummary.models.TripDetails;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveTripRouteCallback implements Callback<TripDetails> {
    final TripSummaryService this$0;
    TripItemCallback listener;

    public LiveTripRouteCallback(final TripSummaryService this$0, final TripItemCallback listener) {
        this.this$0 = this$0;
    }

    @Override
    public void onFailure(Call<TripDetails> call, Throwable t) {
        d.logApiFailure(call, t);
        // Only a call that was not canceled reaches this choice. An IOException, such as a socket
        // timeout, picks the timeout text, and any other throwable picks the generic failure text.
        if (!call.isCanceled()) {
            if (t instanceof IOException) {
                MahindraApplication.appContext.getString(R.string.response_timeout);
            } else {
                MahindraApplication.appContext.getString(R.string.info_request_failed);
            }
            throw null;
        }
        // For a canceled call, only an InterruptedIOException (itself a kind of IOException)
        // selects the generic failure text. Any other cause falls through, and the method returns
        // quietly.
        if (t instanceof InterruptedIOException) {
            MahindraApplication.appContext.getString(R.string.info_request_failed);
            throw null;
        }
    }

    @Override
    public void onResponse(final Call<TripDetails> call, final Response<TripDetails> response) {
        d.logApiResponse(call, response);
        int code = response.code();
        // 504 leaves this block and ends in the timeout message below.
        timeout:
        {
            if (code == 200) {
                // A 200 whose body is null is reported as having no trip summary rather than as a
                // success.
                if (response.body() != null) {
                    final TripDetails tripDetails = response.body();
                    throw null;
                }
                MahindraApplication.appContext.getString(R.string.no_trip_summary_avalable);
                throw null;
            } else {
                if (code == 401) {
                    return;
                }
                if (code == 403) {
                    return;
                }
                if (code != 500) {
                    switch (code) {
                        default: {
                            MahindraApplication.appContext.getString(R.string.info_request_failed);
                            throw null;
                        }
                        case 502:
                        case 503:
                            // A plain break leaves only the switch, so both 502 and 503 land on
                            // the server-not-reachable message after it.
                            break;
                        case 504:
                            break timeout;
                    }
                }
                else {
                    MahindraApplication.appContext.getString(R.string.communication_error);
                    throw null;
                }
                MahindraApplication.appContext.getString(R.string.server_not_reachable);
                throw null;
            }
        }
        MahindraApplication.appContext.getString(R.string.response_timeout);
        throw null;
    }
}
