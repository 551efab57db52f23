/*
 * Sends a device command asynchronously. The call is built from the shared service API with the
 * application's JWT token and the int argument, then enqueued with an ApiCallback wrapping the
 * caller's callback.
 */
package com.torvirel.adrenox.smarthome.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.smarthome.interfaces.ApiResponseCallback;

import retrofit2.Call;

public final class DeviceCommandViewModel extends ViewModel {

    public final ApiCallback serviceManager = ApiCallback.getInstance();

    public final void sendCommand(ApiResponseCallback callback, int i) {
        Call enqueue = ServiceFactory.getInstance().api.sendCommand(MahindraApplication.getInstance().getJwtToken(), i);
        // When the API returns no call, nothing is sent and the caller's callback is never
        // invoked.
        if (enqueue != null) {
            enqueue.enqueue(new ApiCallback(callback, 9));
        }
    }

}
