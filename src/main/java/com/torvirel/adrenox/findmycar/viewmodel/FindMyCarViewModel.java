package com.torvirel.adrenox.findmycar.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback;

public final class FindMyCarViewModel extends ViewModel {

    public final x mapper = x.d();

    /**
     * Fetches the vehicle's state by its encrypted id; liveTrackCallback learns whether live
     * tracking applies (onLiveTrackResult), or the error text (onError3).
     */
    public final void checkLiveTracking(String encryptedVin, LiveTrackCallback liveTrackCallback) {
        ServiceFactory.getInstance().apiService.getFetchStateVin(MahindraApplication.getInstance().getJwtToken(),
                encryptedVin, false).enqueue(new LiveTrackStateCallback(liveTrackCallback));
    }

    /**
     * Fetches the vehicle's last known state (position, heading) by its encrypted id; the result
     * reaches the listener's onDataLoaded, or onStatus with an error text.
     */
    public final void fetchCarLocation(String encryptedVin, DataListener listener) {
        ServiceFactory.getInstance().apiService.getFetchStateVin(MahindraApplication.getInstance().getJwtToken(),
                encryptedVin, false).enqueue(new com.google.android.material.snackbar.CallbackDispatcher(listener, 26));
    }

}
