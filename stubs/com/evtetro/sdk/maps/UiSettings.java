/* Stand-in for the Evtetro map SDK's UiSettings (the SDK can't be had): keeps the map's gesture and
 * ornament settings; the map view reads the gesture ones. */
package com.evtetro.sdk.maps;

public class UiSettings {
    public boolean rotateGesturesEnabled = true;
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean compassEnabled = true;
    public boolean attributionEnabled = true;
    public boolean logoClickEnabled = true;
    public boolean logoEnabled = true;
    public int logoGravity;
    public int compassGravity;
    public int[] logoMargins = new int[4];
    public int[] compassMargins = new int[4];

    public void setAllGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }

    public void enableLogoClick(boolean enabled) {
        logoClickEnabled = enabled;
    }

    public void setLogoGravity(int gravity) {
        logoGravity = gravity;
    }

    public void setCompassGravity(int gravity) {
        compassGravity = gravity;
    }

    public void setLogoMargins(int left, int top, int right, int bottom) {
        logoMargins = new int[]{left, top, right, bottom};
    }

    public void setCompassMargins(int left, int top, int right, int bottom) {
        compassMargins = new int[]{left, top, right, bottom};
    }
}
