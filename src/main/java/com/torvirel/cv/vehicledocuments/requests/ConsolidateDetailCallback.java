/*
 * Handles the Retrofit result of the getDocumentTypeStatus request and reports it through the
 * DocumentsLoadListener interface, with no cast to a concrete screen. A 200 response whose body
 * status is also 200 passes the body's data model to onDocumentsLoaded. Live-call transport
 * errors, a mismatched body status, and the 500, 502, 503, 504 and other codes all call
 * onLoadFailed. Responses of 401 and 403, and cancelled calls other than interrupted I/O, produce
 * no callback, so the listener gets no result in those cases.
 */
package com.torvirel.cv.vehicledocuments.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentsLoadListener;
import com.torvirel.cv.vehicledocuments.responses.ConsolidateDetailResponse;
import com.bumptech.glide.d;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConsolidateDetailCallback implements Callback<ConsolidateDetailResponse> {
    /**
     * Only onFailure's live-call branch tolerates null here; the other paths call the listener
     * directly.
     */
    final DocumentsLoadListener detailCallback;
    final VehicleDocumentRequests owner;

    public ConsolidateDetailCallback(VehicleDocumentRequests vehicleDocumentRequests, DocumentsLoadListener documentsLoadListener) {
        this.owner = vehicleDocumentRequests;
        this.detailCallback = documentsLoadListener;
    }

    @Override
    public void onFailure(Call<ConsolidateDetailResponse> call, Throwable t) {
        d.logApiFailure(call, t);
        // Cancelled calls are ignored unless the cancellation arrived as an
        // InterruptedIOException.
        if (!call.isCanceled()) {
            DocumentsLoadListener documentsLoadListener = this.detailCallback;
            if (documentsLoadListener != null) {
                // Covers network-level failures, timeouts included; any other throwable gets the
                // generic request-failed message.
                if (t instanceof IOException) {
                    MahindraApplication.appContext.getString(R.string.response_timeout);
                    documentsLoadListener.onLoadFailed();
                } else {
                    MahindraApplication.appContext.getString(R.string.info_request_failed);
                    documentsLoadListener.onLoadFailed();
                }
            }
        } else if (t instanceof InterruptedIOException) {
            DocumentsLoadListener documentsLoadListener = this.detailCallback;
            MahindraApplication.appContext.getString(R.string.info_request_failed);
            documentsLoadListener.onLoadFailed();
        }
    }

    @Override
    public void onResponse(Call<ConsolidateDetailResponse> call, Response<ConsolidateDetailResponse> response) {
        response.code();
        switch (response.code()) {
            case 200:
                // A missing body or a body status other than 200 counts as failure. For example,
                // HTTP 200 with a body status of 500 calls onLoadFailed.
                if (response.body() == null || response.body().getStatusCode().intValue() != 200) {
                    DocumentsLoadListener documentsLoadListener = this.detailCallback;
                    MahindraApplication.appContext.getString(R.string.info_request_failed);
                    documentsLoadListener.onLoadFailed();
                } else {
                    // The body's data model is handed to the listener unchanged.
                    this.detailCallback.onDocumentsLoaded(response.body().getDataModel());
                }
                return;
            case 401:
            case 403:
                // authorisation errors are not reported to the listener
                return;
            // Every remaining code ends in onLoadFailed; only the message key chosen differs by
            // code.
            case 500: {
                DocumentsLoadListener documentsLoadListener = this.detailCallback;
                MahindraApplication.appContext.getString(R.string.communication_error);
                documentsLoadListener.onLoadFailed();
                return;
            }
            case 502:
            case 503: {
                DocumentsLoadListener documentsLoadListener = this.detailCallback;
                MahindraApplication.appContext.getString(R.string.server_not_reachable);
                documentsLoadListener.onLoadFailed();
                return;
            }
            case 504: {
                DocumentsLoadListener documentsLoadListener = this.detailCallback;
                MahindraApplication.appContext.getString(R.string.response_timeout);
                documentsLoadListener.onLoadFailed();
                return;
            }
            default: {
                DocumentsLoadListener documentsLoadListener = this.detailCallback;
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                documentsLoadListener.onLoadFailed();
                return;
            }
        }
    }
}
