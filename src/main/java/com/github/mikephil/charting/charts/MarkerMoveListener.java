package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.torvirel.adrenox.common.mmimap.plugin.LocationMarkerPlugin;

/**
 * App animator listener (kind 5): each frame moves the live-tracking car marker to the animated
 * position.
 */
public final class MarkerMoveListener implements ValueAnimator.AnimatorUpdateListener {

    public final LocationMarkerPlugin plugin;
    public final int kind;

    public MarkerMoveListener(LocationMarkerPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        plugin.moveTo((LatLng) animation.getAnimatedValue());
    }
}
