/*
 * Handles the trip history response queued by TripSummaryService.getTripHistory. A 200 counts as
 * success only when the body's data model list is non-empty. A missing body or an empty list
 * selects the no-trip-summary text. Transport failures and other status codes pick the timeout,
 * communication-error, server-not-reachable or generic failure text.
 */
package com.torvirel.adrenox.tripsummary.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemVisitor;
import com.torvirel.adrenox.tripsummary.modelw601.ApiResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TripHistoryCallback implements Callback<ApiResponse> {
    final TripSummaryService this$0;
    TripItemVisitor listener;

    public TripHistoryCallback(final TripSummaryService this$0, final TripItemVisitor listener) {
        this.this$0 = this$0;
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // IOException covers timeouts and dropped connections and picks the timeout text; any
        // other throwable picks the generic failure text.
        if (t instanceof IOException) {
            MahindraApplication.appContext.getString(R.string.response_timeout);
        } else {
            MahindraApplication.appContext.getString(R.string.info_request_failed);
        }
        throw null;
    }

    @Override
    public void onResponse(final Call<ApiResponse> call, final Response<ApiResponse> response) {
        final int code = response.code();
        timeout:
        {
            if (code == 200) {
                if (response.body() != null && response.body().getDataModel().size() > 0) {
                    response.body().getDataModel();
                    throw null;
                }
                MahindraApplication.appContext.getString(R.string.no_trip_summary_avalable);
                throw null;
            } else {
                // 401, 403 and 500 all take the communication-error branch. Any code outside these
                // and 502 to 504 reaches the switch default and its generic failure text.
                if (code != 401 && code != 403 && code != 500) {
                    switch (code) {
                        default: {
                            MahindraApplication.appContext.getString(R.string.info_request_failed);
                            throw null;
                        }
                        case 502:
                        case 503:
                            break;
                        case 504:
                            // For example, a 504 jumps out of the labelled block past the
                            // server-not-reachable lines, while a 502 or 503 only leaves the
                            // switch.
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
