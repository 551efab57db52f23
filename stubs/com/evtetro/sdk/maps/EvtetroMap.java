/* Stand-in for the Evtetro map SDK's map (the SDK can't be had; no renderer is rebuilt): keeps the camera,
 * the markers, polylines and polygons the app adds, its style, and the listeners it registers, which the
 * map view calls on taps, long presses and marker taps. Camera moves take effect at once. */
package com.evtetro.sdk.maps;

import android.graphics.PointF;
import android.view.View;

import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.maps.annotations.BaseMarkerOptions;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.Polygon;
import com.evtetro.sdk.maps.annotations.PolygonOptions;
import com.evtetro.sdk.maps.annotations.Polyline;
import com.evtetro.sdk.maps.annotations.PolylineOptions;
import com.evtetro.sdk.maps.annotations.h;
import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.camera.CameraUpdate;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.location.w;
import com.evtetro.sdk.maps.style.layers.Layer;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EvtetroMap {
    final MapView view;
    public int width;
    public int height;
    private CameraPosition camera = new CameraPosition(new LatLng(20.5937, 78.9629), 4, 0, 0, null);
    private double minZoom = 0;
    private double maxZoom = 22;
    private final int[] padding = new int[4];
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final Style style = new Style(this);
    private final w locationComponent = new w(this);
    private long nextId;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Marker> selectedMarkers = new ArrayList<>();
    private final List<h> infoWindows = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapLongClickListener> mapLongClickListeners = new CopyOnWriteArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnPolylineClickListener polylineClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    EvtetroMap(MapView view) {
        this.view = view;
    }

    public void invalidate() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    // camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setCameraPosition(CameraPosition position) {
        moveCamera(current -> position);
    }

    public double clampZoom(double zoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.getCameraPosition(this);
        if (next == null) {
            return;
        }
        // Negative values keep the current ones.
        camera = new CameraPosition(next.target != null ? next.target : camera.target,
                next.zoom < 0 ? camera.zoom : clampZoom(next.zoom),
                next.tilt < 0 ? camera.tilt : next.tilt,
                next.bearing < 0 ? camera.bearing : next.bearing, null);
        for (h window : infoWindows) {
            window.close();
        }
        infoWindows.clear();
        for (Marker marker : selectedMarkers) {
            showInfoWindow(marker);
        }
        invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    public void setMinZoomPreference(double zoom) {
        minZoom = zoom;
        moveCamera(current -> camera);
    }

    public void setMaxZoomPreference(double zoom) {
        maxZoom = zoom;
        moveCamera(current -> camera);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public w getLocationComponent() {
        return locationComponent;
    }

    // style

    public Style getStyle() {
        return style;
    }

    public void getStyle(Style.OnStyleLoaded listener) {
        listener.onStyleLoaded(style);
    }

    /** The features of the given layers' sources whose points lie within 24 px of the screen point. */
    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        for (String layerId : layerIds) {
            Layer layer = style.getLayer(layerId);
            GeoJsonSource source = layer == null ? null : style.getSource(layer.getSourceId());
            if (source == null || source.getFeatures() == null) {
                continue;
            }
            for (Feature feature : source.getFeatures().features()) {
                if (feature.geometry() instanceof Point) {
                    Point p = (Point) feature.geometry();
                    PointF screen = projection.toScreenLocation(new LatLng(p.latitude(), p.longitude()));
                    if (Math.hypot(screen.x - point.x, screen.y - point.y) <= 24) {
                        found.add(feature);
                    }
                }
            }
        }
        return found;
    }

    // annotations

    public Marker addMarker(BaseMarkerOptions<?, ?> options) {
        Marker marker = options.a();
        marker.id = nextId++;
        marker.map = this;
        markers.add(marker);
        invalidate();
        return marker;
    }

    public List<Marker> addMarkers(List<? extends BaseMarkerOptions<?, ?>> options) {
        List<Marker> added = new ArrayList<>();
        for (BaseMarkerOptions<?, ?> option : options) {
            added.add(addMarker(option));
        }
        return added;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void removeMarker(Marker marker) {
        deselectMarker(marker);
        markers.remove(marker);
        invalidate();
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = options.c;
        polyline.id = nextId++;
        polyline.map = this;
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = options.c;
        polygon.id = nextId++;
        polygon.map = this;
        polygons.add(polygon);
        invalidate();
        return polygon;
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public void clear() {
        deselectMarkers();
        markers.clear();
        polylines.clear();
        polygons.clear();
        invalidate();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void selectMarker(Marker marker) {
        if (marker == null || selectedMarkers.contains(marker)) {
            return;
        }
        selectedMarkers.add(marker);
        showInfoWindow(marker);
    }

    private void showInfoWindow(Marker marker) {
        View content = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (content != null && view != null && marker.getPosition() != null) {
            infoWindows.add(new h(content).d(view, marker, marker.getPosition(), marker.rightOffsetPixels, marker.topOffsetPixels));
        }
        marker.infoWindowShown = true;
        invalidate();
    }

    public void deselectMarker(Marker marker) {
        if (selectedMarkers.remove(marker)) {
            marker.infoWindowShown = false;
            for (h window : infoWindows) {
                window.close();
            }
            infoWindows.clear();
            for (Marker other : selectedMarkers) {
                showInfoWindow(other);
            }
        }
    }

    public void deselectMarkers() {
        for (Marker marker : new ArrayList<>(selectedMarkers)) {
            deselectMarker(marker);
        }
    }

    public List<Marker> getSelectedMarkers() {
        return new ArrayList<>(selectedMarkers);
    }

    // listeners

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.add(listener);
    }

    public void removeOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.remove(listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        this.polylineClickListener = listener;
    }

    /** A tap at the screen point: a marker under it first, then a polyline, then the map. */
    void onTap(PointF point) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() == null) {
                continue;
            }
            PointF screen = projection.toScreenLocation(marker.getPosition());
            int half = marker.getIcon() != null && marker.getIcon().getBitmap() != null ? Math.max(24, marker.getIcon().getBitmap().getWidth() / 2) : 24;
            if (Math.abs(screen.x - point.x) <= half && point.y <= screen.y + 8 && point.y >= screen.y - 2 * half) {
                boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(marker);
                if (!handled) {
                    if (selectedMarkers.contains(marker)) {
                        deselectMarker(marker);
                    } else {
                        deselectMarkers();
                        selectMarker(marker);
                    }
                }
                return;
            }
        }
        if (polylineClickListener != null) {
            for (Polyline polyline : polylines) {
                if (nearLine(polyline.getPoints(), point)) {
                    polylineClickListener.onPolylineClick(polyline);
                    return;
                }
            }
        }
        deselectMarkers();
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : mapClickListeners) {
            if (listener.onMapClick(latLng)) {
                return;
            }
        }
    }

    void onLongPress(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapLongClickListener listener : mapLongClickListeners) {
            if (listener.onMapLongClick(latLng)) {
                return;
            }
        }
    }

    /** The user dragged the map by dx, dy pixels. */
    void onScroll(float dx, float dy) {
        if (!uiSettings.scrollGesturesEnabled) {
            return;
        }
        locationComponent.dismissTracking();
        PointF centre = new PointF(width / 2f + dx, height / 2f + dy);
        LatLng target = projection.fromScreenLocation(centre);
        moveCamera(current -> new CameraPosition(target, -1, -1, -1, null));
    }

    void onScale(float factor) {
        if (!uiSettings.zoomGesturesEnabled) {
            return;
        }
        double zoom = camera.zoom + Math.log(factor) / Math.log(2);
        moveCamera(current -> new CameraPosition(null, zoom, -1, -1, null));
    }

    private boolean nearLine(List<LatLng> points, PointF point) {
        for (int i = 1; i < points.size(); i++) {
            PointF a = projection.toScreenLocation(points.get(i - 1));
            PointF b = projection.toScreenLocation(points.get(i));
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float lengthSquared = dx * dx + dy * dy;
            float t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((point.x - a.x) * dx + (point.y - a.y) * dy) / lengthSquared));
            if (Math.hypot(a.x + t * dx - point.x, a.y + t * dy - point.y) <= 20) {
                return true;
            }
        }
        return false;
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }
}
