/* Stand-in for the Evtetro map SDK's MapView (the SDK can't be had; no tiles are drawn): a plain view that
 * draws what the app put on the map (polygons, polylines, markers and the user's location) over a plain
 * background, hands taps, long presses, drags and pinches to its map, and gives the map to the app. */
package com.evtetro.sdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.Polygon;
import com.evtetro.sdk.maps.annotations.Polyline;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    public final EvtetroMap map = new EvtetroMap(this);
    private final List<OnDidFinishLoadingStyleListener> styleListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.onTap(new PointF(e.getX(), e.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.onLongPress(new PointF(e.getX(), e.getY()));
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                map.onScroll(distanceX, distanceY);
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                map.onScale(detector.getScaleFactor());
                return true;
            }
        });
    }

    /** The map is ready once the view is attached; the callback comes on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> {
            if (!destroyed) {
                callback.onMapReady(map);
            }
        });
    }

    public void addOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        styleListeners.add(listener);
        post(() -> {
            if (!destroyed && styleListeners.contains(listener)) {
                listener.onDidFinishLoadingStyle();
            }
        });
    }

    public void removeOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        styleListeners.remove(listener);
    }

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        styleListeners.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.width = w;
        map.height = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3));
        Projection projection = map.getProjection();
        for (Polygon polygon : map.getPolygons()) {
            Path path = path(projection, polygon.getPoints(), true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            paint.setAlpha((int) (polygon.getAlpha() * 255));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        for (Polyline polyline : map.getPolylines()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polyline.getWidth());
            paint.setColor(polyline.getColor());
            paint.setAlpha((int) (polyline.getAlpha() * 255));
            canvas.drawPath(path(projection, polyline.getPoints(), false), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = projection.toScreenLocation(marker.getPosition());
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), paint);
            } else {
                paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
        if (map.getLocationComponent().enabled && map.getLocationComponent().lastLocation != null) {
            PointF p = projection.toScreenLocation(new LatLng(map.getLocationComponent().lastLocation.getLatitude(),
                    map.getLocationComponent().lastLocation.getLongitude()));
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, 14, paint);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(p.x, p.y, 10, paint);
        }
    }

    private static Path path(Projection projection, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = projection.toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    public interface OnDidFinishLoadingStyleListener {
        void onDidFinishLoadingStyle();
    }
}
