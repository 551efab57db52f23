/* Stand-in for the Evtetro map SDK's Polyline (the SDK can't be had): a line the app drew on the map. */
package com.evtetro.sdk.maps.annotations;

public class Polyline extends BasePointCollection {
    private int color = 0xFF000000;
    private float width = 10f;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        update();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        update();
    }
}
