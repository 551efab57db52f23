/*
 * Issues two smart-home requests through the shared service API, each authorised with the
 * application's JWT token and completed asynchronously. A schedule load is reported through a
 * SmartHomeRequestCallback, and a location share through a ServiceCallback. In both methods a null
 * call skips the request, and the caller's callback is never invoked.
 */
package com.torvirel.adrenox.smarthome.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback;
import com.torvirel.adrenox.smarthome.interfaces.DeviceActionCallback;
import com.torvirel.adrenox.smarthome.requests.SmartHomeRequestCallback;

import retrofit2.Call;

public final class SmartHomeViewModel extends ViewModel {

    public final ApiCallback serviceManager = ApiCallback.getInstance();

    public final void loadSchedule(DeviceActionCallback callback, int i, int i2) {
        Call enqueue = ServiceFactory.getInstance().api.loadSchedule(MahindraApplication.getInstance().getJwtToken(), i, i2);
        if (enqueue != null) {
            enqueue.enqueue(new SmartHomeRequestCallback(callback, 1));
        }
    }

    public final void shareLocation(DeviceActionCallback callback, String str) {
        // The shared instance's target must be an AlertRepository, or this cast throws
        // ClassCastException before any request is built.
        AlertRepository alertRepository = (AlertRepository) this.serviceManager.target;
        Call enqueue = ServiceFactory.getInstance().api.shareLocation(MahindraApplication.getInstance().getJwtToken(), str);
        if (enqueue != null) {
            enqueue.enqueue(new ServiceCallback(alertRepository, callback));
        }
    }
}
