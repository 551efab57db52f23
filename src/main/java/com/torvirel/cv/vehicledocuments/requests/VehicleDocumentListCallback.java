/*
 * Receives the Retrofit result of the per-vehicle getVehicleDocuments request. On HTTP 200 it
 * reads the document list from the body and dismisses the loader on the details screen, to which
 * the listener is cast. No other outcome, failure or error code, calls the listener at all.
 */
package com.torvirel.cv.vehicledocuments.requests;

import com.google.gson.Gson;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicledocuments.activities.CVConsolidateDocumentDetailsActivity;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentDeleteListener;
import com.torvirel.cv.vehicledocuments.models.DocumentListModel;
import com.torvirel.cv.vehicledocuments.responses.VehicleDocumentListResponse;
import com.bumptech.glide.d;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VehicleDocumentListCallback implements Callback<VehicleDocumentListResponse> {
    /**
     * Must be a CVConsolidateDocumentDetailsActivity whenever a 200 arrives, because of the cast
     * in that branch.
     */
    final DocumentDeleteListener documentCallback;
    final VehicleDocumentRequests owner;

    public VehicleDocumentListCallback(VehicleDocumentRequests vehicleDocumentRequests, DocumentDeleteListener documentDeleteListener) {
        this.owner = vehicleDocumentRequests;
        this.documentCallback = documentDeleteListener;
    }

    @Override
    public void onFailure(Call<VehicleDocumentListResponse> call, Throwable t) {
        d.logApiFailure(call, t);
        // Failures here only pick a message key, whether or not the call was cancelled; the
        // listener is never called from this method.
        if (!call.isCanceled()) {
            DocumentDeleteListener documentDeleteListener = this.documentCallback;
            if (documentDeleteListener != null) {
                if (t instanceof IOException) {
                    MahindraApplication.appContext.getString(R.string.response_timeout);
                } else {
                    MahindraApplication.appContext.getString(R.string.info_request_failed);
                }
            }
        } else if (t instanceof InterruptedIOException) {
            MahindraApplication.appContext.getString(R.string.info_request_failed);
        }
    }

    @Override
    public void onResponse(Call<VehicleDocumentListResponse> call, Response<VehicleDocumentListResponse> response) {
        d.logApiResponse(call, response);
        // Unlike the other callbacks, this one checks no body status code, so any HTTP 200 is
        // treated as success.
        switch (response.code()) {
            case 200:
                DocumentDeleteListener documentDeleteListener = this.documentCallback;
                // A 200 response is expected to carry a body and a data model. Only the documents
                // list itself is null-checked.
                List<DocumentListModel> documents = response.body().getDataModel().getDocuments();
                ((CVConsolidateDocumentDetailsActivity) documentDeleteListener).hideLoader();
                if (documents != null) {
                    for (int i = 0; i < documents.size(); i++) {
                        new Gson().toJson(documents).toString();
                        documents.get(i).getDocumentType();
                    }
                    return;
                }
                return;
            // A 401 or 403 leaves the details screen's loader untouched, like every non-200 code
            // in this method.
            case 401:
            case 403:
                // authorisation errors are not reported to the listener
                return;
            // The remaining codes choose a message key by status (500, 502/503, 504, or any other)
            // and return without reaching the listener.
            case 500:
                MahindraApplication.appContext.getString(R.string.communication_error);
                return;
            case 502:
            case 503:
                MahindraApplication.appContext.getString(R.string.server_not_reachable);
                return;
            case 504:
                MahindraApplication.appContext.getString(R.string.response_timeout);
                return;
            default:
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                return;
        }
    }
}
