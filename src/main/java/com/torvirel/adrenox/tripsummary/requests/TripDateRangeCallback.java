/*
 * Handles the trip date-range listing response queued by TripSummaryService.getTripDateRange. A
 * 200 is accepted only when the body carries status 200, a first response message typed "SUCCESS"
 * and a trip list map. Otherwise the text of the first response message is read. Other HTTP codes
 * map to message resources, and 401, 403 and 500 share one of them.
 */
package com.torvirel.adrenox.tripsummary.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.alerts.response.ResponseMessage;
import com.torvirel.adrenox.ecosense.model.response.TripListResponse;
import com.torvirel.adrenox.tripsummary.interfaces.ListItemSelectable;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TripDateRangeCallback implements Callback<TripListResponse> {
    final TripSummaryService this$0;
    ListItemSelectable listener;

    public TripDateRangeCallback(final TripSummaryService this$0, final ListItemSelectable listener) {
        this.this$0 = this$0;
    }

    @Override
    public void onFailure(Call<TripListResponse> call, Throwable t) {
        // There is no cancel check here, so a canceled call is handled like any other failure.
        // Retrofit reports cancellation as an IOException, which selects the timeout text.
        if (t instanceof IOException) {
            MahindraApplication.appContext.getString(R.string.response_timeout);
        } else {
            MahindraApplication.appContext.getString(R.string.info_request_failed);
        }
        throw null;
    }

    @Override
    public void onResponse(Call<TripListResponse> call, Response<TripListResponse> response) {
        final int code = response.code();
        timeout:
        {
            if (code == 200) {
                // Failing any single check routes to the error path. The type comparison is exact
                // and case-sensitive, so a message typed "Success" would not pass.
                if (response.body() == null || response.body().getStatusCode() != 200 || response.body().getResponseMessage() == null || response.body().getResponseMessage().get(0) == null || !response.body().getResponseMessage().get(0).getType().equals("SUCCESS") || response.body().getTripListMap() == null) {
                    Objects.requireNonNull(response.body().getResponseMessage());
                    final ResponseMessage responseMessage = response.body().getResponseMessage().get(0);
                    responseMessage.getMessage();
                    throw null;
                }
                response.body().getTripListMap();
                throw null;
            } else {
                // Unlike several of the other trip callbacks, 401 and 403 are not silent here:
                // they share the communication-error text with 500.
                if (code != 401 && code != 403 && code != 500) {
                    switch (code) {
                        default: {
                            MahindraApplication.appContext.getString(R.string.info_request_failed);
                            throw null;
                        }
                        case 502:
                        case 503:
                            break;
                        // 504 skips the server-not-reachable lines and ends at the timeout message
                        // after the labelled block.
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
