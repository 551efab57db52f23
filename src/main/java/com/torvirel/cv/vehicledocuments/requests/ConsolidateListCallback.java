/*
 * Handles the Retrofit result of the getAllDocumentUploadStatus request and updates the
 * consolidated document list screen. On success, meaning HTTP 200 with a body status of 200, it
 * dismisses the loader and stops the pull-to-refresh indicator. When the body carries a data
 * model, it also replaces the list adapter's items with that model's document status entries.
 * Failures instead pass a localized message to the screen's showError. The listener is cast to
 * CVConsolidateDocumentListActivity, so it must be that activity.
 */
package com.torvirel.cv.vehicledocuments.requests;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicledocuments.activities.CVConsolidateDocumentListActivity;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentSelectionListener;
import com.torvirel.cv.vehicledocuments.models.ConsolidateListDataModel;
import com.torvirel.cv.vehicledocuments.responses.ConsolidateListResponse;
import com.bumptech.glide.d;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConsolidateListCallback implements Callback<ConsolidateListResponse> {
    /**
     * Null is checked only in onFailure's live-call branch; every other path casts this to the
     * list activity.
     */
    final DocumentSelectionListener listCallback;
    final VehicleDocumentRequests owner;

    public ConsolidateListCallback(VehicleDocumentRequests vehicleDocumentRequests, DocumentSelectionListener documentSelectionListener) {
        this.owner = vehicleDocumentRequests;
        this.listCallback = documentSelectionListener;
    }

    @Override
    public void onFailure(Call<ConsolidateListResponse> call, Throwable t) {
        d.logApiFailure(call, t);
        // Cancelled calls show nothing unless the cancellation surfaced as an
        // InterruptedIOException, which shows the generic request-failed message.
        if (!call.isCanceled()) {
            DocumentSelectionListener documentSelectionListener = this.listCallback;
            if (documentSelectionListener != null) {
                // Network-level failures, timeouts included, map to the timeout message, and any
                // other throwable maps to the request-failed message.
                if (t instanceof IOException) {
                    String message = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((CVConsolidateDocumentListActivity) documentSelectionListener).showError(message);
                } else {
                    String message = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((CVConsolidateDocumentListActivity) documentSelectionListener).showError(message);
                }
            }
        } else if (t instanceof InterruptedIOException) {
            DocumentSelectionListener documentSelectionListener = this.listCallback;
            String message = MahindraApplication.appContext.getString(R.string.info_request_failed);
            ((CVConsolidateDocumentListActivity) documentSelectionListener).showError(message);
        }
    }

    @Override
    public void onResponse(Call<ConsolidateListResponse> call, Response<ConsolidateListResponse> response) {
        response.code();
        switch (response.code()) {
            case 200:
                // A missing body or a body status other than 200 is reported like any other
                // failure, through showError with the generic message.
                if (response.body() == null || response.body().getStatusCode().intValue() != 200) {
                    DocumentSelectionListener documentSelectionListener = this.listCallback;
                    String message = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((CVConsolidateDocumentListActivity) documentSelectionListener).showError(message);
                } else {
                    DocumentSelectionListener documentSelectionListener = this.listCallback;
                    ConsolidateListDataModel consolidateListDataModel = response.body().getDataModel();
                    CVConsolidateDocumentListActivity activity = (CVConsolidateDocumentListActivity) documentSelectionListener;
                    // The loader and refresh indicator are cleared before the data check, so they
                    // stop even when the data model is null.
                    activity.hideLoader();
                    activity.refreshLayout.setRefreshing(false);
                    // With a null data model the adapter keeps its previous items.
                    if (consolidateListDataModel != null) {
                        MultiViewAdapter multiViewAdapter = activity.documentAdapter;
                        // The adapter's items are replaced wholesale, not merged, and
                        // notifyDataSetChanged redraws every row.
                        multiViewAdapter.items = consolidateListDataModel.getDocumentStatus();
                        multiViewAdapter.notifyDataSetChanged();
                    }
                }
                return;
            // On this screen, 401 and 403 neither call showError nor clear the loader or refresh
            // indicator.
            case 401:
            case 403:
                // authorisation errors are not reported to the listener
                return;
            // Error codes map to message keys: 500 to communication error, 502 and 503 to server
            // not reachable, 504 to response timeout, and every other code to request failed.
            case 500: {
                DocumentSelectionListener documentSelectionListener = this.listCallback;
                String message = MahindraApplication.appContext.getString(R.string.communication_error);
                ((CVConsolidateDocumentListActivity) documentSelectionListener).showError(message);
                return;
            }
            case 502:
            case 503: {
                DocumentSelectionListener documentSelectionListener = this.listCallback;
                String message = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((CVConsolidateDocumentListActivity) documentSelectionListener).showError(message);
                return;
            }
            case 504: {
                DocumentSelectionListener documentSelectionListener = this.listCallback;
                String message = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((CVConsolidateDocumentListActivity) documentSelectionListener).showError(message);
                return;
            }
            default: {
                DocumentSelectionListener documentSelectionListener = this.listCallback;
                String message = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((CVConsolidateDocumentListActivity) documentSelectionListener).showError(message);
                return;
            }
        }
    }
}
