package com.torvirel.adrenox.findmycar.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback;

public final class FindMyCarViewModel extends ViewModel {

    public final x mapper = x.d();

    /**
     * Forwards the URL and callback unchanged to mapper, adding no handling of its own.
     */
    public final void snapToRoad(String snapToRoadUrl, LiveTrackCallback liveTrackCallback) {
        mapper.a(snapToRoadUrl, liveTrackCallback);
    }

}
