/*
 * Sends the action request for one alert with the stored JWT and the alert id wrapped in an
 * AlertIdRequest, picking one of two endpoints by the alert type. The reply arrives asynchronously
 * through a dispatcher that hands it to the given callback.
 */
package com.torvirel.adrenox.alerts.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.google.android.material.snackbar.CallbackDispatcher;
import com.torvirel.adrenox.alerts.interfaces.AlertLoadCallback;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.alerts.request.AlertIdRequest;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.network.ServiceFactory;

import retrofit2.Call;

public final class AlertActionViewModel extends ViewModel {

    public final AlertRepository repository = AlertRepository.getInstance();

    public final void fetchAlertDetail(int i, String str, AlertLoadCallback alertLoadCallback) {
        ApiService apiService = ServiceFactory.getInstance().apiService;

        // Alert types "24" and "25" go to a separate endpoint
        Call call;
        // TextUtils.isEmpty treats null and "" alike, so a missing type falls through to
        // postAlertAction; the match ignores case, so "24" selects the special endpoint while "7"
        // or null use the general one.
        if (!TextUtils.isEmpty(str) && (str.equalsIgnoreCase("24") || str.equalsIgnoreCase("25"))) {
            call = apiService.postSpecialAlertAction(MahindraApplication.getInstance().getJwtToken(), new AlertIdRequest(i));
        } else {
            call = apiService.postAlertAction(MahindraApplication.getInstance().getJwtToken(), new AlertIdRequest(i));
        }

        // enqueue returns at once and the callback runs later, so callers must not expect a result
        // when this method returns; with no Call, nothing is sent and the callback never fires.
        if (call != null) {
            call.enqueue(new CallbackDispatcher(alertLoadCallback, 15));
        }
    }
}
