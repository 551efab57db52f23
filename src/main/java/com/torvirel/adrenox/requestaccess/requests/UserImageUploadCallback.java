package com.torvirel.adrenox.requestaccess.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.bluesensepluscv.R;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a profile image upload: success on a 2xx reply, otherwise a failure message.
 */
public final class UserImageUploadCallback implements Callback<ResponseBody> {
    final ApiClient apiClient;
    final ResultCallback listener;

    public UserImageUploadCallback(final ApiClient apiClient, final ResultCallback listener) {
        this.apiClient = apiClient;
        this.listener = listener;
    }

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        if (response.isSuccessful()) {
            listener.onSuccess();
        } else {
            listener.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        if (!call.isCanceled()) {
            listener.onFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
        }
    }
}
