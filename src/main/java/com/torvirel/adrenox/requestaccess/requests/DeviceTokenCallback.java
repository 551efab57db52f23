package com.torvirel.adrenox.requestaccess.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.fcm.firebase.DeviceInfo;
import com.torvirel.adrenox.fcm.firebase.FcmTokenListener;
import com.torvirel.bluesensepluscv.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the outcome of saving this device's FCM token to the listener that ApiClient keeps.
 */
public final class DeviceTokenCallback implements Callback<Object> {
    final ApiClient apiClient;
    final DeviceInfo deviceInfo;

    public DeviceTokenCallback(final ApiClient apiClient, final DeviceInfo deviceInfo) {
        this.apiClient = apiClient;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onResponse(final Call<Object> call, final Response<Object> response) {
        FcmTokenListener listener = ApiClient.getFcmTokenRegistrationListener(apiClient);
        if (listener == null) {
            return;
        }
        if (response.isSuccessful()) {
            listener.onFCMTokenSentSuccess();
        } else {
            listener.onFCMTokenSentFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override
    public void onFailure(final Call<Object> call, final Throwable t) {
        FcmTokenListener listener = ApiClient.getFcmTokenRegistrationListener(apiClient);
        if (listener != null && !call.isCanceled()) {
            listener.onFCMTokenSentFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
        }
    }
}
