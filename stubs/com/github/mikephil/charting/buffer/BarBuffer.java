/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: the left, top, right and bottom of each bar, four floats a bar. */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public float[] buffer;
    protected int index;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected float barWidth = 1f;
    protected boolean inverted;
    protected int dataSetIndex;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        dataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public int size() {
        return index;
    }

    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        if (buffer.length < count * 4) {
            buffer = new float[count * 4];
        }
        index = 0;
        float half = barWidth / 2f;
        for (int i = 0; i < count; i++) {
            float x = data.getEntryForIndex(i).getX();
            float y = data.getEntryForIndex(i).getY() * phaseY;
            float top = y >= 0 ? y : 0f;
            float bottom = y <= 0 ? y : 0f;
            buffer[index++] = x - half;
            buffer[index++] = inverted ? bottom : top;
            buffer[index++] = x + half;
            buffer[index++] = inverted ? top : bottom;
        }
    }
}
