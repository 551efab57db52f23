/*
 * Handles the road-snapping response queued by TripSummaryService.snapToRoad, splitting outcomes
 * into a usable 200, an unusable 200 and a non-200 status; failures on a canceled call are
 * ignored.
 */
package com.torvirel.adrenox.tripsummary.requests;

import com.bumptech.glide.d;
import com.torvirel.adrenox.tripsummary.interfaces.ExpandableItem;
import com.torvirel.adrenox.tripsummary.models.SnapToRoadResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SnapToRoadCallback implements Callback<SnapToRoadResponse> {
    final TripSummaryService this$0;
    ExpandableItem listener;

    public SnapToRoadCallback(final TripSummaryService this$0, final ExpandableItem listener) {
        this.this$0 = this$0;
    }

    @Override
    public void onFailure(Call<SnapToRoadResponse> call, Throwable t) {
        d.logApiFailure(call, t);
        if (!call.isCanceled()) {
            throw null;
        }
    }

    @Override
    public void onResponse(final Call<SnapToRoadResponse> call, final Response<SnapToRoadResponse> response) {
        d.logApiResponse(call, response);
        if (response.code() == 200) {
            // Success needs both the HTTP code and the body's own response code to be 200, plus a
            // non-null result holding at least one snapped point. The checks run left to right, so
            // each getter is reached only after the one before it proved non-null.
            if (response.body() != null && response.body().getResponseCode() == 200 && response.body().getResults() != null && response.body().getResults().getSnappedPoints() != null && response.body().getResults().getSnappedPoints().size() > 0) {
                final SnapToRoadResponse snapToRoadResponse = response.body();
                throw null;
            }
            throw null;
        }
        else {
            throw null;
        }
    }
}
