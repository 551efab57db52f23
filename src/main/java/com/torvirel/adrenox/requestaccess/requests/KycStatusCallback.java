/*
 * Reports the result of a KYC status request to a ResultCallback. A successful body calls
 * onSuccess, and every other reported outcome calls onFailure3 with a message string. Failure text
 * comes from string resources through the application context. The exception is a 200 response,
 * where the server's own data code or message is passed through. 401, 403 and most cancelled calls
 * produce no callback at all, so a caller cannot rely on exactly one callback per request.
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

public final class KycStatusCallback implements Callback<KycResponse> {

    final ApiClient apiClient;
    final ResultCallback resultCallback;


    public KycStatusCallback(final ApiClient apiClient, final ResultCallback resultCallback) {
        this.apiClient = apiClient;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(final Call<KycResponse> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        // Cancelled calls report only an InterruptedIOException, as the generic failure. An
        // uncancelled IOException, which includes InterruptedIOException, maps to the timeout
        // text, and any other throwable maps to the generic text.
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
                // Success is matched ignoring case. Any other status with a non-null body goes to
                // the else-if below.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("Success")) {
                    resultCallback.onSuccess();
                } else if (response.body() != null) {
                    // The data field is forwarded only when it equals KYCE001 ignoring case, so
                    // the caller receives the code itself, e.g. "kyce001", instead of the message.
                    // Any other data value, including null, falls through to getMessage().
                    if(response.body().getData()!=null && response.body().getData().equalsIgnoreCase("KYCE001")){
                        resultCallback.onFailure3(response.body().getData());
                    }
                    else {
                        resultCallback.onFailure3(response.body().getMessage());
                    }
                } else {
                    // Reached only when a 200 response has no body.
                    resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;

            // Authorization failures are consumed silently; onFailure3 is not called.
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

            // Unlisted codes, such as 404 or 201, get the generic failure text.
            default:
                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }
    }
}
