package com.torvirel.adrenox.alerts.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.alerts.interfaces.AlertDetailsCallback;
import com.torvirel.adrenox.alerts.request.AlertIdRequest;
import com.torvirel.adrenox.alerts.response.AlertDetailsResponse;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the details of a pushed alert for the alert screens that show one alert.
 */
public final class AlertViewModel extends ViewModel {

    /**
     * Alert types "24" and "25" (insurance and PUC) have their own endpoint, as in
     * AlertActionViewModel. The details reach the callback on a 200 with a body that holds them;
     * anything else is a failure.
     */
    public final void fetchAlertDetails(int notificationId, String alertType, AlertDetailsCallback callback) {
        ApiService apiService = ServiceFactory.getInstance().apiService;
        Call<AlertDetailsResponse> call;
        if (!TextUtils.isEmpty(alertType) && (alertType.equals("24") || alertType.equals("25"))) {
            call = apiService.postSpecialAlertAction(MahindraApplication.getInstance().getJwtToken(), new AlertIdRequest(notificationId));
        } else {
            call = apiService.postAlertAction(MahindraApplication.getInstance().getJwtToken(), new AlertIdRequest(notificationId));
        }
        call.enqueue(new Callback<AlertDetailsResponse>() {
            @Override
            public void onResponse(Call<AlertDetailsResponse> call, Response<AlertDetailsResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getAlertDialogData() != null) {
                    callback.onAlertDetailsReceived(response.body().getAlertDialogData());
                } else {
                    callback.onAlertDetailsFailed();
                }
            }

            @Override
            public void onFailure(Call<AlertDetailsResponse> call, Throwable t) {
                callback.onAlertDetailsFailed();
            }
        });
    }
}
