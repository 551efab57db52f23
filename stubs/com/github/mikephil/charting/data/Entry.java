/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: one value at an x position. */
package com.github.mikephil.charting.data;

import android.os.Parcel;

public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public Entry(Parcel in) {
        this(in.readFloat(), in.readFloat());
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }
}
