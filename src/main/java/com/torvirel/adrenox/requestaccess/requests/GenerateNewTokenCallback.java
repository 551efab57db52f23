/*
 * Handles the refresh-token response. When the body reports status 200, it takes the new tokens
 * from the jwttoken and refreshToken headers, replaces the stored pair in EncryptedPreferences and
 * then notifies success. The HTTP code and the body's statusCode are checked separately, so an
 * HTTP 200 can still carry a failure. Error outcomes reach the listener as localized strings or
 * fixed markers such as REFRESH_TOKEN_INVALID and logout_on_forbidden_error.
 */
package com.torvirel.adrenox.requestaccess.requests;

import static com.torvirel.adrenox.application.MahindraApplication.appContext;

import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.requestaccess.responses.TokenStatusResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GenerateNewTokenCallback implements Callback<TokenStatusResponse> {
    final ApiClient apiClient;
    final ResultCallback listener;

    public GenerateNewTokenCallback(ApiClient apiClient, ResultCallback listener) {
        this.apiClient = apiClient;
        this.listener = listener;
    }

    /**
     * Same mapping as the other callbacks. A live call's IOException means timeout and anything
     * else means generic failure. A cancelled call is reported only for an InterruptedIOException.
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
        com.bumptech.glide.d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:
                // Within an HTTP 200, the body's statusCode decides the outcome. 200 stores the
                // tokens and 401 yields REFRESH_TOKEN_INVALID. A missing body or any other status
                // returns without calling the listener.
                if (response.body() != null && response.body().getStatusCode().intValue() == 200) {
                    try {
                        String jwtToken = response.headers().get("jwttoken");
                        String refreshToken = response.headers().get("refreshToken");
                        // Both old entries are removed before the new ones are written. A
                        // PreferenceNotFoundException at any of the four steps stops the sequence
                        // at that point and is reported as a generic failure instead of success.
                        EncryptedPreferences.getInstance().remove(appContext,"JWTTOKEN");
                        EncryptedPreferences.getInstance().remove(appContext,"REFRESHTOKEN");
                        EncryptedPreferences.getInstance().putString(appContext,"JWTTOKEN",jwtToken);
                        EncryptedPreferences.getInstance().putString(appContext,"REFRESHTOKEN",refreshToken);
                        // Runs only after both tokens are stored, and before onSuccess.
                        com.google.android.play.core.splitinstall.UserRoleHelpers.markAppRunning();
                        listener.onSuccess();
                        return;
                    } catch (PreferenceNotFoundException e) {
                        e.printStackTrace();
                        listener.onFailure(appContext.getString(R.string.info_request_failed));
                        return;
                    }
                } else if (response.body() != null && response.body().getStatusCode().intValue() == 401) {
                    listener.onFailure("REFRESH_TOKEN_INVALID");
                    return;
                }
                return;
            // HTTP 401 leaves the switch without notifying the listener.
            case 401:
                break;
            case 403:
                // Forbidden is signalled with a fixed marker string, not a localized message.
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
