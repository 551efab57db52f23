/* Stand-in for the Evtetro map SDK's LocationComponent (the SDK can't be had), under its callers' short
 * name. a is the map, e the location engine (none until the app gives one: the stand-in makes no engine
 * of its own), l its camera, o whether it is activated, y the camera tracking listeners.
 * b() activates it, i() shows or hides the location, g() sets the camera mode (24 tracks the user),
 * j() the render mode, c() asks the engine for the last location and p() takes a new location. */
package com.evtetro.sdk.maps.location;

import android.location.Location;

import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.location.engine.c;
import com.evtetro.sdk.maps.location.engine.d;
import com.torvirel.adrenox.emanual.requests.LocationResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class w {
    public static final int CAMERA_TRACKING = 24;
    public final EvtetroMap a;
    public final LocationCameraController l;
    public d e;
    public boolean o;
    public boolean enabled;
    public int cameraMode = 8;
    public int renderMode = 18;
    public x options;
    public Location lastLocation;
    public final List<I> y = new CopyOnWriteArrayList<>();

    public w(EvtetroMap map) {
        this.a = map;
        this.l = new LocationCameraController(map);
    }

    public void b(x options) {
        this.options = options;
        this.o = true;
    }

    public void i(boolean enabled) {
        if (!o) {
            throw new IllegalStateException("The LocationComponent has to be activated with one of the LocationComponent#activateLocationComponent overloads before any other methods are invoked.");
        }
        this.enabled = enabled;
        a.invalidate();
    }

    public void c() {
        if (e == null) {
            return;
        }
        e.c(new c() {
            @Override
            public void e2(LocationResult result) {
                Location location = result.getFirstLocation();
                if (location != null) {
                    p(location, false);
                }
            }

            @Override
            public void onFailure(Exception exception) {
            }
        });
    }

    public void g(int cameraMode) {
        this.cameraMode = cameraMode;
        for (I listener : y) {
            listener.H0(cameraMode);
        }
        if (cameraMode == CAMERA_TRACKING && lastLocation != null) {
            follow(lastLocation, true);
        }
    }

    public void j(int renderMode) {
        this.renderMode = renderMode;
        a.invalidate();
    }

    public void p(Location location, boolean noAnimation) {
        if (location == null) {
            return;
        }
        lastLocation = location;
        if (cameraMode == CAMERA_TRACKING) {
            follow(location, !noAnimation);
        }
        a.invalidate();
    }

    /** The user moved the map: tracking ends. */
    public void dismissTracking() {
        if (cameraMode == CAMERA_TRACKING) {
            cameraMode = 8;
            for (I listener : y) {
                listener.D0();
            }
        }
    }

    private void follow(Location location, boolean animated) {
        CameraPosition current = a.getCameraPosition();
        l.h(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), current.zoom, current.tilt, current.bearing, null), animated);
    }
}
