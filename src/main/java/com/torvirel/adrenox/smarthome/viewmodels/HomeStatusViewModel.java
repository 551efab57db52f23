/*
 * Loads home status asynchronously. A call is built from the shared API with the application's JWT
 * token and enqueued with an ApiCallback that reports to the given observer.
 */
package com.torvirel.adrenox.smarthome.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.smarthome.interfaces.DeviceStateObserver;

import retrofit2.Call;

public final class HomeStatusViewModel extends ViewModel {

    public final ApiCallback serviceManager = ApiCallback.getInstance();

    public final void loadStatus(DeviceStateObserver deviceStateObserver) {
        Call call = ServiceFactory.getInstance().api.loadStatus(MahindraApplication.getInstance().getJwtToken());
        // A null call means no request is made and the observer hears nothing.
        if (call != null) {
            call.enqueue(new ApiCallback(deviceStateObserver, 8));
        }
    }

}
