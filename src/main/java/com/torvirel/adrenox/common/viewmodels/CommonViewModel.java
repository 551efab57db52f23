/*
 * Forwards update checks and vehicle lookups to a single update repository. Each call passes its
 * listener through unchanged, so results arrive there asynchronously. The repository sits in the
 * target field of a static holder that the first construction builds and every later instance
 * shares.
 */
package com.torvirel.adrenox.common.viewmodels;

import androidx.lifecycle.ViewModel;

import com.google.android.material.snackbar.CallbackDispatcher;
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository;
import com.torvirel.adrenox.common.interfaces.DataListener;

public final class CommonViewModel extends ViewModel {
    public final CallbackDispatcher updateRepository;

    public CommonViewModel() {
        // Lazily creates the shared holder of the update repository on first use
        if (CallbackDispatcher.appUpdateHolder == null) {
            CallbackDispatcher holder = new CallbackDispatcher(24);
            holder.target = AppUpdateRepository.getInstance();
            CallbackDispatcher.appUpdateHolder = holder;
        }
        this.updateRepository = CallbackDispatcher.appUpdateHolder;
    }

    /**
     * The cast relies on the constructor having set the holder's target to the AppUpdateRepository
     * instance.
     */
    public final void checkForUpdate(String userCode, DataListener listener) {
        ((AppUpdateRepository) updateRepository.target).fetchAppUpdate(userCode, listener);
    }

    public final void getVehicleLocation(String encryptedVin, DataListener listener) {
        ((AppUpdateRepository) updateRepository.target).getVehicleLocation(encryptedVin, listener);
    }

    public final void fetchVehicleDetails(String encryptedVin, DataListener listener) {
        ((AppUpdateRepository) updateRepository.target).fetchVehicleDetails(encryptedVin, listener);
    }
}
