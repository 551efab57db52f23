/*
 * Handles the trip replay response queued by TripSummaryService.getTripReplay, filling the
 * LiveData that method already returned to its caller. On a 200 whose data model holds at least
 * one route coordinate, the data model is posted to that LiveData. An empty route selects the
 * no-route text instead. 401 and 403 return without further work, and the remaining codes map to
 * failure messages.
 */
package com.torvirel.adrenox.tripsummary.requests;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemVisitor;
import com.torvirel.adrenox.tripsummary.response.TripReplayResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TripReplayCallback implements Callback<TripReplayResponse> {
    final TripSummaryService this$0;
    /**
     * This is the same object the caller of getTripReplay holds; it stays empty unless a usable
     * route arrives.
     */
    final MutableLiveData liveData;
    TripItemVisitor listener;

    public TripReplayCallback(final TripSummaryService this$0, final MutableLiveData liveData, final TripItemVisitor listener) {
        this.this$0 = this$0;
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<TripReplayResponse> call, Throwable t) {
        if (t instanceof IOException) {
            MahindraApplication.appContext.getString(R.string.response_timeout);
        } else {
            MahindraApplication.appContext.getString(R.string.info_request_failed);
        }
        throw null;
    }

    @Override
    public void onResponse(Call<TripReplayResponse> call, Response<TripReplayResponse> response) {
        final int code = response.code();
        timeout:
        {
            if (code == 200) {
                if (response.body() != null && response.body().getDataModel().getTripRouteCoordinates().size() > 0) {
                    // postValue hands the value over to the main thread, so observers see it after
                    // this callback has returned rather than at once.
                    liveData.postValue(response.body().getDataModel());
                    throw null;
                }
                MahindraApplication.appContext.getString(R.string.trip_route_no);
                throw null;
            } else {
                // 401 and 403 end quietly here and leave the LiveData unset.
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
                            break;
                        case 504:
                            // A 504 leaves the labelled block and ends at the timeout text,
                            // whereas 502 and 503 stop at server-not-reachable.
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
