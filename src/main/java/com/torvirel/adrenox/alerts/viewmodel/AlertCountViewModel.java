/*
 * Asks the server for the alert count using the JWT read from encrypted preferences, and passes
 * the asynchronous outcome to a ToggleCallback through a result dispatcher.
 */
package com.torvirel.adrenox.alerts.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.torvirel.adrenox.alerts.interfaces.ToggleCallback;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;

import retrofit2.Call;

public final class AlertCountViewModel extends ViewModel {

    public final AlertRepository repository = AlertRepository.getInstance();

    public final void fetchAlertCount(ToggleCallback toggleCallback) {
        Call call = ServiceFactory.getInstance().apiService.getAlertCount(MahindraApplication.getInstance().getJwtToken());
        // When no Call is produced, nothing is sent and toggleCallback is never invoked.
        if (call != null) {
            call.enqueue(new ResultCallbackDispatcher(toggleCallback, 13));
        }
    }
}
