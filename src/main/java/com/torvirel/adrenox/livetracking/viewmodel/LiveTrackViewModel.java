package com.torvirel.adrenox.livetracking.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.security.crypto.LiveTrackingRepository;

public final class LiveTrackViewModel extends ViewModel {

    public final LiveTrackingRepository securePrefs;

    /**
     * All instances share one LiveTrackingRepository.instance, created by whichever constructor runs first.
     */
    public LiveTrackViewModel() {
        // lazily create the shared instance
        if (LiveTrackingRepository.instance == null) {
            LiveTrackingRepository.instance = new LiveTrackingRepository();
        }
        this.securePrefs = LiveTrackingRepository.instance;
    }
}
