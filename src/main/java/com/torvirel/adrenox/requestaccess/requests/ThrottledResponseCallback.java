/*
 * Maps the outcome of a request returning KycResponse onto a ResultCallback. It handles statuses
 * the same way as the KYC status callback, minus the data-code check and plus a dedicated 429
 * branch. On 200 it calls onSuccess when the status is Success ignoring case, and otherwise
 * forwards the server's message. Other failures reach onFailure3 as resource strings. 401, 403 and
 * most cancelled calls report nothing.
 */
package com.torvirel.adrenox.requestaccess.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.requestaccess.responses.KycResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ThrottledResponseCallback implements Callback<KycResponse> {

    final ApiClient apiClient;
    final ResultCallback resultCallback;

    public ThrottledResponseCallback(final ApiClient apiClient, final ResultCallback resultCallback) {
        this.apiClient = apiClient;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(final Call<KycResponse> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);

        // Cancelled calls report only an InterruptedIOException; an uncancelled IOException of any
        // kind maps to the timeout text.
        if (!call.isCanceled()) {

            if (t instanceof IOException) {

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.response_timeout));
            } else {

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        } else {
            if (t instanceof InterruptedIOException) {

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));

            }
        }
    }

    @Override
    public void onResponse(final Call<KycResponse> call, final Response<KycResponse> response) {
        com.bumptech.glide.d.logApiResponse(call, response);

        switch (response.code()) {
            case 200:
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("Success")) {
                    resultCallback.onSuccess();
                } else if (response.body() != null) {
                    // Any non-success status forwards the body's message as it is, with no check
                    // on the data field.
                    resultCallback.onFailure3(response.body().getMessage());
                } else {

                    resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }

                break;
            // Too Many Requests is reported as the literal string "429" rather than a localized
            // message. A caller can tell throttling apart from other failures only by comparing
            // against that literal.
            case 429:
                resultCallback.onFailure3("429");
                break;
            // Authorization failures are consumed silently.
            case 401:
            case 403:
                break;

            case 502:
            case 503:

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;

            case 504:

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.response_timeout));
                break;

            case 500:

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.communication_error));
                break;
            // Unlisted codes, such as 404, get the generic failure text.
            default:

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }
    }
}
