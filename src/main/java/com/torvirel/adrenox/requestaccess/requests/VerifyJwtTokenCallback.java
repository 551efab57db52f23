/*
 * Reports the JWT verification result through ResultCallback and stores nothing. Inside an HTTP
 * 200, the body's statusCode picks success, JWT_Token_Expired or logout_on_forbidden_error. An
 * HTTP 403 gives the same forbidden marker, and other error codes become localized strings.
 */
package com.torvirel.adrenox.requestaccess.requests;

import static com.torvirel.adrenox.application.MahindraApplication.appContext;

import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.requestaccess.responses.TokenStatusResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VerifyJwtTokenCallback implements Callback<TokenStatusResponse> {
    final ApiClient apiClient;
    final ResultCallback listener;

    public VerifyJwtTokenCallback(ApiClient apiClient, ResultCallback listener) {
        this.apiClient = apiClient;
        this.listener = listener;
    }

    /**
     * A timeout or other IOException on a live call reports the timeout text, and other Throwables
     * report the generic failure. A cancelled call reaches the listener only through an
     * InterruptedIOException.
     */
    @Override
    public void onFailure(Call<TokenStatusResponse> call, Throwable t) {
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
    public void onResponse(Call<TokenStatusResponse> call, Response<TokenStatusResponse> response) {
        com.bumptech.glide.d.logApiResponse(call,response);
        switch (response.code()) {
            case 200:
                // A body status of 200 calls UserRoleHelpers.markAppRunning before onSuccess.
                if (response.body() != null && response.body().getStatusCode().intValue() == 200) {
                    com.google.android.play.core.splitinstall.UserRoleHelpers.markAppRunning();
                    listener.onSuccess();
                    return;
                } else if (response.body() != null && response.body().getStatusCode().intValue() == 401) {
                    listener.onFailure("JWT_Token_Expired");
                    return;
                } else if (response.body() != null && response.body().getStatusCode().intValue() == 403) {
                    listener.onFailure("logout_on_forbidden_error");
                    return;
                }
                // A missing body or any other body status returns here without a callback.
                return;
            // HTTP 401 is also silent; only a body-level 401 produces JWT_Token_Expired.
            case 401:
                break;
            case 403:
                // Uses the same marker as a body-level 403, so callers get one signal for both.
                listener.onFailure("logout_on_forbidden_error");
                return;
            case 504:
                listener.onFailure(appContext.getString(R.string.response_timeout));
                return;
            case 502:
            case 503:
                listener.onFailure(appContext.getString(R.string.server_not_reachable));
                return;
            case 500:
                listener.onFailure(appContext.getString(R.string.communication_error));
                return;
            default:
                listener.onFailure(appContext.getString(R.string.info_request_failed));
                return;
        }
    }
}
