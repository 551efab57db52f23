package com.torvirel.adrenox.requestaccess.requests;

import com.google.gson.Gson;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.requestaccess.interfaces.UserInfoUpdateListener;
import com.torvirel.adrenox.requestaccess.responses.ApiResponseEnvelope;
import com.torvirel.bluesensepluscv.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a profile update: a 200 whose status is "Success" hands on the user in the reply's data,
 * any other reply its message (or a generic one).
 */
public final class UserInfoUpdateCallback implements Callback<ApiResponseEnvelope> {
    final ApiClient apiClient;
    final UserInfoUpdateListener listener;

    public UserInfoUpdateCallback(final ApiClient apiClient, final UserInfoUpdateListener listener) {
        this.apiClient = apiClient;
        this.listener = listener;
    }

    @Override
    public void onResponse(final Call<ApiResponseEnvelope> call, final Response<ApiResponseEnvelope> response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        ApiResponseEnvelope body = response.body();
        if (response.code() == 200 && body != null && "Success".equalsIgnoreCase(body.getStatus())) {
            Gson gson = new Gson();
            User user = body.getData() == null ? null : gson.fromJson(gson.toJsonTree(body.getData()), User.class);
            listener.onProfileUpdated(user);
        } else if (body != null && body.getMessage() != null) {
            listener.onEmailUpdated(body.getMessage());
        } else {
            listener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override
    public void onFailure(final Call<ApiResponseEnvelope> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        if (!call.isCanceled()) {
            listener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.response_timeout));
        }
    }
}
