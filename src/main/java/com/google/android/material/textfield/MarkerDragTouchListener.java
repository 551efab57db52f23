package com.google.android.material.textfield;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.torvirel.adrenox.geofence.plugin.GeoFenceMapPlugin;

/**
 * Touch listener picked by kind. Kind 1 serves the geofence map: while the centre marker is
 * selected, a drag moves it, and lifting the finger drops the selection. Other touches go on to
 * the map.
 */
public final class MarkerDragTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public MarkerDragTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1: {
                GeoFenceMapPlugin plugin = (GeoFenceMapPlugin) target;
                if (!plugin.markerSelected || plugin.map == null || plugin.map.getProjection() == null) {
                    return false;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    plugin.moveMarker(plugin.map.getProjection().fromScreenLocation(new PointF(event.getX(), event.getY())));
                    return true;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    plugin.markerSelected = false;
                    return true;
                }
                return false;
            }
            default:
                throw new IllegalStateException("Unknown touch kind " + kind);
        }
    }
}
