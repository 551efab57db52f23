/*
 * Handles the result of posting a PoiObservation through PoiApiClient.addObservation. A 200
 * response counts as success on its status alone, and the body is never read. Other outcomes
 * become a message for onFailure3, chosen by status code or exception type. Transport failures
 * follow the same cancellation and IOException rules as the other POI callbacks.
 */
package com.torvirel.adrenox.poi.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.poi.responses.PoiData;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PoiAddCallback implements Callback<PoiData> {
    final PoiApiClient apiClient;

    final ResultCallback listener;

    public PoiAddCallback(PoiApiClient poiApiClient, ResultCallback resultListener) {
        this.apiClient = poiApiClient;
        this.listener = resultListener;
    }

    @Override
    public void onFailure(Call<PoiData> call, Throwable th) {
        com.bumptech.glide.d.logApiFailure(call, th);
        // A canceled call stays silent unless the throwable is an InterruptedIOException, which
        // reaches the generic message after the if chain.
        if (call.isCanceled()) {
            if (!(th instanceof InterruptedIOException)) {
                return;
            }
        } else if (th instanceof IOException) {
            this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.response_timeout));
            return;
        } else {
            this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
            return;
        }
        this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
    }

    @Override
    public void onResponse(Call<PoiData> call, Response<PoiData> response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        // A null response, or a code that fails the SharedHelpers.isErrorStatus check, ends here. Any code other than 200
        // gets the generic message.
        if (response == null || !okhttp3.internal.platform.SharedHelpers.isErrorStatus(response.code())) {
            if (response == null || response.code() != 200) {
                this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
                return;
            }
            // The PoiData contents are not read, so a 200 with an empty body still counts as
            // success.
            this.listener.onSuccess();
            return;
        } else if (response.code() == 403 || response.code() == 500 || response.code() == 503 || response.code() == 502 || response.code() == 401 || response.code() == 504) {
            if (response.code() == 500) {
                this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.communication_error));
                return;
            } else if (response.code() == 503 || response.code() == 502) {
                this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                return;
            } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
                return;
            } else if (response.code() == 504) {
                this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.response_timeout));
                return;
            } else {
                return;
            }
        } else {
            this.listener.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
            return;
        }
    }
}
