/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: the chart's description text. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
