/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: one slice, with its label. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return getY();
    }
}
