package com.torvirel.adrenox.livetracking.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.security.crypto.c;

public final class LiveTrackViewModel extends ViewModel {

    public final c securePrefs;

    /**
     * All instances share one c.k, created by whichever constructor runs first.
     */
    public LiveTrackViewModel() {
        // lazily create the shared instance
        if (c.k == null) {
            c.k = new c();
        }
        this.securePrefs = c.k;
    }
}
