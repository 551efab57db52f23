/*
 * Completes a token request from the response headers: it reads jwttoken and refreshToken and
 * stores both in EncryptedPreferences. It then calls markAppRunning and reports success through
 * the ResultCallback. The response body is never read; only the headers and the status code
 * matter. Every other outcome goes to onFailure3 with a resource string, except 401, 403 and most
 * cancelled calls, which report nothing.
 */
package com.torvirel.adrenox.requestaccess.requests;

import android.text.TextUtils;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TokenCallback implements Callback<ResponseBody> {

    final ApiClient apiClient;
    final ResultCallback resultCallback;


    public TokenCallback(final ApiClient apiClient, final ResultCallback resultCallback) {
        this.apiClient = apiClient;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        // Cancelled calls report only an InterruptedIOException. An uncancelled IOException maps
        // to the timeout text and anything else to the generic text.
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
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        com.bumptech.glide.d.logApiResponse(call, response);

        switch (response.code()) {
            case 200:
                // Both headers must be non-empty, and okhttp3 header lookup ignores case. If
                // either is missing or empty, nothing is stored and the generic failure is
                // reported.
                if (!TextUtils.isEmpty(response.headers().get("jwttoken")) && !TextUtils.isEmpty(response.headers().get("refreshToken"))) {
                    String jwtToken = response.headers().get("jwttoken");
                    String refreshToken = response.headers().get("refreshToken");

                    // The order matters: both tokens are written before markAppRunning and
                    // onSuccess, so code reacting to success can read the stored values. If a
                    // write throws PreferenceNotFoundException, markAppRunning and onSuccess are
                    // skipped and the generic failure is reported instead.
                    try {
                        EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "JWTTOKEN", jwtToken);
                        EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "REFRESHTOKEN", refreshToken);
                        com.google.android.play.core.splitinstall.UserRoleHelpers.markAppRunning();
                        resultCallback.onSuccess();
                    } catch (PreferenceNotFoundException e) {
                        e.printStackTrace();
                        resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else {
                    resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }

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

            // Unlisted codes get the generic failure text, including 2xx values other than 200,
            // even if they carry token headers.
            default:
                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }
    }
}
