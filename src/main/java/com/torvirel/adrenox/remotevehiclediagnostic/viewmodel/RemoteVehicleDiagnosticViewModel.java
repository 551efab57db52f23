/*
 * Supplies every RemoteVehicleDiagnosticViewModel with one process-wide CallbackHandler held in a
 * static field, building and wiring it the first time any instance is constructed and reusing it
 * afterwards.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.databinding.CallbackHandler;

public final class RemoteVehicleDiagnosticViewModel extends ViewModel {

    public final CallbackHandler apiClient;


    public RemoteVehicleDiagnosticViewModel() {
        // Lazily create the shared handler and its API holder on first use
        if (CallbackHandler.instance == null) {
            CallbackHandler handler = new CallbackHandler(24);
            if (x.x == null) {
                x.x = new x(19);
            }
            handler.apiService = x.x;
            // Published only after apiService is assigned, so a later constructor reuses a handler
            // that is already wired.
            CallbackHandler.instance = handler;
        }
        apiClient = CallbackHandler.instance;
    }

}
