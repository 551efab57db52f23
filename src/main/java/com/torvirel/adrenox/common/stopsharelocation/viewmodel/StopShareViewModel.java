/*
 * ViewModel that starts the stop-share request: it sends the StopShareRequest with the app's
 * current JWT and lets a mode-0 StopShareCallback report the result to the caller's
 * ResponseCallback. Each instance also points at a container kept in a static field, so the
 * instances share it.
 */
package com.torvirel.adrenox.common.stopsharelocation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.android.material.snackbar.CallbackDispatcher;
import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResponseCallback;
import com.torvirel.adrenox.common.network.RetrofitClient;
import com.torvirel.adrenox.common.stopsharelocation.model.StopShareRequest;
import com.torvirel.adrenox.common.stopsharelocation.requests.StopShareCallback;

/**
 * StopShareViewModel
 */
public final class StopShareViewModel extends ViewModel {
    public final CallbackDispatcher factoryContainer;
    public boolean stopShareRequested = false;

    public StopShareViewModel() {
        // Lazily create the shared container instance
        if (CallbackDispatcher.stopShareHolder == null) {
            // The container is built once and stored statically; the x.o instance, created first
            // if absent, is assigned as its target.
            CallbackDispatcher container = new CallbackDispatcher(27);
            if (x.o == null) {
                x.o = new x(9);
            }
            container.target = x.o;
            CallbackDispatcher.stopShareHolder = container;
        }
        this.factoryContainer = CallbackDispatcher.stopShareHolder;
    }

    /**
     * This method is used to send the stop share request
     *
     * @param request  StopShareRequest object
     * @param callback Callback object
     */
    public final void stopShareLocation(ResponseCallback callback, StopShareRequest request) {
        // Set before the call is queued, so it stays true even if the request later fails.
        stopShareRequested = true;
        RetrofitClient.getInstance().apiService.stopShareLocation(MahindraApplication.getInstance().getJwtToken(), request).enqueue(new StopShareCallback(callback, 0));
    }

}
