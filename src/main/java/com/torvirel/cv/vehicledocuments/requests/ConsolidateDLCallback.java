/*
 * Turns the asynchronous Retrofit result of the getDLStatus request into updates on the
 * consolidated document details screen. When a 200 response also carries a body status of 200, the
 * returned list goes into the screen's driver adapter, and the content area is shown or hidden
 * depending on whether that list has items. Most other outcomes only dismiss the screen's loader.
 * The listener is cast to CVConsolidateDocumentDetailsActivity, so it must be that activity.
 */
package com.torvirel.cv.vehicledocuments.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicledocuments.activities.CVConsolidateDocumentDetailsActivity;
import com.torvirel.cv.vehicledocuments.adapters.DriverDetailAdapter;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentActionListener;
import com.torvirel.cv.vehicledocuments.models.ConsolidateDLDataModel;
import com.torvirel.cv.vehicledocuments.responses.ConsolidateDLResponse;
import com.bumptech.glide.d;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConsolidateDLCallback implements Callback<ConsolidateDLResponse> {
    /**
     * Receiver of the result. onFailure's live-call branch skips reporting when this is null, but
     * the other paths cast and use it directly.
     */
    final DocumentActionListener dlCallback;
    final VehicleDocumentRequests owner;

    public ConsolidateDLCallback(VehicleDocumentRequests vehicleDocumentRequests, DocumentActionListener documentActionListener) {
        this.owner = vehicleDocumentRequests;
        this.dlCallback = documentActionListener;
    }

    @Override
    public void onFailure(Call<ConsolidateDLResponse> call, Throwable t) {
        d.logApiFailure(call, t);
        // A cancelled call is normally ignored. The one exception is a cancellation that surfaced
        // as an InterruptedIOException, which still dismisses the loader.
        if (!call.isCanceled()) {
            DocumentActionListener documentActionListener = this.dlCallback;
            if (documentActionListener != null) {
                // InterruptedIOException is a subclass of IOException, so a socket timeout on a
                // live call takes this branch too.
                if (t instanceof IOException) {
                    MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((CVConsolidateDocumentDetailsActivity) documentActionListener).hideLoader();
                } else {
                    MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((CVConsolidateDocumentDetailsActivity) documentActionListener).hideLoader();
                }
            }
        } else if (t instanceof InterruptedIOException) {
            // This branch does not null-check the listener, unlike the live-call branch above.
            DocumentActionListener documentActionListener = this.dlCallback;
            MahindraApplication.appContext.getString(R.string.info_request_failed);
            ((CVConsolidateDocumentDetailsActivity) documentActionListener).hideLoader();
        }
    }

    @Override
    public void onResponse(Call<ConsolidateDLResponse> call, Response<ConsolidateDLResponse> response) {
        response.code();
        switch (response.code()) {
            case 200: {
                // HTTP 200 alone is not enough: the body's own status code must also be 200. For
                // example, HTTP 200 with a body status of 404 falls through to the failure
                // handling below.
                if (response.body() != null && response.body().getStatusCode().intValue() == 200) {
                    DocumentActionListener documentActionListener = this.dlCallback;
                    List<ConsolidateDLDataModel> dataModel = response.body().getDataModel();
                    CVConsolidateDocumentDetailsActivity activity = (CVConsolidateDocumentDetailsActivity) documentActionListener;
                    // The loader is dismissed before the emptiness check, so it stops in both the
                    // empty and the filled case.
                    activity.hideLoader();
                    // A null or empty list only hides the content area and leaves the adapter's
                    // previous data in place.
                    if (dataModel == null || dataModel.size() <= 0) {
                        activity.setContentVisible(false);
                    } else {
                        activity.setContentVisible(true);
                        DriverDetailAdapter driverDetailAdapter = activity.driverAdapter;
                        int selectedFilter = activity.FILTER_TYPE;
                        // The full list and the visible list both point to the same response list.
                        // The screen's current filter is copied so the adapter shows the new data
                        // in the mode already selected, and notifyDataSetChanged must come after
                        // these assignments so the view redraws.
                        driverDetailAdapter.allItems = dataModel;
                        driverDetailAdapter.driverList = dataModel;
                        driverDetailAdapter.displayMode = selectedFilter;
                        driverDetailAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                // Reached when the body is missing or its status code is not 200.
                DocumentActionListener documentActionListener = this.dlCallback;
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((CVConsolidateDocumentDetailsActivity) documentActionListener).hideLoader();
                return;
            }
            case 401:
            case 403:
                // authorisation errors are not reported to the listener
                return;
            // Every code from here on ends by dismissing the loader; only the message key differs:
            // 500, 502/503, 504, or anything else.
            case 500: {
                DocumentActionListener documentActionListener = this.dlCallback;
                MahindraApplication.appContext.getString(R.string.communication_error);
                ((CVConsolidateDocumentDetailsActivity) documentActionListener).hideLoader();
                return;
            }
            case 502:
            case 503: {
                DocumentActionListener documentActionListener = this.dlCallback;
                MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((CVConsolidateDocumentDetailsActivity) documentActionListener).hideLoader();
                return;
            }
            case 504: {
                DocumentActionListener documentActionListener = this.dlCallback;
                MahindraApplication.appContext.getString(R.string.response_timeout);
                ((CVConsolidateDocumentDetailsActivity) documentActionListener).hideLoader();
                return;
            }
            default: {
                DocumentActionListener documentActionListener = this.dlCallback;
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((CVConsolidateDocumentDetailsActivity) documentActionListener).hideLoader();
                return;
            }
        }
    }
}
