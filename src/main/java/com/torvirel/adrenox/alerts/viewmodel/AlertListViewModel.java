/*
 * Requests the alert list for one driver id, wrapped in DriverIdRequest, and relays the
 * asynchronous reply to a DetailsCallback.
 */
package com.torvirel.adrenox.alerts.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.android.material.snackbar.CallbackDispatcher;
import com.torvirel.adrenox.alerts.interfaces.DetailsCallback;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.alerts.request.DriverIdRequest;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;

public final class AlertListViewModel extends ViewModel {

    public final AlertRepository repository = AlertRepository.getInstance();

    public final void fetchAlertList(String str, DetailsCallback detailsCallback) {
        // The token is read again from preferences on each call, so a token saved after login is
        // used without recreating this ViewModel.
        ServiceFactory.getInstance().apiService.getAlertList(MahindraApplication.getInstance().getJwtToken(), new DriverIdRequest(str)).enqueue(new CallbackDispatcher(detailsCallback, 14));
    }
}
