package com.torvirel.adrenox.requestaccess.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.requestaccess.interfaces.LogoutCallback;
import com.torvirel.bluesensepluscv.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends the session once the server confirms the logout, and also when it answers 401 or 403,
 * since the token is no longer valid then. Other failures only show a message.
 */
public final class LogoutResponseCallback implements Callback<ApiResponse> {
    final ApiClient apiClient;
    final LogoutCallback listener;
    final boolean isSession;

    public LogoutResponseCallback(final ApiClient apiClient, final LogoutCallback listener, final boolean isSession) {
        this.apiClient = apiClient;
        this.listener = listener;
        this.isSession = isSession;
    }

    @Override
    public void onResponse(final Call<ApiResponse> call, final Response<ApiResponse> response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:
            case 401:
            case 403:
                listener.logoutAndRedirect("", isSession);
                break;
            case 502:
            case 503:
                listener.showSnackbarMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;
            default:
                listener.showSnackbarMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }
    }

    @Override
    public void onFailure(final Call<ApiResponse> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        if (!call.isCanceled()) {
            listener.showSnackbarMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
        }
    }
}
