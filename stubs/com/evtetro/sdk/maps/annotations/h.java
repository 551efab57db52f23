/* Stand-in for the Evtetro map SDK's info window (the SDK can't be had), under its callers' short name:
 * h is the screen point of the marker, e, f and g the view's offsets; d() opens it for a marker. */
package com.evtetro.sdk.maps.annotations;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.geometry.LatLng;

public class h {
    public final View view;
    public PointF h = new PointF();
    public float e;
    public float f;
    public float g;
    public boolean shown;

    public h(View view) {
        this.view = view;
    }

    /** Places the window's view above the marker's point on the map view and shows it. */
    public h d(MapView mapView, Marker marker, LatLng position, int offsetX, int offsetY) {
        if (mapView == null || marker == null || mapView.map == null) {
            return this;
        }
        h = mapView.map.getProjection().toScreenLocation(position);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        e = -offsetX;
        g = -view.getMeasuredHeight() + offsetY;
        f = 0;
        view.setX(h.x - view.getMeasuredWidth() / 2f - e);
        view.setY(h.y + g);
        if (view.getParent() == null) {
            mapView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        shown = true;
        return this;
    }

    public void close() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        shown = false;
    }
}
