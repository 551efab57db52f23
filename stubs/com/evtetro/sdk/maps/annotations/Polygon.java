/* Stand-in for the Evtetro map SDK's Polygon (the SDK can't be had): a filled shape the app drew;
 * k() sets the fill colour and l() the stroke colour. */
package com.evtetro.sdk.maps.annotations;

public class Polygon extends BasePointCollection {
    private int fillColor = 0xFF000000;
    private int strokeColor = 0xFF000000;

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void k(int color) {
        this.fillColor = color;
        update();
    }

    public void l(int color) {
        this.strokeColor = color;
        update();
    }
}
