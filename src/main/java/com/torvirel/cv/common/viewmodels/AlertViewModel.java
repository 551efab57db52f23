package com.torvirel.cv.common.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.alerts.interfaces.AlertListener;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;

/**
 * Fleet alert configuration requests. Results arrive through the listener passed in.
 */
public final class AlertViewModel extends ViewModel {

    /**
     * Every vehicle's on/off state for one alert type; ApiCallback type 20 hands the result to the
     * owner alert-config screen.
     */
    public final void fetchConfig(int alertType, AlertListener listener) {
        ServiceFactory.getInstance().apiService
                .getOwnerAlertConfigStatus(MahindraApplication.getInstance().getJwtToken(), String.valueOf(alertType))
                .enqueue(new ApiCallback(listener, 20));
    }
}
