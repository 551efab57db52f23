/* Stand-in for the Evtetro map SDK's point collection (the SDK can't be had): the points of a polyline
 * or polygon; a() adds one, c() gives a copy of them and e() replaces them all. */
package com.evtetro.sdk.maps.annotations;

import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePointCollection extends Annotation {
    private List<LatLng> points = new ArrayList<>();
    private float alpha = 1f;
    public EvtetroMap map;

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        update();
    }

    public ArrayList<LatLng> c() {
        return new ArrayList<>(points);
    }

    public void e(List<LatLng> points) {
        setPoints(points);
    }

    public void a(LatLng point) {
        points.add(point);
        update();
    }

    public float getAlpha() {
        return alpha;
    }

    public void d(float alpha) {
        this.alpha = alpha;
        update();
    }

    void update() {
        if (map != null) {
            map.invalidate();
        }
    }
}
