/*
 * Handles a user-info request and notifies an ErrorMessageListener through onUserLoaded or
 * onRequestRejected. On success it also publishes the returned User into the ApiClient's user
 * details and sets the application-wide pinProtectionEnabled flag. The success path stores first,
 * then sets the flag, then notifies, so onUserLoaded runs after both updates. Unlike the other
 * request callbacks, it also ignores 400, 404 and 406 without notifying.
 */
package com.torvirel.adrenox.requestaccess.requests;

import android.text.TextUtils;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.responses.UserInfoResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserInfoResponseCallback implements Callback<UserInfoResponse> {

    final ApiClient apiClient;
    final ErrorMessageListener errorMessageListener;


    public UserInfoResponseCallback(final ApiClient apiClient, final ErrorMessageListener errorMessageListener) {
        this.apiClient = apiClient;
        this.errorMessageListener = errorMessageListener;
    }

    @Override
    public void onFailure(final Call<UserInfoResponse> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);

        // Cancelled calls report only an InterruptedIOException; an uncancelled IOException of any
        // kind maps to the timeout text.
        if (!call.isCanceled()) {
            if (t instanceof IOException) {

                errorMessageListener.onRequestRejected(MahindraApplication.appContext.getString(R.string.response_timeout));
            } else {

                errorMessageListener.onRequestRejected(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        } else {
            if (t instanceof InterruptedIOException) {

                errorMessageListener.onRequestRejected(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        }
    }

    @Override
    public void onResponse(final Call<UserInfoResponse> call, final Response<UserInfoResponse> response) {
        com.bumptech.glide.d.logApiResponse(call, response);

        switch (response.code()) {
            case 200:
                // A NotFound status, matched ignoring case, wins even if the body also carries a
                // user. The listener then gets the fixed text "Not Found" instead of a resource
                // string. isEmpty keeps a null status from reaching equalsIgnoreCase.
                if (response.body() != null && !TextUtils.isEmpty(response.body().getStatus())
                        && response.body().getStatus().equalsIgnoreCase("NotFound")) {
                    errorMessageListener.onRequestRejected("Not Found");
                } else if (response.body() != null && response.body().getUser() != null) {
                    // Only this branch changes shared state; every rejection leaves the user
                    // details and the PIN flag untouched.
                    apiClient.getUserDetails().setValue(response.body().getUser());
                    // PIN protection is on exactly when the user has a non-empty PIN. A null or ""
                    // PIN turns it off, overwriting any earlier value.
                    MahindraApplication.getInstance().pinProtectionEnabled = !TextUtils.isEmpty(response.body().getUser().getPin());
                    errorMessageListener.onUserLoaded(response.body().getUser());
                } else {
                    errorMessageListener.onRequestRejected(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;

            // These client-error codes are consumed silently, and no rejection reaches the
            // listener.
            case 400:
            case 401:
            case 403:
            case 404:
            case 406:
                break;

            case 502:
            case 503:


                errorMessageListener.onRequestRejected(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;

            case 504:


                errorMessageListener.onRequestRejected(MahindraApplication.appContext.getString(R.string.response_timeout));
                break;

            case 500:

                errorMessageListener.onRequestRejected(MahindraApplication.appContext.getString(R.string.communication_error));
                break;
            // Unlisted codes get the generic failure text.
            default:

                errorMessageListener.onRequestRejected(MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }
    }
}
