/*
 * Retrofit callback for the password-reset request. It turns each outcome into at most one
 * ResultCallback call. Transport failures and HTTP status codes become localized resource strings.
 * A 200 counts as success only when the body's own status says so.
 */
package com.torvirel.adrenox.requestaccess.requests;

import static com.torvirel.adrenox.application.MahindraApplication.appContext;

import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.requestaccess.responses.StatusResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgotPasswordResponseCallback implements Callback<StatusResponse> {
    final ApiClient apiClient;
    final ResultCallback listener;

    public ForgotPasswordResponseCallback(ApiClient apiClient, ResultCallback listener) {
        this.apiClient = apiClient;
        this.listener = listener;
    }

    /**
     * On a call that was not cancelled, an IOException (SocketTimeoutException is a subclass)
     * reports the timeout text, and any other Throwable reports the generic failure. After
     * cancellation only an InterruptedIOException is reported; any other error from a cancelled
     * call returns without calling the listener.
     */
    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call,t);
        if (!call.isCanceled()) {
            if (t instanceof IOException) {
                listener.onFailure(appContext.getString(R.string.response_timeout));
            } else {
                listener.onFailure(appContext.getString(R.string.info_request_failed));
            }
        } else {
            if (!(t instanceof InterruptedIOException)) {
                return;
            }
            listener.onFailure(appContext.getString(R.string.info_request_failed));
        }
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        com.bumptech.glide.d.logApiResponse(call,response);
        switch (response.code()) {
            case 200:
                // Success needs a body whose status equals Success ignoring case, so SUCCESS also
                // passes. A body with any other status forwards the server's own message, and a
                // missing body gives the generic error.
                if (response.body() == null || !response.body().getStatus().equalsIgnoreCase("Success")) {
                    if (response.body() != null) {
                        listener.onFailure(response.body().getMessage());
                        break;
                    } else {
                        listener.onFailure(appContext.getString(R.string.info_request_failed));
                        break;
                    }
                } else {
                    listener.onSuccess();
                    break;
                }
            // 401 and 403 both end here without calling the listener.
            case 401:
            case 403:
                break;
            case 429:
                // The literal 429 is passed as the message, whereas the other branches pass
                // localized strings.
                listener.onFailure("429");
                break;
            // A gateway timeout reuses the same timeout text that onFailure gives for an
            // IOException.
            case 504:
                listener.onFailure(appContext.getString(R.string.response_timeout));
                break;
            case 502:
            case 503:
                listener.onFailure(appContext.getString(R.string.server_not_reachable));
                break;
            case 500:
                listener.onFailure(appContext.getString(R.string.communication_error));
                break;
            default:
                listener.onFailure(appContext.getString(R.string.info_request_failed));
                break;
        }
    }
}
